// Stand-in for the vivo ad SDK.
package com.vivo.mobilead.splash;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;

public class VivoSplashAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable load;

    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
        // The SDK fetches a real ad; this stub just shows a plain view, dismissed after 5000 ms.
        load = () -> {
            if (activity.getSystemService(ConnectivityManager.class).getActiveNetwork() == null) {
                listener.onNoAD(new AdError("no network"));
                return;
            }
            View ad = new View(activity);
            ad.setBackgroundColor(0xFF415FFF);
            ad.setOnClickListener(v -> listener.onADClicked());
            activity.setContentView(ad);
            listener.onADPresent();
            handler.postDelayed(listener::onADDismissed, 5000);
        };
    }

    public void loadAd() { handler.post(load); }

    public void close() { handler.removeCallbacksAndMessages(null); }
}
