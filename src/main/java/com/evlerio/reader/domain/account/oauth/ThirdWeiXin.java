/*
 * Checks for an installed app by its package name.
 */
package com.evlerio.reader.domain.account.oauth;

import android.content.Context;
import android.content.pm.PackageManager;

public class ThirdWeiXin {
    private static final String WEIXIN_PACKAGE = "com.tencent.mm";

    /** WeChat Pay needs the WeChat app installed. */
    public static boolean isWeiXinPaySupported(Context context) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, and that
            // becomes false; DkFreeTest installs the package through Robolectric to get true.
            context.getPackageManager().getPackageInfo(WEIXIN_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
