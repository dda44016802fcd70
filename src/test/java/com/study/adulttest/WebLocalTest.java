/*
 * Tests WebLocalActivity, the article screen opened from list rows. HTML content is loaded as page
 * data, while contentType "2" loads the content as an address. The star in the title bar asks for
 * a login when logged out, collects and uncollects against the server when logged in, and changes
 * nothing when the server is down. The back arrow and the back key return to MainActivity, passing
 * isCollect along. article builds the row intent, and after each test idle drains the main looper.
 */
package com.study.adulttest;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.ImageView;

import com.study.adulttest.constant.ConstIntent;
import com.study.adulttest.ui.MainActivity;
import com.study.adulttest.ui.activity.LoginActivity;
import com.study.adulttest.ui.activity.RegisterGuideActivity;
import com.study.adulttest.ui.activity.WebLocalActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebLocalTest extends AppTestSupport {

    @Test
    public void guideRowShowsItsHtmlArticleUnderItsName() {
        // The register-guide list takes type "189" plus a banner image and loads three rows;
        // tapping the row at adapter position 0 opens its article.
        Intent guide = new Intent().putExtra(ConstIntent.type, "189").putExtra(ConstIntent.img, R.mipmap.banner_beginner_register_guide);
        RegisterGuideActivity list = start(RegisterGuideActivity.class, guide);
        RecyclerView rows = list.findViewById(R.id.rv_course_outline);
        await(() -> rows.getAdapter().getItemCount() == 3);
        rows.getLayoutManager().findViewByPosition(0).performClick();
        WebLocalActivity page = (WebLocalActivity) next(list);

        assertEquals("考试科目一览", HomeTest.text(page, R.id.tv_title_middle));
        assertEquals("<h3>考试科目一览</h3><p>考试科目一览的要点整理，适合考前阅读。</p>",
                shadowOf(web(page)).getLastLoadDataWithBaseURL().data);
        assertEquals(R.mipmap.ic_collect_off, icon(page));
    }

    @Test
    public void urlContentLoadsTheAddress() {
        // Overriding contentType to "2" makes the same extra an address: it goes to loadUrl, and
        // nothing is loaded as data.
        WebLocalActivity page = start(WebLocalActivity.class, article("m471", "游记：西湖一日",
                "http://localhost:8097/media/page/m471.html", 0).putExtra("contentType", "2"));
        assertEquals("http://localhost:8097/media/page/m471.html", shadowOf(web(page)).getLastLoadedUrl());
        assertNull(shadowOf(web(page)).getLastLoadDataWithBaseURL());
    }

    @Test
    public void collectLoggedOutAsksForLogin() {
        WebLocalActivity page = start(WebLocalActivity.class, article("a1912", "成考学历的用处", "<p>x</p>", 0));
        // Logged out, the star opens LoginActivity with no toast, and the icon stays off.
        page.findViewById(R.id.iv_title_right).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        settle();
        assertNull(ShadowToast.getLatestToast());
        assertEquals(R.mipmap.ic_collect_off, icon(page));
    }

    @Test
    public void collectThenUncollectAndTheServerKeepsIt() {
        logIn();
        WebLocalActivity page = start(WebLocalActivity.class, article("a1912", "成考学历的用处", "<p>x</p>", 0));
        page.findViewById(R.id.iv_title_right).performClick();
        // Each tap waits for its toast; the server's star value for a1912 then reads 1 after
        // collecting and 0 after uncollecting.
        await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.mipmap.ic_collect, icon(page));
        assertEquals(1, HomeTest.starOf(HomeTest.serverList("191", 3), "a1912"));

        page.findViewById(R.id.iv_title_right).performClick();
        await(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.mipmap.ic_collect_off, icon(page));
        assertEquals(0, HomeTest.starOf(HomeTest.serverList("191", 3), "a1912"));
    }

    @Test
    public void collectedArticleShowsCollectedAndServerDownChangesNothing() {
        logIn();
        // A star extra of 1 shows the collected icon from the start. With the server stopped, the
        // tap shows no toast and the icon stays collected.
        WebLocalActivity page = start(WebLocalActivity.class, article("a1912", "成考学历的用处", "<p>x</p>", 1));
        assertEquals(R.mipmap.ic_collect, icon(page));
        server.stop();
        page.findViewById(R.id.iv_title_right).performClick();
        settle();
        assertNull(ShadowToast.getLatestToast());
        assertEquals(R.mipmap.ic_collect, icon(page));
        server = ApiServer.start(8097);
    }

    @Test
    public void arrowAndBackKeyReturnToTheMainScreen() {
        WebLocalActivity page = start(WebLocalActivity.class, article("a1912", "成考学历的用处", "<p>x</p>", 0));
        // The default passed to getBooleanExtra is true, so reading false proves the extra was
        // sent as false rather than left out.
        page.findViewById(R.id.iv_title_left).performClick();
        Intent main = shadowOf(page).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertFalse(main.getBooleanExtra("isCollect", true));
        assertTrue(page.isFinishing());

        WebLocalActivity other = start(WebLocalActivity.class, article("a1912", "成考学历的用处", "<p>x</p>", 0)
                .putExtra("isCollect", true));
        // The back key takes the same route as the arrow and carries the isCollect value the page
        // was started with.
        other.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Intent again = shadowOf(other).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), again.getComponent().getClassName());
        assertTrue(again.getBooleanExtra("isCollect", false));
        assertTrue(other.isFinishing());
    }

    @After
    public void idle() {
        // Runs tasks still queued on the main looper after each test, so posted work finishes
        // before teardown.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The extras every list row sends (RegisterGuideActivity, CourseDetailsActivity). */
    private static Intent article(String id, String name, String content, int star) {
        // The url extra holds either HTML or an address, depending on contentType, which defaults
        // here to "4".
        return new Intent(RuntimeEnvironment.getApplication(), WebLocalActivity.class)
                .putExtra("star", star).putExtra("name", name).putExtra("url", content)
                .putExtra("id", id).putExtra("contentType", "4");
    }

    /** What LoginActivity leaves behind after a WeChat sign-in: the prefs and the server's token. */
    private static void logIn() {
        HomeTest.loggedIn();
        login(3, "wx-home-user");
    }

    private static WebView web(WebLocalActivity page) {
        return page.findViewById(R.id.webView);
    }

    /**
     * Reads the resource id behind the title bar's star drawable.
     */
    private static int icon(WebLocalActivity page) {
        return shadowOf(((ImageView) page.findViewById(R.id.iv_title_right)).getDrawable()).getCreatedFromResId();
    }
}
