/*
 * Robolectric tests for the content screens: the vertical video pager with its collect toggle, the
 * travel note and photo lists with refresh and load-more, a daily multiple-choice paper and a few
 * static pages. The tests start activities against the local API server and work through view ids
 * and small touch helpers. They compare what is shown with the data held in the list adapters. The
 * one test that stops the server starts it again on port 8097 as its last step.
 */
package com.study.adulttest;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.study.adulttest.response.ResourceResponse;
import com.study.adulttest.ui.activity.LoginActivity;
import com.study.adulttest.ui.activity.MultiplicationFormulaActivity;
import com.study.adulttest.ui.activity.NotLoginActivity;
import com.study.adulttest.ui.activity.PhotoActivity;
import com.study.adulttest.ui.activity.PrivacyActivity;
import com.study.adulttest.ui.activity.TiktokVideoActivity;
import com.study.adulttest.ui.activity.TravelNoteActivity;
import com.study.adulttest.ui.activity.TrueQuestionMockTestActivity;
import com.study.adulttest.ui.activity.WebUrlActivity;

import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest extends AppTestSupport {

    @Test
    public void tiktokPagesTheVideosAndCollectsTheShownOne() {
        // A login comes first so that starredIds has an account to read.
        login(2, "screens-test-device");
        ActivityController<TiktokVideoActivity> controller = Robolectric.buildActivity(TiktokVideoActivity.class, new Intent()).setup();
        Activity tiktok = controller.get();
        RecyclerView pager = tiktok.findViewById(R.id.recyclerview);
        await(() -> pager.getChildCount() > 0);
        List<ResourceResponse.ListBean> videos = items(pager);
        assertEquals(4, videos.size());
        ResourceResponse.ListBean first = videos.get(0);
        // The subject shows the name of the first video in the adapter's data.
        assertEquals(first.getName(), ((TextView) tiktok.findViewById(R.id.tv_subject)).getText().toString());

        ImageView collect = tiktok.findViewById(R.id.iv_collect);
        collect.performClick();
        // The icon switching to its cancel image marks the shown video as collected, and the
        // account's starred ids then hold only that video's id.
        await(() -> shadowOf(collect.getDrawable()).getCreatedFromResId() == R.mipmap.ic_button_collect_cancel);
        assertEquals(Collections.singletonList(first.getId()), starredIds());
        // A second tap undoes it: the icon goes back and the starred list is empty.
        collect.performClick();
        await(() -> shadowOf(collect.getDrawable()).getCreatedFromResId() == R.mipmap.ic_button_collect);
        assertTrue(starredIds().isEmpty());

        tiktok.findViewById(R.id.iv_back).performClick();
        settle();
        assertTrue(tiktok.isFinishing());
        // Pause, stop and destroy run the teardown with the activity already finishing.
        controller.pause().stop().destroy();
    }

    @Test
    public void tiktokCollectBeforeAnyVideoIsShownDoesNothing() {
        // With the server down no video loads, so the subject stays empty.
        server.stop();
        Activity tiktok = start(TiktokVideoActivity.class, new Intent());
        settle();
        assertEquals("", ((TextView) tiktok.findViewById(R.id.tv_subject)).getText().toString());
        // The collect tap happens with no video shown, and no assertion follows it.
        MineTest.click(tiktok.findViewById(R.id.iv_collect));
        server = ApiServer.start(8097);
    }

    @Test
    public void travelNotesListAndOpenTheNote() {
        Activity notes = start(TravelNoteActivity.class, new Intent());
        assertEquals("游记", ((TextView) notes.findViewById(R.id.tv_content)).getText().toString());
        RecyclerView rv = notes.findViewById(R.id.rv_course_outline);
        await(() -> rv.getChildCount() == 3);
        ResourceResponse.ListBean note = items(rv).get(0);
        assertEquals(note.getName(), ((TextView) rv.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());

        // A drag up of 400 pixels asks for more notes, yet the count stays 3.
        drag(notes.findViewById(R.id.smartRefresh), -400);
        settle();
        assertEquals(3, rv.getAdapter().getItemCount());

        rv.getChildAt(0).performClick();
        Intent web = shadowOf(notes).getNextStartedActivity();
        assertEquals(WebUrlActivity.class.getName(), web.getComponent().getClassName());
        // The note's content field is sent to the web screen as the url extra.
        assertEquals(note.getContent(), web.getStringExtra("url"));
    }

    @Test
    public void photosRefreshAndLoadMore() {
        Activity photos = start(PhotoActivity.class, new Intent());
        RecyclerView rv = photos.findViewById(R.id.rv_course_outline);
        await(() -> rv.getChildCount() == 4);
        String firstPage = names(rv);
        assertTrue(firstPage.startsWith("毕业合影\n"));

        View refresh = photos.findViewById(R.id.smartRefresh);
        drag(refresh, 400);
        settle();
        // A refresh brings back the same names in the same order.
        assertEquals(firstPage, names(rv));

        drag(refresh, -400);
        // Load-more adds one item, going from 4 to 5, after the first page's items.
        await(() -> rv.getAdapter().getItemCount() == 5);
        assertTrue(names(rv).startsWith(firstPage));
    }

    @Test
    public void dailyPracticePaperTakesAnswers() {
        Activity paper = start(TrueQuestionMockTestActivity.class, new Intent());
        TextView total = paper.findViewById(R.id.tv_total_num);
        await(() -> total.getText().toString().equals("/4"));
        ViewPager pages = paper.findViewById(R.id.viewPager);
        RadioButton b = currentPage(pages).findViewById(R.id.radiobutton_b);
        // The option text has two leading spaces before the word.
        assertEquals("  goes", b.getText().toString());
        b.performClick();
        assertTrue(b.isChecked());

        paper.findViewById(R.id.iv_next).performClick();
        settle();
        assertEquals("第2页", ShadowToast.getTextOfLatestToast());
        // Next moves the pager to index 1, which is shown as 2.
        assertEquals(1, pages.getCurrentItem());
        assertEquals("2", ((TextView) paper.findViewById(R.id.tv_current_index)).getText().toString());
        RadioButton a = currentPage(pages).findViewById(R.id.radiobutton_a);
        a.performClick();
        assertTrue(a.isChecked());
    }

    @Test
    public void staticPagesShowAndNotLoginLeadsToLogin() {
        Activity table = start(MultiplicationFormulaActivity.class, new Intent());
        // The whole window's view tree is searched for the last line of the table.
        assertTrue(texts(table.getWindow().getDecorView()).contains("9×9=81"));
        table.findViewById(R.id.iv_back).performClick();
        settle();
        assertTrue(table.isFinishing());

        Activity privacy = start(PrivacyActivity.class, new Intent());
        assertTrue(texts(privacy.getWindow().getDecorView()).contains("隐私政策"));

        Activity notLogin = start(NotLoginActivity.class, new Intent());
        TextView link = notLogin.findViewById(R.id.tv_context);
        assertEquals("未登录请先登录", link.getText().toString());
        link.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(notLogin).getNextStartedActivity().getComponent().getClassName());
        // The link starts LoginActivity and also finishes the not-logged-in screen.
        assertTrue(notLogin.isFinishing());
    }


    @SuppressWarnings("unchecked")
    private static List<ResourceResponse.ListBean> items(RecyclerView rv) {
        // Unchecked cast that takes the adapter to be a BaseQuickAdapter of resource items;
        // getData gives every loaded item, not only the ones laid out.
        return ((BaseQuickAdapter<ResourceResponse.ListBean, ?>) rv.getAdapter()).getData();
    }

    private static String names(RecyclerView rv) {
        // Each name ends with a newline, so a startsWith check compares whole names, not partial
        // ones.
        StringBuilder out = new StringBuilder();
        for (ResourceResponse.ListBean item : items(rv)) {
            out.append(item.getName()).append('\n');
        }
        return out.toString();
    }

    private static View currentPage(ViewPager pages) {
        for (int i = 0; i < pages.getChildCount(); i++) {
            View page = pages.getChildAt(i);
            // The child whose left edge, less the pager's scroll offset, is zero is the page on
            // screen; searching children finds the view actually displayed.
            if (page.getLeft() - pages.getScrollX() == 0) {
                return page;
            }
        }
        // Fails the test when no child lines up with the scroll offset.
        throw new AssertionError("no page shown");
    }

    /** A finger drag through the middle of the view, down for dy > 0 and up for dy < 0. */
    private static void drag(View view, float dy) {
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // One move at a quarter of dy and then one at the full dy, 10 ms apart; dy -400 goes to y
        // - 100 and then to y - 400.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y + dy / 4, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, y + dy, 0));
    }
}
