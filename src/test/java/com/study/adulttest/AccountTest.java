/*
 * Drives the account screens end to end under Robolectric against the local ApiServer on port
 * 8097: sign-in from the login screen, logout and account cancellation from settings and from the
 * Mine tab, the VIP order flow and help feedback. Each test opens activities through
 * AppTestSupport, taps views and waits with await for the app's network round trips. It then
 * checks toasts, the "Shared" preferences and, by reflection, the server's in-memory store. Tests
 * that stop the server start a new one on the same port before returning, so the @After stop
 * always has a running server to stop.
 */
package com.study.adulttest;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.study.adulttest.ui.MainActivity;
import com.study.adulttest.ui.activity.HelpFeedbackActivity;
import com.study.adulttest.ui.activity.LoginActivity;
import com.study.adulttest.ui.activity.SettingActivity;
import com.study.adulttest.ui.activity.VipActivity;
import com.study.adulttest.ui.activity.WebUrlActivity;
import com.study.adulttest.ui.fragment.MineFragment;
import com.study.adulttest.utils.CommUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import cn.sharesdk.tencent.qq.QQ;
import server.ApiServer;

import static com.study.adulttest.MineTest.click;
import static com.study.adulttest.MineTest.guest;
import static com.study.adulttest.MineTest.mineTab;
import static com.study.adulttest.MineTest.signIn;
import static com.study.adulttest.MineTest.signedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTestSupport {

    @Test
    public void qqLoginAfterTheAgreementSignsInAndMineShowsTheAccount() {
        // Without this package the QQ button stops at the install toast, as the next test shows.
        installed("com.tencent.mobileqq");
        MainActivity main = guest();
        MineFragment mine = mineTab(main);
        // Tapping the login row of a guest Mine tab starts LoginActivity; next opens it from the
        // recorded intent.
        click(mine.getView().findViewById(R.id.ll_login));
        LoginActivity login = (LoginActivity) next(main);
        // The agreement box is ticked first; without it the login buttons only toast, as
        // loginRefused checks.
        click(login.findViewById(R.id.ll_ty));
        click(login.findViewById(R.id.qq_login));
        // The login screen finishing marks the end of the sign-in round trip.
        await(login::isFinishing);

        assertTrue(CommUtils.isLogin(login));
        assertEquals(QQ.NAME, prefs().getValue("loginType", ""));
        String name = (String) prefs().getValue("userName", "");
        assertTrue(name, name.startsWith("QQ用户"));
        // The server accepts the token the sign-in saved, since requests carry the saved token.
        assertTrue(api().accountInformation().blockingFirst().isSuccess());
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // This reads the Mine view of the first MainActivity, not the one the login screen
        // started.
        String shown = texts(mine.getView());
        assertTrue(shown, shown.contains(name));
        assertTrue(shown, shown.contains("退出登录"));
    }

    @Test
    public void loginRefusedWithoutAgreementOrClientAndOnServerFailure() {
        // Only the client for wx_login is installed, so the QQ button fails on the missing client
        // while wx_login goes on to the server.
        installed("com.tencent.mm");
        agreed();
        LoginActivity login = start(LoginActivity.class, new Intent());
        // The agreement box is still unticked, so the tap ends at a toast asking for agreement.
        click(login.findViewById(R.id.wx_login));
        assertEquals("请选择同意", ShadowToast.getTextOfLatestToast());
        click(login.findViewById(R.id.ll_ty));
        click(login.findViewById(R.id.qq_login));
        assertEquals("请先安装QQ客户端", ShadowToast.getTextOfLatestToast());

        // With the server down, the wx_login tap reaches the network and fails: the error string
        // shows as a toast and no login type is saved.
        server.stop();
        click(login.findViewById(R.id.wx_login));
        await(() -> login.getString(R.string.erro).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(CommUtils.isLogin(login));
        assertEquals("", prefs().getValue("loginType", ""));
        assertFalse(login.isFinishing());
        // Restarted on the same port so the @After stopServer has a running server to stop.
        server = ApiServer.start(8097);
    }

    @Test
    public void agreementLinksOpenTheirPages() {
        agreed();
        LoginActivity login = start(LoginActivity.class, new Intent());
        // Each next call takes the next started intent in turn, so the two links are opened in the
        // order they were tapped.
        click(login.findViewById(R.id.tv_yhxy));
        Activity user = next(login);
        assertTrue(user instanceof WebUrlActivity);
        assertEquals("file:///android_asset/UserProtocol.html",
                shadowOf((WebView) user.findViewById(R.id.webView)).getLastLoadedUrl());
        click(login.findViewById(R.id.tv_yszy));
        Activity privacy = next(login);
        assertEquals("file:///android_asset/PrivacyProtocol2.html",
                shadowOf((WebView) privacy.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void settingsLogoutEndsTheSessionAndMineShowsLoggedOut() {
        MainActivity main = signedIn();
        // The token is kept before logout so sessionEnded can later try it against the server.
        String token = (String) prefs().getValue("token", "");
        click(mineTab(main).getView().findViewById(R.id.img_setting));
        SettingActivity setting = (SettingActivity) next(main);
        // The settings screen finishes only after a successful logout; with the server down it
        // stays open, as logoutServerFailureKeepsTheAccount checks.
        setting.findViewById(R.id.rl_log_out).performClick();
        await(setting::isFinishing);

        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast());
        assertFalse(CommUtils.isLogin(setting));
        // Logout clears userId but keeps a non-empty uuid, unlike cancellation, which empties the
        // whole preference file.
        assertEquals("", prefs().getValue("userId", ""));
        assertFalse(((String) prefs().getValue("uuid", "")).isEmpty());
        assertTrue(sessionEnded(token));
        // Logout starts a fresh MainActivity; its Mine tab is read only once a fragment is
        // visible.
        MainActivity again = (MainActivity) next(setting);
        await(() -> StartTest.visible(again) != null);
        String shown = texts(mineTab(again).getView());
        assertTrue(shown, shown.contains("点击登录"));
    }

    @Test
    public void settingsCancelForgetsEveryLocalRecord() {
        MainActivity main = signedIn();
        String token = (String) prefs().getValue("token", "");
        click(mineTab(main).getView().findViewById(R.id.img_setting));
        SettingActivity setting = (SettingActivity) next(main);
        setting.findViewById(R.id.rl_zx).performClick();
        await(setting::isFinishing);
        assertEquals("账号已注销", ShadowToast.getTextOfLatestToast());
        // Cancellation removes every key of the Shared file, not only the login keys.
        assertTrue(saved().isEmpty());
        assertTrue(sessionEnded(token));
        assertEquals(MainActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mineRowsLogOutAndCancel() {
        MainActivity main = signedIn();
        String token = (String) prefs().getValue("token", "");
        // The Mine tab's own logout row, without the settings screen, finishes the main screen
        // once done.
        click(mineTab(main).getView().findViewById(R.id.rl_log_out));
        await(main::isFinishing);
        assertFalse(CommUtils.isLogin(main));
        assertEquals("", prefs().getValue("userName", ""));
        assertTrue(sessionEnded(token));

        // A second signed-in main screen supplies a fresh token for the cancel row.
        MainActivity second = signedIn();
        token = (String) prefs().getValue("token", "");
        click(mineTab(second).getView().findViewById(R.id.rl_zx));
        await(second::isFinishing);
        assertTrue(saved().isEmpty());
        assertTrue(sessionEnded(token));
    }

    @Test
    public void logoutServerFailureKeepsTheAccount() {
        // Signed in without a main screen; the settings screen is started on its own.
        signIn();
        SettingActivity setting = start(SettingActivity.class, new Intent());
        // Stopped only after the screen is up, so only the logout call fails.
        server.stop();
        setting.findViewById(R.id.rl_log_out).performClick();
        await(() -> setting.getString(R.string.erro).equals(ShadowToast.getTextOfLatestToast()));
        // A failed logout keeps the login state and leaves the screen open.
        assertTrue(CommUtils.isLogin(setting));
        assertFalse(setting.isFinishing());
        server = ApiServer.start(8097);
    }

    @Test
    public void vipShowsTheLevelsAndAnOrderStaysUnpaid() throws Exception {
        MainActivity main = signedIn();
        click(mineTab(main).getView().findViewById(R.id.ll_vip));
        VipActivity vip = (VipActivity) next(main);
        // The last level's name showing is the sign that the level list has loaded.
        await(() -> texts(vip.getWindow().getDecorView()).contains("年度会员"));
        String shown = texts(vip.getWindow().getDecorView());
        // texts adds a newline after each visible text view, so each match means name, price label
        // and price in three text views in a row.
        assertTrue(shown, shown.contains("月度会员\n现价\n¥30.00"));
        assertTrue(shown, shown.contains("季度会员\n现价\n¥68.00"));
        assertTrue(shown, shown.contains("年度会员\n现价\n¥198.00"));

        // Tapping ll_year selects the level whose type label reads 季度会员, and the order then
        // carries levelId "2".
        click(vip.findViewById(R.id.ll_year));
        assertEquals("季度会员", ((TextView) vip.findViewById(R.id.tv_hy_type)).getText().toString());
        // The test expects the payment not to complete: the toast says so and the screen stays
        // open.
        click(vip.findViewById(R.id.fl_view));
        await(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(vip.isFinishing());

        // The account's orders map, copied to a list, holds exactly this one order; it keeps
        // status 0 and the account level stays "0".
        List<?> orders = new ArrayList<>(((Map<?, ?>) field(account("qq_test"), "orders")).values());
        assertEquals(1, orders.size());
        assertEquals("2", field(orders.get(0), "levelId"));
        assertEquals(0, field(orders.get(0), "status"));
        assertEquals("0", api().accountInformation().blockingFirst().getResult().getLevel());
    }

    @Test
    public void vipWithoutTheServerOffersNoLevelToPay() {
        signIn();
        server.stop();
        // Started after the stop, so the level list never loads and no level is selected.
        VipActivity vip = start(VipActivity.class, new Intent());
        await(() -> vip.getString(R.string.erro).equals(ShadowToast.getTextOfLatestToast()));
        // With no level loaded, the pay tap only asks for a level.
        click(vip.findViewById(R.id.fl_view));
        assertEquals("请选择会员类型", ShadowToast.getTextOfLatestToast());
        server = ApiServer.start(8097);
    }

    @Test
    public void feedbackIsSentAndKeptOnTheServer() throws Exception {
        MainActivity main = signedIn();
        click(mineTab(main).getView().findViewById(R.id.rl_bzfk));
        HelpFeedbackActivity feedback = (HelpFeedbackActivity) next(main);
        ((EditText) feedback.findViewById(R.id.et_content)).setText("视频无法全屏");
        ((EditText) feedback.findViewById(R.id.et_contact)).setText("13800000000");
        // With content and contact filled, a successful submit finishes the screen.
        feedback.findViewById(R.id.tv_submit).performClick();
        await(feedback::isFinishing);
        assertEquals("提交成功，感谢您的反馈！", ShadowToast.getTextOfLatestToast());
        // The server store keeps each feedback as a map with content, contact and the sender's
        // account id.
        List<?> kept = feedbacks();
        assertEquals(1, kept.size());
        assertEquals("视频无法全屏", ((Map<?, ?>) kept.get(0)).get("content"));
        assertEquals("13800000000", ((Map<?, ?>) kept.get(0)).get("contact"));
        // The sender must be the account whose union info is qq_test.
        assertEquals(field(account("qq_test"), "id"), ((Map<?, ?>) kept.get(0)).get("accountId"));
    }

    @Test
    public void feedbackNeedsContentAndReportsServerFailure() throws Exception {
        signIn();
        HelpFeedbackActivity feedback = start(HelpFeedbackActivity.class, new Intent());
        View submit = feedback.findViewById(R.id.tv_submit);
        // Empty content is refused before any request.
        submit.performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());

        ((EditText) feedback.findViewById(R.id.et_content)).setText("无法登录");
        // Content is now filled, so the submit reaches the stopped server and fails.
        server.stop();
        submit.performClick();
        await(() -> "提交失败，请重试！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(feedback.isFinishing());
        // feedbacks() then reads the store of the restarted server instance, which must hold no
        // entry.
        server = ApiServer.start(8097);
        assertTrue(feedbacks().isEmpty());
    }

    /**
     * Every entry of the Shared preference file, the same file that prefs() wraps.
     */
    private static Map<String, ?> saved() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Shared", 0).getAll();
    }

    /** The phone has this app installed, as Util checks before a sign-in. */
    private static void installed(String packageName) {
        // A PackageInfo with its application info is enough for the shadow package manager to list
        // the package.
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** The server no longer knows the token the app held before. */
    private static boolean sessionEnded(String token) {
        // Swaps the old token in, asks for account information with it, then puts the current
        // value back, so prefs are left as found. Example: after logout now is "" and token is the
        // old value; a failed request means the server no longer accepts it.
        Object now = prefs().getValue("token", "");
        prefs().putValue("token", token);
        boolean ended = !api().accountInformation().blockingFirst().isSuccess();
        prefs().putValue("token", now);
        return ended;
    }

    /**
     * The server keeps feedbacks in a list field of its store.
     */
    private List<?> feedbacks() throws Exception {
        return (List<?>) field(field(server, "store"), "feedbacks");
    }

    /**
     * A linear search of the store's accounts by unionInfo; it returns null when none matches.
     */
    private Object account(String unionInfo) throws Exception {
        for (Object a : (List<?>) field(field(server, "store"), "accounts")) {
            if (unionInfo.equals(field(a, "unionInfo"))) {
                return a;
            }
        }
        return null;
    }

    /** Reads the server's in-memory state, which it offers no endpoint for. */
    private static Object field(Object from, String name) throws Exception {
        // getDeclaredField finds only fields declared on the object's own class, not inherited
        // ones, and throws NoSuchFieldException otherwise; setAccessible lets private fields be
        // read.
        Field f = from.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(from);
    }
}
