/*
 * Gates the app on consent. If DialogUtils.isAgree reports consent, it initialises MyApplication
 * and moves straight to SplashActivity. Otherwise it shows a non-cancelable dialog whose message
 * links to two local HTML agreements. Accepting runs the same init-and-forward path, and declining
 * shows a farewell toast and finishes.
 */
package com.study.adulttest.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.study.adulttest.MyApplication;
import com.study.adulttest.R;
import com.study.adulttest.utils.DialogUtils;
import com.study.adulttest.utils.ToastUtils;

public class UsePermitActivity extends AppCompatActivity {
    FrameLayout mSplashContainer;
    private AlertDialog.Builder builder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        initViewAndData();
    }

    protected void initViewAndData() {
        boolean agree = DialogUtils.isAgree(this);
        if (agree) {
            // MyApplication.init runs only on a path where consent has been given.
            application = (MyApplication) getApplication();
            application.init();
            goToMainActivity();
        } else {
            showPrivacyDialog(this);
        }
    }

    private MyApplication application;

    /**
     * Builds the consent message with two clickable spans over the agreement titles, shows the
     * dialog, and wires its buttons.
     */
    public void showPrivacyDialog(Activity mContext) {

        builder = new AlertDialog.Builder(mContext);
        builder.setCancelable(false);
        LinearLayout inflate = (LinearLayout) mContext.getLayoutInflater().inflate(R.layout.dialog_agree, null);
        builder.setView(inflate);
        builder.setCancelable(false);
        Button bt_cancle = inflate.findViewById(R.id.bt_cancle);
        Button bt_sure = inflate.findViewById(R.id.bt_sure);
        TextView tv_message = inflate.findViewById(R.id.tv_message);
        TextView tv_welcome = inflate.findViewById(R.id.tv_welcome);
        // The intro's length sets where the first title starts in the message.
        String intro = "感谢您信任并使用" + mContext.getString(R.string.app_name) + "的产品和服务。在您使用" + mContext.getString(R.string.app_name) + "App前，请认真阅读并了解我们的";
        String message = intro + "《用户协议》" + "和" + "《隐私协议》";
        // Offsets are in UTF-16 chars, and each bracketed title is 6 long. With intro of length L,
        // the first title sits at L..L+5 and the second at L+7..L+12. The spans set below cover
        // [L, L+5) and [L+8, L+13). Changing any fixed text shifts these numbers.
        int st1 = intro.length();
        int end1 = st1 + 6;
        int st2 = end1 - 1 + 3;
        int end2 = st2 + 6;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(message);
        // Opens the bundled user agreement page in WebUrlActivity.
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(mContext, WebUrlActivity.class);
                intent.putExtra("url", "file:///android_asset/UserProtocol.html");
                intent.putExtra("title", "用户使用协议");
                mContext.startActivity(intent);

            }
        };

        // Opens the bundled privacy policy page in WebPrivacyPolicyActivity.
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(mContext, WebPrivacyPolicyActivity.class);
                intent.putExtra("url", "file:///android_asset/PrivacyPolicy.html");
                intent.putExtra("title", "用户隐私协议");

                mContext.startActivity(intent);
            }
        };

        spannableStringBuilder.setSpan(clickableSpan1, st1, end1 - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(clickableSpan2, st2, end2 - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // ClickableSpan gets taps only when the TextView uses LinkMovementMethod.
        tv_message.setMovementMethod(LinkMovementMethod.getInstance());
        tv_message.setText(spannableStringBuilder);
        tv_welcome.setText("欢迎使用" + mContext.getString(R.string.app_name));
        // Kept in a field so both button handlers can dismiss it.
        dialog = builder.show();
        bt_cancle.setOnClickListener(view -> {
            ToastUtils.longShowStr(mContext, "拜拜啦~");
            dialog.dismiss();
            mContext.finish();
        });
        bt_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Acceptance runs the same init-and-forward path as when consent was already
                // recorded.
                application = (MyApplication) getApplication();
                application.init();
                goToMainActivity();
            }
        });
    }

    Dialog dialog;

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    /**
     * Finishing after the start keeps this screen out of the back stack, so back from
     * SplashActivity does not return here.
     */
    private void goToMainActivity() {
        startActivity(new Intent(this, SplashActivity.class));
        this.finish();
    }
}
