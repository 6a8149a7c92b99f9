/*
 * Sends ad_request, ad_show and ad_click events to UmengManager with the code id as the value; the
 * tests match these log lines exactly, so renaming an event breaks them.
 */
package com.evlerio.reader.stats;

import com.evlerio.reader.ReaderEnv;
import com.evlerio.reader.UmengManager;

/** Reports an ad slot's requests, shows and clicks. */
public class AdEventLogger {
    private final UmengManager umengManager;

    public AdEventLogger(ReaderEnv readerEnv, UmengManager umengManager) {
        this.umengManager = umengManager;
    }

    public void logRequest(String codeId) {
        umengManager.onEvent("ad_request", codeId);
    }

    public void logShow(String codeId) {
        umengManager.onEvent("ad_show", codeId);
    }

    public void logClick(String codeId) {
        umengManager.onEvent("ad_click", codeId);
    }
}
