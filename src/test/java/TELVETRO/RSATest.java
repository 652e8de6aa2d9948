/*
 * Encodes text with RSA.Encode, using the modulus and public exponent of a freshly generated
 * 2048-bit key, and gets back a decimal number string. Decrypting that number with the private key
 * through the standard PKCS#1 cipher must give the text back.
 */
package TELVETRO;

import static org.junit.Assert.assertEquals;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPublicKey;

import javax.crypto.Cipher;

import org.junit.Test;

public class RSATest {

    @Test
    public void theEncodedNumberDecryptsToTheText() throws Throwable {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair keys = generator.generateKeyPair();
        RSAPublicKey pub = (RSAPublicKey) keys.getPublic();

        String code = RSA.Encode("Hello, RSA!", pub.getModulus(), pub.getPublicExponent());

        // The number is signed: widen it back to the key's 256 bytes with its sign.
        byte[] bytes = new BigInteger(code).toByteArray();
        // A 2048-bit modulus means cipher blocks of 256 bytes.
        byte[] cipherData = new byte[256];
        // Filling with the sign byte, -1 for negative and 0 otherwise, sign-extends the shorter
        // array.
        java.util.Arrays.fill(cipherData, (byte) (bytes[0] < 0 ? -1 : 0));
        // The number's bytes are right-aligned, so the sign bytes fill the high end.
        System.arraycopy(bytes, 0, cipherData, 256 - bytes.length, bytes.length);
        // PKCS1Padding only succeeds if Encode's output carries that padding once decrypted.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, keys.getPrivate());
        assertEquals("Hello, RSA!", new String(cipher.doFinal(cipherData)));
    }
}
