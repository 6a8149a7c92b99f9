/*
 * One process-wide holder whose getConfig always returns the same BookshelfConfig, so a change to
 * its fields is seen by every caller.
 */
package com.evlerio.reader.domain.bookshelf;

public class BookshelfConfigManager {
    private static final BookshelfConfigManager INSTANCE = new BookshelfConfigManager();

    private final BookshelfConfig config = new BookshelfConfig();

    public static BookshelfConfigManager get() {
        return INSTANCE;
    }

    public BookshelfConfig getConfig() {
        return config;
    }
}
