/*
 * Encrypts a string with an RSA public key embedded in the code, using PKCS#1 v1.5 padding, and
 * returns the ciphertext as standard Base64.
 */
package app.util;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

public final class RsaUtils {

    public static final String encrypt(String code) {
        try {
            Cipher instance = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            // Mode 1 is Cipher.ENCRYPT_MODE, and the key is X.509 DER decoded from Base64. With
            // this padding the UTF-8 input can be at most the modulus length minus 11 bytes. The
            // padding is random, so identical inputs produce different outputs.
            instance.init(1, KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAqYzim4rUO5c8I0Vf6xxkR89ETjDrOJ3G+RYh1HW+yjLmeJEbBjQ3A1wGgeFVVeOKKR/DzKBEoXRt0CSN47ZKPZBvgrzaMoPzleMH+7LO5y+fGayZLbNeQoM2PPAghONZEn7gieIciEK3yUDWAZ4LHSk4pQaxIBBTnYMV8mB9MwQcoDc98KZzYr5Ie6UYQrV3IVWIeMsQAvoBniPwJEptOmY6eOX2QKMcG0tdIDN3SjUdNTzEJU/+KsIPumfAm+JAnH0OJ2bAmWc4KpAt902lEPqwpjufbl1vaDbW45Vea+amS1qyozgyf6bKeBDktAQiJ57owOCR6f3whP+hEWwZVQIDAQAB"))));
            Base64.Encoder encoder = Base64.getEncoder();
            byte[] bytes = code.getBytes(StandardCharsets.UTF_8);
            String encodeToString = encoder.encodeToString(instance.doFinal(bytes));
            return encodeToString;
        } catch (Throwable throwable) {
            // Any failure, including checked security exceptions, escapes unchanged. The return
            // type exists only so this line can be written as a throw.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast a no-op at runtime, so the original throwable is rethrown as is.
        throw (T) thrown;
    }
}
