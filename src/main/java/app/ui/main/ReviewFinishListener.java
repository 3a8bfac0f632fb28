package app.ui.main;

import com.norsavio.streamingbharat.ui.main.MainActivity;

import d.d.b.e.a.i.r;

public final class ReviewFinishListener implements d.d.b.e.a.i.a {
    public final MainActivity mainActivity;

    public ReviewFinishListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    /**
     * The task result is ignored; every outcome finishes all activities of this task affinity.
     */
    @Override
    public final void a(r impossible) {
        this.mainActivity.finishAffinity();
    }
}
