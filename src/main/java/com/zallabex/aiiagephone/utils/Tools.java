package com.zallabex.aiiagephone.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.EditText;

import java.io.File;
import java.io.IOException;
import java.util.regex.Pattern;

/**
 * Small helpers for texts, passwords, number arrays and files.
 */
public class Tools {

    /**
     * Password rule, as the hint dialog states it: 6 to 16 characters, each a letter or a digit.
     */
    private static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9]{6,16}$");

    private static final Pattern DIGITS = Pattern.compile("[0-9]*");

    private Tools() {
    }

    /**
     * True when the password follows the rule above, e.g. "abc123" and "123456" pass, while
     * "abc12", "abc 123", "abc_123" and 17 characters fail.
     */
    public static boolean rexCheckPassword(String input) {
        return input != null && PASSWORD.matcher(input).matches();
    }

    /**
     * True when every character is a digit 0-9; the empty string counts as numeric, so the suffix
     * of a plain "未命名" passes.
     */
    public static boolean isNumeric1(String str) {
        return DIGITS.matcher(str).matches();
    }

    /**
     * Splits on the literal separator, e.g. ("A - B", " - ") gives {"A", "B"}. Trailing empty
     * parts are dropped, as String.split does.
     */
    public static String[] convertStrToArray(String str, String separator) {
        return str.split(Pattern.quote(separator));
    }

    /**
     * The values that are not 0, in their order: {0, 5, 0, 7} gives {5, 7}.
     */
    public static int[] removeZero(int[] values) {
        int count = 0;
        for (int v : values) {
            if (v != 0) {
                count++;
            }
        }
        int[] result = new int[count];
        int i = 0;
        for (int v : values) {
            if (v != 0) {
                result[i++] = v;
            }
        }
        return result;
    }

    /**
     * Keeps spaces out of the field, typed or pasted; other filters already set stay in place.
     */
    public static void setEditTextInhibitInputSpace(EditText editText) {
        InputFilter noSpace = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                boolean hasSpace = false;
                for (int i = start; i < end; i++) {
                    if (Character.isWhitespace(source.charAt(i))) {
                        hasSpace = true;
                        break;
                    }
                }
                if (!hasSpace) {
                    return null;
                }
                StringBuilder sb = new StringBuilder(end - start);
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    if (!Character.isWhitespace(c)) {
                        sb.append(c);
                    }
                }
                return sb.toString();
            }
        };
        InputFilter[] old = editText.getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = noSpace;
        editText.setFilters(filters);
    }

    /**
     * Deletes everything under filePath; with deleteThisPath also the file or (then empty) folder
     * itself. An empty path or a missing file does nothing.
     */
    public static void deleteFolderFile(String filePath, boolean deleteThisPath) throws IOException {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        File file = new File(filePath);
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File child : files) {
                    deleteFolderFile(child.getAbsolutePath(), true);
                }
            }
        }
        if (deleteThisPath && file.exists() && !file.delete()) {
            throw new IOException("cannot delete " + file.getAbsolutePath());
        }
    }
}
