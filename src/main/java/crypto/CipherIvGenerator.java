/*
 * Derives an IV one cipher block long from a label, so calls with the same non-empty label get the
 * same IV; a null or empty label is swapped for a random double's text, so each such call differs.
 */
package crypto;

import android.text.TextUtils;

import java.security.SecureRandom;

import javax.crypto.Cipher;

public class CipherIvGenerator {
    public static byte[] generateIv(Cipher cipher, String appendLabel) {
        SecureRandom secureRandom = new SecureRandom();

        int blockSize = cipher.getBlockSize();
        if (TextUtils.isEmpty(appendLabel)) {
            appendLabel = String.valueOf(secureRandom.nextDouble());
        }
        byte[] append = new byte[blockSize * 2];
        byte[] iv = new byte[blockSize];

        secureRandom.nextBytes(iv);

        for (int i = 0; i < append.length; i++) {
            // Characters cycle through the label; for an 8-byte block and label "ab" the second
            // half is 'a' and 'b' each ANDed with 'a' (0x61), giving 61 60 61 60 61 60 61 60.
            append[i] = (byte) (((appendLabel.codePointAt(i % appendLabel.length()))) & 0x7F);
            if (i >= blockSize) {
                append[i] = (byte) (append[i] & append[0]);
            }
        }

        // The random bytes are replaced by the second half of the derived bytes.
        System.arraycopy(append, blockSize, iv, 0, iv.length);

        return iv;
    }
}
