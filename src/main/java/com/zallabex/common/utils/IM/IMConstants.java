/*
 * Fixed instant-messaging settings: isNIMSdk always returns true, and DEFAULT_IM_SDK is an alias
 * of NETBASE_IM, so both constants hold the same string.
 */
package com.zallabex.common.utils.IM;

public class IMConstants {

    public static boolean isNIMSdk() {
        return true;
    }

    public static final String NETBASE_IM = "NETBASE_IM";
    public static final String DEFAULT_IM_SDK = NETBASE_IM;
}
