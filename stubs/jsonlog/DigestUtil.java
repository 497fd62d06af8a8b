// Stands for the JSON log's digest helper (SHA-256, Base64).
package jsonlog;

import android.util.Base64;

import java.security.MessageDigest;

public final class DigestUtil {
    public static String digest(String text, String unused) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(text.getBytes("UTF-8"));
            return Base64.encodeToString(hash, Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }
}
