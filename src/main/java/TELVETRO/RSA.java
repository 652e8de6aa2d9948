/*
 * Encrypts a string under an RSA public key rebuilt from its modulus and exponent, with PKCS#1
 * padding, and returns the ciphertext as a decimal number. One Cipher is created on the first
 * call, then reused and re-initialised on every call.
 */
package TELVETRO;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.Cipher;

public abstract class RSA
{
	private static Cipher 		spCipher = null;

	public static String Encode ( String strToEncode, BigInteger publicKeyModulus, BigInteger publicKeyExponent ) throws Throwable
	{
		// Get the public key.
		PublicKey					publicKey = KeyFactory.getInstance ( "RSA" ).generatePublic ( new RSAPublicKeySpec ( publicKeyModulus, publicKeyExponent ) );
		byte[]						cipherData;

		if ( spCipher == null ) spCipher = Cipher.getInstance ( "RSA/ECB/PKCS1Padding" );

		// Initialise the cipher for encryption with the public key
		spCipher.init ( Cipher.ENCRYPT_MODE, publicKey );
	
		// getBytes() with no argument encodes with the platform's default charset.
		cipherData = spCipher.doFinal ( strToEncode.getBytes () );

		// The byte array is read as a signed two's-complement value, so ciphertext whose first bit
		// is set prints as negative.
		return new BigInteger ( cipherData ).toString ();
	}

}// class RSA

//EOF
