package com.norsavio.streamingbharat;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norsavio.streamingbharat.ui.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What the tests share: starting the home screen, waiting, and reading lists off the screen. */
final class Screens {
    private Screens() {
    }

    static ActivityController<MainActivity> home() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the condition holds, giving other threads up to thirty seconds. The emulated clock
     * moves on as the real one does, so that work that other threads schedule for later (the player's) comes due.
     */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.nanoTime() + 30_000_000_000L;
        while (!condition.getAsBoolean() && System.nanoTime() < deadline) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    /** The texts of the views with the given id in each item that a list shows. */
    static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** The home screen's section whose title is the given one. */
    static View section(MainActivity activity, String title) {
        RecyclerView sections = activity.findViewById(R.id.rv_channel_list);
        for (int i = 0; i < sections.getChildCount(); i++) {
            View section = sections.getChildAt(i);
            if (((TextView) section.findViewById(R.id.tv_parent)).getText().toString().equals(title)) {
                return section;
            }
        }
        throw new AssertionError("no section " + title);
    }

    static RecyclerView channels(View section) {
        return section.findViewById(R.id.rv_child);
    }
}
