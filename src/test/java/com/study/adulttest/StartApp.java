/*
 * Drives the whole start-up path in one run and records what the main screen ends up showing. It
 * opens the consent gate, taps agree on the latest dialog, follows the started activities to the
 * splash screen and then to MainActivity, and waits until a fragment is visible. It then prints
 * the screen's texts and draws the decor view into a PNG. Each wait polls through AppTestSupport's
 * await, because the splash and main screens move on asynchronously.
 */
package com.study.adulttest;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.view.View;

import com.study.adulttest.ui.MainActivity;
import com.study.adulttest.ui.activity.UsePermitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

/**
 * The README's start command: the launcher, consent, splash and login to the main screen, as
 * the app's host runs them, against the server replacement. Run only when named (-Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestSupport {

    @Test
    public void start() throws Exception {
        Activity gate = start(UsePermitActivity.class, null);
        Dialog consent = ShadowDialog.getLatestDialog();
        System.out.println("Consent dialog:\n" + texts(consent.getWindow().getDecorView()));
        consent.findViewById(R.id.bt_sure).performClick();
        Activity splash = next(gate);
        // The splash screen starts its successor only after asynchronous work, so this polls with
        // peek, which leaves the recorded intent in place for next to consume.
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        MainActivity main = (MainActivity) next(splash);
        // Polls until any fragment reports visible, which means the tab content is attached; with
        // no fragments yet the loop falls through to false and polling continues.
        await(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f.isVisible()) {
                    return true;
                }
            }
            return false;
        });
        settle();
        View screen = main.getWindow().getDecorView();
        System.out.println("Main screen shows:\n" + texts(screen));
        // The bitmap takes the decor view's laid-out size, so the screen must have been measured,
        // which the settle step above allows for.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the file lands in the build's target
        // folder when the test runs from the module root.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/main-screen.png");
    }

    /**
     * Returns Robolectric's shadow of the activity, which records the intents the activity
     * started.
     */
    private static org.robolectric.shadows.ShadowActivity shadowOf(Activity activity) {
        return org.robolectric.Shadows.shadowOf(activity);
    }
}
