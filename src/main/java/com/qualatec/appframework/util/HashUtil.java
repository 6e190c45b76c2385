/*
 * Hashes text with MD5 over its UTF-8 bytes and spells the 16-byte digest in hex.
 */
package com.qualatec.appframework.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Message digests as hex text.
 */
public class HashUtil {

    /** The MD5 of text's UTF-8 bytes, as 32 upper-case hex digits. */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns a negative byte into 0 to 255 before formatting, so byte
                // -1 becomes FF and every byte gives exactly two digits.
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
