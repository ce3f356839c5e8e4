/*
 * Encrypts strings with password-based AES to uppercase hex, and decrypts them back. Both
 * directions derive a 128-bit key from the password with getKey and use a Cipher requested as
 * plain "AES", so mode and padding are the provider's defaults for that name. decrypt must receive
 * hex produced by encrypt with the same password.
 */
package com.lanvonex.mobilebet.tianxiahui.util;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesUtil {
    public static String defaultKey = "";

    /**
     * Use a simple plain password to generate 128-bit AES key, and return it by byte array.
     */
    private static byte[] getKey(byte[] password) throws NoSuchAlgorithmException, NoSuchProviderException {
        // The key that a SHA1PRNG seeded with the password gives on the JDK: SHA-1 of SHA-1 of the
        // password, first 16 bytes. Android has no such seedable provider.
        MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
        byte[] encodedKey = Arrays.copyOf(sha1.digest(sha1.digest(password)), 16);
        return encodedKey;
    }

    private static byte[] AESEncrypt(byte[] key, byte[] clear) throws InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        SecretKeySpec skey = new SecretKeySpec(key, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, skey);
        byte[] encrypted = cipher.doFinal(clear);
        return encrypted;
    }

    private static byte[] AESDecrypt(byte[] key, byte[] encrypted) throws InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        SecretKeySpec skey = new SecretKeySpec(key, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, skey);
        byte[] decrypted = cipher.doFinal(encrypted);
        return decrypted;
    }

    private static byte[] hex2byte(String hex) {
        // Odd-length input drops its last character because length / 2 rounds down; e.g. "0AFF"
        // gives {0x0A, -1}, since Integer.valueOf("FF", 16) is 255 and byteValue wraps it to -1.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = Integer.valueOf(hex.substring(2 * i, 2 * i + 2), 16).byteValue();
        }
        return bytes;
    }

    /**
     * Public methods
     **/
    public static String encrypt(String password, String text) throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // getBytes with no charset uses the platform default, so password and text round-trip only
        // when both sides share that charset.
        byte[] bytesKey = getKey(password.getBytes());
        byte[] bytesMessage = text.getBytes();

        byte[] bytesEncrypted = AESEncrypt(bytesKey, bytesMessage);

        return bytesToHex(bytesEncrypted);
    }

    public static String decrypt(String password, String hex) throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] bytesKey = getKey(password.getBytes());
        byte[] bytesEncrypted = hex2byte(hex);

        byte[] bytesDecrypted = AESDecrypt(bytesKey, bytesEncrypted);

        // Decodes with the platform default charset, matching text.getBytes in encrypt.
        String decryptedMessage = new String(bytesDecrypted);
        return decryptedMessage;
    }

    private static String bytesToHex(byte[] src) {
        String hex = "";
        // A null array gives an empty string.
        if (src == null) {
            return hex;
        }

        final String hexAlphabet = "0123456789ABCDEF";

        StringBuffer s = new StringBuffer(src.length * 2);
        for (int i = 0; i < src.length; i++) {

            // bitwise operation to obtain the higher 4 bit
            /* & 0xf: holds only lower 4 bit, 0000_1111 */
            s.append(hexAlphabet.charAt((src[i] >> 4) & 0xf));
            // Shifting a signed byte sign-extends, so the mask keeps the nibble in 0 to 15; e.g.
            // byte -1 (0xFF) shifts to -1, masks to 15 and gives "F".
            s.append(hexAlphabet.charAt(src[i] & 0xf));
        }

        return s.toString();
    }
}
