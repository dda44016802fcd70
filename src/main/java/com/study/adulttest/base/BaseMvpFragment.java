/*
 * Fragments with a presenter extend this class. getFragmentComponent gives initInject a component
 * that joins the app component with this fragment.
 */
package com.study.adulttest.base;

import android.os.Bundle;
import android.view.View;

import com.study.adulttest.MyApplication;
import com.study.adulttest.dragger.component.DaggerFragmentComponent;
import com.study.adulttest.dragger.component.FragmentComponent;
import com.study.adulttest.dragger.module.FragmentModule;

import javax.inject.Inject;

/**
 * Fragment with a presenter. Once the view exists the presenter is injected and attached, then
 * initViewAndData runs.
 */
public abstract class BaseMvpFragment<T extends BaseMvpPresenter> extends BaseFragment {
    @Inject
    protected T mPresenter;

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Injecting and attaching must come before super.onViewCreated, because that call runs
        // initViewAndData, which may use the presenter.
        initInject();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        super.onViewCreated(view, savedInstanceState);
    }

    protected FragmentComponent getFragmentComponent() {
        // Builds a new component on every call. getActivity() must be non-null here, so this works
        // only while the fragment is attached.
        return DaggerFragmentComponent.builder()
                .appComponent(((MyApplication) getActivity().getApplication()).getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build();
    }

    protected abstract void initInject();
}
