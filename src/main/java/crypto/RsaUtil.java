/*
 * Encrypts a UTF-8 string with an RSA public key supplied as text. loadPublicKey turns the text
 * into bytes with TextCodec.decode and parses them as an X.509-encoded key; rsaEncrypt then
 * encrypts the data in chunks small enough for one PKCS#1 block each and concatenates the cipher
 * blocks. Any failure is logged and returns null.
 */
package crypto;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import logging.ErrorLogger;

public class RsaUtil {

    public static byte[] rsaEncrypt(String data, String publicKeyStr) {
        byte[] bytes = null;
        ByteArrayOutputStream baos = null;
        try {
            PublicKey key = loadPublicKey("RSA", publicKeyStr);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] plainTextData = data.getBytes("UTF-8");
            // PKCS#1 v1.5 padding takes 11 bytes of each block, so a chunk holds the key size less 11.
            int blockSize = ((RSAPublicKey) key).getModulus().bitLength() / 8 - 11;
            baos = new ByteArrayOutputStream();
            // With a 2048-bit key blockSize is 245, so 500 bytes go in as 245, 245 and 10 and come
            // out as three 256-byte blocks, 768 bytes; empty data skips the loop and returns an
            // empty array, not null.
            for (int i = 0; i < plainTextData.length; i += blockSize) {
                byte[] doFinal = cipher.doFinal(plainTextData, i, (plainTextData.length - i) < blockSize ? (plainTextData.length - i) : blockSize);
                baos.write(doFinal);
            }
            bytes = baos.toByteArray();
        } catch (Exception e) {
            ErrorLogger.log(e);
        } finally {
            if (baos != null) {
                try {
                    baos.close();
                } catch (IOException e) {
                    ErrorLogger.log(e);
                }
            }
        }
        return bytes;
    }

    public static PublicKey loadPublicKey(String alogrithom, String publicKeyStr)
            throws NoSuchAlgorithmException, Exception {
        byte[] buffer = TextCodec.decode(publicKeyStr);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(buffer);
        KeyFactory keyFactory = KeyFactory.getInstance(alogrithom);
        return keyFactory.generatePublic(keySpec);
    }

}
