package com.study.adulttest.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.study.adulttest.ui.activity.UsePermitActivity;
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
     * Asks for consent to the user agreement and privacy policy unless it was given before: the
     * consent gate shows its dialog, and this screen closes.
     */
    protected void dialogShow_Protocol() {
        if (!DialogUtils.isAgree(this)) {
            startActivity(new Intent(this, UsePermitActivity.class));
            finish();
        }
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
