/*
 * Null-tolerant view helpers for ad layouts whose variants leave out some views.
 */
package com.evlerio.reader.domain.ad;

import android.widget.TextView;

public final class AdViewUtils {
    /** Sets the text of a view that a layout may lack. */
    public static void setText(TextView view, String text) {
        if (view != null) {
            view.setText(text);
        }
    }
}
