/*
 * Feedback form: the back button closes it, and submit checks that the content is not blank, then
 * sends the content and contact through HelpFeedbackPresenter.feedBack. The screen closes only on
 * a successful reply. A failed reply and a network error both show the same retry toast and keep
 * the typed text so the user can try again.
 */
package com.study.adulttest.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.study.adulttest.R;
import com.study.adulttest.base.BaseMvpActivity;
import com.study.adulttest.base.BaseResponse;
import com.study.adulttest.bean.FeedBackBean;
import com.study.adulttest.ui.activity.contract.HelpFeedbackContract;
import com.study.adulttest.ui.activity.presenter.HelpFeedbackPresenter;
import com.study.adulttest.utils.ToastUtils;

/**
 * 帮助反馈: sends the typed feedback and an optional contact, then closes on success.
 */
public class HelpFeedbackActivity extends BaseMvpActivity<HelpFeedbackPresenter> implements HelpFeedbackContract.View, View.OnClickListener {

    private EditText et_content;
    private EditText et_contact;

    @Override
    protected int getLayout() {
        return R.layout.activity_help_feedback;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        et_content = findViewById(R.id.et_content);
        et_contact = findViewById(R.id.et_contact);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                // Trimmed, so content made only of spaces counts as empty and is rejected.
                String content = et_content.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.shortShowStr(this, "请输入反馈内容");
                    return;
                }
                FeedBackBean feedBackBean = new FeedBackBean();
                FeedBackBean.ParamBean paramBean = new FeedBackBean.ParamBean();
                paramBean.setContent(content);
                // Contact is optional and is sent trimmed, as an empty string when left blank.
                paramBean.setContact(et_contact.getText().toString().trim());
                feedBackBean.setParam(paramBean);
                mPresenter.feedBack(feedBackBean);
                break;
        }
    }

    @Override
    public void httpCallback(BaseResponse baseResponse) {
        // Only a successful reply closes the screen. A failed one leaves the form filled in for
        // another attempt.
        if (baseResponse.isSuccess()) {
            ToastUtils.shortShowStr(this, "提交成功，感谢您的反馈！");
            finish();
        } else {
            ToastUtils.shortShowStr(this, "提交失败，请重试！");
        }
    }

    @Override
    public void httpError(String msg) {
        // The error text passed in is ignored; the user sees the same failure toast as for a
        // failed reply.
        ToastUtils.shortShowStr(this, "提交失败，请重试！");
    }
}
