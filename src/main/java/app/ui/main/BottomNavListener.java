package app.ui.main;

import com.norsavio.streamingbharat.ui.main.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class BottomNavListener implements BottomNavigationView.b_2 {
    public final MainActivity mainActivity;

    /**
     * Keeps the activity it was created for in a final field.
     */
    public BottomNavListener(MainActivity activity) {
        this.mainActivity = activity;
    }
}
