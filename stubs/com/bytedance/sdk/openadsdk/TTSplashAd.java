// Plain stand-in for the ad SDK's splash ad: a coloured view that reports its show, a click and time-over.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class TTSplashAd {
    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    private final TextView view;
    private AdInteractionListener listener;

    TTSplashAd(Context context) {
        view = new TextView(context);
        view.setText("Splash ad");
        view.setTextSize(32);
        view.setTextColor(0xFFFFFFFF);
        view.setBackgroundColor(0xFF3949AB);
        view.setGravity(Gravity.CENTER);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onAdClicked(v, 1);
            }
        });
        final Handler handler = new Handler(Looper.getMainLooper());
        TTNativeAd.whenAttached(view, new Runnable() {
            @Override
            public void run() {
                // Posted: the app sets its listener right after it adds the view.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) listener.onAdShow(view, 1);
                    }
                });
                // A fixed three-second time-over and no skip control, so onAdSkip never fires; the
                // real splash offers a skip button.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) listener.onAdTimeOver();
                    }
                }, 3000);
            }
        });
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }
}
