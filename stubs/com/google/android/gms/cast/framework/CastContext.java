// Stand-in for Google Cast framework (no device, no session): casts nothing.
package com.google.android.gms.cast.framework;

import android.content.Context;
import com.google.android.gms.dynamite.DynamiteModule;

public class CastContext {
    private static CastContext instance;

    public static synchronized CastContext getSharedInstance(Context context) {
        if ("true".equals(System.getProperty("stubs.cast.unavailable"))) {
            throw new RuntimeException(
                    new DynamiteModule.LoadingException("Cast module not available"));
        }
        // No OptionsProvider is read from the manifest, unlike the real Cast framework.
        if (instance == null) instance = new CastContext();
        return instance;
    }
}
