/*
 * Builds on the full-window Theme_NoTitleBar dialog and keeps the inflated layout so callers can
 * reach it through getContentView. It routes the platform's onStart and onBackPressed into the
 * onShow and onBack hooks that subclasses override.
 */
package com.evlerio.core.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

/** A full-screen dialog with hooks for its show and for Back. */
public class BaseDialog extends Dialog {
    private View contentView;

    public BaseDialog(Context context) {
        super(context, android.R.style.Theme_NoTitleBar);
    }

    @Override
    public void setContentView(int layoutResId) {
        // Inflated with no parent, so the layout root's own layout params are dropped; only this
        // overload records contentView, so it stays null when a View is passed instead.
        contentView = LayoutInflater.from(getContext()).inflate(layoutResId, null, false);
        super.setContentView(contentView);
    }

    public View getContentView() {
        return contentView;
    }

    public void setDimAmount(float amount) {
        getWindow().setDimAmount(amount);
    }

    public void setShowStatusBar(boolean show) {
        if (show) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        onShow();
    }

    /** Called each time the dialog is shown. */
    protected void onShow() {
    }

    /** Called on Back; true when the dialog has handled it. */
    protected boolean onBack() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // When onBack returns false, the default Back handling cancels the dialog.
        if (!onBack()) {
            super.onBackPressed();
        }
    }
}
