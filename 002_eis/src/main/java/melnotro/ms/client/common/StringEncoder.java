/*
 * Turns a string into gzip-compressed Base64 text and back, with unZip undoing zip's steps in
 * reverse order.
 */
package melnotro.ms.client.common;

import java.io.IOException;

import org.apache.commons.codec.binary.Base64;

import melnotro.ms.client.common.GZipUtils;

/**
 * StringEncoder is class support for encode, decode base64 gzip
 */
public class StringEncoder {
	public static String zip(String data) throws IOException {
		// getBytes and new String use the platform default charset, so a round trip matches only
		// under the same default.
		byte[] b = data.getBytes();
		b = GZipUtils.compressGZIP(b);
		b = Base64.encodeBase64(b);
		return new String(b);
	}
	
	public static String unZip(String zip) throws IOException, ClassNotFoundException {
		byte[] b = zip.getBytes();
		b = Base64.decodeBase64(b);
		b = GZipUtils.uncompressGZIP(b);
		return new String(b);
	}
}
