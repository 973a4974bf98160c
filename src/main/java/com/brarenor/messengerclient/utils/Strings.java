package com.brarenor.messengerclient.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Strings {
    private static final MessageDigest MESSAGE_DIGEST;

    static {
        try {
            // Every Java platform must provide SHA-256, so this failure would surface only as a
            // class initialisation error.
            MESSAGE_DIGEST = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException ex) {
            throw new IllegalStateException();
        }
    }

    /**
     * Returns the lowercase hex SHA-256 of the UTF-8 bytes, always 64 characters. The zero pad
     * keeps a byte like 0x0a as "0a" rather than "a". Synchronized, because the digest is shared.
     */
    public static synchronized String getSHA256(String data) {
        try {
            byte[] hash = MESSAGE_DIGEST.digest(data.getBytes(StandardCharsets.UTF_8));
            StringBuilder hexString = new StringBuilder();
            for (byte aHash : hash) {
                String hex = Integer.toHexString(0xff & aHash);
                if (hex.length() == 1)
                    hexString.append('0');
                hexString.append(hex);
            }
            return hexString.toString();
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public static String getHash64(String data) {
        String sha256 = getSHA256(data);
        // Keeps the first 16 hex characters, which are the leading 64 bits of the digest.
        return sha256.substring(0, 16);
    }
}
