/*
 * Exercises the home tab of MainActivity under Robolectric against the local ApiServer. It covers
 * the banner, the even-hour countdown, the resource lists for types 188 and 192, starring rows,
 * and opening videos, courses, guides and shortcuts, plus the grade chooser. Most tests start from
 * home(), which waits until both lists hold data and clears toasts. Rows are then read through the
 * adapter data and the layout manager. Expected values are read back from the server through
 * api(), so the screen and the stored state are checked against the same source. Tests that stop
 * the server start it again on port 8097 before returning.
 */
package com.study.adulttest;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.study.adulttest.bean.GetHistoryListBean;
import com.study.adulttest.bean.GetResBean;
import com.study.adulttest.constant.ConstIntent;
import com.study.adulttest.response.ResourceResponse;
import com.study.adulttest.ui.CourseDetailsActivity;
import com.study.adulttest.ui.MainActivity;
import com.study.adulttest.ui.activity.ErrorBookListActivity;
import com.study.adulttest.ui.activity.LoginActivity;
import com.study.adulttest.ui.activity.MathVideoPlayActivity;
import com.study.adulttest.ui.activity.MockTestQuestionActivity;
import com.study.adulttest.ui.activity.RegisterGuideActivity;
import com.study.adulttest.ui.activity.StudyPlanEntryActivity;
import com.study.adulttest.ui.activity.TrueQuestionPracticeListActivity;
import com.study.adulttest.ui.activity.WebLocalActivity;
import com.study.adulttest.ui.fragment.CourseFragment;
import com.study.adulttest.ui.fragment.HomeFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import cn.sharesdk.wechat.friends.Wechat;
import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTestSupport {

    @Test
    public void homeShowsBannerCountdownAndBothListsFromTheServer() {
        MainActivity main = home();
        // The banner's first child is its ViewPager, and exactly two pages are expected.
        ViewPager pager = (ViewPager) ((android.view.ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(2, pager.getAdapter().getCount());

        // Idling the main looper for one second lets the countdown run before the hour, minute and
        // second fields are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Calendar now = Calendar.getInstance();
        int hour = now.get(Calendar.HOUR_OF_DAY);
        // The countdown targets the next even hour. At 13:20:05 the target is 14, so left = 3600 -
        // 1200 - 5 = 2395 seconds; at 14:00:00 the target is 16 and left is 7200. Hour 23 gives
        // 24, which still yields the right difference.
        int target = hour % 2 == 0 ? hour + 2 : hour + 1;
        int left = (target - hour) * 3600 - now.get(Calendar.MINUTE) * 60 - now.get(Calendar.SECOND);
        int shown = Integer.parseInt(text(main, R.id.tv_hour)) * 3600
                + Integer.parseInt(text(main, R.id.tv_minute)) * 60 + Integer.parseInt(text(main, R.id.tv_second));
        // Two seconds of drift are allowed, because the clock moves between reading the screen and
        // computing the expected value.
        assertTrue("countdown " + shown + " vs " + left, Math.abs(shown - left) <= 2);

        // Row names must match the server's type-188 list in order, and all 12 rows of that page
        // must be shown.
        assertEquals(names(serverList("188", 12)), names(list(main, R.id.rv_limit_time_second_kill)));
        assertEquals(12, list(main, R.id.rv_limit_time_second_kill).size());
        assertEquals(names(serverList("192", 3)), names(list(main, R.id.rv_adult_exam_explain_read)));
        String shownText = texts(main.findViewById(R.id.rv_adult_exam_explain_read));
        // The rendered text gives each row's name followed by its collection-count line, in server
        // order.
        assertTrue(shownText, shownText.startsWith("考试题型解读\n4人收藏\n录取分数线解读\n11人收藏\n"));
    }

    @Test
    public void homeCountdownStopsWhenTheScreenIsDestroyed() throws Exception {
        agreed();
        // Built with an ActivityController rather than start(), so the test can drive pause, stop
        // and destroy itself.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        await(() -> StartTest.visible(controller.get()) instanceof HomeFragment);
        // Reads HomeFragment's private handler field by reflection. A pending message with what 0
        // is the countdown's next tick, and none may remain after destroy.
        Field field = HomeFragment.class.getDeclaredField("handler");
        field.setAccessible(true);
        Handler countdown = (Handler) field.get(StartTest.visible(controller.get()));
        assertTrue(countdown.hasMessages(0));
        controller.pause().stop().destroy();
        assertFalse("the countdown outlives its screen", countdown.hasMessages(0));
    }

    @Test
    public void starLoggedOutOpensLoginAndCollectsNothing() {
        MainActivity main = home();
        // Logged out, a star tap on either list must open LoginActivity. getNextStartedActivity
        // consumes each intent, so the second check sees only the second tap.
        row(main, R.id.rv_limit_time_second_kill, 0).findViewById(R.id.iv_star).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        row(main, R.id.rv_adult_exam_explain_read, 0).findViewById(R.id.iv_star).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        settle();
        // The row's star count stays 0 and no toast appears, so the tap changed no data.
        assertEquals(0, list(main, R.id.rv_limit_time_second_kill).get(0).getStar());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void starCollectsAndUncollectsOnBothListsAndTheServerKeepsIt() {
        loggedIn();
        MainActivity main = home();
        View star = row(main, R.id.rv_limit_time_second_kill, 1).findViewById(R.id.iv_star);
        // The id is read before the tap so that the server's copy of the same item can be found
        // after each toggle.
        String id = list(main, R.id.rv_limit_time_second_kill).get(1).getId();
        star.performClick();
        await(() -> "添加收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(row(main, R.id.rv_limit_time_second_kill, 1).findViewById(R.id.iv_star).isSelected());
        // serverList reads page one of type 188 again with size 12, and starOf finds the item by
        // id.
        assertEquals(1, starOf(serverList("188", 12), id));

        row(main, R.id.rv_limit_time_second_kill, 1).findViewById(R.id.iv_star).performClick();
        await(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(row(main, R.id.rv_limit_time_second_kill, 1).findViewById(R.id.iv_star).isSelected());
        assertEquals(0, starOf(serverList("188", 12), id));

        // Without this reset, the await below could match the earlier collect toast, which has the
        // same text.
        ShadowToast.reset();
        row(main, R.id.rv_adult_exam_explain_read, 2).findViewById(R.id.iv_star).performClick();
        await(() -> "添加收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(row(main, R.id.rv_adult_exam_explain_read, 2).findViewById(R.id.iv_star).isSelected());
        // In the server's type-192 list, row 2 holds id a1921.
        assertEquals(1, starOf(serverList("192", 3), "a1921"));
    }

    @Test
    public void starWithServerDownLeavesTheRowAsItWas() {
        loggedIn();
        MainActivity main = home();
        // The server stops only after home() has loaded, so only the star request fails. The star
        // stays unselected and no toast is shown.
        server.stop();
        row(main, R.id.rv_limit_time_second_kill, 0).findViewById(R.id.iv_star).performClick();
        settle();
        assertFalse(row(main, R.id.rv_limit_time_second_kill, 0).findViewById(R.id.iv_star).isSelected());
        assertNull(ShadowToast.getLatestToast());
        server = ApiServer.start(8097);
    }

    @Test
    public void limitedTimeRowOpensItsVideo() {
        MainActivity main = home();
        ResourceResponse.ListBean second = list(main, R.id.rv_limit_time_second_kill).get(1);
        // Row 0 is tapped first and its intent discarded. The check below then proves that row 1's
        // playlist marks only row 1 as playing, and not row 0 as well.
        row(main, R.id.rv_limit_time_second_kill, 0).findViewById(R.id.ll).performClick();
        shadowOf(main).getNextStartedActivity();
        row(main, R.id.rv_limit_time_second_kill, 1).findViewById(R.id.ll).performClick();
        Intent intent = shadowOf(main).peekNextStartedActivity();
        assertEquals("[" + second.getId() + "]", marked(intent));
        assertEquals(MathVideoPlayActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(second.getContent(), intent.getStringExtra(ConstIntent.resContent));
        assertEquals(second.getId(), intent.getStringExtra(ConstIntent.id));
        assertEquals(second.getName(), intent.getStringExtra("title"));
        // The whole page of 12 rows goes to the player as its playlist.
        assertEquals(12, ((List<?>) intent.getSerializableExtra(ConstIntent.res_list)).size());
        // next(main) launches the recorded intent. The player's visit is then checked in the
        // history list, which is polled until it contains the id.
        Activity player = next(main);
        assertFalse(player.isFinishing());
        // Asks for history page 1 with size 5 and an empty param, and the watched id must be among
        // those rows.
        GetHistoryListBean history = new GetHistoryListBean();
        history.setPageNum(1);
        history.setPageSize(5);
        history.setParam(new GetHistoryListBean.ParamBean());
        await(() -> api().getHistoryList(history)
                .blockingFirst().getList().stream().anyMatch(h -> h.getId().equals(second.getId())));
    }

    @Test
    public void examExplainRowOpensOneCourseScreenWhoseRowsOpenTheirOwnArticles() {
        MainActivity main = home();
        // Row 1 is opened first and its intent discarded. The row 0 tap must then start exactly
        // one screen, with only a1923 marked.
        row(main, R.id.rv_adult_exam_explain_read, 1).findViewById(R.id.fl).performClick();
        shadowOf(main).getNextStartedActivity();
        row(main, R.id.rv_adult_exam_explain_read, 0).findViewById(R.id.fl).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(CourseDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertNull("one tap opens one screen", shadowOf(main).getNextStartedActivity());
        assertEquals("[a1923]", marked(intent));

        CourseDetailsActivity course = start(CourseDetailsActivity.class, intent);
        assertEquals("考试题型解读", text(course, R.id.tv_subject));
        assertEquals("考试题型解读", text(course, R.id.tv_desc));
        RecyclerView outline = course.findViewById(R.id.rv_course_outline);
        await(() -> outline.getAdapter().getItemCount() == 3);
        assertEquals(3, ((RecyclerView) course.findViewById(R.id.rv_recommend)).getAdapter().getItemCount());

        // Scrolling to position 1 and idling 100 ms lets the layout attach that row, because
        // findViewByPosition returns null for a row that is not laid out.
        outline.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        outline.getLayoutManager().findViewByPosition(1).performClick();
        Intent article = shadowOf(course).getNextStartedActivity();
        assertEquals(WebLocalActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("a1922", article.getStringExtra("id"));
        assertEquals("录取分数线解读", article.getStringExtra("name"));
        // The url extra carries the article HTML itself, not an address.
        assertTrue(article.getStringExtra("url").contains("<h3>录取分数线解读</h3>"));
        assertEquals("4", article.getStringExtra("contentType"));

        RecyclerView recommend = course.findViewById(R.id.rv_recommend);
        // Position 1 of the recommend adapter's data is the item whose id the started screen must
        // receive.
        ResourceResponse.ListBean recommended = ((com.chad.library.adapter.base.BaseQuickAdapter<ResourceResponse.ListBean, ?>)
                recommend.getAdapter()).getData().get(1);
        recommend.getLayoutManager().findViewByPosition(1).performClick();
        assertEquals(recommended.getId(), shadowOf(course).getNextStartedActivity().getStringExtra("id"));

        // The start-class button opens the player for the course itself, a1923, with the course
        // name as title.
        course.findViewById(R.id.tv_have_a_class).performClick();
        settle();
        Intent video = shadowOf(course).getNextStartedActivity();
        assertEquals(MathVideoPlayActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("a1923", video.getStringExtra(ConstIntent.id));
        assertEquals("考试题型解读", video.getStringExtra("title"));
    }

    /** Ids of the rows marked as playing in the list a home row sends. */
    @SuppressWarnings("unchecked")
    private static String marked(Intent intent) {
        // Walks the res_list extra and keeps the ids whose isSelect flag is set. List.toString
        // formats them as "[a1923]", or as "[]" when none is marked.
        List<String> ids = new ArrayList<>();
        for (ResourceResponse.ListBean item : (List<ResourceResponse.ListBean>) intent.getSerializableExtra(ConstIntent.res_list)) {
            if (item.isSelect) {
                ids.add(item.getId());
            }
        }
        return ids.toString();
    }

    @Test
    public void afterOpeningACourseTheHomeRowsStillMatchTheirData() {
        loggedIn();
        MainActivity main = home();
        // After a course has been opened from row 0, starring row 0 must still change a1923 and
        // not a1921. The next tap must still send row 0's own item as obj.
        row(main, R.id.rv_adult_exam_explain_read, 0).findViewById(R.id.fl).performClick();
        shadowOf(main).getNextStartedActivity();
        row(main, R.id.rv_adult_exam_explain_read, 0).findViewById(R.id.iv_star).performClick();
        await(() -> "添加收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, starOf(serverList("192", 3), "a1923"));
        assertEquals(0, starOf(serverList("192", 3), "a1921"));
        row(main, R.id.rv_adult_exam_explain_read, 0).findViewById(R.id.fl).performClick();
        assertEquals("考试题型解读", ((ResourceResponse.ListBean) shadowOf(main).getNextStartedActivity()
                .getSerializableExtra(ConstIntent.obj)).getName());
    }

    @Test
    public void courseScreenWithServerDownShowsTheCourseAndAnEmptyOutline() {
        MainActivity main = home();
        row(main, R.id.rv_adult_exam_explain_read, 1).findViewById(R.id.fl).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The intent is taken while the server is up, then the course screen starts without a
        // server. The subject can then only come from the intent, and the outline stays empty.
        server.stop();
        CourseDetailsActivity course = start(CourseDetailsActivity.class, intent);
        settle();
        assertEquals("录取分数线解读", text(course, R.id.tv_subject));
        assertEquals(0, ((RecyclerView) course.findViewById(R.id.rv_course_outline)).getAdapter().getItemCount());
        server = ApiServer.start(8097);
    }

    @Test
    public void gradeChooserSetsTheCourseTabAndTheLabel() {
        loggedIn();
        MainActivity main = home();
        // Logged in, picking grade 3 and confirming closes the dialog and sets the label. The
        // course tab's second tab must then list grade-3 content.
        main.findViewById(R.id.tv_grade).performClick();
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_grade_3).performClick();
        assertTrue(dialog.findViewById(R.id.tv_grade_3).isSelected());
        assertFalse(dialog.findViewById(R.id.tv_grade_1).isSelected());
        dialog.findViewById(R.id.bt_sure).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("三年级", text(main, R.id.tv_grade));

        main.findViewById(R.id.ll_main_senior_upgrade_training).performClick();
        await(() -> StartTest.visible(main) instanceof CourseFragment);
        ((android.support.design.widget.TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(1).select();
        await(() -> texts(main.findViewById(R.id.viewPager)).contains("三年级基础自测"));
    }

    @Test
    public void gradeChooserOkWithNoPickTakesTheHighlightedGradeAndLoggedOutPicksAreRefused() {
        MainActivity main = home();
        main.findViewById(R.id.tv_grade).performClick();
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Logged out, grade 1 starts highlighted, and OK without any pick keeps grade 1.
        assertTrue(dialog.findViewById(R.id.tv_grade_1).isSelected());
        dialog.findViewById(R.id.bt_sure).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("一年级", text(main, R.id.tv_grade));

        main.findViewById(R.id.tv_grade).performClick();
        settle();
        // The second opening is driven through the dialog object fetched the first time. A
        // logged-out pick of grade 2 is refused with a toast, and the highlight stays on grade 1.
        dialog.findViewById(R.id.tv_grade_2).performClick();
        assertEquals("尚未登录，请检查网络或者重新登录！", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.findViewById(R.id.tv_grade_1).isSelected());
        assertFalse(dialog.findViewById(R.id.tv_grade_2).isSelected());
        dialog.findViewById(R.id.bt_cancle).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("一年级", text(main, R.id.tv_grade));
    }

    @Test
    public void guideEntriesOpenTheirListWhoseRowsOpenTheArticle() {
        MainActivity main = home();
        // entries, types and images are parallel arrays: entry i must open RegisterGuideActivity
        // with types[i] and images[i]. For example, index 1 sends type 190 with the summary
        // banner.
        int[] entries = {R.id.ll_beginner_essential_guide, R.id.ll_essence_summary, R.id.ll_upgrading_chating,
                R.id.iv_adult_exam_explain_read};
        String[] types = {"189", "190", "191", "192"};
        int[] images = {R.mipmap.banner_beginner_register_guide, R.mipmap.banner_essential_summary,
                R.mipmap.banner_upgrade_chating, R.mipmap.banner_adult_exam_explain_read};
        List<Intent> opened = new ArrayList<>();
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            settle();
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(RegisterGuideActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(types[i], intent.getStringExtra(ConstIntent.type));
            assertEquals(images[i], intent.getIntExtra(ConstIntent.img, 0));
            opened.add(intent);
        }
        // The index-1 intent (type 190) is launched. Its three rows must start with the expected
        // title, and row 1 must open WebLocalActivity with the HTML body as url.
        RegisterGuideActivity guide = start(RegisterGuideActivity.class, opened.get(1));
        RecyclerView rows = guide.findViewById(R.id.rv_course_outline);
        await(() -> rows.getAdapter().getItemCount() == 3);
        assertTrue(texts(rows).startsWith("语文必背古诗文"));
        rows.getLayoutManager().findViewByPosition(1).performClick();
        Intent article = shadowOf(guide).getNextStartedActivity();
        assertEquals(WebLocalActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("数学公式总结", article.getStringExtra("name"));
        assertEquals("<h3>数学公式总结</h3><p>数学公式总结的要点整理，适合考前阅读。</p>", article.getStringExtra("url"));
        assertEquals("4", article.getStringExtra("contentType"));

        guide.findViewById(R.id.iv_back).performClick();
        assertTrue(guide.isFinishing());
    }

    @Test
    public void guideListWithServerDownStaysEmpty() {
        server.stop();
        // The intent is built by hand with type 191 and its banner image, because the home screen
        // is not opened here.
        Intent intent = new Intent().putExtra(ConstIntent.type, "191").putExtra(ConstIntent.img, R.mipmap.banner_upgrade_chating);
        RegisterGuideActivity guide = start(RegisterGuideActivity.class, intent);
        settle();
        assertEquals(0, ((RecyclerView) guide.findViewById(R.id.rv_course_outline)).getAdapter().getItemCount());
        server = ApiServer.start(8097);
    }

    @Test
    public void shortcutsOpenTheirScreens() {
        MainActivity main = home();
        // shortcuts[i] must start screens[i]. peek leaves the intent in place for next(main),
        // which launches it and checks that it did not finish at once.
        int[] shortcuts = {R.id.ll_study_plan, R.id.ll_practice, R.id.ll_error_book, R.id.ll_true_question_practice};
        Class<?>[] screens = {StudyPlanEntryActivity.class, MockTestQuestionActivity.class,
                ErrorBookListActivity.class, TrueQuestionPracticeListActivity.class};
        for (int i = 0; i < shortcuts.length; i++) {
            main.findViewById(shortcuts[i]).performClick();
            settle();
            assertEquals(screens[i].getName(), shadowOf(main).peekNextStartedActivity().getComponent().getClassName());
            assertFalse(next(main).isFinishing());
        }
    }

    // ---- helpers ----

    /** ButterKnife re-enables clicks through a post to the main looper: run it before the next test. */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What LoginActivity stores after a WeChat sign-in. */
    static void loggedIn() {
        prefs().putValue("isLogin", true);
        prefs().putValue("loginType", Wechat.NAME);
        prefs().putValue("userId", "wx-home-user");
    }

    /**
     * Starts MainActivity and waits until HomeFragment is visible and both home lists have data.
     * The toast reset keeps later toast checks from matching messages shown at startup.
     */
    static MainActivity home() {
        agreed();
        MainActivity main = start(MainActivity.class, null);
        await(() -> StartTest.visible(main) instanceof HomeFragment
                && !list(main, R.id.rv_adult_exam_explain_read).isEmpty()
                && !list(main, R.id.rv_limit_time_second_kill).isEmpty());
        settle();
        ShadowToast.reset();
        return main;
    }

    /**
     * Returns the BaseQuickAdapter data behind the RecyclerView with that id. The cast assumes the
     * rows are ResourceResponse.ListBean.
     */
    @SuppressWarnings("unchecked")
    static List<ResourceResponse.ListBean> list(Activity activity, int id) {
        RecyclerView rv = activity.findViewById(id);
        return ((com.chad.library.adapter.base.BaseQuickAdapter<ResourceResponse.ListBean, ?>) rv.getAdapter()).getData();
    }

    /**
     * Returns null when that position is not laid out, so a caller's findViewById on the result
     * then throws a NullPointerException.
     */
    static View row(Activity activity, int id, int position) {
        return ((RecyclerView) activity.findViewById(id)).getLayoutManager().findViewByPosition(position);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The list as the server gives it to the current token, through the app's own client. */
    static List<ResourceResponse.ListBean> serverList(String type, int size) {
        GetResBean bean = new GetResBean();
        bean.setPageNum(1);
        bean.setPageSize(size);
        GetResBean.ParamBean param = new GetResBean.ParamBean();
        param.setType(type);
        bean.setParam(param);
        return api().getResList(bean).blockingFirst().getList();
    }

    /**
     * Keeps the names only, in order, so that the screen's list and the server's list compare with
     * equals.
     */
    static List<String> names(List<ResourceResponse.ListBean> items) {
        List<String> out = new ArrayList<>();
        for (ResourceResponse.ListBean item : items) {
            out.add(item.getName());
        }
        return out;
    }

    /**
     * A missing id throws AssertionError instead of returning a count, so an absent row fails the
     * test rather than looking uncollected.
     */
    static int starOf(List<ResourceResponse.ListBean> items, String id) {
        for (ResourceResponse.ListBean item : items) {
            if (item.getId().equals(id)) {
                return item.getStar();
            }
        }
        throw new AssertionError("no " + id);
    }
}
