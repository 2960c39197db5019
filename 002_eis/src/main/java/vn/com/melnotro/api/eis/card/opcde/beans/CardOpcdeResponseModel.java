/*
 * JSON answer holding a body and an APIError. The body carries a status, a transaction model and
 * an enquiry model, and unknown properties are ignored at both levels.
 */
package vn.com.melnotro.api.eis.card.opcde.beans;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;
import melnotro.ms.client.common.APIError;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class CardOpcdeResponseModel {
    private Body body;
    private APIError error;

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Body {
        private String status;
        private CardTransactionModel transaction;
        private CardEnquiryModel enquiry;
    }
}
