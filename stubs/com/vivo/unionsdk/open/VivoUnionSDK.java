// Stand-in for the vivo union SDK.
package com.vivo.unionsdk.open;

import android.content.Context;

public class VivoUnionSDK {
    /**
     * Empty here; the real SDK initializes itself.
     */
    public static void initSdk(Context context, String appId, boolean debug) {}
}
