/*
 * Shows a fixed about screen: onCreate sets the layout, then builds a TitleBarUtils on this
 * activity to give the title bar a middle title and a left icon whose click listener calls finish,
 * closing the screen.
 */
package com.study.adulttest.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.study.adulttest.R;
import com.study.adulttest.base.BaseActivity;
import com.study.adulttest.utils.TitleBarUtils;

public class AboutUsActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        TitleBarUtils titleBarUtils = new TitleBarUtils(this);
        titleBarUtils.setMiddleTitleText("关于我们");
        titleBarUtils.setLeftImageRes(R.mipmap.ic_black_black);
        titleBarUtils.setLeftImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
}
