/*
 * Value object pairing an app package name with its launcher class name. Equality and hash both
 * use the two strings, so equal pairs behave as the same key in hash-based sets and maps.
 */
package com.zallabex.common.utils.entity;

public class Appinfo {
    private String AppPkgName;
    private String AppLauncherClassName;

    public Appinfo(String appPkgName, String appLauncherClassName) {
        this.AppPkgName = appPkgName;
        this.AppLauncherClassName = appLauncherClassName;
    }

    public String getAppPkgName() {
        return AppPkgName;
    }

    public String getAppLauncherClassName() {
        return AppLauncherClassName;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Appinfo) {
            Appinfo appinfo = (Appinfo) obj;
            // Both names must match; because the test is instanceof, a subclass instance with the
            // same two names also counts as equal.
            return this.AppLauncherClassName.equals(appinfo.getAppLauncherClassName()) && this.AppPkgName.equals(appinfo.getAppPkgName());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the two hashes as 31 * launcherHash + packageHash, counting null as 0, so pairs
        // that are equal give equal hashes.
        int result = AppLauncherClassName == null ? 0 : AppLauncherClassName.hashCode();
        return 31 * result + (AppPkgName == null ? 0 : AppPkgName.hashCode());
    }
}
