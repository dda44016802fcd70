package com.study.adulttest.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.study.adulttest.MyApplication;
import com.study.adulttest.R;
import com.study.adulttest.ui.activity.WebPrivacyPolicyActivity;
import com.study.adulttest.ui.activity.WebUrlActivity;
import com.study.adulttest.utils.DialogUtils;
import com.study.adulttest.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

/**
 * Base of every screen. Registers with EventBus only the screens that declare @Subscribe methods,
 * and hosts root fragments that are switched by show/hide.
 */
public class BaseActivity extends AppCompatActivity {
    protected AlertDialog alertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (hasSubscriber(getClass(), BaseActivity.class) && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * True when cls or one of its superclasses below stop declares a method marked @Subscribe.
     */
    static boolean hasSubscriber(Class<?> cls, Class<?> stop) {
        for (Class<?> c = cls; c != null && c != stop; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }

    protected void show_Toast(String msg) {
        ToastUtils.shortShowStr(this, msg);
    }

    /**
     * Asks for consent to the user agreement and privacy policy unless it was given before.
     * Agreeing records it and starts the application services; declining closes the screen.
     */
    protected void dialogShow_Protocol() {
        if (DialogUtils.isAgree(this)) {
            return;
        }
        View view = getLayoutInflater().inflate(R.layout.dialog_agree, null);
        Button bt_cancle = view.findViewById(R.id.bt_cancle);
        Button bt_sure = view.findViewById(R.id.bt_sure);
        TextView tv_message = view.findViewById(R.id.tv_message);
        TextView tv_welcome = view.findViewById(R.id.tv_welcome);
        String appName = getString(R.string.app_name);
        String userProtocol = "《用户协议》";
        String privacyProtocol = "《隐私协议》";
        String message = "感谢您信任并使用" + appName + "的产品和服务。在您使用" + appName
                + "App前，请认真阅读并了解我们的" + userProtocol + "和" + privacyProtocol;
        SpannableStringBuilder builder = new SpannableStringBuilder(message);
        int userStart = message.lastIndexOf(userProtocol);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(BaseActivity.this, WebUrlActivity.class);
                intent.putExtra("url", "file:///android_asset/UserProtocol.html");
                intent.putExtra("title", "用户使用协议");
                startActivity(intent);
            }
        }, userStart, userStart + userProtocol.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int privacyStart = message.lastIndexOf(privacyProtocol);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(BaseActivity.this, WebPrivacyPolicyActivity.class);
                intent.putExtra("url", "file:///android_asset/PrivacyPolicy.html");
                intent.putExtra("title", "用户隐私协议");
                startActivity(intent);
            }
        }, privacyStart, privacyStart + privacyProtocol.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_message.setMovementMethod(LinkMovementMethod.getInstance());
        tv_message.setText(builder);
        tv_welcome.setText("欢迎使用" + appName);
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(view)
                .setCancelable(false)
                .show();
        bt_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        bt_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ((MyApplication) getApplication()).init();
            }
        });
    }

    /**
     * Adds all fragments to the container at once and leaves only the one at showPosition visible.
     */
    public void loadMultipleRootFragment(int containerId, int showPosition, Fragment... fragments) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            Fragment fragment = fragments[i];
            transaction.add(containerId, fragment, fragment.getClass().getName() + i);
            if (i != showPosition) {
                transaction.hide(fragment);
            }
        }
        transaction.commitNowAllowingStateLoss();
    }

    /**
     * Shows the given fragment and hides the other fragments of its container.
     */
    public void showHideFragment(Fragment show) {
        if (!show.isAdded()) {
            return;
        }
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (Fragment fragment : manager.getFragments()) {
            if (fragment != show && fragment.getId() == show.getId()) {
                transaction.hide(fragment);
            }
        }
        transaction.show(show);
        transaction.commitAllowingStateLoss();
    }
}
