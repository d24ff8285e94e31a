package com.zallabex.aiiagephone.utils;

import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 手机号输入格式化：按 3-4-4 分组，用空格隔开，例如 13800001111 显示为 "138 0000 1111"。
 */
public class PhoneNumFormatUtils {

    /**
     * Called from a TextWatcher's onTextChanged with its arguments. Rewrites the field's text in
     * the grouped form and keeps the cursor after the same digit it followed. The watcher is taken
     * off while the text is set, so the rewrite does not call it again.
     */
    public static void formatPhoneNumber(CharSequence s, int start, int before, int count,
                                         EditText editText, TextWatcher watcher) {
        if (s == null) {
            return;
        }
        String text = s.toString();
        String digits = text.replace(" ", "");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i == 3 || i == 7) {
                sb.append(' ');
            }
            sb.append(digits.charAt(i));
        }
        String formatted = sb.toString();
        if (formatted.equals(text)) {
            return;
        }

        // 光标之前有几个数字，格式化后光标仍放在这么多数字之后
        int cursor = Math.min(start + count, text.length());
        int digitsBefore = 0;
        for (int i = 0; i < cursor; i++) {
            if (text.charAt(i) != ' ') {
                digitsBefore++;
            }
        }
        int selection = 0;
        int seen = 0;
        while (selection < formatted.length() && seen < digitsBefore) {
            if (formatted.charAt(selection) != ' ') {
                seen++;
            }
            selection++;
        }

        editText.removeTextChangedListener(watcher);
        editText.setText(formatted);
        editText.setSelection(Math.min(selection, editText.getText().length()));
        editText.addTextChangedListener(watcher);
    }
}
