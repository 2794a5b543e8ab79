/*
 * Holds Base64-encoded cipher settings (transformation, IV, key and algorithm name) and decodes
 * them at call time to encrypt a string, returning Base64 ciphertext. Also provides MD5 hex
 * digests, which signatureHash and packageKey use to derive fixed strings from embedded inputs.
 */
package statuses;

import android.content.Context;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoHelper {

    /**
     * encrypt decodes the four encoded strings on each call; the three instance fields can be
     * reassigned per instance, while algorithm is static and shared by all of them.
     */
    public String transformationEncoded="QUVTL0NCQy9QS0NTNVBhZGRpbmc";
    public String ivEncoded="Q29kZUBAQEBAQEBAQEBAQA";
    public String keyEncoded="RG9udFVzZVRoaXNAQEBAQA";
    public static String algorithm ="QUVT";


    /**
     * Bytes are turned back into text with the platform default charset.
     */
    public String decodeBase64(String value) {
        return new String(Base64.decode(value, Base64.DEFAULT));
    }

    public static String md5Hex(String str) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            byte[] bytes = str.getBytes();
            messageDigest.update(bytes, 0, str.length());
            // Signum 1 makes the digest an unsigned number, and toString(16) drops leading zeros,
            // so a digest that begins with byte 0x0a gives 31 hex characters instead of 32.
            return new BigInteger(1, messageDigest.digest()).toString(16);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure produces an empty string instead of throwing.
            return "";
        }
    }

    /**
     * Hashes a fixed embedded string, so every call returns the same value.
     */
    public static String signatureHash(Context context) {
        return md5Hex("308202e4308201cc020101300d06092a864886f70d010105050030373116301406035504030c0d416e64726f69642044656275673110300e060355040a0c07416e64726f6964310b30090603550406130255533020170d3232303131393138323332335a180f32303532303131323138323332335a30373116301406035504030c0d416e64726f69642044656275673110300e060355040a0c07416e64726f6964310b300906035504061302555330820122300d06092a864886f70d01010105000382010f003082010a0282010100b278671d44fcb890a978d03def673436a192fa3f91cda09cb9ffb37696172fc71742696527803c1383577a3dee466b26bb047c5729b11742190706a440eb45b90a3d76f61f16ad8ed20e97e2945b79f73e67a22c30e427d688d226d090f93b0f8da0895def4d3cbf475d380b3e11f0fbec1aaff72717a62294750aa807e6d61bafa676b095d383f95e564d8c9c6c73ef5fa0c7d1597e385de49fbe582cfe03c1a8c8cbe0376152a225dc1959621b080bf15fa23ea98ad0c47ebaf916eddcabdbfd37bbb8e7c36c88327acb1ea0c03002d0b50a4b2d0e252f49af73e83cf765dace3de86fc9f1b6a219fcce733d57470230399a57306d4f0adcb596589a18f3a10203010001300d06092a864886f70d010105050003820101001fe5f3183597c50a44b3e5bd8f4c72b794f570db1ccc33955fe4d9944f55d94a251cc940137b8a75a7c9023f03c105c0bb8a7b7c605c2cc9d344c275c2449537e856b0e90edd8585722e26ea5ecf4d8bd08972b56fbad98c2c863418b6f522ee9b5913cd3485813745cf449ef55886928eb06bce0b06986848a06632fa7308b9169a14c2a05ce29ebb48e4549c7d83251c9c8e71f4e3c3e7772fa9e4d50ae751a1884c8bfb1967d3f631ba6831184832e5af521f36e3f8fadfa468ff0a8fb8427a52ba6d618884d4e2ca25738aaa104f72ea8e8dc4bc22e05b129efea21f522300ca1008aca052d3b6b5b183744379ed138054c6a60ec22319c8e7e88fd9b6d0QUVT8b3bbb274d63ba756d66a833287cbd1b_1");
    }

    public static String packageKey() {
        String srt = "";
        try {
            // srt is always "_1", so the result is the MD5 hex of a fixed string followed by "_1".
            srt = "_1";
        } catch (Exception e) {
        }

        String s = md5Hex("com.candy.instaprofile") + srt;
        return s;

    }

    public String encrypt(String valueToEnc) throws UnsupportedEncodingException, InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        // Key and IV are the UTF-8 bytes of the decoded strings; if their lengths don't suit the
        // decoded algorithm, init throws and the exception propagates to the caller.
        byte[] decode = decodeBase64(this.keyEncoded).getBytes("UTF8");
        byte[] decode2 = decodeBase64(this.ivEncoded).getBytes("UTF8");
        SecretKeySpec skeySpec = new SecretKeySpec(decode, decodeBase64(algorithm));
        Cipher instance = Cipher.getInstance(decodeBase64(this.transformationEncoded));
        instance.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec(decode2));
        // The plaintext is read in the default charset; Base64.DEFAULT wraps the output at 76
        // characters and ends it with a newline.
        return Base64.encodeToString(instance.doFinal(valueToEnc.getBytes()), Base64.DEFAULT);
    }

}
