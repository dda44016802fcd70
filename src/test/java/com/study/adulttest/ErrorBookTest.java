/*
 * Drives the error book screens under Robolectric against the local ApiServer. Papers are first
 * saved for the account through the app's own API. The list screen then loads them, deletes rows
 * in manage mode, and opens a paper so its wrong questions can be redone up to the result screen.
 * Navigation, answer choice and submission use helpers shared with PracticeTest. Each test that
 * stops the server starts it again on port 8097 as its last step.
 */
package com.study.adulttest;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.study.adulttest.bean.TestResultBean;
import com.study.adulttest.ui.activity.ErrorBookActivity;
import com.study.adulttest.ui.activity.ErrorBookListActivity;
import com.study.adulttest.ui.activity.PracticeResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

import static com.study.adulttest.PracticeTest.choose;
import static com.study.adulttest.PracticeTest.click;
import static com.study.adulttest.PracticeTest.fromHome;
import static com.study.adulttest.PracticeTest.page;
import static com.study.adulttest.PracticeTest.rows;
import static com.study.adulttest.PracticeTest.submit;
import static com.study.adulttest.PracticeTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ErrorBookTest extends AppTestSupport {

    @Test
    public void savedPapersListDeleteAndRedoTheWrongQuestions() {
        Intent open = fromHome(R.id.ll_error_book);
        assertEquals(ErrorBookListActivity.class.getName(), open.getComponent().getClassName());
        // Both papers are stored before the list starts, so its first load already has two rows.
        saved("t1941", "[1, 2]", "[3]");
        saved("t1931", "[1]", "[2, 4]");
        Activity list = start(ErrorBookListActivity.class, open);
        RecyclerView rv = list.findViewById(R.id.rv_error_book);
        await(() -> rows(rv) == 2);
        assertTrue(texts(rv).contains("2019年成人高考英语真题\n"));
        assertTrue(texts(rv).contains("共2道错题"));

        // Manage mode must be on before the per-row select icon and the delete button act; row 0
        // is then the only selection.
        click(list, R.id.tv_manager);
        rv.getChildAt(0).findViewById(R.id.iv_select).performClick();
        click(list, R.id.tv_delete);
        await(() -> rows(rv) == 1);
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(rv).contains("英语模拟试题（一）"));

        settle();
        rv.getChildAt(0).performClick();
        Activity book = next(list);
        assertEquals(ErrorBookActivity.class, book.getClass());
        await(() -> "/1".equals(text(book, R.id.tv_total_num)));
        assertEquals("错题本", text(book, R.id.tv_title_big));
        assertTrue(texts(page(book)).contains("He is taller ___ me."));
        View analysis = page(book).findViewById(R.id.ll_annals);
        // The analysis toggle switches the panel between VISIBLE and INVISIBLE rather than GONE,
        // so the panel keeps its place in the layout.
        click(book, R.id.tv_analysis);
        assertEquals(View.VISIBLE, analysis.getVisibility());
        click(book, R.id.tv_analysis);
        assertEquals(View.INVISIBLE, analysis.getVisibility());

        // Choosing a and then b leaves b as the answer, and the result below expects one correct
        // and no errors, so only the last choice is scored.
        choose(book, R.id.radiobutton_a);
        choose(book, R.id.radiobutton_b);
        click(book, R.id.iv_next);
        submit(true);
        await(() -> shadowOf(book).peekNextStartedActivity() != null);
        Activity result = next(book);
        assertEquals(PracticeResultActivity.class, result.getClass());
        assertEquals("1", text(result, R.id.tv_num_correct));
        assertEquals("0", text(result, R.id.tv_num_error));
    }

    @Test
    public void noPapersOrNoLoginShowTheEmptyView() {
        // An Intent with no extras stands for opening the list without a login, and the screen
        // must still end on the empty view.
        Activity guest = start(ErrorBookListActivity.class, new Intent());
        await(() -> guest.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);

        Activity list = start(ErrorBookListActivity.class, fromHome(R.id.ll_error_book));
        await(() -> list.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        // With no rows there is nothing selected, so delete only shows the prompt toast.
        click(list, R.id.tv_manager);
        click(list, R.id.tv_delete);
        assertEquals("请选择要删除的错题", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteFailureKeepsTheList() {
        Intent open = fromHome(R.id.ll_error_book);
        saved("t1941", "[1, 2]", "[3]");
        Activity list = start(ErrorBookListActivity.class, open);
        RecyclerView rv = list.findViewById(R.id.rv_error_book);
        await(() -> rows(rv) == 1);
        // The server stops before delete, so the request fails: the error string must appear as a
        // toast while the one row and the hidden empty view stay as they were.
        server.stop();
        click(list, R.id.tv_manager);
        click(list, R.id.iv_select_all);
        click(list, R.id.tv_delete);
        await(() -> list.getString(R.string.erro).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, rows(rv));
        assertEquals(View.GONE, list.findViewById(R.id.ll_empty).getVisibility());
        server = ApiServer.start(8097);
    }

    @Test
    public void noWrongQuestionsOrNoServerDoesNotSubmit() {
        Intent open = fromHome(R.id.ll_error_book);
        saved("t1941", "[1, 2, 3]", "[]");
        Activity list = start(ErrorBookListActivity.class, open);
        RecyclerView rv = list.findViewById(R.id.rv_error_book);
        await(() -> rows(rv) == 1);
        settle();
        rv.getChildAt(0).performClick();
        // The started intent is taken instead of being launched by next(list), so that the same
        // intent can open a second screen after the server stops.
        Intent redo = shadowOf(list).getNextStartedActivity();
        Activity none = start(ErrorBookActivity.class, redo);
        await(() -> "/0".equals(text(none, R.id.tv_total_num)));
        settle();
        assertNull(shadowOf(none).getNextStartedActivity());
        // With zero questions loaded, back followed by submit(true) must give the incomplete-paper
        // toast instead of a result.
        click(none, R.id.tv_analysis);
        click(none, R.id.iv_back);
        submit(true);
        assertEquals("试卷不完整，提交失败！", ShadowToast.getTextOfLatestToast());

        // The reset makes sure the second assertion can only match a toast from the unloaded
        // screen.
        ShadowToast.reset();
        server.stop();
        Activity unloaded = start(ErrorBookActivity.class, redo);
        click(unloaded, R.id.iv_back);
        submit(true);
        assertEquals("试卷不完整，提交失败！", ShadowToast.getTextOfLatestToast());
        server = ApiServer.start(8097);
    }

    /** A result saved for the logged-in account over the app's own request. */
    static void saved(String topicId, String correct, String errors) {
        TestResultBean bean = new TestResultBean();
        TestResultBean.ParamBean param = new TestResultBean.ParamBean();
        param.setExercisesTopicId(topicId);
        param.setCorrectList(correct);
        param.setErrorList(errors);
        // The split counts entries in the bracketed text: "[1, 2]" splits into "[1" and " 2]",
        // which gives 2. Accuracy is fixed at "50" whatever the counts.
        param.setCorrectCount(correct.split(",").length);
        param.setErrorCount(errors.split(",").length);
        param.setAccuracy("50");
        bean.setParam(param);
        // blockingFirst waits for the first reply of the call, and the test fails right here
        // unless the server reports success.
        assertTrue(api().exerciseSaveList(bean).blockingFirst().isSuccess());
    }
}
