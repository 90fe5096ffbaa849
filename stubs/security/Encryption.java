// Stand-in for the MoEngage SDK's internal storage encryption (not served; imported by
// app.storage.EntityMapper). For an instance with encrypted storage, values are AES-encrypted with
// a key made once per app and kept in its preferences; otherwise they pass through unchanged.
package security;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import model.SdkInstance;

public final class Encryption {

    private static final String PREFS = "moe_storage_security";
    private static final String KEY = "storage_key";
    private static final int IV_LENGTH = 16;

    private Encryption() {
    }

    public static String encrypt(Context context, SdkInstance sdkInstance, String value) {
        if (value == null || !sdkInstance.isStorageEncrypted()) {
            return value;
        }
        try {
            byte[] iv = new byte[IV_LENGTH];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key(context), new IvParameterSpec(iv));
            byte[] body = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            byte[] out = Arrays.copyOf(iv, IV_LENGTH + body.length);
            System.arraycopy(body, 0, out, IV_LENGTH, body.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("storage encryption failed", e);
        }
    }

    public static String decrypt(Context context, SdkInstance sdkInstance, String value) {
        if (value == null || !sdkInstance.isStorageEncrypted()) {
            return value;
        }
        try {
            byte[] in = Base64.decode(value, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key(context), new IvParameterSpec(in, 0, IV_LENGTH));
            return new String(cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new IllegalStateException("storage decryption failed", e);
        }
    }

    private static synchronized SecretKeySpec key(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String stored = prefs.getString(KEY, null);
        byte[] key;
        if (stored == null) {
            key = new byte[32];
            new SecureRandom().nextBytes(key);
            prefs.edit().putString(KEY, Base64.encodeToString(key, Base64.NO_WRAP)).apply();
        } else {
            key = Base64.decode(stored, Base64.NO_WRAP);
        }
        return new SecretKeySpec(key, "AES");
    }
}
