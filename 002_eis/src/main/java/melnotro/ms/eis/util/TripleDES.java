package melnotro.ms.eis.util;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

import org.apache.commons.codec.binary.Hex;

/**
 * TripleDES (DESede, ECB, PKCS5 padding) under a 24-byte key: turns a card number into the card
 * token the card services know it by, as upper-case hex.
 */
public class TripleDES {
	private final Cipher cipher;

	public TripleDES(String key) throws Exception {
		cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DESede")
				.generateSecret(new DESedeKeySpec(key.getBytes(StandardCharsets.UTF_8))));
	}

	public String encrypt(String text) throws Exception {
		return Hex.encodeHexString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8))).toUpperCase();
	}
}
