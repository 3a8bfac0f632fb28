package com.norsavio.streamingbharat;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norsavio.streamingbharat.ui.main.MainActivity;
import com.norsavio.streamingbharat.ui.main.SplashScreenActivity1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * The start, not a suite test: does the host's part under Robolectric. It launches the splash
 * screen, follows it to MainActivity, runs the main looper until the home screen has loaded and
 * prints each section title with its channel names. The database stand-in reads its sample data,
 * or the JSON file that -Dstubs.database.file names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1200dp-h4000dp")
public class AppStart {

    @Test
    public void start() throws InterruptedException {
        SplashScreenActivity1 splash = Robolectric.setupActivity(SplashScreenActivity1.class);
        Intent next = followToNextActivity(splash);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Screens.idle();

        RecyclerView sections = main.findViewById(R.id.rv_channel_list);
        System.out.println("Home screen:");
        for (int i = 0; i < sections.getChildCount(); i++) {
            View section = sections.getChildAt(i);
            System.out.println(((TextView) section.findViewById(R.id.tv_parent)).getText());
            ViewGroup channels = section.findViewById(R.id.rv_child);
            for (int j = 0; j < channels.getChildCount(); j++) {
                System.out.println("  " + ((TextView) channels.getChildAt(j).findViewById(R.id.child_textView)).getText());
            }
        }
    }

    /** Runs the splash until it starts the next activity (from a thread of its own), and returns that intent. */
    static Intent followToNextActivity(SplashScreenActivity1 splash) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashScreenActivity1.SPLASH_DELAY_MS));
        Screens.waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null && splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }
}
