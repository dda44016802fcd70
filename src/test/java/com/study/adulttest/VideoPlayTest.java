/*
 * Checks the video player opened from a card on the course tab's NewestFragment list. It covers
 * the played address, the sibling outline and recommended lists, the history entry the view leaves
 * on the server, and the toast when no address is given. Collecting is compared with the server
 * and with the course list, and a failed collect leaves the icon unchanged. MoreCourseActivity's
 * two tabs, its tiles that send an intent back to MainActivity, the logged-out login prompts and
 * pull-to-refresh are covered too. Helpers from CourseTest build the course tab and reach its
 * pages and rows, and StartTest.visible finds the shown fragment.
 */
package com.study.adulttest;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.study.adulttest.bean.GetHistoryListBean;
import com.study.adulttest.constant.ConstIntent;
import com.study.adulttest.response.HistoryListResponse;
import com.study.adulttest.response.ResourceResponse;
import com.study.adulttest.ui.MainActivity;
import com.study.adulttest.ui.activity.LoginActivity;
import com.study.adulttest.ui.activity.MathVideoPlayActivity;
import com.study.adulttest.ui.activity.MoreCourseActivity;
import com.study.adulttest.ui.fragment.CourseFragment;
import com.study.adulttest.ui.fragment.HomeFragment;
import com.study.adulttest.ui.fragment.NewestFragment;
import com.study.adulttest.view.CourseDetailRecommendAdapter;
import com.study.adulttest.view.CustomMedia.JZMediaExo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;
import server.ApiServer;

