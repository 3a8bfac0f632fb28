/*
 * Closes the main activity, together with the activities below it in the same task, once the
 * review flow task completes, whether it succeeded or not.
 */
package app.ui.main;

import com.norsavio.streamingbharat.ui.main.MainActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class ReviewFinishListener implements OnCompleteListener {
    public final MainActivity mainActivity;

    public ReviewFinishListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onComplete(Task task) {
        this.mainActivity.finishAffinity();
    }
}
