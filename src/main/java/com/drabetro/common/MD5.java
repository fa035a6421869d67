/*
 * Computes MD5 digests as lowercase hex strings. md5 hashes a String and returns null on any
 * failure, while toMd5 hashes raw bytes, returns an empty string for null and rethrows a missing
 * algorithm as a RuntimeException.
 */
package com.drabetro.common;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {
    public static final String md5(final String toEncrypt) {
        final char[] HEX_DIGITS = { '0', '1', '2', '3', '4', '5',
                '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
        try {
            // Text is encoded with the platform default charset; a null argument throws here, is
            // caught below and yields null.
            final byte[] byteArray = toEncrypt.getBytes();
            final MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(byteArray);
            final byte[] md5Bytes = md5.digest();
            // Each digest byte takes two hex characters, so the 16-byte MD5 result becomes 32
            // characters.
            final char[] hexValue = new char[md5Bytes.length * 2];
            int index = 0;

            for (int i = 0; i < md5Bytes.length; i++) {
                // Masking maps the signed byte into 0 to 255, so -1 becomes 255 and is written as
                // "ff", high nibble first.
                int val = ((int) md5Bytes[i]) & 0xff;
                hexValue[index++] = HEX_DIGITS[val >>> 4 & 0xf];
                hexValue[index++] = HEX_DIGITS[val & 0xf];
            }
            return new String(hexValue);
        } catch (Exception e) {
            return null;
        }
    }

    private static String toHexString(byte[] b, String separator) {
        StringBuilder sb = new StringBuilder();
        for (byte aB : b) {
            // Each byte is zero padded to two hex digits: 0x0a is written as "0a".
            sb.append(Integer.toHexString((aB & 255) | 0x100).substring(1)).append(separator);
        }
        return sb.toString();
    }

    public static String toMd5(byte[] bytes) {
        if (bytes == null) {
            return "";
        }

        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.reset();
            messageDigest.update(bytes);
            byte[] resultByte = messageDigest.digest();
            // With an empty separator, the output matches the 32-character lowercase form that md5
            // returns for the same bytes.
            return toHexString(resultByte, "");
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}
