/*
 * Converts a Unicode code point into a String, using a surrogate pair for code points above
 * U+FFFF.
 */
package com.zallabex.aiiagephone.utils;

public class EmojiUtil {

    public static String getEmojiStringByUnicode(int unicode) {
        return new String(Character.toChars(unicode));
    }
}
