/*
 * Holds one AES key and IV, both derived once at class load from a SHA-384 digest of a fixed seed.
 * It uses them for AES/CBC/PKCS7 encryption of text to Base64, and for the reverse. Both methods
 * share the static key and IV, log any exception through the tracker's logger, and return null
 * instead of throwing.
 */
package app.tracking.core;

import android.text.TextUtils;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.Security;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import sdk.TrackerHolder;

public abstract class AesCipher {
    public static final byte[] aesKey = new byte[32];
    public static final byte[] aesIv = new byte[16];

    static {
        byte[] raw = "KEY_SEED_PLACEHOLDER".getBytes();
        String seed = new String(raw);
        if (!TextUtils.isEmpty(seed)) {
            try {
                // the first 32 bytes of the digest are the key, the next 16 the IV
                MessageDigest instance = MessageDigest.getInstance("sha-384");
                // SHA-384 yields 48 bytes, which exactly fills the 32-byte key plus the 16-byte
                // IV, with nothing left over.
                byte[] digest = instance.digest(seed.getBytes());
                System.arraycopy(digest, 0, aesKey, 0, 32);
                System.arraycopy(digest, 32, aesIv, 0, 16);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static String encrypt(String data) {
        byte[] key = aesKey;
        byte[] iv = aesIv;
        try {
            IvParameterSpec ivSpec = new IvParameterSpec(iv);
            SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
            // The provider is registered on every encrypt call, but addProvider does nothing once
            // a provider of the same name is installed. decrypt registers none, so it sees only
            // providers that are already installed, such as this one after an earlier encrypt.
            Security.addProvider(new CipherProvider());
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7PADDING");
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
            // getBytes here and new String in decrypt both use the platform default charset, so
            // text only round-trips when both sides run with the same charset.
            byte[] encrypted = cipher.doFinal(data.getBytes());
            byte[] encoded = Base64.encode(encrypted, Base64.DEFAULT);
            return new String(encoded);
        } catch (Exception e) {
            TrackerHolder.tracker.logger().error(e);
            return null;
        }
    }

    public static String decrypt(String data) {
        byte[] key = aesKey;
        byte[] iv = aesIv;
        try {
            IvParameterSpec ivSpec = new IvParameterSpec(iv);
            SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7PADDING");
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
            byte[] decoded = Base64.decode(data, Base64.DEFAULT);
            // A wrong key, altered ciphertext or bad padding throws here and ends in the null
            // return.
            byte[] decrypted = cipher.doFinal(decoded);
            return new String(decrypted);
        } catch (Exception e) {
            TrackerHolder.tracker.logger().error(e);
            return null;
        }
    }
}
