/*
 * Builds an MD5 signature by interleaving timestamp, secret and a fixed salt character by
 * character, then hashing the reversed string as lowercase hex.
 */
package com.altetor.common.utils;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * 签名工具
 */
public class SignUtil {

    private static final char[] saltChar = {'P', 'L', 'A', 'C', 'E', 'H', 'O', 'L', 'D', 'E', 'R'};
    /**
     * 是否使用盐,默认为true
     */
    private static final boolean useSalt = true;

    /**
     * md5摘要
     */
    public static String doSign(String timestamp, String secret) {
        // A blank timestamp is rejected before any hashing.
        if (StringUtils.isBlank(timestamp)) {
            throw new IllegalArgumentException("签名参数错误");
        }

        // A null secret counts as empty, so only timestamp and salt get interleaved.
        if (secret == null) {
            secret = "";
        }
        StringBuilder sb = new StringBuilder();
        int i = 0, j = 0, k = 0;
        String salt = new String(saltChar);
        // Each round takes one char per unexhausted source; e.g. timestamp "12", secret "a" yields
        // "1aP2L" followed by the rest of the salt.
        while (i < timestamp.length() ||
                j < secret.length() ||
                k < salt.length()) {
            if (i < timestamp.length()) {
                sb.append(timestamp.charAt(i++));
            }
            if (j < secret.length()) {
                sb.append(secret.charAt(j++));
            }
            if (k < salt.length()) {
                sb.append(salt.charAt(k++));
            }
        }
        return DigestUtils.md5Hex(StringUtils.reverse(sb.toString()));
    }

}
