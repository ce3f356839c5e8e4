/*
 * Encrypts a string with single DES in ECB mode with PKCS5 padding under a string key and returns
 * the ciphertext as lowercase hex. encrypt calls encryptToBytes, which passes the message's
 * platform-default-charset bytes to doCipher, and bytesToHex formats the result.
 */
package com.lanvonex.mobilebet.tianxiahui.util;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DesUtil {
    public static String defaultKey = "";

    public static String encrypt(String key, String message) throws InvalidKeyException, NoSuchAlgorithmException,
            InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        return bytesToHex(encryptToBytes(key, message));
    }

    public static byte[] encryptToBytes(String key, String message) throws InvalidKeyException, NoSuchAlgorithmException,
            InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        return doCipher(key, Cipher.ENCRYPT_MODE, message.getBytes());
    }

    private static byte[] doCipher(String key, int mode, byte[] bytesrc) throws InvalidKeyException, NoSuchAlgorithmException,
            InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // A null key falls back to a fixed string.
        if (key == null) {
            key = "DES_KEY_PLACEHOLDER";
        }
        // 一个可以产生安全的随机数的类
        SecureRandom random = new SecureRandom();
        // 为选择的加密方式创建 DESKeySpec
        DESKeySpec desKey = new DESKeySpec(key.getBytes());
        // 创建秘密密钥的工厂
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        // 使用密钥工厂将 DESKeySpec 转换为 SecretKey
        SecretKey securekey = keyFactory.generateSecret(desKey);
        // 创建密码对象
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(mode, securekey, random);
        // PKCS5 padding rounds up to the next multiple of 8 bytes and adds a full block when the
        // input is already aligned: a 5-byte message gives 8 bytes (16 hex chars), an 8-byte
        // message gives 16.
        byte[] result = cipher.doFinal(bytesrc);
        return result;

    }

    /**
     * Null gives an empty string; the lowercase digits differ in case from AesUtil's uppercase hex
     * of the same bytes.
     */
    public static String bytesToHex(byte[] data) {
        String hex = "";
        if (data == null) {
            return hex;
        }
        // 此处这样实现，不是按照JDK的字符编码来的，需要注意
        final String hexAlphabet = "0123456789abcdef";

        StringBuffer s = new StringBuffer(data.length * 2);
        for (int i = 0; i < data.length; i++) {

            // bitwise operation to obtain the higher 4 bit
			/* & 0xf: holds only lower 4 bit, 0000_1111 */
            s.append(hexAlphabet.charAt((data[i] >> 4) & 0xf));
            s.append(hexAlphabet.charAt(data[i] & 0xf));
        }

        return s.toString();
    }

}
