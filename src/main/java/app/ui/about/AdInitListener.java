package app.ui.about;

import d.d.b.c.a.w.b_2;
import d.d.b.c.a.w.c_2;

/**
 * Shared stateless callback. It ignores the status it receives.
 */
public final class AdInitListener implements c_2 {

    public static final AdInitListener INSTANCE = new AdInitListener();

    @Override
    public final void a(
            final b_2 status
    ) {
        MainFragment.Companion companion = MainFragment.Companion;
    }
}
