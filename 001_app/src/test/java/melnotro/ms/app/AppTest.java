package melnotro.ms.app;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpServer;

import stubs.StandIns;

/**
 * The app as it runs, against the stand-ins (started once, on a free port, with stubs/data) and
 * PostgreSQL.
 */
@SpringBootTest(classes = SeabApiBootApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public abstract class AppTest {
	private static Path outbox;
	private static HttpServer standIns;

	@Autowired
	protected TestRestTemplate http;
	@Autowired
	protected NamedParameterJdbcTemplate jdbc;

	@DynamicPropertySource
	static void hosts(DynamicPropertyRegistry registry) throws IOException {
		if (standIns == null) {
			outbox = Files.createTempDirectory("outbox");
			standIns = StandIns.start(0, Paths.get("../stubs/data"), outbox);
		}
		registry.add("sbapi.hosts.url", () -> "http://127.0.0.1:" + standIns.getAddress().getPort());
	}

	/** Posts a request of the authen type with this enquiry to the API and reads its answer. */
	protected JsonNode call(String authenType, Map<String, ?> enquiry) throws IOException {
		Map<String, Object> header = Map.of("reqId", "test", "reqType", "REQUEST", "authenType", authenType,
				"channel", "IB", "subChannel", "WEB", "context", "CTX1", "location", "HN");
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_JSON);
		String request = new ObjectMapper().writeValueAsString(Map.of("header", header, "body", Map.of("enquiry", enquiry)));
		return new ObjectMapper().readTree(http.postForObject("/api", new HttpEntity<>(request, headers), String.class));
	}

	/** The lines the stand-ins wrote to the outbox log: requests to the hosts, SMS texts, mails. */
	protected static List<String> outbox() throws IOException {
		Path log = outbox.resolve("outbox.log");
		return Files.exists(log) ? Files.readAllLines(log, StandardCharsets.UTF_8) : List.of();
	}

	/** Runs an update on the app's tables, e.g. to move a time into the past. */
	protected void sql(String sql, Map<String, ?> params) {
		jdbc.update(sql, params);
	}
}
