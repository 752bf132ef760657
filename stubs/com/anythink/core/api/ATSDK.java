/* Stand-in for the ad SDK (an ad service, not rebuilt here): init only records that it was called. */
package com.anythink.core.api;

import android.content.Context;

public final class ATSDK {
    private static boolean initialized;

    private ATSDK() {
    }

    public static void init(Context context, String appId, String appKey) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
