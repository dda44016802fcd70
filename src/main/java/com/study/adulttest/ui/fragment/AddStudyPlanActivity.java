/*
 * Lets the user set up a plan for the subject passed in the launching intent. The user picks a
 * start date, a start time and a day count, which are posted through SetPlanPresenter as a
 * CurrencyAddBean. A single Calendar, mCalendar, holds the chosen moment: the two picker dialogs
 * write into it, and showPlanTime copies it into the date and time labels. savePlan later reads
 * the plan time back from those labels as text. The reply comes back through
 * httpCallback(BaseResponse) or httpError, and the contract's other callbacks stay empty.
 */
package com.study.adulttest.ui.fragment;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.juguo.cookbook.bean.CurrencyAddBean;
import com.study.adulttest.R;
import com.study.adulttest.base.BaseMvpActivity;
import com.study.adulttest.base.BaseResponse;
import com.study.adulttest.constant.ConstCategory;
import com.study.adulttest.constant.ConstIntent;
import com.study.adulttest.response.GetExerciseResponse;
import com.study.adulttest.response.ResourceResponse;
import com.study.adulttest.ui.activity.StudyPlanListActivity;
import com.study.adulttest.ui.activity.contract.SetPlanContract;
import com.study.adulttest.ui.activity.presenter.SetPlanPresenter;
import com.study.adulttest.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Second step of a new study plan: the subject chosen before, a start date and time, and a number
 * of days. Saving sends it to user/currency/add as a type-3 plan, then shows the plan list.
 */
public class AddStudyPlanActivity extends BaseMvpActivity<SetPlanPresenter> implements SetPlanContract.View, View.OnClickListener {

    /**
     * Plans are stored as type 3, the type StudyPlanListActivity lists.
     */
    private static final int PLAN_TYPE = 3;

    /**
     * The label texts are what savePlan sends as the plan time, so the formats written by
     * showPlanTime are also the request format.
     */
    private TextView tv_date;
    private TextView tv_time;
    private EditText et_days;
    /**
     * This is the raw subject extra and is null when the intent has no such extra; subjectIcon and
     * the save request both take it as it is.
     */
    private String mSubject;
    /**
     * It is created with the current moment, so the default plan time is now, and the picker
     * callbacks change its fields in place.
     */
    private final Calendar mCalendar = Calendar.getInstance();

    @Override
    protected int getLayout() {
        return R.layout.activity_add_study_plan;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        // The same ConstIntent.subject key that AddStudyPlanCourseListActivity writes when it
        // opens this screen.
        mSubject = getIntent().getStringExtra(ConstIntent.subject);
        ImageView iv_subject = findViewById(R.id.iv_subject);
        TextView tv_subject = findViewById(R.id.tv_subject);
        tv_date = findViewById(R.id.tv_date);
        tv_time = findViewById(R.id.tv_time);
        et_days = findViewById(R.id.et_days);
        tv_subject.setText(mSubject);
        iv_subject.setImageResource(subjectIcon(mSubject));
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_save).setOnClickListener(this);
        tv_date.setOnClickListener(this);
        tv_time.setOnClickListener(this);
        // Both labels are filled before any picker opens, so saving without touching them sends
        // the current date and time.
        showPlanTime();
    }

    /**
     * The same round icons the plan list shows for each subject.
     */
    private int subjectIcon(String subject) {
        // A null subject gets the Chinese icon, and so does any string the switch does not list.
        if (subject == null) {
            return R.mipmap.round_chinese;
        }
        switch (subject) {
            case ConstCategory.Course_Culture_Math:
                return R.mipmap.round_math_culture;
            case ConstCategory.Course_Technology_Math:
                return R.mipmap.round_math_technology;
            case ConstCategory.Course_English:
                return R.mipmap.round_english_;
            case ConstCategory.Course_Technology_Comprehensive:
                return R.mipmap.round_comprehensive_technology;
            case ConstCategory.Course_Culture_Comprehensive:
                return R.mipmap.round_comprehensive_culture;
            default:
                return R.mipmap.round_chinese;
        }
    }

    private void showPlanTime() {
        // A fixed locale keeps the digits and layout the same on every device; for example, hour 9
        // and minute 5 show as "09:05".
        tv_date.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(mCalendar.getTime()));
        tv_time.setText(new SimpleDateFormat("HH:mm", Locale.CHINA).format(mCalendar.getTime()));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_date:
                // The picker opens on the date held in mCalendar, and the month is zero-based in
                // both the picker and Calendar, so it passes through unchanged.
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // Only year, month and day change here; the chosen hour and minute stay.
                        mCalendar.set(year, month, dayOfMonth);
                        showPlanTime();
                    }
                }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.tv_time:
                // The final true asks for a 24-hour picker, which matches the HH:mm label.
                new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // Only hour and minute are set; seconds stay as they were at creation, but
                        // neither label shows them and the request does not send them.
                        mCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        mCalendar.set(Calendar.MINUTE, minute);
                        showPlanTime();
                    }
                }, mCalendar.get(Calendar.HOUR_OF_DAY), mCalendar.get(Calendar.MINUTE), true).show();
                break;
            case R.id.tv_save:
                savePlan();
                break;
        }
    }

    private void savePlan() {
        String days = et_days.getText().toString().trim();
        // An empty entry or a count of zero or less stops the save with a prompt, and no request
        // is made.
        if (TextUtils.isEmpty(days) || Integer.parseInt(days) <= 0) {
            ToastUtils.shortShowStr(this, "请输入计划天数");
            return;
        }
        CurrencyAddBean currencyAddBean = new CurrencyAddBean();
        CurrencyAddBean.ParamBean paramBean = new CurrencyAddBean.ParamBean();
        paramBean.setName(mSubject);
        // The date and time labels are joined by one space into a "yyyy-MM-dd HH:mm" string.
        paramBean.setPlanTime(tv_date.getText() + " " + tv_time.getText());
        // Parsing and printing again normalises the count, so an entry of "007" is sent as "7".
        paramBean.setTotal(String.valueOf(Integer.parseInt(days)));
        paramBean.setType(PLAN_TYPE);
        currencyAddBean.setParam(paramBean);
        // The presenter sends the request, and the result comes back through
        // httpCallback(BaseResponse) or httpError.
        mPresenter.setCurrencyAdd(currencyAddBean);
    }

    /**
     * The reply to the save. On success the plan list opens and the subject list behind closes.
     */
    @Override
    public void httpCallback(BaseResponse response) {
        if (response.isSuccess()) {
            ToastUtils.shortShowStr(this, "学习计划添加成功");
            // The plan list is started before this screen finishes, so it is what the user sees
            // next.
            startActivity(new Intent(this, StudyPlanListActivity.class));
            // RESULT_OK is what makes AddStudyPlanCourseListActivity close itself for its request.
            setResult(RESULT_OK);
            finish();
        } else {
            // The server's message is preferred, and the fixed failure text is used only when that
            // message is empty.
            ToastUtils.shortShowStr(this, TextUtils.isEmpty(response.getMsg()) ? "学习计划添加失败，请重试" : response.getMsg());
        }
    }

    @Override
    public void httpError(String msg) {
        // The msg argument is ignored, and every transport failure shows the same network hint.
        ToastUtils.shortShowStr(this, "学习计划添加失败，请检查网络");
    }

    /**
     * This callback and the two after it are part of the contract but have nothing to do on this
     * screen.
     */
    @Override
    public void httpCallback(ResourceResponse resourceResponse) {
    }

    @Override
    public void httpCallback_Collect(BaseResponse response) {
    }

    @Override
    public void httpGetExerciseListCallback(GetExerciseResponse response) {
    }
}
