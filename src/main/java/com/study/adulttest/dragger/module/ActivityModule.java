/*
 * Dagger module that supplies the Activity passed to its constructor, scoped to the activity
 * component.
 */
package com.study.adulttest.dragger.module;

import android.app.Activity;

import com.study.adulttest.dragger.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * Activity Module
 */
@Module
public class ActivityModule {
    private final Activity mActivity;

    /**
     * Must not be null, because the generated factory rejects a null result from provideActivity.
     */
    public ActivityModule(Activity activity) {
        this.mActivity = activity;
    }

    @Provides
    @ActivityScope
    public Activity provideActivity() {
        return mActivity;
    }
}
