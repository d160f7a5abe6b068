/*
 * Returns the MD5 digest of a string as 32 lowercase hex characters, or an empty string if MD5 is
 * unavailable.
 */
package com.brataren.util;

import android.annotation.SuppressLint;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5工具类
 *
 * String MD5 = 32 ; String SHA-1 = 40 ; String SHA-256 = 64 ; String SHA-512 =
 * 128
 */
public class Md5Utils {

    /**
     * 加密方法
     *
     * @param plaintext
     * @return
     */
    @SuppressLint("NewApi")
    public static String md5(String plaintext) {
        String hashtext = "";
        try {
            MessageDigest m = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so for non-ASCII text the hash follows
            // that encoding.
            m.update(plaintext.getBytes());
            byte bytes[] = m.digest();
            StringBuffer buf = new StringBuffer("");
            for (int offset = 0; offset < bytes.length; offset++) {
                int i = bytes[offset];
                // Bytes are signed: -1 becomes 255, giving "ff". Values below 16 get a leading
                // zero, so 10 gives "0a" and each byte yields exactly two characters.
                if (i < 0)
                    i += 256;
                if (i < 16)
                    buf.append("0");
                buf.append(Integer.toHexString(i));
            }
            hashtext = buf.toString();

        } catch (NoSuchAlgorithmException e) {

        }
        return hashtext;
    }

}
