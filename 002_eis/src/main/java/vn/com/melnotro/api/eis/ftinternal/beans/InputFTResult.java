/*
 * Extends APIClientResult with a response code and a transaction number, and Lombok @Data
 * generates the accessors.
 */
package vn.com.melnotro.api.eis.ftinternal.beans;

import lombok.Data;

import vn.com.melnotro.api.eis.beans.APIClientResult;

@Data
public class InputFTResult extends APIClientResult {

    private String responseCode;
    private String transactionNO;
}
