package com.quavator.airdb;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;

/** Opens a search, picks suggestions as a user does and waits for the lookup that a pick starts. */
final class Picks {

    static <T extends Activity> T open(Class<T> search) {
        return Robolectric.buildActivity(search).setup().get();
    }

    static List<String> suggestions(Activity search, int box) {
        ListAdapter adapter = ((AutoCompleteTextView) search.findViewById(box)).getAdapter();
        List<String> items = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            items.add((String) adapter.getItem(i));
        }
        return items;
    }

    /** Opens the box's list, moves down to the value and presses enter, then waits for the lookup. */
    static void pick(Activity search, int box, String value) throws Exception {
        choose(search, box, value);
        awaitLookup();
    }

    /** Picks the value as a user does, which starts its lookup. */
    static void choose(Activity search, int box, String value) {
        AutoCompleteTextView view = search.findViewById(box);
        int position = suggestions(search, box).indexOf(value);
        view.showDropDown();
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i <= position; i++) {
            press(view, KeyEvent.KEYCODE_DPAD_DOWN);
        }
        press(view, KeyEvent.KEYCODE_ENTER);
    }

    static void awaitLookup() throws Exception {
        // AsyncTask runs its lookups one after another, so this marker runs once the lookup ends.
        FutureTask<Void> marker = new FutureTask<>(() -> null);
        AsyncTask.SERIAL_EXECUTOR.execute(marker);
        marker.get(10, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void press(AutoCompleteTextView view, int key) {
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
    }

    static void assertTexts(Activity search, int[] views, String... texts) {
        for (int i = 0; i < views.length; i++) {
            assertEquals(texts[i], ((TextView) search.findViewById(views[i])).getText().toString());
        }
    }
}
