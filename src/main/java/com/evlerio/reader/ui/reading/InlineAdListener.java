/*
 * Passed to AdManager.obtainInlineView; clicking the item's close view calls onClose.
 */
package com.evlerio.reader.ui.reading;

public interface InlineAdListener {
    /** The user closed the bookshelf ad. */
    void onClose();
}
