/*
 * Switches the main activity's screen when a bottom navigation item is picked, by creating a fresh
 * fragment for that item and putting it into the container in place of the current one.
 */
package app.ui.main;

import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.norsavio.streamingbharat.R;
import com.norsavio.streamingbharat.ui.main.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.ui.about.CopyrightFragment;
import app.ui.about.InfoFragment;
import app.ui.about.MainFragment;

public final class BottomNavListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final MainActivity mainActivity;

    public BottomNavListener(MainActivity activity) {
        this.mainActivity = activity;
    }

    /** Shows the selected item's screen in the container. */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        Fragment fragment;
        int id = item.getItemId();
        if (id == R.id.navigation_copyright) {
            fragment = new CopyrightFragment();
        } else if (id == R.id.navigation_info) {
            fragment = new InfoFragment();
        } else {
            fragment = new MainFragment();
        }
        // A new fragment instance is created on every selection, so picking an item again rebuilds
        // its screen; replace removes whatever fragment the container held before.
        mainActivity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .commit();
        // Returning true lets the bar show the item as selected.
        return true;
    }
}
