package melnotro.ms.app;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import melnotro.ms.app.register.ServiceRegister;
import melnotro.ms.utility.model.ApiRequest;

/**
 * The HTTP entry and the dispatch by authen type.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class ApiEntryTest {

	@Autowired
	private TestRestTemplate http;
	@Autowired
	private ServiceRegister serviceRegister;

	@Test
	void endpointAnswersTheValidateErrorOfTheAuthenType() throws Exception {
		String request = "{\"header\":{\"reqId\":\"t1\",\"reqType\":\"REQUEST\",\"command\":\"AUTHEN#takeSession\"},"
				+ "\"body\":{\"enquiry\":{\"sessionId\":\"\"}}}";
		JsonNode answer = new ObjectMapper().readTree(http.postForObject("/api", json(request), String.class));
		assertEquals("804", answer.at("/error/code").asText());
		assertEquals("Required field is missing: ", answer.at("/error/desc").asText());
		assertEquals("t1", answer.at("/header/reqId").asText());

		request = "{\"header\":{\"reqType\":\"REQUEST\",\"authenType\":\"noSuchJob\"},\"body\":{\"enquiry\":{}}}";
		answer = new ObjectMapper().readTree(http.postForObject("/api", json(request), String.class));
		assertEquals("101", answer.at("/error/code").asText());
	}

	@Test
	void registerPicksTheValidateOrTheProcessingMethod() throws Exception {
		ApiRequest req = new ApiRequest();
		req.getBody().put("enquiry", Map.of("sessionId", "no-such-session"));
		assertEquals("00", serviceRegister.processValidate("takeSession", req).getCode());
		assertEquals("601", serviceRegister.processAuthenType("takeSession", req).getError().getCode());

		req.getBody().put("enquiry", Map.of("sessionId", ""));
		assertEquals("804", serviceRegister.processValidate("takeSession", req).getCode());
		assertEquals("101", serviceRegister.processValidate("noSuchJob", req).getCode());
		assertEquals("101", serviceRegister.processAuthenType("noSuchJob", req).getError().getCode());
	}

	private static org.springframework.http.HttpEntity<String> json(String body) {
		org.springframework.http.HttpHeaders headers = new org.springframework.http.HttpHeaders();
		headers.setContentType(org.springframework.http.MediaType.APPLICATION_JSON);
		return new org.springframework.http.HttpEntity<>(body, headers);
	}
}
