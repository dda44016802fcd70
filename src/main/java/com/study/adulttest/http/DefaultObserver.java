/*
 * Extends BaseObserver with an optional loading dialog bound to a Context. When showing was
 * requested and the context is neither LoginActivity nor SplashActivity, onSubscribe shows the
 * dialog, and onComplete or onError dismiss it. The dialog is kept in alertDialog, so these
 * dismissals and closeDialog act only after dialogShow has run.
 */
package com.study.adulttest.http;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.study.adulttest.R;
import com.study.adulttest.ui.activity.LoginActivity;
import com.study.adulttest.ui.activity.SplashActivity;

import io.reactivex.disposables.Disposable;

public abstract class DefaultObserver<T> extends BaseObserver<T> {
    /**
     * Decides whether onSubscribe shows the dialog. It defaults to false, so the single-argument
     * Context constructor shows none.
     */
    private boolean mIsShow;
    private Context mContext;

    public AlertDialog alertDialog;

    public DefaultObserver(Context context) {
        mContext = context;
    }

    public DefaultObserver(Context context, boolean isShow) {
        mIsShow = isShow;
        mContext = context;
    }

    public DefaultObserver(LifecycleOwner owner) {
        // This constructor leaves mIsShow false, so no loading dialog is ever shown for it. A
        // fragment gives its activity as the context, an activity is the context itself.
        mContext = owner instanceof Fragment ? ((Fragment) owner).getActivity() : (Context) owner;
    }

    public void dialogShow() {
        // Inflates dialog_common with no parent view and wraps it in an AlertDialog using
        // loading_dialog_style. Each call replaces alertDialog, so closeDialog can only dismiss
        // the most recent dialog.
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_common, null);
        alertDialog = new AlertDialog.Builder(mContext, R.style.loading_dialog_style).setView(view).create();
        alertDialog.show();
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        if (!disposable.isDisposed()) {
            if (!(mContext instanceof LoginActivity) && !(mContext instanceof SplashActivity)) {
                if (mIsShow) {
                    dialogShow();
                }
            }
        }
    }

    public void closeDialog() {
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    @Override
    public void onComplete() {
        if (!(mContext instanceof LoginActivity) && !(mContext instanceof SplashActivity)) {
            if (alertDialog != null) {
                alertDialog.dismiss();
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // The super call runs first, so onFailure reports the error before the dialog is
        // dismissed.
        super.onError(e);
        if (!(mContext instanceof LoginActivity) && !(mContext instanceof SplashActivity)) {
            if (alertDialog != null) {
                alertDialog.dismiss();
            }
        }
    }

}
