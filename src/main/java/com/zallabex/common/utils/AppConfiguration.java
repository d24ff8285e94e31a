/*
 * Holds one global, mutable, initially false flag that any code may change.
 */
package com.zallabex.common.utils;

public class AppConfiguration {
    public static boolean MARKET_SHOW_FLAG = false;
}
