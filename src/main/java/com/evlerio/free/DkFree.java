/*
 * Application class for the free client flavor. It extends the shared reader application and
 * supplies flavor-specific answers: the reader activity, the app and device-ID prefixes, the
 * storage folder, the policy URLs taken from BuildConfig, and ad settings. At attach time it also
 * installs multidex and initialises JLibrary.
 */
package com.evlerio.free;

import android.app.Activity;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.bun.miitmdid.core.JLibrary;
import com.evlerio.reader.DkReader;
import com.evlerio.reader.ReaderEnv;
import com.evlerio.reader.domain.account.oauth.ThirdWeiXin;

public class DkFree extends DkReader {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Multidex is installed right after super, once the base context is attached, so later
        // class loads can reach secondary dex files.
        MultiDex.install(this);
        // Any exception from JLibrary initialisation is swallowed, so app start continues without
        // it.
        try {
            JLibrary.InitEntry(base);
        } catch (Exception ignore) {
        }
    }

    @Override
    public boolean supportWxPay() {
        return ThirdWeiXin.isWeiXinPaySupported(this);
    }

    @Override
    public Class<? extends Activity> getReaderActivityClass() {
        return DkReaderActivity.class;
    }

    @Override
    public String[] getReadingPageAdIds() {
        // Only MIUI devices get a reading-page ad ID. Elsewhere an empty array is returned, never
        // null.
        if (ReaderEnv.get().onMiui()) {
            return new String[]{"1.123.1.1"};
        } else {
            return new String[]{};
        }
    }

    @Override
    public String getAppId() {
        return "DkFree";
    }

    @Override
    public int supportAdSdkVersion() {
        return 2017021600;
    }

    @Override
    public String getDeviceIdPrefix() {
        return "D105";
    }

    @Override
    public String getFolderName() {
        return BuildConfig.FOLDER_NAME;
    }

    @Override
    public String getMiAppId() {
        return "YOUR_MI_APP_ID";
    }

    @Override
    public String getMiAppKey() {
        return "YOUR_MI_APP_KEY";
    }

    @Override
    public String getPrivacyUrl() {
        return BuildConfig.PRIVACY_URL;
    }

    @Override
    public String getServiceAgreementUrl() {
        return BuildConfig.SERVICE_AGREEMENT_URL;
    }
}
