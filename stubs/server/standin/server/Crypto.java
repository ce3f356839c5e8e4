// Stand-in for the app's server, which can't be had: used by the tests and the start command, never part of the app.
// The protocol's password encoding (the app's util/AesUtil with key "YOUR_16_CHAR_KEY"), undone, plus digests.
package standin.server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;

final class Crypto {
    static final String KEY = "YOUR_16_CHAR_KEY";

    private Crypto() {
    }

    /** The text AesUtil.encrypt(KEY, text) was made from, or the value itself when it is no such hex. */
    static String decrypt(String value) {
        if (value.isEmpty() || value.length() % 32 != 0 || !value.matches("[0-9A-Fa-f]+")) return value;
        try {
            byte[] data = new byte[value.length() / 2];
            for (int i = 0; i < data.length; i++) data[i] = (byte) Integer.parseInt(value.substring(2 * i, 2 * i + 2), 16);
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key(KEY.getBytes()), "AES"));
            return new String(cipher.doFinal(data), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return value;
        }
    }

    /** AesUtil.getKey: 128 bits from SHA1PRNG seeded with the password. */
    private static byte[] key(byte[] password) throws Exception {
        KeyGenerator kg = KeyGenerator.getInstance("AES");
        SecureRandom sr = SecureRandom.getInstance("SHA1PRNG", "SUN");
        sr.setSeed(password);
        kg.init(128, sr);
        return kg.generateKey().getEncoded();
    }

    static String md5(byte[] data) {
        try {
            StringBuilder s = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) s.append(String.format("%02x", b));
            return s.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The signature a payment order carries to the payment page. */
    static String sign(String billNo) {
        return md5(("stand-in:" + billNo).getBytes(StandardCharsets.UTF_8));
    }
}
