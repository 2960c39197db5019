/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding through the Bouncy Castle
 * provider, and returns the ciphertext as Base64 text. The text is reversed before encryption and
 * reversed again after decryption, so decrypt only restores text that encrypt produced with the
 * same key. Both methods return null when any step fails.
 */
package melnotro.ms.app.utils;

import java.security.Security;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EncryptStringUtils {

  private static final String UNICODE_FORMAT = "UTF8";
  private static final String AES_ALGORITHM_SCHEMA = "AES";
  private static final String PROVIDER = "BC";
  private static Logger logger = LoggerFactory.getLogger(EncryptStringUtils.class);

  public static String encrypt(String encryptText, String privateKey) {

    // A null encryptText throws NullPointerException here, because the reversal happens before the
    // try block. For example, "abc" becomes "cba", pads to one 16-byte block and Base64-encodes to
    // 24 characters.
    encryptText = reverseString(encryptText);
    byte[] keyBytes = new byte[16];
    byte[] encrypt = new byte[16];
    String resultEncrypted = "";

    try {
      // Security.addProvider returns -1 and adds nothing when a provider of that name is already
      // installed, so calling it on each use does not stack providers.
      Security.addProvider(new BouncyCastleProvider());
      keyBytes = privateKey.getBytes(UNICODE_FORMAT);
      SecretKeySpec key = new SecretKeySpec(keyBytes, AES_ALGORITHM_SCHEMA);
      Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding", PROVIDER);
      // The key bytes also serve as the IV. A CBC IV must be 16 bytes for AES, so the key must
      // encode to exactly 16 UTF-8 bytes, or init throws and the method returns null.
      cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(keyBytes));

      encrypt = cipher.doFinal(encryptText.getBytes(UNICODE_FORMAT));
      resultEncrypted = new String(Base64.encodeBase64(encrypt), UNICODE_FORMAT);
    } catch (Exception e) {
      logger.error("EXCEPTION WHEN ENCRYPT STRING", e);
      e.printStackTrace();
      return null;
    }
    return resultEncrypted;
  }

  public static String decrypt(final String encryptedString, String privateKey) {

    try {
      Security.addProvider(new BouncyCastleProvider());
      byte[] keyBytes = privateKey.getBytes(UNICODE_FORMAT);
      SecretKeySpec key = new SecretKeySpec(keyBytes, AES_ALGORITHM_SCHEMA);
      Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding", PROVIDER);
      cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(keyBytes));
      byte[] encryptedText = Base64.decodeBase64(encryptedString.getBytes(UNICODE_FORMAT));
      byte[] decValue = cipher.doFinal(encryptedText);
      // Undoes the reversal applied in encrypt. A wrong key or malformed Base64 usually fails on
      // padding in doFinal and ends in the catch block, which logs only at debug level.
      return reverseString(new String(decValue, UNICODE_FORMAT));
    } catch (Exception e) {
      logger.debug("EXCEPTION WHEN DECRYPT STRING", e);
      e.printStackTrace();
    }
    return null;
  }

  public static String reverseString(final String strReverse) {
    StringBuilder strOrigin = new StringBuilder(strReverse);
    return strOrigin.reverse().toString();
  }

}
