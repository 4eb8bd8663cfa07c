/*
 * Boots the app as a launcher would and follows it through every screen it opens. It starts at the
 * manifest's launch intent, builds and focuses each activity, and lets five seconds of main-looper
 * time pass on each. It stops at the first screen that starts no further activity. It then draws
 * that screen's window into a PNG and prints every visible non-empty text in it.
 */
package com.ralnolix.trix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a launcher would, under Robolectric: the manifest's launcher activity, then
 * each activity it hands on to once the splash has run out. Saves a picture of the screen it
 * ends on as target/screen.png and prints that screen's text. Run with mvn -q test -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = null;
        while (intent != null) {
            // asSubclass throws ClassCastException if the component is not an Activity.
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(screen, intent).setup().windowFocusChanged(true).get();
            // Advances the paused main looper's clock, running delayed posts due within 5 s, so a
            // splash timer shorter than that fires here.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            // Takes and removes the next intent this activity started; null ends the loop, leaving
            // activity as the last screen.
            intent = shadowOf(activity).getNextStartedActivity();
        }
        View screen = activity.getWindow().getDecorView();
        // Bitmap.createBitmap throws if the decor view has not been laid out to a non-zero width
        // and height.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The relative path resolves against the working directory, so the target directory must
        // already exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + activity.getClass().getSimpleName() + ", picture: target/screen.png");
        printText(screen);
    }

    /**
     * Walks the view tree depth-first, parents before children; isShown also checks ancestors, so
     * a hidden subtree is skipped whole.
     */
    private static void printText(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printText(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
