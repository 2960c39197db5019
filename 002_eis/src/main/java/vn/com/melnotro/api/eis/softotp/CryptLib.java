package vn.com.melnotro.api.eis.softotp;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The soft OTP protocol's payload encryption: AES/CBC/PKCS5Padding, Base64 text. The AES key is
 * the SHA-256 of the key text; the IV is the first 16 bytes of the IV text (zero-padded).
 */
public class CryptLib {

	public String decrypt(String encrypted, String key, String iv) throws Exception {
		byte[] keyBytes = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
		byte[] ivBytes = Arrays.copyOf(iv.getBytes(StandardCharsets.UTF_8), 16);
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(ivBytes));
		return new String(cipher.doFinal(Base64.getMimeDecoder().decode(encrypted.trim())), StandardCharsets.UTF_8);
	}
}
