/*
 * Robolectric tests that drive the practice screens against a local API server. They open the
 * paper lists from the home tab, answer multiple-choice and fill-in papers, submit through the
 * confirm dialog and read the saved result back. Each test starts real activities and works
 * through view ids and the helpers below, then checks the next started intent, the toasts and the
 * on-screen text. Tests that stop the shared server start it again on port 8097 as their last
 * step.
 */
package com.study.adulttest;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.study.adulttest.bean.GetExerciseInfoBean;
import com.study.adulttest.bean.GetUserExerciseListBean;
import com.study.adulttest.bean.TestResultBean;
import com.study.adulttest.response.GetUserExerciseListResponse;
import com.study.adulttest.ui.MainActivity;
import com.study.adulttest.ui.activity.CompletionResultActivity;
import com.study.adulttest.ui.activity.CompletionTestActivity;
import com.study.adulttest.ui.activity.MockTestQuestionActivity;
import com.study.adulttest.ui.activity.PracticeResultActivity;
import com.study.adulttest.ui.activity.TrueQuestionPracticeListActivity;
import com.study.adulttest.ui.activity.TrueQuetionPracticeActivity;
import com.study.adulttest.ui.fragment.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PracticeTest extends AppTestSupport {

    @Test
    public void mockPapersListRefreshLoadMoreAndOpen() {
        // fromHome logs in through MainActivity and taps the shortcut, so asserting the returned
        // intent's class checks the shortcut wiring before the screen is built from that same
        // intent.
        Intent open = fromHome(R.id.ll_practice);
        assertEquals(MockTestQuestionActivity.class.getName(), open.getComponent().getClassName());
        // Built through a controller rather than start so the lifecycle can be driven by hand at
        // the end of the test.
        ActivityController<MockTestQuestionActivity> screen = Robolectric.buildActivity(MockTestQuestionActivity.class, open).setup();
        Activity list = screen.get();
        RecyclerView rv = list.findViewById(R.id.rv_course_outline);
        await(() -> rows(rv) == 2);
        assertTrue(texts(rv).contains("英语模拟试题（一）"));

        SmartRefreshLayout refresh = list.findViewById(R.id.smartRefresh);
        // A pull down (direction 1) starts a refresh; spinning is checked right after the gesture,
        // before the looper has run, so the header is still visible.
        drag(refresh, 1);
        assertTrue(spinning(refresh));
        await(() -> stopped(refresh));
        // A pull up (-1) starts a load-more; the row count staying at 2 shows that neither the
        // refresh nor the load-more added duplicate or extra rows.
        drag(refresh, -1);
        assertTrue(spinning(refresh));
        await(() -> stopped(refresh));
        assertEquals(2, rows(rv));

        // The second row is paper t1942; the mock list sends type 2, the id and the fixed title
        // 模拟试题.
        rv.getChildAt(1).performClick();
        Intent paper = shadowOf(list).getNextStartedActivity();
        assertEquals(TrueQuetionPracticeActivity.class.getName(), paper.getComponent().getClassName());
        assertEquals("2", paper.getStringExtra("type"));
        assertEquals("t1942", paper.getStringExtra("id"));
        assertEquals("模拟试题", paper.getStringExtra("title"));

        // Pausing through resuming and then settling checks that coming back to the list neither
        // duplicates nor drops rows.
        screen.pause().stop().restart().start().resume();
        settle();
        assertEquals(2, rows(rv));
    }

    @Test
    public void trueQuestionPapersListAndOpen() {
        Intent open = fromHome(R.id.ll_true_question_practice);
        assertEquals(TrueQuestionPracticeListActivity.class.getName(), open.getComponent().getClassName());
        Activity list = start(TrueQuestionPracticeListActivity.class, open);
        RecyclerView rv = list.findViewById(R.id.rv_course_outline);
        await(() -> rows(rv) == 2);
        assertTrue(texts(rv).contains("2019年成人高考英语真题"));
        SmartRefreshLayout refresh = list.findViewById(R.id.smartRefresh);
        // Only load-more is exercised on this list.
        drag(refresh, -1);
        await(() -> stopped(refresh));
        assertEquals(2, rows(rv));
        // The first row maps to t1931, and the title sent is 真题模考, not the mock list's title.
        rv.getChildAt(0).performClick();
        Intent paper = shadowOf(list).getNextStartedActivity();
        assertEquals(TrueQuetionPracticeActivity.class.getName(), paper.getComponent().getClassName());
        assertEquals("t1931", paper.getStringExtra("id"));
        assertEquals("真题模考", paper.getStringExtra("title"));
    }

    @Test
    public void answerAPaperSavesAndShowsTheResult() {
        // Logging in first gives the save request the account token.
        loggedIn();
        Activity paper = start(TrueQuetionPracticeActivity.class, paper("t1941", "模拟试题"));
        // tv_total_num shows the question count after a slash, so /3 means three questions of
        // t1941 have loaded.
        await(() -> "/3".equals(text(paper, R.id.tv_total_num)));
        assertTrue(texts(page(paper)).contains("There ___ a pen on the desk."));
        // B and then A on question 1: the saved result marks question 1 correct, so the later
        // choice is the one kept.
        choose(paper, R.id.radiobutton_b);
        choose(paper, R.id.radiobutton_a);
        click(paper, R.id.iv_next);
        // Each forward page change shows a toast with the page number.
        assertEquals("第2页", ShadowToast.getTextOfLatestToast());
        assertEquals("2", text(paper, R.id.tv_current_index));
        assertTrue(texts(page(paper)).contains("Thank you ___ your help."));
        choose(paper, R.id.radiobutton_b);
        click(paper, R.id.iv_next);
        // C is chosen on question 3, then the test pages back and forward; the answer survives
        // paging, and question 3 still ends in the error list.
        choose(paper, R.id.radiobutton_c);
        click(paper, R.id.iv_before);
        click(paper, R.id.iv_next);
        // Next on the last page raises the submit dialog that submit answers.
        click(paper, R.id.iv_next);
        submit(true);
        await(() -> shadowOf(paper).peekNextStartedActivity() != null);
        // After a successful save the paper finishes and starts the result screen.
        assertTrue(paper.isFinishing());

        Activity result = next(paper);
        // The result screen receives the submitted request as a serialized extra named obj.
        TestResultBean.ParamBean sent = ((TestResultBean) result.getIntent().getSerializableExtra("obj")).getParam();
        // 2 correct of 3 gives 66, not 67, so the whole percentage is truncated rather than
        // rounded.
        assertEquals("66", sent.getAccuracy());
        assertEquals("[1, 2]", sent.getCorrectList());
        assertEquals("[3]", sent.getErrorList());
        assertEquals("练习结果", text(result, R.id.tv_content));
        assertEquals("2", text(result, R.id.tv_num_correct));
        assertEquals("1", text(result, R.id.tv_num_error));
        assertEquals("3", text(result, R.id.tv_total_num));
        assertEquals(3, rows(result.findViewById(R.id.rv_course_outline)));
    }

    @Test
    public void backAsksToSubmitAndNoAnswerSavesNothingRight() {
        loggedIn();
        Activity paper = start(TrueQuetionPracticeActivity.class, paper("t1931", "真题模考"));
        await(() -> "/4".equals(text(paper, R.id.tv_total_num)));
        // The back arrow asks the same submit question; cancelling finishes the paper without
        // starting a result screen.
        click(paper, R.id.iv_back);
        submit(false);
        assertTrue(paper.isFinishing());
        assertNull(shadowOf(paper).getNextStartedActivity());

        Activity again = start(TrueQuetionPracticeActivity.class, paper("t1931", "真题模考"));
        await(() -> "/4".equals(text(again, R.id.tv_total_num)));
        // The hardware back key, delivered through onKeyUp, leads to the same dialog.
        again.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        submit(true);
        await(() -> shadowOf(again).peekNextStartedActivity() != null);
        Activity result = next(again);
        // With nothing answered, no question counts as correct or wrong and the result list is
        // empty, rather than having one row per question.
        assertEquals("0", text(result, R.id.tv_num_correct));
        assertEquals("0", text(result, R.id.tv_num_error));
        assertEquals(0, rows(result.findViewById(R.id.rv_course_outline)));
    }

    @Test
    public void saveFailureKeepsThePaperOpen() {
        loggedIn();
        Activity paper = start(TrueQuetionPracticeActivity.class, paper("t1932", "真题模考"));
        await(() -> "/3".equals(text(paper, R.id.tv_total_num)));
        choose(paper, R.id.radiobutton_c);
        // With the server stopped, the save request fails after the questions have already loaded.
        server.stop();
        click(paper, R.id.iv_next);
        click(paper, R.id.iv_next);
        click(paper, R.id.iv_next);
        submit(true);
        // On a failed save a toast is shown, the paper stays open and no result screen is started.
        await(() -> "试卷提交失败！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(paper.isFinishing());
        assertNull(shadowOf(paper).getNextStartedActivity());

        // This paper is started while the server is down, so it has no questions; the
        // incomplete-paper toast is checked at once, without waiting.
        Activity unloaded = start(TrueQuetionPracticeActivity.class, paper("t1941", "模拟试题"));
        click(unloaded, R.id.iv_back);
        submit(true);
        assertEquals("试卷不完整，提交失败！", ShadowToast.getTextOfLatestToast());
        // Starts the shared server again on the port that the other tests use.
        server = ApiServer.start(8097);
    }

    @Test
    public void resultWithOnlyATopicIdFetchesTheSavedResult() {
        loggedIn();
        // Only an id is passed and there is no obj extra, so the screen has to fetch the saved
        // result itself.
        Intent sent = new Intent().putExtra("id", "t1942");
        start(PracticeResultActivity.class, sent);
        // Nothing is saved for t1942 yet, which gives the no-record toast.
        await(() -> "暂无做题记录".equals(ShadowToast.getTextOfLatestToast()));

        // After correct [1, 3] and errors [2] are saved, the screen reads them back as 2 correct
        // and 1 wrong out of 3.
        ErrorBookTest.saved("t1942", "[1, 3]", "[2]");
        Activity result = start(PracticeResultActivity.class, sent);
        await(() -> "3".equals(text(result, R.id.tv_total_num)));
        assertEquals("2", text(result, R.id.tv_num_correct));
        assertEquals("1", text(result, R.id.tv_num_error));
        assertEquals(3, rows(result.findViewById(R.id.rv_course_outline)));
    }

    @Test
    public void fillInPracticeSavesGradesAndReviewsEachBlank() {
        loggedIn();
        // fillIn passes the subject that the screen shows in tv_subject.
        Activity test = start(CompletionTestActivity.class, fillIn("g93"));
        await(() -> "/3".equals(text(test, R.id.tv_total_num)));
        assertEquals("四年级基础自测", text(test, R.id.tv_subject));
        assertTrue(texts(page(test)).contains("25 × 4 = _____。"));
        // 90 and then 100 typed into the same blank: the review shows 100, so only the last text
        // is kept.
        fill(test, 0, "90");
        fill(test, 0, "100");
        click(test, R.id.iv_next);
        fill(test, 0, "190");
        click(test, R.id.iv_next);
        fill(test, 0, "黄河入海流");
        click(test, R.id.iv_next);
        submit(true);
        await(() -> shadowOf(test).peekNextStartedActivity() != null);
        assertTrue(test.isFinishing());

        Activity review = next(test);
        assertEquals(CompletionResultActivity.class, review.getClass());
        await(() -> "/3".equals(text(review, R.id.tv_total_num)));
        // Each pair holds the user's text and the correct answer for one page, each blank followed
        // by a newline; the unanswered second blank on page 3 shows as two spaces.
        String[][] blanks = {{"100\n", "100\n"}, {"190\n", "180\n"}, {"黄河入海流\n  \n", "黄河入海流\n更上一层楼\n"}};
        for (String[] blank : blanks) {
            assertEquals(blank[0], ((TextView) page(review).findViewById(R.id.tv_response)).getText().toString());
            assertEquals(blank[1], ((TextView) page(review).findViewById(R.id.tv_answer)).getText().toString());
            click(review, R.id.iv_next);
        }
        // Submitting the review goes on to the practice result for the same topic id.
        submit(true);
        await(() -> shadowOf(review).peekNextStartedActivity() != null);
        Activity result = next(review);
        assertEquals(PracticeResultActivity.class, result.getClass());
        assertEquals("g93", result.getIntent().getStringExtra("id"));
        await(() -> "3".equals(text(result, R.id.tv_total_num)));
        // Only question 1 matches its answer (100 against 180 and the empty blank fail), giving 1
        // correct and 2 wrong.
        assertEquals("1", text(result, R.id.tv_num_correct));
        assertEquals("2", text(result, R.id.tv_num_error));
        assertEquals(3, rows(result.findViewById(R.id.rv_course_outline)));

        GetUserExerciseListBean saves = new GetUserExerciseListBean();
        saves.setPageSize(10);
        saves.setParam(new GetUserExerciseListBean.ParamBean());
        // Two saved records are expected, one for each submit (the test and the review), and each
        // has two errors.
        List<GetUserExerciseListResponse.ListBean> papers = api().getUserExerciseList(saves).blockingFirst().getList();
        assertEquals(2, papers.size());
        for (GetUserExerciseListResponse.ListBean paper : papers) {
            assertEquals("g93", paper.getExercisesTopicId());
            assertEquals(2, paper.getErrorCount());
        }
        GetExerciseInfoBean.ParamBean topic = new GetExerciseInfoBean.ParamBean();
        topic.setExercisesTopicId("g93");
        GetExerciseInfoBean info = new GetExerciseInfoBean();
        info.setParam(topic);
        TestResultBean.ParamBean graded = api().getExercisesInfo(info).blockingFirst().getResult();
        // Accuracy 33 is 1 of 3 truncated to a whole percent.
        assertEquals("[1] [2, 3] 33", graded.getCorrectList() + " " + graded.getErrorList() + " " + graded.getAccuracy());
    }

    @Test
    public void fillInKeepsEveryPageWhenPagedBackAndSubmittedEarly() {
        loggedIn();
        Activity test = start(CompletionTestActivity.class, fillIn("g93"));
        await(() -> "/3".equals(text(test, R.id.tv_total_num)));
        fill(test, 0, "100");
        click(test, R.id.iv_next);
        click(test, R.id.iv_next);
        // Only pages 1 and 3 are filled; page 2 stays blank.
        fill(test, 0, "黄河入海流");
        click(test, R.id.iv_before);
        click(test, R.id.iv_before);
        RecyclerView blanks = page(test).findViewById(R.id.rv_error);
        // After paging back twice, page 1's blank still holds 100, so typed text survives the page
        // leaving the screen.
        assertEquals("100", ((TextView) blanks.getChildAt(0).findViewById(R.id.et_answer)).getText().toString());
        // Back submits early from page 1, yet the answer on page 3 still reaches the review.
        click(test, R.id.iv_back);
        submit(true);
        await(() -> shadowOf(test).peekNextStartedActivity() != null);

        Activity review = next(test);
        await(() -> "/3".equals(text(review, R.id.tv_total_num)));
        click(review, R.id.iv_next);
        click(review, R.id.iv_next);
        assertEquals("黄河入海流\n  \n", ((TextView) page(review).findViewById(R.id.tv_response)).getText().toString());
    }

    @Test
    public void fillInWithoutQuestionsOrServerDoesNotSubmit() {
        loggedIn();
        // Topic id none loads no questions.
        Activity none = start(CompletionTestActivity.class, fillIn("none"));
        settle();
        click(none, R.id.iv_next);
        assertEquals("暂无题目！", ShadowToast.getTextOfLatestToast());
        click(none, R.id.iv_back);
        submit(true);
        assertEquals("试卷不完整，提交失败！", ShadowToast.getTextOfLatestToast());

        Activity test = start(CompletionTestActivity.class, fillIn("g90"));
        await(() -> "/3".equals(text(test, R.id.tv_total_num)));
        // The questions load first and the server stops afterwards, so only the save fails.
        server.stop();
        click(test, R.id.iv_back);
        submit(true);
        await(() -> "试卷提交失败！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(test.isFinishing());
        assertNull(shadowOf(test).getNextStartedActivity());
        server = ApiServer.start(8097);
    }

    /** Logs in as the app does on start, taps a shortcut of the home tab and returns what it sent. */
    static Intent fromHome(int shortcut) {
        agreed();
        MainActivity main = start(MainActivity.class, null);
        // The shortcut is tapped only once HomeFragment is the visible tab.
        await(() -> StartTest.visible(main) instanceof HomeFragment);
        main.findViewById(shortcut).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /** The guest login the app makes on start, which gives the token the account's requests carry. */
    static void loggedIn() {
        agreed();
        MainActivity main = start(MainActivity.class, null);
        await(() -> StartTest.visible(main) instanceof HomeFragment);
    }

    /** What the paper lists send when a paper is tapped. */
    private static Intent paper(String id, String title) {
        // The same extras that the list taps are asserted to send, so a test can open a paper
        // without going through a list.
        return new Intent().putExtra("type", "2").putExtra("id", id).putExtra("title", title);
    }

    /** What a practice topic row of the course tab sends. */
    private static Intent fillIn(String id) {
        return new Intent().putExtra("type", "2").putExtra("title", "真题模考").putExtra("id", id)
                .putExtra("subject", "四年级基础自测");
    }

    /**
     * The view with this id must be a TextView, or the cast throws ClassCastException.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Settling after the click puts in place the toasts, page changes and dialogs it causes
        // before the next assertion.
        settle();
    }

    /** The question page on screen. */
    static View page(Activity activity) {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // This works only if getItem returns the fragment already shown for the current position;
        // a newly created fragment that was never attached would give a null view.
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    static void choose(Activity activity, int option) {
        // Unlike click, this does not settle the looper afterwards.
        page(activity).findViewById(option).performClick();
    }

    /** Types an answer into a blank of the fill-in page on screen. */
    private static void fill(Activity activity, int blank, String answer) {
        // blank is a child index of the RecyclerView, so that row must already be laid out.
        RecyclerView blanks = page(activity).findViewById(R.id.rv_error);
        ((TextView) blanks.getChildAt(blank).findViewById(R.id.et_answer)).setText(answer);
    }

    /** Answers the submit dialog. */
    static void submit(boolean sure) {
        // Takes the most recent dialog, so the dialog has to be raised before this is called; the
        // message check fails if some other dialog came last.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("是否提交试卷？", ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        dialog.findViewById(sure ? R.id.bt_sure : R.id.bt_cancle).performClick();
    }

    static int rows(RecyclerView rv) {
        // A list with no adapter set yet counts as zero rows.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** The indicator the refresh layout shows while a refresh or a load-more runs. */
    private static boolean spinning(SmartRefreshLayout refresh) {
        // The first child of the layout is taken as the refresh header, and visible means a
        // refresh or load-more is running.
        return refresh.getChildAt(0).getVisibility() == View.VISIBLE;
    }

    private static boolean stopped(SmartRefreshLayout refresh) {
        // Each check advances the main looper by 300 ms, so repeated checks move the refresh
        // animation forward until the header hides.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        return !spinning(refresh);
    }

    /** A finger pulls the list down (1) or up (-1) far enough to start a refresh or a load-more. */
    private static void drag(ViewGroup view, int direction) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        // The travel is 400 pixels from the middle: on a view 800 high, direction 1 goes from y
        // 400 to 800.
        float to = y + direction * 400;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves 10 ms apart, each adding a tenth of the travel; with direction 1, i = 5 puts
        // the finger at y + 200.
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + (to - y) * i / 10, 0));
        }
        // The finger lifts at 120 ms at the end point, which releases the pull.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, to, 0));
    }
}
