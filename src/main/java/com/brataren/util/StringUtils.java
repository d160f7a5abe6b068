/*
 * Static string checks: emptiness and blankness, null-aware equality, digit, phone and email
 * matching, length bounds, emoji detection and removal, and adding a URL scheme; several public
 * methods are alternate names that forward to one implementation.
 */
package com.brataren.util;

import java.util.regex.Pattern;

/**
 * 字符串工具: 判空、比较、格式校验。null is treated as empty everywhere.
 */
public class StringUtils {

    // 中国大陆手机号: 1 开头的 11 位数字
    private static final Pattern PHONE = Pattern.compile("^1[0-9]{10}$");

    private static final Pattern EMAIL = Pattern.compile(
            "^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /** 为空或只含空白字符 */
    public static boolean isBlank(String str) {
        // trim drops only chars up to U+0020, so a string of non-breaking spaces is not blank.
        return str == null || str.trim().length() == 0;
    }

    public static String nullToEmpty(String str) {
        return str == null ? "" : str;
    }

    /** Two nulls are equal; null and "" are not. */
    public static boolean isEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean isSame(String a, String b) {
        return isEqual(a, b);
    }

    /** 纯数字 (可被 Integer.parseInt 解析的非负数) */
    public static boolean isNumeric(String str) {
        // At most nine digits keeps the value within int range: 999999999 parses, while ten digits
        // such as 9999999999 would overflow Integer.parseInt.
        return isNotEmpty(str) && str.length() <= 9 && str.matches("[0-9]+");
    }

    public static boolean isPhone(String str) {
        return str != null && PHONE.matcher(str).matches();
    }

    public static boolean isPhoneNumber(String str) {
        return isPhone(str);
    }

    public static boolean isValidPhone(String str) {
        return isPhone(str);
    }

    public static boolean isEmail(String str) {
        return str != null && EMAIL.matcher(str).matches();
    }

    public static boolean isValidEmail(String str) {
        return isEmail(str);
    }

    /** 长度 (字符数) 在 [min, max] 之内 */
    public static boolean isLengthInRange(String str, int min, int max) {
        // null counts as length 0, so isLengthInRange(null, 0, 5) is true but
        // isLengthInRange(null, 1, 5) is false.
        int length = nullToEmpty(str).length();
        return length >= min && length <= max;
    }

    public static boolean isLengthBetween(String str, int min, int max) {
        return isLengthInRange(str, min, max);
    }

    public static boolean isWithinLength(String str, int max) {
        return isLengthInRange(str, 0, max);
    }

    /** 是否含有表情符号 (辅助平面字符及 U+2600..U+27BF 的符号) */
    public static boolean containsEmoji(String str) {
        if (str == null) {
            return false;
        }
        // Steps by code point so a surrogate pair is read as one character; any code point above
        // 0xFFFF lies outside the Basic Multilingual Plane and counts as emoji.
        for (int i = 0; i < str.length(); ) {
            int cp = str.codePointAt(i);
            if (cp > 0xFFFF || (cp >= 0x2600 && cp <= 0x27BF)) {
                return true;
            }
            i += Character.charCount(cp);
        }
        return false;
    }

    /** 去掉 containsEmoji 所认的表情符号 */
    public static String removeEmoji(String str) {
        StringBuilder sb = new StringBuilder();
        // Each code point is tested alone with containsEmoji and kept only if it fails the test;
        // "a☀b" gives "ab" because U+2600 is in the symbol range.
        for (int i = 0; i < str.length(); ) {
            int cp = str.codePointAt(i);
            if (!containsEmoji(new String(Character.toChars(cp)))) {
                sb.appendCodePoint(cp);
            }
            i += Character.charCount(cp);
        }
        return sb.toString();
    }

    /** 反馈内容里不允许的字符 (表情) */
    public static boolean containsSpecialChars(String str) {
        return containsEmoji(str);
    }

    /** 标签里不允许的字符 (表情) */
    public static boolean containsInvalidChar(String str) {
        return containsEmoji(str);
    }

    /** 评论内容无效: 只有空白 */
    public static boolean isInvalidInput(String str) {
        return isBlank(str);
    }

    /** 没有协议头时补上 "http://" */
    public static String normalizeUrl(String url) {
        if (isEmpty(url) || url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        return "http://" + url;
    }
}
