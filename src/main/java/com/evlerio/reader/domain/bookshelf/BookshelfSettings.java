/*
 * Reads bookshelf display settings from the private bookshelf preferences through DkApp.get(),
 * reading them again on every call so a write shows up at once.
 */
package com.evlerio.reader.domain.bookshelf;

import android.content.Context;

import com.evlerio.reader.DkApp;

public class BookshelfSettings {
    public static final String PREFS_NAME = "bookshelf";
    public static final String KEY_INLINE_STYLE = "inline_style";
    private static final BookshelfSettings INSTANCE = new BookshelfSettings();

    public static BookshelfSettings get() {
        return INSTANCE;
    }

    /** True when the bookshelf shows its ad as an item among the books, not as a bottom bar. */
    public boolean isInlineStyle() {
        // Defaults to false; AdManagerTest writes true and then gets the FrameLayout item.
        return DkApp.get().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getBoolean(KEY_INLINE_STYLE, false);
    }
}
