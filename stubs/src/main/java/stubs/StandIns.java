package stubs;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.stream.Stream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-ins for the hosts the bank's API platform talks to and that can't be had here: the T24
 * adapter, the API gateway, the mail API and the payment partners. One HTTP server on 127.0.0.1;
 * each host answers from the plain data files under the data folder and writes what it is sent to
 * the outbox log.
 * Settings (system properties): stubs.port (18080), stubs.data (stubs/data), stubs.outbox
 * (stubs/outbox), stubs.cryptKey (SeabSoftOtpKey24, the key of the soft OTP payloads).
 */
public class StandIns {
	final Path data;
	final Path outbox;
	final String cryptKey = System.getProperty("stubs.cryptKey", "SeabSoftOtpKey24");

	StandIns(Path data, Path outbox) {
		this.data = data;
		this.outbox = outbox;
	}

	public static void main(String[] args) throws IOException {
		start(Integer.getInteger("stubs.port", 18080), Paths.get(System.getProperty("stubs.data", "stubs/data")),
				Paths.get(System.getProperty("stubs.outbox", "stubs/outbox")));
	}

	/**
	 * Starts the stand-ins on the port (0 for any free one); the server tells which it took.
	 */
	public static HttpServer start(int port, Path data, Path outbox) throws IOException {
		StandIns standIns = new StandIns(data, outbox);
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/t24/", new T24Adapter(standIns));
		server.createContext("/gateway", new Gateway(standIns));
		server.createContext("/mail", new MailApi(standIns));
		server.createContext("/partners/", new Partners(standIns));
		server.start();
		System.out.println("stand-ins on http://127.0.0.1:" + server.getAddress().getPort());
		return server;
	}

	/**
	 * The rows of every .tsv file of a data folder, in file-name and line order: tab-separated
	 * fields; blank lines and lines starting with # are left out.
	 */
	List<String[]> rows(String folder) throws IOException {
		List<String[]> rows = new ArrayList<>();
		try (Stream<Path> files = Files.list(data.resolve(folder))) {
			for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".tsv")).sorted()::iterator) {
				for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
					if (!line.isBlank() && !line.startsWith("#")) {
						rows.add(line.split("\t", -1));
					}
				}
			}
		}
		return rows;
	}

	synchronized void log(String host, String text) throws IOException {
		Files.createDirectories(outbox);
		Files.writeString(outbox.resolve("outbox.log"), LocalDateTime.now() + " " + host + " " + text + "\n",
				StandardCharsets.UTF_8, StandardOpenOption.CREATE, StandardOpenOption.APPEND);
	}

	static String read(HttpExchange exchange) throws IOException {
		try (InputStream in = exchange.getRequestBody()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	static void answer(HttpExchange exchange, int code, String contentType, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", contentType + ";charset=UTF-8");
		exchange.sendResponseHeaders(code, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	/** Gzip, then Base64: the encoding the gateway and the adapter use for their payloads. */
	static String zip(String text) throws IOException {
		java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
		try (GZIPOutputStream gzip = new GZIPOutputStream(bytes)) {
			gzip.write(text.getBytes(StandardCharsets.UTF_8));
		}
		return Base64.getEncoder().encodeToString(bytes.toByteArray());
	}

	/**
	 * The soft OTP payload encryption under cryptKey: AES/CBC/PKCS5Padding with the SHA-256 of the
	 * key and an IV of its first 16 bytes (zero-padded), then Base64.
	 */
	String encrypt(String text) {
		try {
			byte[] key = cryptKey.getBytes(StandardCharsets.UTF_8);
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(key), "AES"),
					new IvParameterSpec(Arrays.copyOf(key, 16)));
			return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	static String unzip(String text) throws IOException {
		try (GZIPInputStream gzip = new GZIPInputStream(
				new java.io.ByteArrayInputStream(Base64.getMimeDecoder().decode(text.trim())))) {
			return new String(gzip.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	/** The text between the first open and close tags of name, or null. */
	static String element(String xml, String name) {
		int start = xml.indexOf("<" + name + ">");
		int end = xml.indexOf("</" + name + ">", start);
		return start < 0 || end < 0 ? null : xml.substring(start + name.length() + 2, end);
	}

	static boolean containsAll(String text, String keys) {
		return keys.isEmpty() || Arrays.stream(keys.split("\\|")).allMatch(text::contains);
	}
}
