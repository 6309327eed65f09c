// Stand-in for the vivo ad SDK.
package com.vivo.mobilead.manager;

import android.app.Application;
import android.net.ConnectivityManager;

import com.vivo.mobilead.unified.base.VivoAdError;

public class VivoAdManager {
    private static final VivoAdManager INSTANCE = new VivoAdManager();

    public static VivoAdManager getInstance() { return INSTANCE; }

    public void init(Application application, String mediaId, VInitCallback callback) {
        application.getMainExecutor().execute(() -> {
            // Success here depends only on an active network, unlike the SDK.
            if (application.getSystemService(ConnectivityManager.class).getActiveNetwork() == null) {
                callback.failed(new VivoAdError("no network"));
            } else {
                callback.suceess();
            }
        });
    }
}
