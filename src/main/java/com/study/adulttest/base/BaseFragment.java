package com.study.adulttest.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every fragment. onCreateView inflates getLayout() into mRootView and binds it;
 * initViewAndData runs once the view exists, after any subclass onCreateView has returned.
 * onSupportVisible is called whenever the fragment comes on screen.
 */
public abstract class BaseFragment extends Fragment {
    protected View mRootView;
    protected Context mContext;

    private Unbinder mUnbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayout(), container, false);
        mUnbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewAndData();
        if (BaseActivity.hasSubscriber(getClass(), BaseFragment.class) && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            onSupportVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed()) {
            onSupportVisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Called each time the fragment becomes visible: on resume while shown, and when shown again
     * after being hidden.
     */
    public void onSupportVisible() {
    }

    public BaseActivity getBindingActivity() {
        return (BaseActivity) getActivity();
    }

    public Context getApplicationContext() {
        return getActivity().getApplicationContext();
    }

    protected abstract int getLayout();

    protected abstract void initViewAndData();
}
