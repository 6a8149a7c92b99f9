/*
 * When a feed ad closes, gotoPage gets the current anchor and refresh(false) runs.
 */
package com.evlerio.reader.ui.reading;

/** What the reading page offers through its AppContext. */
public interface ReadingFeature {
    Object getCurrentPageAnchor();

    void gotoPage(Object anchor);

    void refresh(boolean force);
}
