/*
 * Checks the HTTP answer, and which method the register picks, validate or processing, for known
 * and unknown authen types.
 */
package melnotro.ms.app;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import com.fasterxml.jackson.databind.JsonNode;

import melnotro.ms.app.register.ServiceRegister;
import melnotro.ms.utility.ApiErrorUtils;
import melnotro.ms.utility.model.ApiRequest;
import vn.com.melnotro.api.eis.util.core.ApiErrorMap;

/**
 * The HTTP entry and the dispatch by authen type.
 */
class ApiEntryTest extends AppTest {

	@Autowired
	private ServiceRegister serviceRegister;
	@Autowired
	private ApiErrorUtils apiErrorUtils;

	@Test
	void endpointAnswersTheValidateErrorOfTheAuthenType() throws Exception {
		// An empty sessionId fails validation with 804, whose parameter is empty here. reqId test
		// comes back because the controller copies the request header.
		JsonNode answer = call("takeSession", Map.of("sessionId", ""));
		assertEquals("804", answer.at("/error/code").asText());
		assertEquals("Required field is missing: ", answer.at("/error/desc").asText());
		assertEquals("test", answer.at("/header/reqId").asText());

		// An authen type with no method answers 101; the 999 error puts its parameter boom into
		// its text.
		assertEquals("101", call("noSuchJob", Map.of()).at("/error/code").asText());
		assertEquals("System error: boom", apiErrorUtils.getError(ApiErrorMap.INTERNAL_API_ERR_999, new String[] { "boom" }).getDesc());
	}

	@Test
	void registerPicksTheValidateOrTheProcessingMethod() throws Exception {
		ApiRequest req = new ApiRequest();
		// Only the command is set, so the authen type comes from the part after '#'.
		req.getHeader().setCommand("AUTHEN#takeSession");
		req.getBody().put("enquiry", Map.of("sessionId", "no-such-session"));
		assertEquals("takeSession", req.get_authenType());
		// A non-empty sessionId passes validation even though no such session exists; processing
		// then answers 601.
		assertEquals("00", serviceRegister.processValidate("takeSession", req).getCode());
		assertEquals("601", serviceRegister.processAuthenType("takeSession", req).getError().getCode());

		req.getBody().put("enquiry", Map.of("sessionId", ""));
		// With the empty sessionId, the validate method itself gives 804.
		assertEquals("804", serviceRegister.processValidate("takeSession", req).getCode());
		assertEquals("101", serviceRegister.processValidate("noSuchJob", req).getCode());
		assertEquals("101", serviceRegister.processAuthenType("noSuchJob", req).getError().getCode());
	}
}
