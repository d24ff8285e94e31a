/*
 * Keeps an EditText within limits as the user types: onTextChanged first strips any character
 * outside letters, digits, CJK ideographs and a few Chinese and ASCII punctuation marks, then
 * checks a cap on Chinese characters, a cap on the remaining characters and an overall length cap,
 * in that order, so only the first limit exceeded trims the text. The helper methods count the
 * Chinese class and find the character that first breaks each cap, and each correction rewrites
 * the field and moves the cursor to the end.
 */
package com.zallabex.aiiagephone.views.customviews;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;

/**
 * 输入框字符限制
 */
public class MaxLengthWatcher implements TextWatcher {
    /**
     * Overall cap, applied only when neither per-class cap is exceeded.
     */
    private int maxLen = 0;
    private EditText editText = null;
    private int maxChinese = 0;

    public MaxLengthWatcher(int maxLen, EditText editText, int maxChinese, int maxAzNum) {
        this.maxLen = maxLen;
        this.editText = editText;
        this.maxChinese = maxChinese;
        this.maxAzNum = maxAzNum;
    }

    /**
     * Cap on letters, digits and ASCII ,.!? marks, which is everything left after the filter that
     * is not counted as Chinese.
     */
    private int maxAzNum = 0;

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        String inputO = charSequence.toString();
        // Full-width ，、。！？ count as Chinese below, while ASCII ,.!? count toward maxAzNum.
        String reg = "[^a-zA-Z0-9\u4E00-\u9FA5，、。！？,.!?]";
        String input = inputO.replaceAll(reg, "");
        String str;
        //如果输入特殊字符
        if (!input.equals(inputO)) {
            editText.setText(input);
            //改变EditText的光标位置
            editText.setSelection(editText.getText().length());
        }
        int numChinese = hasChineseNumbers(input);//中文数量
        // Holds only because the filter above leaves nothing outside the two classes.
        int numAzNumber = input.length() - numChinese;//英文+数字数量
        Log.d("TextWatcher", "the input length is " + input.length() + "the numChinese length is" + numChinese + "the numAzNumber length is" + numAzNumber);
        // Example with maxChinese 2 and input "a中b文c字": three Chinese characters,
        // lastChinesePosition returns 5, and the text becomes "a中b文c"; anything after the cut is
        // dropped whatever its class.
        if (numChinese >= maxChinese + 1) {
            int positionChinese = lastChinesePosition(input);
            str = input.substring(0, positionChinese);
            editText.setText(str);
            //改变EditText的光标位置
            editText.setSelection(editText.getText().length());
        } else if (numAzNumber >= maxAzNum + 1) {
            int positionAzNum = lastAzNumPosition(input);
            str = input.substring(0, positionAzNum);
            editText.setText(str);
            editText.setSelection(editText.getText().length());
        } else if (input.length() > maxLen) {
            str = input.substring(0, maxLen);
            editText.setText(str);
            //改变EditText的光标位置
            editText.setSelection(editText.getText().length());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * 计算汉字数
     *
     * @param str 需要计算的字符串
     * @return 汉字数
     */
    public int hasChineseNumbers(String str) {
        int num = 0;
        if (str != null) {
            for (char c : str.toCharArray()) {
                if ((c >= 0x4e00 && c <= 0x9fa5) || c == '？' || c == '！' || c == '，' || c == '。' || c == '、') {
                    num++;
                }
            }
        }
        return num;
    }

    /**
     * 计算中文字符串到第几位后超出最大值
     *
     * @param str 需要计算的字符串
     * @return 中文字符串到第几位后超出最大值
     */
    public int lastChinesePosition(String str) {
        int num = 0;
        int lastPosition = 0;
        if (str != null) {
            // Stops as soon as the count passes maxChinese, so the result is the index of the
            // (maxChinese+1)-th Chinese character, used by substring as an exclusive end;
            // onTextChanged calls this only once the cap is known to be exceeded.
            for (int i = 0; i < str.length(); i++) {
                char c = str.toCharArray()[i];
                if ((c >= 0x4e00 && c <= 0x9fa5) || c == '？' || c == '！' || c == '，' || c == '。' || c == '、') {
                    lastPosition = i;
                    num++;
                }
                if (num > maxChinese) {
                    break;
                }
            }
        }
        return lastPosition;
    }

    /**
     * 计算英文数字字符串到第几位后超出最大值
     *
     * @param str 需要计算的字符串
     * @return 英文数字字符串到第几位后超出最大值
     */
    public int lastAzNumPosition(String str) {
        int num = 0;
        int lastPosition = 0;
        if (str != null) {
            // Same search for the (maxAzNum+1)-th letter, digit or ASCII mark; with maxAzNum 3,
            // "ab中cd" gives 4 and is cut to "ab中c".
            for (int i = 0; i < str.length(); i++) {
                char c = str.toCharArray()[i];
                if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || c == '?' || c == '!' || c == ',' || c == '.') {
                    lastPosition = i;
                    num++;
                }
                if (num > maxAzNum) {
                    break;
                }
            }
        }
        return lastPosition;
    }
}