import static com.study.adulttest.CourseTest.courseTab;
import static com.study.adulttest.CourseTest.busy;
import static com.study.adulttest.CourseTest.drag;
import static com.study.adulttest.CourseTest.page;
import static com.study.adulttest.CourseTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayTest extends AppTestSupport {

    /**
     * Media address on the test server; port 8097 matches the one the server is restarted on.
     */
    private static final String URL = "http://localhost:8097/media/video/";

    @Test
    public void thePlayerPlaysTheVideoWithItsListsAndRecordsTheView() {
        // Card 1 on the course list is v1871, so the player's data source must point at v1871.mp4.
        MathVideoPlayActivity player = play(courseTab(), 1);
        JzvdStd video = player.findViewById(R.id.jzvdStd);
        assertEquals(URL + "v1871.mp4", video.jzDataSource.getCurrentUrl());
        // The player has been started but is still preparing, and it uses the JZMediaExo engine.
        assertEquals(Jzvd.STATE_PREPARING, video.state);
        assertEquals(JZMediaExo.class, video.mediaInterface.getClass());
        String shown = texts(player.getWindow().getDecorView());
        assertTrue(shown.contains("力学基础，名师讲解。"));
        assertEquals("力学基础", ((TextView) player.findViewById(R.id.tv_subject)).getText().toString());

        RecyclerView siblings = player.findViewById(R.id.rv_course_outline);
        // The outline holds four videos, with row 1 marked as current. Tapping row 0 switches the
        // source to v1872.mp4, keeps the normal screen mode and moves the mark once the list
        // rebinds.
        assertEquals(4, siblings.getAdapter().getItemCount());
        assertTrue(marked(siblings, 1));
        siblings.getChildAt(0).performClick();
        assertEquals(URL + "v1872.mp4", video.jzDataSource.getCurrentUrl());
        assertEquals(Jzvd.SCREEN_NORMAL, video.screen);
        await(() -> marked(siblings, 0));
        assertFalse(marked(siblings, 1));

        RecyclerView recommended = player.findViewById(R.id.rv_recommend);
        // The recommended list loads asynchronously, so this waits for four items and then checks
        // their names in order.
        await(() -> recommended.getAdapter().getItemCount() == 4);
        List<String> names = new ArrayList<>();
        for (ResourceResponse.ListBean item : ((CourseDetailRecommendAdapter) recommended.getAdapter()).getData()) {
            names.add(item.getName());
        }
        assertEquals("[力学基础, 英语语法精讲：时态, 作文审题与立意, 中国近代史要点]", names.toString());

        // Playing records a history entry on the server, which is polled until v1871 appears.
        await(() -> history().contains("v1871"));
    }

    @Test
    public void withoutAUrlThePlayerSaysTheResourceIsEmpty() {
        agreed();
        // The intent carries an id and a title but no url extra, which is what triggers the
        // empty-resource toast.
        start(MathVideoPlayActivity.class, new Intent(RuntimeEnvironment.getApplication(), MathVideoPlayActivity.class)
                .putExtra(ConstIntent.id, "v1871").putExtra("title", "力学基础"));
        assertTrue(ShadowToast.showedToast("资源为空！"));
    }

    @Test
    public void collectingInThePlayerAgreesWithTheServerAndTheNextList() {
        MainActivity main = courseTab();
        MathVideoPlayActivity player = play(main, 1);
        ImageView star = player.findViewById(R.id.iv_collect);
        // The icon is identified by the resource id its drawable was created from.
        assertEquals(R.mipmap.ic_button_collect, icon(star));

        // After the first tap the icon switches to cancel and the server holds exactly v1871.
        // Dragging the course list reloads it, and row 1 then shows its star selected.
        star.performClick();
        await(() -> icon(star) == R.mipmap.ic_button_collect_cancel);
        assertEquals(1, starredIds().size());
        assertEquals("v1871", starredIds().get(0));
        View videos = page(main, NewestFragment.class);
        drag(videos, 400);
        await(() -> rows(videos).getChildAt(1).findViewById(R.id.iv_star).isSelected());

        // A second tap removes the collection on the server and restores the icon.
        star.performClick();
        await(() -> icon(star) == R.mipmap.ic_button_collect);
        assertTrue(starredIds().isEmpty());
    }

    @Test
    public void aFailedCollectLeavesTheIconAsItWas() {
        MathVideoPlayActivity player = play(courseTab(), 1);
        ImageView star = player.findViewById(R.id.iv_collect);
        // With the server stopped, the tap shows the erro toast and the icon keeps its uncollected
        // image; the server is then restarted.
        server.stop();
        star.performClick();
        await(() -> ShadowToast.showedToast(player.getString(R.string.erro)));
        assertEquals(R.mipmap.ic_button_collect, icon(star));
        server = ApiServer.start(8097);
    }

    @Test
    public void moreCoursesShowsBothTabsAndATileReturnsToTheCourseTab() {
        // The controller is kept so that newIntent can deliver the tile's intent to this same
        // MainActivity instance.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        MainActivity main = courseTab(controller);
        MathVideoPlayActivity player = play(main, 1);
        player.findViewById(R.id.tv_more).performClick();
        Activity more = next(player);
        assertTrue(more instanceof MoreCourseActivity);
        // The first tab shows 7 tiles including 文科综合 and 理科综合; the training tab shows 5, and tile
        // 2 sends MainActivity an intent with type "182".
        await(() -> tiles(more).getChildCount() == 7);
        assertTrue(texts(tiles(more)).contains("文科综合\n理科综合"));

        more.findViewById(R.id.ll_main_senior_upgrade_training).performClick();
        await(() -> tiles(more).getChildCount() == 5);
        tiles(more).getChildAt(2).findViewById(R.id.fl).performClick();
        Intent back = shadowOf(more).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("182", back.getStringExtra(ConstIntent.type));

        // Main is switched to the other tab first, so selecting training and listing 英语阅读理解技巧
        // without 力学基础 must come from the delivered intent.
        main.findViewById(R.id.ll_main_senior_upgrade_undergraduate).performClick();
        controller.newIntent(back);
        await(() -> StartTest.visible(main) instanceof CourseFragment
                && texts(page(main, NewestFragment.class)).contains("英语阅读理解技巧"));
        assertTrue(main.findViewById(R.id.ll_main_senior_upgrade_training).isSelected());
        assertFalse(texts(page(main, NewestFragment.class)).contains("力学基础"));
    }

    @Test
    public void loggedOutTheTrainingTabAndATileAskForLogin() {
        agreed();
        // Only consent is given here, with no login step, so main settles on HomeFragment.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        await(() -> StartTest.visible(main) instanceof HomeFragment);
        Activity more = start(MoreCourseActivity.class, null);
        await(() -> tiles(more).getChildCount() == 7);
        // Logged out, the training tab opens LoginActivity and the tile count stays at 7.
        more.findViewById(R.id.ll_main_senior_upgrade_training).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
        assertEquals(7, tiles(more).getChildCount());

        // The tile's intent is delivered to main, which forwards to LoginActivity and stays on
        // HomeFragment.
        tiles(more).getChildAt(0).findViewById(R.id.fl).performClick();
        controller.newIntent(shadowOf(more).getNextStartedActivity());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(StartTest.visible(main) instanceof HomeFragment);

        // A plain MainActivity intent without the tile's extras starts nothing.
        controller.newIntent(new Intent(main, MainActivity.class));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void pullingTheCourseTilesEndsItsSpinnerAndKeepsTheTiles() {
        agreed();
        Activity more = start(MoreCourseActivity.class, null);
        await(() -> tiles(more).getChildCount() == 7);
        // The pull is applied to the list's parent. The spinner is checked right after the drag
        // and again until it stops, and the tiles remain 7.
        View page = (View) tiles(more).getParent();
        drag(page, 400);
        assertTrue(busy(page));
        await(() -> !busy(page));
        assertEquals(7, tiles(more).getChildCount());
    }

    /** Taps the video card at position on the course tab and opens the player it starts. */
    private static MathVideoPlayActivity play(MainActivity main, int position) {
        rows(page(main, NewestFragment.class)).getChildAt(position).findViewById(R.id.fl).performClick();
        return (MathVideoPlayActivity) next(main);
    }

    /**
     * Returns the course RecyclerView of the first visible tab fragment, and throws AssertionError
     * when no tab is visible.
     */
    private static RecyclerView tiles(Activity more) {
        for (Fragment f : ((MoreCourseActivity) more).getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f.getView().findViewById(R.id.rv_adult_exam_explain_read);
            }
        }
        throw new AssertionError("no tab shown");
    }

    /**
     * getChildAt indexes the laid-out children, so a row index equals the adapter position only
     * while the list is scrolled to its top.
     */
    private static boolean marked(RecyclerView list, int row) {
        return list.getChildAt(row).findViewById(R.id.iv).isSelected();
    }

    private static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** Ids of the signed-in account's history, as the mine tab would ask for it. */
    private static List<String> history() {
        // Asks for page 1 with 10 entries and an empty param, so only the newest ten history ids
        // are seen.
        GetHistoryListBean bean = new GetHistoryListBean();
        bean.setPageNum(1);
        bean.setPageSize(10);
        bean.setParam(new GetHistoryListBean.ParamBean());
        List<String> ids = new ArrayList<>();
        for (HistoryListResponse.ListBean item : api().getHistoryList(bean).blockingFirst().getList()) {
            ids.add(item.getId());
        }
        return ids;
    }

}
