/*
 * AdManager calls onAdReady once an ad that was requested too early has loaded.
 */
package com.evlerio.reader.domain.ad;

public interface AdReadyListener {
    void onAdReady();
}
