/*
 * Sends a plain mail request through the inherited preCall pipeline and turns the XML envelope of
 * the reply into an EmailModel. preCall receives the "NET" argument, the caller's body parameters
 * and the template held in SendNormalMail. The envelope's body text is compressed: it is unzipped,
 * wrapped in a <body> root and parsed again to read the status. Any failure is recorded in the
 * model's APIError under the caller's errorApiCode rather than thrown.
 */
package vn.com.melnotro.api.eis.apiClient;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;
import org.w3c.dom.Document;

import melnotro.ms.client.common.APIClient;
import melnotro.ms.client.common.APIError;
import melnotro.ms.client.common.ApiClientResult;
import melnotro.ms.client.common.Header;
import melnotro.ms.client.common.SeabLogger;
import melnotro.ms.client.common.StringEncoder;
import melnotro.ms.client.common.XMLUtils;

import vn.com.melnotro.api.eis.beans.EmailModel;

@Data
@Component
@EqualsAndHashCode(callSuper=false)
public class EmailClient extends APIClient {

	private SeabLogger logger = SeabLogger.getLogger(EmailClient.class);

	private String SendNormalMail;

	public EmailModel sendNormalMail(Header apiHeader_,String[] bodyParams, String errorApiCode){
		String LOCATION = this.getApiName() + "#" + apiHeader_.getUserID() + ":";
		logger.debug(LOCATION + "BEGIN");
		EmailModel mail= new EmailModel();
		APIError apiError=mail.getError();
		try {
			ApiClientResult result = preCall("NET", apiHeader_, bodyParams, SendNormalMail);
			if("SUCCESS".equals(result.getStatus()) && result.getResult()!=null){
				Document doc=XMLUtils.stringToDocument(result.getResult());
				String resultBody=XMLUtils.getStringValueByXpath(doc,"/seabRes/body/text()");
				// The unzipped text is a fragment without a root element, so it is wrapped before
				// parsing; for example <status>OK</status> becomes
				// <body><status>OK</status></body>.
				resultBody ="<body>" + StringEncoder.unZip(resultBody) + "</body>" ;
				Document bodyDoc=XMLUtils.stringToDocument(resultBody);
				String status=XMLUtils.getStringValueByXpath(bodyDoc,"/body/status/text()");
				String errorCode=XMLUtils.getStringValueByXpath(doc,"/seabRes/error/code/text()");
				// Success needs both status OK inside the unzipped body and no error code in the
				// envelope; otherwise desc becomes "envelopeCode#envelopeDesc".
				if("OK".equals(status) && StringUtils.isEmpty(errorCode)){
					mail.setStatus(status);
				}else{
					String errorDesc=XMLUtils.getStringValueByXpath(doc,"/seabRes/error/desc/text()");
					apiError.setCode(errorApiCode);
					apiError.setDesc(errorCode + "#" + errorDesc);
				}
			}else{
				apiError.setCode(errorApiCode);
				apiError.setDesc(result.getStatus() + "#" + result.getException());
			}
		} catch (Exception e) {
			logger.error(LOCATION, e);
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.toString());
		}
		mail.setError(apiError);
		// Every failure desc gets the API name appended, for example "E1#timeout" becomes
		// "E1#timeout#" plus the API name; a null desc is left as is.
		if (apiError.getDesc() != null) {
			apiError.setDesc(apiError.getDesc() + "#" + this.getApiName());
		}
		logger.debug(LOCATION + "END");
		return mail;
	}

}
