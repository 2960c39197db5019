package vn.com.melnotro.api.eis.softotp;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;
import melnotro.ms.client.common.APIError;

/**
 * The JSON answer of the gateway to a soft OTP check: body (status, enquiry) and error.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class SoftResponseModel {
    private Body body;
    private APIError error;

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Body {
        private String status;
        private Enquiry enquiry;
    }

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Enquiry {
        private String responseCode;
        private String response;
    }
}
