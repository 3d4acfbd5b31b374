/*
 * Runs one activity under Robolectric with native graphics so it can really draw, then reports
 * what it shows. It waits about five seconds at most for the session's navigation data, dumps the
 * decor view tree to standard output through the recursive print, and, if asked, renders the same
 * tree into a PNG file. The only shared state it reads is ServerSession's static navigation data,
 * which marks the point where the menu has arrived.
 */
package welbemex.kurogo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import app.session.ServerSession;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app's launcher activity (or -Dactivity=CLASS with -Dextras=k=v,...; a value
 * "@layout/NAME" is that layout's id) under Robolectric, waits for the navigation menu, prints the
 * view tree and with -Dshot=FILE writes a PNG of the screen. Not part of the test suite (see README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String name = System.getProperty("activity", "");
        // An empty property falls back to the package's launcher intent; any other value is taken
        // as a class name inside this app's package.
        Intent intent = name.isEmpty()
                ? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                : new Intent().setClassName(context, name);
        // An empty property splits into one empty string with no "=", so no extra is added, and
        // entries without "=" are skipped. The limit of 2 keeps later "=" in the value, so "a=b=c"
        // puts "b=c" under key "a".
        for (String pair : System.getProperty("extras", "").split(",")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2 && kv[1].startsWith("@layout/")) {
                // substring(8) strips the eight-character "@layout/" prefix, and the extra is
                // stored as an int id. getIdentifier returns 0 for an unknown layout name. Every
                // other value is put as a String.
                intent.putExtra(kv[0], context.getResources().getIdentifier(kv[1].substring(8), "layout", context.getPackageName()));
            } else if (kv.length == 2) {
                intent.putExtra(kv[0], kv[1]);
            }
        }
        // The class is read from the intent's component, so the launcher intent and an explicit
        // class name both lead here.
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        // At most 50 rounds of 100 ms, about 5 s in all. The real sleep gives background threads
        // time to run, and idleFor runs the main-thread work they post. If the data never arrives,
        // the dump still runs on whatever is showing.
        for (int i = 0; i < 50 && ServerSession.getNavigationData() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Runs tasks posted by the last callbacks, so the dump and the picture show their result.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        print(root, "");
        String shot = System.getProperty("shot", "");
        if (!shot.isEmpty()) {
            // The bitmap takes the laid-out size of the decor view, so the view must have a
            // non-zero width and height by now.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(shot)) {
                // PNG is lossless, so the quality value of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    /**
     * Prints one line per view: its simple class name, " #entry" for a resource id, quoted text
     * for a TextView, and a visibility marker, with two more spaces of indent per level, e.g. `
     * TextView #title "Campus" (gone)`.
     */
    private static void print(View view, String indent) {
        String id = "";
        try {
            // Views without an id (NO_ID is -1) get nothing. An id not found in resources throws a
            // RuntimeException, which the catch swallows, leaving the id empty.
            id = view.getId() <= 0 ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException ignored) {
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        String hidden = view.getVisibility() == View.VISIBLE ? "" : view.getVisibility() == View.GONE ? " (gone)" : " (invisible)";
        System.out.println(indent + view.getClass().getSimpleName() + id + text + hidden);
        // Adapter views are walked through their adapter rather than their laid-out children, so
        // every item is listed, including rows not attached yet. A null convertView makes each row
        // a fresh view. The else branch stops those same rows from being printed twice.
        if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null) {
            Adapter adapter = ((AdapterView<?>) view).getAdapter();
            for (int i = 0; i < adapter.getCount(); i++) {
                print(adapter.getView(i, null, (ViewGroup) view), indent + "  ");
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
