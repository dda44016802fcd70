/*
 * Exercises the study-plan screens: the entry screen's two buttons, adding a plan through the
 * subject list and the add screen, and the add screen refusing to save. It also covers the plan
 * list's manage, select, select-all and delete flow, the empty view, and two presenters' collect
 * calls. Checks go through the UI and through the server itself: addPlan and plans call api()
 * directly with type 3, so what the screens save can be compared with what the server keeps. Tests
 * that stop the server restart it on port 8097 before returning.
 */
package com.study.adulttest;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.juguo.cookbook.bean.CurrencyAddBean;
import com.study.adulttest.bean.GetCurrencyListBean;
import com.study.adulttest.response.GetCurrencyResponse;
import com.study.adulttest.ui.activity.StudyPlanEntryActivity;
import com.study.adulttest.ui.activity.StudyPlanListActivity;
import com.study.adulttest.ui.activity.presenter.GetTopListFragmentPresenter;
import com.study.adulttest.ui.activity.presenter.SetPlanPresenter;
import com.study.adulttest.ui.fragment.AddStudyPlanActivity;
import com.study.adulttest.ui.fragment.AddStudyPlanCourseListActivity;

import java.util.Arrays;
import java.util.HashSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StudyPlanTest extends AppTestSupport {

    @Test
    public void entryOpensNewPlanAndPlanList() {
        // Each click is followed by settle, and getNextStartedActivity consumes the intent, so the
        // second assertion sees only the plan-list start.
        Activity entry = start(StudyPlanEntryActivity.class, null);
        entry.findViewById(R.id.tv_start_plan).performClick();
        settle();
        assertEquals(AddStudyPlanCourseListActivity.class.getName(), shadowOf(entry).getNextStartedActivity().getComponent().getClassName());
        entry.findViewById(R.id.tv_search).performClick();
        settle();
        assertEquals(StudyPlanListActivity.class.getName(), shadowOf(entry).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void addPlanIsKeptOnTheServerAndListed() {
        // Without a login the add screen refuses to save, as
        // addPlanRefusedWithoutDaysOrLoginOrServer shows.
        login(2, "plan-test-device");
        Activity subjects = start(AddStudyPlanCourseListActivity.class, null);
        subjects.findViewById(R.id.ll_english).performClick();
        // Peeking leaves the intent for next(subjects) to open, and keeps it so it can be handed
        // back with receiveResult once the add screen is done.
        Intent toAdd = shadowOf(subjects).peekNextStartedActivityForResult().intent;
        Activity add = next(subjects);
        assertEquals("英语", ((TextView) add.findViewById(R.id.tv_subject)).getText().toString());
        // Builds "date time" from the add screen's prefilled fields, for example "2021-09-03
        // 07:15". The server's planTime and the row's tv_top_num must equal it, and splitting on
        // the space gives the "2021-09-03" expected in the row's tv_time.
        String planTime = text(add, R.id.tv_date) + " " + text(add, R.id.tv_time);
        ((EditText) add.findViewById(R.id.et_days)).setText("30");
        add.findViewById(R.id.tv_save).performClick();
        // Saving is asynchronous, so this waits for the add screen to finish before checking the
        // success toast.
        await(add::isFinishing);
        assertEquals("学习计划添加成功", ShadowToast.getTextOfLatestToast());
        // Returning RESULT_OK for the request the subject list made also finishes the subject
        // list.
        shadowOf(subjects).receiveResult(toAdd, Activity.RESULT_OK, null);
        assertTrue(subjects.isFinishing());

        List<GetCurrencyResponse.ListBean> plans = plans();
        assertEquals(1, plans.size());
        assertEquals("英语", plans.get(0).getName());
        assertEquals(planTime, plans.get(0).getPlanTime());
        assertEquals("30", plans.get(0).getTotal());

        // Saving also started the plan list, which is opened here from the add screen's recorded
        // intent.
        Activity list = next(add);
        RecyclerView rv = list.findViewById(R.id.rv_adult_exam_explain_read);
        await(() -> rv.getChildCount() == 1);
        View row = rv.getChildAt(0);
        assertEquals("英语", text(row, R.id.tv_name));
        assertEquals(planTime.split(" ")[0], text(row, R.id.tv_time));
        assertEquals(planTime, text(row, R.id.tv_top_num));
        assertEquals("30", text(row, R.id.tv_remain_day));
        // English rows take the Course_English colour for the remaining days and the
        // round_english_ icon; the drawable's source id is read through its shadow.
        assertEquals(list.getResources().getColor(R.color.Course_English), ((TextView) row.findViewById(R.id.tv_remain_day)).getCurrentTextColor());
        assertEquals(R.mipmap.round_english_, shadowOf(((ImageView) row.findViewById(R.id.iv_picture)).getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, list.findViewById(R.id.ll_empty).getVisibility());
    }

    @Test
    public void addPlanRefusedWithoutDaysOrLoginOrServer() {
        // Started directly with a subject extra and no login.
        Activity add = start(AddStudyPlanActivity.class, new Intent().putExtra("subject", "语文"));
        // An empty days field is rejected locally with a toast.
        add.findViewById(R.id.tv_save).performClick();
        settle();
        assertEquals("请输入计划天数", ShadowToast.getTextOfLatestToast());

        ((EditText) add.findViewById(R.id.et_days)).setText("7");
        add.findViewById(R.id.tv_save).performClick();
        // With days filled in but no login, saving shows the login prompt and the screen stays
        // open.
        await(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());

        // With the server stopped, saving shows the network failure toast instead, and no screen
        // is started.
        server.stop();
        add.findViewById(R.id.tv_save).performClick();
        await(() -> "学习计划添加失败，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
        assertNull(shadowOf(add).getNextStartedActivity());
        server = ApiServer.start(8097);
    }

    @Test
    public void listManagesSelectsAndDeletesPlans() {
        login(2, "plan-test-device");
        // Plans are seeded in this order and the list shows them in the same order, so row 1 is
        // 理科数学 with the Course_Technology_Math colour.
        addPlan("语文", "2021-09-01 08:00", "10");
        addPlan("理科数学", "2021-09-02 20:30", "20");
        addPlan("英语", "2021-09-03 07:15", "30");
        StudyPlanListActivity list = start(StudyPlanListActivity.class, null);
        RecyclerView rv = list.findViewById(R.id.rv_adult_exam_explain_read);
        await(() -> rv.getChildCount() == 3);
        assertEquals(list.getResources().getColor(R.color.Course_Technology_Math),
                ((TextView) rv.getChildAt(1).findViewById(R.id.tv_remain_day)).getCurrentTextColor());

        // The manage button toggles between 管理 and 取消, showing or hiding the bottom fl_manage bar
        // and each row's iv_select.
        TextView manage = list.findViewById(R.id.tv_manager);
        manage.performClick();
        settle();
        assertEquals("取消", manage.getText().toString());
        assertEquals(View.VISIBLE, list.findViewById(R.id.fl_manage).getVisibility());
        assertEquals(View.VISIBLE, rv.getChildAt(0).findViewById(R.id.iv_select).getVisibility());

        // Selecting row 1 and deleting removes 理科数学 on the server, leaving "语文\n英语" in insertion
        // order.
        rv.getChildAt(1).findViewById(R.id.iv_select).performClick();
        settle();
        assertTrue(rv.getChildAt(1).findViewById(R.id.iv_select).isSelected());
        list.findViewById(R.id.tv_delete).performClick();
        await(() -> rv.getChildCount() == 2);
        assertEquals("语文\n英语", names(plans()));

        // Select all marks every row, so deleting empties both the list and the server, and the
        // empty view appears.
        list.findViewById(R.id.tv_select_all).performClick();
        settle();
        assertTrue(rv.getChildAt(0).findViewById(R.id.iv_select).isSelected());
        list.findViewById(R.id.tv_delete).performClick();
        await(() -> rv.getChildCount() == 0);
        assertTrue(plans().isEmpty());
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll_empty).getVisibility());

        // A second tap on manage leaves manage mode: the label goes back to 管理 and the bar is
        // hidden.
        manage.performClick();
        settle();
        assertEquals("管理", manage.getText().toString());
        assertEquals(View.GONE, list.findViewById(R.id.fl_manage).getVisibility());
    }

    @Test
    public void emptyListOrServerDownShowsTheEmptyView() {
        login(2, "plan-test-device");
        // With no plans saved, the list has zero rows and shows ll_empty; with the server stopped
        // it shows the same empty view.
        Activity list = start(StudyPlanListActivity.class, null);
        settle();
        RecyclerView rv = list.findViewById(R.id.rv_adult_exam_explain_read);
        assertEquals(0, rv.getChildCount());
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll_empty).getVisibility());

        server.stop();
        Activity down = start(StudyPlanListActivity.class, null);
        settle();
        assertEquals(View.VISIBLE, down.findViewById(R.id.ll_empty).getVisibility());
        server = ApiServer.start(8097);
    }

    @Test
    public void planScreensPresentersReachTheServerFromTheirActivities() {
        login(2, "plan-test-device");
        // Each presenter is attached to a real screen and asked to collect one id with "1". The
        // sets are compared, so the two requests may arrive in either order.
        GetTopListFragmentPresenter top = new GetTopListFragmentPresenter();
        top.attachView(start(AddStudyPlanCourseListActivity.class, null));
        top.changeCollect("v1811", "1");
        SetPlanPresenter plan = new SetPlanPresenter();
        plan.attachView(start(AddStudyPlanActivity.class, new Intent().putExtra("subject", "英语")));
        plan.changeCollect("v1812", "1");
        await(() -> new HashSet<>(starredIds()).equals(new HashSet<>(Arrays.asList("v1811", "v1812"))));
    }

    /**
     * Saves a plan straight through the API as type 3, the same type plans reads back.
     * blockingFirst waits for the reply, and the test fails if the server reports no success.
     */
    private static void addPlan(String name, String planTime, String total) {
        CurrencyAddBean.ParamBean param = new CurrencyAddBean.ParamBean();
        param.setName(name);
        param.setPlanTime(planTime);
        param.setTotal(total);
        param.setType(3);
        CurrencyAddBean bean = new CurrencyAddBean();
        bean.setParam(param);
        assertTrue(api().setCurrencyAdd(bean).blockingFirst().isSuccess());
    }

    /**
     * Reads the type-3 plan list from the server, blocking until the first reply arrives.
     */
    private static List<GetCurrencyResponse.ListBean> plans() {
        GetCurrencyListBean.ParamBean param = new GetCurrencyListBean.ParamBean();
        param.setType(3);
        GetCurrencyListBean bean = new GetCurrencyListBean();
        bean.setParam(param);
        return api().getCurrencyList(bean).blockingFirst().getList();
    }

    /**
     * Joins the names with a newline only between entries: two plans give "语文\n英语", and an empty
     * list gives "".
     */
    private static String names(List<GetCurrencyResponse.ListBean> plans) {
        StringBuilder out = new StringBuilder();
        for (GetCurrencyResponse.ListBean p : plans) {
            out.append(out.length() == 0 ? "" : "\n").append(p.getName());
        }
        return out.toString();
    }


    /**
     * Reads the text of the TextView with this id in the activity.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The same read, scoped to one view, such as a list row.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
