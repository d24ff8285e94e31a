// Stand-in for the Tencent open SDK helper com.tencent.open.utils.Util: only isNumeric, which the app uses
// to check scanned robot numbers and message ids (written here from what its callers need).
package com.tencent.open.utils;

public final class Util {
    private Util() {
    }

    /** True when every character of str is a decimal digit (so also for ""); false for null. */
    public static boolean isNumeric(String str) {
        if (str == null) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
