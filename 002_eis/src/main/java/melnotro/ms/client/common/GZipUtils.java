/*
 * Gzip-compresses and decompresses whole byte arrays in memory.
 */
package melnotro.ms.client.common;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GZipUtils {

	public static byte[] compressGZIP(byte[] data) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Closing the gzip stream writes its trailer, so the bytes are taken only after this block
		// ends.
		try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
			gzip.write(data);
		}
		return out.toByteArray();
	}

	public static byte[] uncompressGZIP(byte[] data) throws IOException {
		try (GZIPInputStream gzip = new GZIPInputStream(new ByteArrayInputStream(data))) {
			// Reads to the end of the stream; input that is not gzip data throws IOException.
			return gzip.readAllBytes();
		}
	}
}
