/*
 * Recolours the title and summary of an inflated reading ad.
 */
package com.evlerio.reader.domain.ad;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.widget.TextView;

import com.evlerio.readercore.R;

/** Gives a reading ad's title and summary the night-mode text colour when the context is in night mode. */
public class AdViewStyler {
    public void apply(Context context, View view) {
        // Masking keeps only the night bits; outside night mode the views keep whatever colour
        // they already have, and nothing resets them to day colours.
        int uiMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        if (uiMode != Configuration.UI_MODE_NIGHT_YES) {
            return;
        }
        int color = context.getResources().getColor(R.color.reading__ad_text_night, null);
        for (int id : new int[]{R.id.reading__app_ad_view__title, R.id.reading__app_ad_view__summary}) {
            TextView textView = view.findViewById(id);
            // A layout that lacks one of these ids is skipped.
            if (textView != null) {
                textView.setTextColor(color);
            }
        }
    }
}
