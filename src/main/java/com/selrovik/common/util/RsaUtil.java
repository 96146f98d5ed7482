package com.selrovik.common.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA encryption with the server's public key, which the system property pai.rsaPublicKey holds
 * (Base64 of the X.509 DER key). The text must fit one block (key bytes - 11).
 */
public class RsaUtil {

	/**
	 * RSA/ECB/PKCS1Padding of the UTF-8 bytes of text, as Base64 without line breaks.
	 */
	public static String encryptByPublic(String text) {
		try {
			byte[] der = Base64.decode(System.getProperty("pai.rsaPublicKey"), Base64.DEFAULT);
			PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der));
			Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			cipher.init(Cipher.ENCRYPT_MODE, key);
			return Base64.encodeToString(cipher.doFinal(text.getBytes("UTF-8")), Base64.NO_WRAP);
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
