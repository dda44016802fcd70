/*
 * Screen shown when the user is not logged in. It sets its layout directly in onCreate and gives
 * the title bar a left image that finishes the screen. The message text becomes a link that opens
 * LoginActivity and closes this screen.
 */
package com.study.adulttest.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.study.adulttest.R;
import com.study.adulttest.base.BaseActivity;
import com.study.adulttest.utils.TitleBarUtils;

public class NotLoginActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_not_login);

        ImageView im_img_w = (ImageView) findViewById(R.id.img_w);
        TextView tv_context = (TextView) findViewById(R.id.tv_context);
        TitleBarUtils titleUtils = new TitleBarUtils(this);
        titleUtils.setLeftImageRes(R.mipmap.ic_black_black);
        titleUtils.setLeftImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The message view is the only tap target that leads to login.
        tv_context.setText("未登录请先登录");
        tv_context.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NotLoginActivity.this, LoginActivity.class);
                startActivity(intent);
                // Finishing after starting login takes this screen off the back stack, so leaving
                // the login screen does not come back here.
                finish();
            }
        });
    }
}
