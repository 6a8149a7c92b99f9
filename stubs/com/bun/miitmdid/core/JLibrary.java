// Plain stand-in for the device-id SDK, which no registry here serves. It loads nothing.
package com.bun.miitmdid.core;

import android.content.Context;

public final class JLibrary {
    public static void InitEntry(Context context) {
    }
}
