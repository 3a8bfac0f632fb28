/*
 * Only keeps a fixed reference to the main activity, which is passed in at construction.
 */
package app.ui.main;

import com.norsavio.streamingbharat.ui.main.MainActivity;

public final class MainActivityHolder {
    public final MainActivity mainActivity;

    public MainActivityHolder(MainActivity activity) {
        this.mainActivity = activity;
    }
}
