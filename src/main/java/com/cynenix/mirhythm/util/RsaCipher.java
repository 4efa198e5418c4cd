/*
 * Builds an RSA public key from XML-style text holding Base64 Modulus and Exponent elements, and
 * encrypts strings with a key embedded in the class. encryptWithPublicKey parses that text through
 * getPublicKey, encrypts the UTF-8 bytes with PKCS#1 v1.5 padding and returns the result as Base64
 * text.
 */
package com.cynenix.mirhythm.util;

import android.util.Base64;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.Cipher;

/**
 * 生成PublicKey
 *
 */
public class RsaCipher {

    /**
     * Line breaks are stripped first so tags split across lines still match. Signum 1 makes
     * BigInteger read the decoded bytes as an unsigned magnitude, so a leading byte of 0x80 or
     * more cannot turn the modulus negative. A KeyFactory failure returns null, while Base64
     * decoding errors propagate.
     */
    public static PublicKey getPublicKey(String key) throws Exception {
        String _key = key.replaceAll("\r", "").replaceAll("\n", "");
        String modulusText = StringUtils2.extractBetween(_key, "<Modulus>", "</Modulus>");
        BigInteger modulus = new BigInteger(1, Base64.decode(modulusText, Base64.DEFAULT));
        String exponentText = StringUtils2.extractBetween(_key, "<Exponent>", "</Exponent>");
        BigInteger exponent = new BigInteger(1, Base64.decode(exponentText, Base64.DEFAULT));

        RSAPublicKeySpec keySpec = new RSAPublicKeySpec(modulus, exponent);
        try {
            return KeyFactory.getInstance("RSA").generatePublic(keySpec);
        } catch (Exception ignored) {
        }
        return null;
    }

    public static String encryptWithPublicKey(String source) throws Exception {
        String publicKeyDatString = "<RSAKeyValue><Modulus>r7Ao+BdYNL4upEQww62Ihs7KmHU8IoGJNW532+1xGqpbJbBxJBDu7KHAhfaNzEWv5xDf8bZIk7eBCBX92l7lyzf8IlniwVBwAHl2ftT+1Zvk5MmDQFeEaLfgHcydHVYK0z1oKzbcraO9/6/5v15fNRdHIiT2a/LjjBQusEMTXz8=</Modulus><Exponent>AQAB</Exponent></RSAKeyValue>";
        PublicKey publicKey = getPublicKey(publicKeyDatString);
        // PKCS#1 v1.5 padding limits the input to the modulus length in bytes minus 11, so for a
        // k-byte modulus at most k−11 UTF-8 bytes fit.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        // Base64.DEFAULT wraps the output into lines and ends it with a newline.
        return Base64.encodeToString(cipher.doFinal(source.getBytes("UTF-8")), Base64.DEFAULT);
    }

}
