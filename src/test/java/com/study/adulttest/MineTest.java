/*
 * Exercises the mine tab and the screens it opens, under Robolectric against the local ApiServer
 * on port 8097. It covers account and version display, collections with manage and delete, the
 * collected and history video players, recently watched, about, privacy, share, rating and the
 * version check. signedIn() starts MainActivity over a stored sign-in, and signIn() stores the
 * same sign-in and logs it in for screens started directly. Server state is set up through api()
 * calls and read back with starredIds(). Taps go through click(View), which also idles the main
 * looper.
 */
package com.study.adulttest;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.study.adulttest.service.ApiService;
import com.study.adulttest.ui.MainActivity;
import com.study.adulttest.ui.activity.AboutUsActivity;
import com.study.adulttest.ui.activity.CollectActivity;
import com.study.adulttest.ui.activity.CollectVideoPlayActivity;
import com.study.adulttest.ui.activity.HistoryVideoPlayActivity;
import com.study.adulttest.ui.activity.LoginActivity;
import com.study.adulttest.ui.activity.StudyRecordActivity;
import com.study.adulttest.ui.activity.WebPrivacyPolicyActivity;
import com.study.adulttest.ui.fragment.HomeFragment;
import com.study.adulttest.ui.fragment.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;
import cn.sharesdk.tencent.qq.QQ;
import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MineTest extends AppTestSupport {

    @Test
    public void mineTabShowsTheAccountVersionAndRecentlyWatched() {
        MainActivity main = signedIn();
        // Two history entries are recorded before the tab opens, so its recent list loads both.
        // Row 0 must open the title asserted first.
        api().setHistoryState("v1821").blockingFirst();
        api().setHistoryState("v1811").blockingFirst();
        MineFragment mine = mineTab(main);
        RecyclerView rows = mine.getView().findViewById(R.id.rv_study_record);
        await(() -> rows.getAdapter().getItemCount() == 2);
        String shown = texts(mine.getView());
        assertTrue(shown, shown.contains("QQ用户test"));
        assertTrue(shown, shown.contains("未开通会员"));
        // The version line is VERSION_NAME with a V prefix.
        assertTrue(shown, shown.contains("V" + BuildConfig.VERSION_NAME));
        assertTrue(shown, shown.indexOf("成考备考全攻略") < shown.indexOf("英语语法精讲：时态"));

        rows.getChildAt(0).performClick();
        Activity player = next(main);
        assertTrue(player instanceof HistoryVideoPlayActivity);
        assertEquals("成考备考全攻略", ((TextView) player.findViewById(R.id.tv_subject)).getText().toString());
    }

    @Test
    public void loggedOutMineTabOffersLoginAndNoLogout() {
        MainActivity main = guest();
        MineFragment mine = mineTab(main);
        String shown = texts(mine.getView());
        assertTrue(shown, shown.contains("点击登录"));
        // A guest sees neither logout nor account cancellation, and the login row opens
        // LoginActivity.
        assertFalse(shown, shown.contains("退出登录"));
        assertFalse(shown, shown.contains("注销账号"));
        click(mine.getView().findViewById(R.id.ll_login));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void collectionsManageSelectAllAndDeleteOnTheServer() {
        MainActivity main = signedIn();
        collect("v1811", "v1821");
        click(mineTab(main).getView().findViewById(R.id.rl_collect));
        Activity list = next(main);
        assertTrue(list instanceof CollectActivity);
        RecyclerView rv = list.findViewById(R.id.rv_adult_exam_explain_read);
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);

        // Select all toggles: the first tap picks both rows, the second clears getChooseId(), and
        // the third picks both again before delete.
        click(list.findViewById(R.id.tv_manager));
        assertEquals(View.VISIBLE, list.findViewById(R.id.fl_manage).getVisibility());
        click(list.findViewById(R.id.tv_select_all));
        assertEquals(2, ((CollectActivity) list).getChooseId().size());
        click(list.findViewById(R.id.tv_select_all));
        assertTrue(((CollectActivity) list).getChooseId().isEmpty());
        click(list.findViewById(R.id.tv_select_all));
        click(list.findViewById(R.id.tv_delete));
        await(() -> rv.getAdapter().getItemCount() == 0);
        assertEquals("取消收藏成功！", ShadowToast.getTextOfLatestToast());
        // starredIds() reads the server, so the delete must have reached it and not only the list.
        assertTrue(starredIds().isEmpty());
    }

    @Test
    public void collectionsAskForTheFirstPageOfTen() {
        signIn();
        // Eleven items are collected but ten rows must show, so the screen asks for page one with
        // size ten.
        collect("v1811", "v1812", "v1821", "v1822", "v1831", "v1832", "v1841", "v1842", "v1851", "v1852", "v1861");
        CollectActivity list = start(CollectActivity.class, new Intent());
        RecyclerView rv = list.findViewById(R.id.rv_adult_exam_explain_read);
        await(() -> rv.getAdapter() != null);
        settle();
        assertEquals(10, rv.getAdapter().getItemCount());
    }

    @Test
    public void collectionsServerFailureShowsTheEmptyView() {
        signIn();
        // The server stops before the screen starts, so its first load fails and must end on the
        // empty view.
        server.stop();
        CollectActivity list = start(CollectActivity.class, new Intent());
        await(() -> list.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        server = ApiServer.start(8097);
    }

    @Test
    public void collectedVideoPlaysSwitchesAndUncollects() {
        signIn();
        collect("v1811", "v1821");
        CollectActivity list = start(CollectActivity.class, new Intent());
        RecyclerView rv = list.findViewById(R.id.rv_adult_exam_explain_read);
        // Both rows must be attached as children before row 0 is tapped.
        await(() -> rv.getAdapter() != null && rv.getChildCount() == 2);
        rv.getChildAt(0).performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(CollectVideoPlayActivity.class.getName(), opened.getComponent().getClassName());
        // Built through an ActivityController so that the test can destroy the player and check
        // that the video is reset.
        ActivityController<CollectVideoPlayActivity> controller = Robolectric.buildActivity(CollectVideoPlayActivity.class, opened).setup();
        CollectVideoPlayActivity player = controller.get();
        JzvdStd video = player.findViewById(R.id.jzvdStd);
        assertEquals("英语语法精讲：时态", ((TextView) player.findViewById(R.id.tv_name)).getText().toString());
        // Row 0 plays v1821, the item collected second, and the player starts in STATE_PREPARING.
        assertEquals(url("v1821"), video.jzDataSource.getCurrentUrl());
        assertEquals(Jzvd.STATE_PREPARING, video.state);

        RecyclerView playlist = player.findViewById(R.id.rv_course_outline);
        await(() -> playlist.getChildCount() == 2);
        // Playlist row 1 switches the same JzvdStd to v1811 and keeps the normal screen, not full
        // screen.
        playlist.getChildAt(1).performClick();
        assertEquals(url("v1811"), video.jzDataSource.getCurrentUrl());
        assertEquals(Jzvd.SCREEN_NORMAL, video.screen);

        // v1821 starts out collected, so the first tap removes it. settle() lets the icon change
        // to ic_button_collect before it is checked, and the second tap restores the server entry.
        click(player.findViewById(R.id.iv_collect));
        await(() -> !starredIds().contains("v1821"));
        settle();
        assertEquals(R.mipmap.ic_button_collect, icon(player));
        click(player.findViewById(R.id.iv_collect));
        await(() -> starredIds().contains("v1821"));

        controller.pause().stop().destroy();
        assertEquals(Jzvd.STATE_NORMAL, video.state);
    }

    @Test
    public void recentlyWatchedListOpensTheVideo() {
        MainActivity main = signedIn();
        api().setHistoryState("v1831").blockingFirst();
        // v1841 is recorded last and appears as row 0, so row 1 is v1831.
        api().setHistoryState("v1841").blockingFirst();
        click(mineTab(main).getView().findViewById(R.id.iv_recently_watch));
        Activity history = next(main);
        assertTrue(history instanceof StudyRecordActivity);
        RecyclerView rv = history.findViewById(R.id.rv_song_book);
        await(() -> rv.getChildCount() == 2);
        rv.getChildAt(1).performClick();
        Intent opened = shadowOf(history).getNextStartedActivity();
        assertEquals(HistoryVideoPlayActivity.class.getName(), opened.getComponent().getClassName());
        ActivityController<HistoryVideoPlayActivity> controller = Robolectric.buildActivity(HistoryVideoPlayActivity.class, opened).setup();
        Activity player = controller.get();
        assertEquals("文言文阅读方法", ((TextView) player.findViewById(R.id.tv_subject)).getText().toString());
        JzvdStd video = player.findViewById(R.id.jzvdStd);
        assertEquals(url("v1831"), video.jzDataSource.getCurrentUrl());
        assertEquals(Jzvd.STATE_PREPARING, video.state);

        controller.pause().stop().destroy();
        assertEquals(Jzvd.STATE_NORMAL, video.state);
    }

    @Test
    public void historyPlayerCollectsAndUncollects() {
        signIn();
        api().setHistoryState("v1851").blockingFirst();
        StudyRecordActivity history = start(StudyRecordActivity.class, new Intent());
        RecyclerView rv = history.findViewById(R.id.rv_song_book);
        await(() -> rv.getChildCount() == 1);
        rv.getChildAt(0).performClick();
        Activity player = next(history);
        // v1851 was never collected, so the first tap collects it and the second removes it, which
        // ends on the uncollected icon.
        click(player.findViewById(R.id.iv_collect));
        await(() -> starredIds().contains("v1851"));
        settle();
        click(player.findViewById(R.id.iv_collect));
        await(() -> !starredIds().contains("v1851"));
        settle();
        assertEquals(R.mipmap.ic_button_collect, icon(player));
    }

    private static int icon(Activity player) {
        // The drawable shadow gives the resource id the current image was created from, which is
        // then compared with R.mipmap ids.
        return shadowOf(((ImageView) player.findViewById(R.id.iv_collect)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void aboutPrivacyShareAndRateRows() {
        MainActivity main = guest();
        View mine = mineTab(main).getView();
        click(mine.findViewById(R.id.rl_gywm));
        Activity about = next(main);
        assertTrue(about instanceof AboutUsActivity);
        assertTrue(texts(about.getWindow().getDecorView()).contains("关于我们"));

        click(mine.findViewById(R.id.rl_yszc));
        Activity privacy = next(main);
        assertTrue(privacy instanceof WebPrivacyPolicyActivity);
        // The WebView shadow records the data passed to loadDataWithBaseURL, and it must equal the
        // application's policy text and not be empty.
        String policy = shadowOf((WebView) privacy.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        assertEquals(((MyApplication) privacy.getApplication()).getPolicy(), policy);
        assertFalse(policy.isEmpty());

        click(mine.findViewById(R.id.rl_fxhy));
        // The share row starts a chooser wrapping an ACTION_SEND intent whose text includes the
        // app name.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(main.getString(R.string.app_name)));

        click(mine.findViewById(R.id.rl_give_me_a_good_comment));
        // The rating row is checked only through the toast it shows.
        assertEquals("未找到应用市场", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void versionCheckAgainstTheServer() {
        // Storage write permission is granted to the test application before the version row is
        // used.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = guest();
        View mine = mineTab(main).getView();
        click(mine.findViewById(R.id.rl_bbgx));
        // With the server up, the reply toast must name the installed version as V plus
        // VERSION_NAME.
        await(() -> ("当前已是最新版本 V" + BuildConfig.VERSION_NAME).equals(ShadowToast.getTextOfLatestToast()));

        server.stop();
        click(mine.findViewById(R.id.rl_bbgx));
        await(() -> "检查更新失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        // getLatestDialog is still null after both checks, so neither the up-to-date reply nor the
        // failure opened a dialog.
        assertEquals(null, ShadowDialog.getLatestDialog());
        server = ApiServer.start(8097);
    }

    /** Signed in as LoginActivity leaves it; MainActivity then logs that account in on the server. */
    static MainActivity signedIn() {
        savedSignIn();
        MainActivity main = guest();
        // The home tab logs in again and saves a newer token; let that finish too.
        settle();
        return main;
    }

    /** The same sign-in, logged in over the app's own ApiService for screens opened directly. */
    static void signIn() {
        savedSignIn();
        login(4, "qq_test");
    }

    /**
     * Writes the sign-in flag, login type, user id, display name and an empty icon to the app
     * preferences.
     */
    private static void savedSignIn() {
        prefs().putValue("isLogin", true);
        prefs().putValue("loginType", QQ.NAME);
        prefs().putValue("userId", "qq_test");
        prefs().putValue("userName", "QQ用户test");
        prefs().putValue("userIcon", "");
    }

    /**
     * Starts MainActivity after agreed() and returns once HomeFragment is visible; this helper
     * stores no account.
     */
    static MainActivity guest() {
        agreed();
        MainActivity main = start(MainActivity.class, null);
        await(() -> StartTest.visible(main) instanceof HomeFragment);
        return main;
    }

    /**
     * Taps the mine entry of the bottom bar and waits until MineFragment is the visible fragment.
     */
    static MineFragment mineTab(MainActivity main) {
        click(main.findViewById(R.id.ll_main_mine));
        await(() -> StartTest.visible(main) instanceof MineFragment);
        return (MineFragment) StartTest.visible(main);
    }

    /** A click on a ButterKnife-bound view, then the main looper idles to reset its debounce. */
    static void click(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each id is collected through changeCollectState with state "1", and each call must report
     * success.
     */
    private static void collect(String... ids) {
        for (String id : ids) {
            assertTrue(api().changeCollectState(id, "1").blockingFirst().isSuccess());
        }
    }

    /**
     * The video address for an id on the local server, at the same port 8097 the tests restart it
     * on.
     */
    private static String url(String id) {
        return "http://localhost:8097/media/video/" + id + ".mp4";
    }
}
