/*
 * Covers the start-up screens one step at a time: the consent gate's dialog and its two links,
 * cancelling, agreeing and having that remembered, the splash screen handing over to main, and
 * main's guest login with tab switching, including when the server is down. Each test starts a
 * screen through AppTestSupport's start, then checks the started intents, toasts, prefs or visible
 * fragment. The visible helper here is shared with VideoPlayTest.
 */
package com.study.adulttest;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.study.adulttest.ui.MainActivity;
import com.study.adulttest.ui.activity.LoginActivity;
import com.study.adulttest.ui.activity.SplashActivity;
import com.study.adulttest.ui.activity.UsePermitActivity;
import com.study.adulttest.ui.activity.WebPrivacyPolicyActivity;
import com.study.adulttest.ui.activity.WebUrlActivity;
import com.study.adulttest.ui.fragment.HomeFragment;
import com.study.adulttest.ui.fragment.MineFragment;
import com.study.adulttest.utils.DialogUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestSupport {

    @Test
    public void firstRunShowsConsentWithItsTwoLinks() {
        Activity gate = start(UsePermitActivity.class, null);
        Dialog consent = ShadowDialog.getLatestDialog();
        TextView message = consent.findViewById(R.id.tv_message);
        // The spans come back in text order, so index 0 is the user-protocol link and index 1 is
        // the privacy-policy link.
        ClickableSpan[] links = ((Spanned) message.getText()).getSpans(0, message.length(), ClickableSpan.class);
        links[0].onClick(message);
        // getNextStartedActivity consumes the intent, so the second read below sees only the
        // privacy page started by the second link.
        Intent user = shadowOf(gate).getNextStartedActivity();
        assertEquals(WebUrlActivity.class.getName(), user.getComponent().getClassName());
        assertEquals("file:///android_asset/UserProtocol.html", user.getStringExtra("url"));
        links[1].onClick(message);
        assertEquals(WebPrivacyPolicyActivity.class.getName(),
                shadowOf(gate).getNextStartedActivity().getComponent().getClassName());
        // Following either link does not count as agreeing.
        assertFalse(DialogUtils.isAgree(gate));
    }

    @Test
    public void cancelSaysGoodbyeAndCloses() {
        Activity gate = start(UsePermitActivity.class, null);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_cancle).performClick();
        // Cancel shows the goodbye toast and finishes the gate without starting any other screen.
        assertEquals("拜拜啦~", ShadowToast.getTextOfLatestToast());
        assertTrue(gate.isFinishing());
        assertNull(shadowOf(gate).getNextStartedActivity());
        assertFalse(DialogUtils.isAgree(gate));
    }

    @Test
    public void agreeIsRememberedSoTheNextStartGoesStraightOn() {
        Activity gate = start(UsePermitActivity.class, null);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_sure).performClick();
        assertEquals(SplashActivity.class.getName(), shadowOf(gate).getNextStartedActivity().getComponent().getClassName());
        // Agreeing also sets the application's getIsAd flag.
        assertTrue(((MyApplication) RuntimeEnvironment.getApplication()).getIsAd());

        // The reset clears the dialog from the first start, so a null latest dialog proves that
        // the second start showed no consent dialog at all.
        ShadowDialog.reset();
        Activity again = start(UsePermitActivity.class, null);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(SplashActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void splashChecksTheVersionAndLeadsToMain() {
        agreed();
        Activity splash = start(SplashActivity.class, null);
        // The splash screen leaves only after asynchronous work, so this polls until it has
        // started something; it then must be MainActivity, and the splash must be finishing.
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void mainLogsInAsGuestThenShowsTheTabs() {
        agreed();
        MainActivity main = start(MainActivity.class, null);
        // Reaching HomeFragment implies the guest login finished: the prefs now hold a non-empty
        // token and level "0".
        await(() -> visible(main) instanceof HomeFragment);
        assertFalse(((String) prefs().getValue("token", "")).isEmpty());
        assertEquals("0", prefs().getValue("level", ""));
        assertTrue(main.findViewById(R.id.ll_main_senior_upgrade_undergraduate).isSelected());

        // At level "0" the training tab opens LoginActivity instead of switching, so HomeFragment
        // stays visible.
        main.findViewById(R.id.ll_main_senior_upgrade_training).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(visible(main) instanceof HomeFragment);

        main.findViewById(R.id.ll_main_mine).performClick();
        await(() -> visible(main) instanceof MineFragment);
        assertTrue(main.findViewById(R.id.ll_main_mine).isSelected());
    }

    @Test
    public void loginFailureSaysSoAndStillShowsTheTabs() {
        // The server is stopped before main starts, so the guest login fails; main still shows
        // HomeFragment, shows the erro toast and leaves the token pref empty.
        server.stop();
        agreed();
        MainActivity main = start(MainActivity.class, null);
        await(() -> visible(main) instanceof HomeFragment);
        assertEquals(main.getString(R.string.erro), ShadowToast.getTextOfLatestToast());
        assertEquals("", prefs().getValue("token", ""));
        // The server is restarted on port 8097 and reassigned to the shared field, so the next
        // test finds it running.
        server = ApiServer.start(8097);
    }

    /**
     * Returns the first fragment that reports visible, or null when none does; inside await, null
     * simply fails instanceof and polling goes on.
     */
    static Fragment visible(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f;
            }
        }
        return null;
    }
}
