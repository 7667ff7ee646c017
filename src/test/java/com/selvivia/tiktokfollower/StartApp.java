/*
 * Drives the app from its launch screen to whichever screen it settles on, then draws that screen
 * into a PNG. Each round advances the main looper's clock by 100 ms and pauses briefly in real
 * time. If the current activity started another one, that activity is built from the intent and
 * becomes the current one. The screenshot is therefore of the last activity opened within about
 * ten seconds of looper time.
 */
package com.selvivia.tiktokfollower;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.selvivia.tiktokfollower.ui.StartActivity;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import standin.StandIns;

/**
 * The start command (see README): starts the stand-in servers, launches StartActivity as the
 * launcher would, runs its looper through the start sequence, follows the screens it opens and
 * writes a PNG of the screen it reaches to the file named by -Dscreen (target/screen.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        StandIns.start();
        Activity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        // 100 rounds of 100 ms give about 10 s of looper time. A chain of screens that needs
        // longer is cut off, and the picture shows wherever it had got to.
        for (int step = 0; step < 100; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Real time lets threads other than the paused main looper finish work and post their
            // results, which the next idle then runs.
            Thread.sleep(20);
            // getNextStartedActivity removes the intent it returns, so each start is followed only
            // once. Intents without a component, such as implicit ACTION_VIEW ones, are skipped.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                // A component whose class is not an Activity makes asSubclass throw, which fails
                // the run.
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                activity = Robolectric.buildActivity(type, next).setup().get();
            }
        }
        View screen = activity.getWindow().getDecorView();
        // createBitmap rejects a zero width or height, so the decor view must have been laid out
        // by setup. NATIVE graphics mode makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(System.getProperty("screen", "target/screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Reached " + activity.getClass().getSimpleName() + "; screen written to "
                + System.getProperty("screen", "target/screen.png"));
    }
}
