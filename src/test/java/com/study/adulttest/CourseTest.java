/*
 * Drives the course tab's two lists, videos and practice topics, under Robolectric against the
 * local ApiServer. courseTab marks the app as signed in through preferences, opens the course tab
 * and waits for four video rows and one practice row. chooseGrade changes the grade through the
 * home tab's dialog and returns to the course tab. drag synthesises touches on a page to trigger
 * refresh or load-more, and busy tells whether a spinner is still showing.
 */
package com.study.adulttest;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.study.adulttest.constant.ConstIntent;
import com.study.adulttest.ui.MainActivity;
import com.study.adulttest.ui.activity.CompletionTestActivity;
import com.study.adulttest.ui.activity.MathVideoPlayActivity;
import com.study.adulttest.ui.fragment.CourseFragment;
import com.study.adulttest.ui.fragment.HomeFragment;
import com.study.adulttest.ui.fragment.NewestFragment;
import com.study.adulttest.ui.fragment.PracticePracticeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import cn.sharesdk.wechat.friends.Wechat;
import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CourseTest extends AppTestSupport {

    @Test
    public void courseTabShowsTheVideosAndTopicsOfTheGradeChosenOnHome() {
        MainActivity main = courseTab();
        // The default grade shows the first-grade topic and a video that is gone once grade 2 is
        // chosen.
        assertTrue(texts(page(main, NewestFragment.class)).contains("化学方程式配平"));
        assertTrue(texts(page(main, PracticePracticeFragment.class)).contains("一年级基础自测"));

        chooseGrade(main, R.id.tv_grade_2);
        await(() -> texts(page(main, PracticePracticeFragment.class)).contains("二年级基础自测"));
        await(() -> texts(page(main, NewestFragment.class)).contains("乘法口诀"));
        assertFalse(texts(page(main, NewestFragment.class)).contains("化学方程式配平"));

        chooseGrade(main, R.id.tv_grade_3);
        await(() -> texts(page(main, PracticePracticeFragment.class)).contains("三年级基础自测"));
        // Grade 3 has no videos, so the adapter itself, not only the laid-out children, must end
        // empty.
        await(() -> rows(page(main, NewestFragment.class)).getAdapter().getItemCount() == 0);
    }

    @Test
    public void aVideoOpensThePlayerAndATopicOpensItsTest() {
        MainActivity main = courseTab();
        // Second video row; its intent carries the id, a media URL on the local server and the
        // title.
        rows(page(main, NewestFragment.class)).getChildAt(1).performClick();
        Intent video = shadowOf(main).getNextStartedActivity();
        assertEquals(MathVideoPlayActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("v1871", video.getStringExtra(ConstIntent.id));
        assertEquals("http://localhost:8097/media/video/v1871.mp4", video.getStringExtra(ConstIntent.resContent));
        assertEquals("力学基础", video.getStringExtra("title"));

        // The first practice row opens the completion test for that topic, which shows the topic's
        // name.
        rows(page(main, PracticePracticeFragment.class)).getChildAt(0).performClick();
        Activity test = next(main);
        assertTrue(test instanceof CompletionTestActivity);
        assertEquals("g90", test.getIntent().getStringExtra(ConstIntent.id));
        assertTrue(texts(test.getWindow().getDecorView()).contains("一年级基础自测"));
    }

    @Test
    public void aNewGradeAfterLoadMoreShowsOnlyThatGrade() {
        MainActivity main = courseTab();
        View videos = page(main, NewestFragment.class);
        View practice = page(main, PracticePracticeFragment.class);
        // Load-more grows the video list from the 4 rows shown at start to 8.
        drag(videos, -400);
        await(() -> rows(videos).getAdapter().getItemCount() == 8);
        drag(practice, -400);
        // The practice load-more is awaited by its spinner going away.
        await(() -> !busy(practice));
        chooseGrade(main, R.id.tv_grade_2);
        // After a grade change each list holds one row, so earlier pages were replaced, not
        // appended to.
        await(() -> rows(videos).getAdapter().getItemCount() == 1 && rows(practice).getAdapter().getItemCount() == 1);
        await(() -> texts(videos).contains("二年级数学：乘法口诀") && texts(practice).contains("二年级基础自测"));
    }

    @Test
    public void pullingTheListsRefreshesThemAndAFailureStopsTheSpinner() {
        MainActivity main = courseTab();
        View practice = page(main, PracticePracticeFragment.class);
        drag(practice, 400);
        // The refresh spinner shows as soon as the drag ends, before the request returns.
        assertTrue(busy(practice));
        await(() -> !busy(practice));

        server.stop();
        View videos = page(main, NewestFragment.class);
        drag(videos, 400);
        assertTrue(busy(videos));
        // With the server down the spinner still stops, and the four earlier rows stay.
        await(() -> !busy(videos));
        assertEquals(4, rows(videos).getAdapter().getItemCount());
        // Restarted on the same port so the @After stopServer has a running server to stop.
        server = ApiServer.start(8097);
    }

    /** Signed in as LoginActivity leaves it after a WeChat sign-in, on the main screen's course tab. */
    static MainActivity courseTab() {
        return courseTab(Robolectric.buildActivity(MainActivity.class));
    }

    static MainActivity courseTab(ActivityController<MainActivity> controller) {
        // Preferences are filled before setup, so the activity sees a signed-in state from its
        // first start.
        agreed();
        prefs().putValue("isLogin", true);
        prefs().putValue("loginType", Wechat.NAME);
        prefs().putValue("userId", "wx-course");
        MainActivity main = controller.setup().get();
        // Home shows first; the training button then switches to the course fragment.
        await(() -> StartTest.visible(main) instanceof HomeFragment);
        main.findViewById(R.id.ll_main_senior_upgrade_training).performClick();
        // Child counts are laid-out rows, so this waits until both lists have loaded and drawn.
        await(() -> StartTest.visible(main) instanceof CourseFragment
                && rows(page(main, NewestFragment.class)).getChildCount() == 4
                && rows(page(main, PracticePracticeFragment.class)).getChildCount() == 1);
        return main;
    }

    private void chooseGrade(MainActivity main, int grade) {
        // The grade picker lives on the home tab, so the test leaves the course tab to change it.
        main.findViewById(R.id.ll_main_senior_upgrade_undergraduate).performClick();
        await(() -> StartTest.visible(main) instanceof HomeFragment);
        StartTest.visible(main).getView().findViewById(R.id.tv_grade).performClick();
        // Idling lets the grade dialog show before ShadowDialog looks it up.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(grade).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_sure).performClick();
        // Back on the course tab, the lists are expected to reload for the new grade.
        main.findViewById(R.id.ll_main_senior_upgrade_training).performClick();
        await(() -> StartTest.visible(main) instanceof CourseFragment);
    }

    /** Whether the page's refresh or load-more indicator is showing. */
    static boolean busy(View page) {
        // Only direct children of the page root are scanned, so a spinner nested deeper is not
        // seen.
        ViewGroup layout = (ViewGroup) page;
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof ProgressBar && layout.getChildAt(i).getVisibility() == View.VISIBLE) {
                return true;
            }
        }
        return false;
    }

    static View page(MainActivity main, Class<? extends Fragment> type) {
        // The course pages are child fragments of top-level fragments, so each child manager is
        // searched and the first match wins.
        for (Fragment course : main.getSupportFragmentManager().getFragments()) {
            for (Fragment f : course.getChildFragmentManager().getFragments()) {
                if (type.isInstance(f)) {
                    return f.getView();
                }
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    static RecyclerView rows(View page) {
        // Both pages use the same list id.
        return page.findViewById(R.id.rv_adult_exam_explain_read);
    }

    /** Drags a finger over the view: dy > 0 pulls down to refresh, dy < 0 pulls up to load more. */
    static void drag(View view, float dy) {
        RecyclerView list = rows(view);
        // Scrolls to the end the drag pulls from: the top for refresh, the last item for
        // load-more.
        list.scrollToPosition(dy > 0 ? 0 : list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        // One down event, ten moves of dy/10 each 10 ms apart, then an up event at 120 ms. With dy
        // = -400 the finger goes from y to y - 40, y - 80 and on to y - 400.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
    }
}
