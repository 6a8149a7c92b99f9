/*
 * Finishes start-up in onCreate: base lifecycle tracking first, then AdManager.init, then
 * setAppReady, so runnables queued with runWhenAppReady run after the ad manager is set up. Each
 * flavour supplies its ids, keys and URLs through the abstract hooks.
 */
package com.evlerio.reader;

import com.evlerio.reader.domain.ad.AdManager;

/** The reader app; each flavour answers the hooks below. */
public abstract class DkReader extends DkApp {
    @Override
    public void onCreate() {
        super.onCreate();
        AdManager.init(this);
        setAppReady();
    }

    public abstract boolean supportWxPay();

    public abstract String[] getReadingPageAdIds();

    public abstract String getAppId();

    public abstract int supportAdSdkVersion();

    public abstract String getDeviceIdPrefix();

    public abstract String getMiAppId();

    public abstract String getMiAppKey();

    public abstract String getPrivacyUrl();

    public abstract String getServiceAgreementUrl();
}
