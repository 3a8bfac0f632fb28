/*
 * Supplies a callback for the Google Mobile Ads initialization-complete event that does nothing,
 * so the reported initialization status is ignored.
 */
package app.ui.about;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdInitListener implements OnInitializationCompleteListener {

    /**
     * One shared instance is enough because the class holds no state.
     */
    public static final AdInitListener INSTANCE = new AdInitListener();

    @Override
    public final void onInitializationComplete(
            final InitializationStatus status
    ) {
    }
}
