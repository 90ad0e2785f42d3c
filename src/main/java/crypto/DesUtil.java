/*
 * Encrypts and decrypts with triple DES in CBC mode with PKCS5 padding: the byte methods build the
 * key from the secret and the IV from the label through CipherIvGenerator, and the string methods
 * wrap them with TextCodec. Every exception is swallowed and yields null. A round trip only works
 * when both sides pass the same secret and the same non-empty label, since an empty label gives a
 * fresh random IV.
 */
package crypto;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class DesUtil {
    public static String transformation = "DESede/CBC/PKCS5Padding";

    /**
     *  解密
     */
    public static String decryptString(String secret, String content, String label) {
        String decryptText = null;
        try {
            // A null from decryptBytes makes new String throw, and the catch returns null; bytes
            // are decoded with the platform default charset, matching getBytes in encryptString.
            decryptText = new String(decryptBytes(secret, TextCodec.decode(content), label));
        } catch (Exception e) {
        }
        return decryptText;
    }

    /**
     * 3DES解密
     * @param secret :密钥
     * @param contentBytes: 解密串字节
     * @param label ：标签
     */
    public static byte[] decryptBytes(String secret, byte[] contentBytes, String label) {
        byte[] result = null;
        try {
            // The key is the secret's bytes in the default charset; if the provider rejects that
            // length, init throws and the method returns null.
            SecretKeySpec key = new SecretKeySpec(secret.getBytes(), "DESede");
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(CipherIvGenerator.generateIv(cipher, label)));
            result = cipher.doFinal(contentBytes);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * 加密
     */
    public static String encryptString(String secret, String content, String label) {
        String encryptedString = null;
        try {
            encryptedString = TextCodec.encode(encryptBytes(secret, content.getBytes(), label));
        } catch (Exception e) {
        }
        return encryptedString;
    }

    /**
     * 3DES加密
     * @param secret ：密钥
     * @param contentBytes ：加密的字节
     * @param label ：标签
     */
    public static byte[] encryptBytes(String secret, byte[] contentBytes, String label) {
        byte[] bytes = null;
        try {
            SecretKeySpec key = new SecretKeySpec(secret.getBytes(), "DESede");
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(CipherIvGenerator.generateIv(cipher, label)));
            bytes = cipher.doFinal(contentBytes);
        } catch (Exception e) {
        }
        return bytes;
    }

}
