/*
 * Hashes a byte array with MD5 and writes the 16-byte digest as 32 lowercase hex characters.
 */
package com.garretor.user.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要, 结果为小写十六进制字符串
 */
public final class MD5 {

    /**
     * Lowercase digits, so the output is always lowercase hex.
     */
    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
            'a', 'b', 'c', 'd', 'e', 'f'};

    private MD5() {
    }

    public static String getMessageDigest(byte[] buffer) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] md = digest.digest(buffer);
            // Two characters per byte: 16 digest bytes give 32 characters.
            char[] str = new char[md.length * 2];
            int k = 0;
            for (byte b : md) {
                // The byte is widened with its sign, so the mask keeps only the high nibble; 0xAB
                // becomes 0xFFFFFFAB, then >>> 4 and & 0xf give 0xA, written as "a".
                str[k++] = HEX_DIGITS[b >>> 4 & 0xf];
                // The low nibble: 0xAB & 0xf gives 0xB, written as "b".
                str[k++] = HEX_DIGITS[b & 0xf];
            }
            return new String(str);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // Callers get null if MD5 is unavailable, so they must handle a null result.
            return null;
        }
    }
}
