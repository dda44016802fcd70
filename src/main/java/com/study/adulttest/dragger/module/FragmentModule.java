/*
 * Dagger module that supplies the fragment's host activity, looked up only when it is provided.
 */
package com.study.adulttest.dragger.module;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.study.adulttest.dragger.FragmentScope;

import dagger.Module;
import dagger.Provides;

/**
 * Fragment Module
 */
@Module
public class FragmentModule {
    private final Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    @FragmentScope
    public Activity provideActivity() {
        // Returns null before attach or after detach, and the generated factory turns that null
        // into an exception.
        return fragment.getActivity();
    }
}
