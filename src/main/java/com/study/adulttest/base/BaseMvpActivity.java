/*
 * Subclasses supply the layout, the injection step and the setup. onDestroy releases the view
 * binding before the base class unregisters from EventBus.
 */
package com.study.adulttest.base;

import android.os.Bundle;

import com.study.adulttest.MyApplication;
import com.study.adulttest.dragger.component.ActivityComponent;
import com.study.adulttest.dragger.component.DaggerActivityComponent;
import com.study.adulttest.dragger.module.ActivityModule;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Screen with a presenter. onCreate sets the layout, binds the views, injects and attaches the
 * presenter, and only then runs initViewAndData.
 */
public abstract class BaseMvpActivity<T extends BaseMvpPresenter> extends BaseActivity {
    @Inject
    protected T mPresenter;

    private Unbinder mUnbinder;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        // Binding comes before initViewAndData so that it can use the bound views; the unbinder is
        // kept for onDestroy.
        mUnbinder = ButterKnife.bind(this);
        initInject();
        // mPresenter stays null if initInject injects nothing, and then no view is attached.
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        initViewAndData();
    }

    @Override
    protected void onDestroy() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroy();
    }

    /**
     * Builds a new component on every call. The cast needs the application to be MyApplication,
     * whose onCreate has already set the app component.
     */
    protected ActivityComponent getActivityComponent() {
        return DaggerActivityComponent.builder()
                .appComponent(((MyApplication) getApplication()).getAppComponent())
                .activityModule(new ActivityModule(this))
                .build();
    }

    protected abstract int getLayout();

    protected abstract void initInject();

    protected abstract void initViewAndData();
}
