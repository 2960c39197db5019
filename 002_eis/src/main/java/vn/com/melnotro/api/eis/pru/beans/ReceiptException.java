/*
 * Carries an error reply as a code, description, time and detail list; Jackson skips unknown JSON
 * fields.
 */
package vn.com.melnotro.api.eis.pru.beans;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

import lombok.Data;

@JsonIgnoreProperties(ignoreUnknown = true)
@Data
public class ReceiptException {
	private String errorCode;
	private String errorDescription;
	private String errorTime;
	private List<ReceiptExceptionErrorList> errorList;
}
