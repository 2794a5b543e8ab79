/*
 * Encrypts a string with AES in CBC mode with PKCS5 padding and returns the ciphertext as Base64
 * text; the key and IV are rebuilt on every call by Base64-decoding fixed strings and taking their
 * UTF-8 bytes.
 */
package app.media.fetch;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CipherHelper {

    /**
     * The decoded bytes become a String in the platform default charset; malformed Base64 makes
     * Base64.decode throw IllegalArgumentException.
     */
    public String decodeBase64(String base64) {
        return new String(Base64.decode(base64, Base64.DEFAULT));
    }

    public String encryptAes(String value) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // AES accepts only 16-, 24- or 32-byte keys, so any other length here makes init throw
        // InvalidKeyException.
        byte[] KEY = decodeBase64("RG9udFVzZVRoaXNAQEBAQA").getBytes("UTF8");
        // CBC needs a 16-byte IV; any other length makes init throw
        // InvalidAlgorithmParameterException.
        byte[] IV = decodeBase64("Q29kZUBAQEBAQEBAQEBAQA").getBytes("UTF8");
        SecretKeySpec key = new SecretKeySpec(KEY, "AES");
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(IV));
        // The plaintext uses the platform default charset, while the key and IV use UTF-8.
        byte[] bytes = value.getBytes();
        // Padding rounds the output up to the next 16-byte block, so 20 input bytes give 32 cipher
        // bytes, and Base64.DEFAULT adds line breaks to the text.
        return Base64.encodeToString(c.doFinal(bytes), Base64.DEFAULT);
    }
}
