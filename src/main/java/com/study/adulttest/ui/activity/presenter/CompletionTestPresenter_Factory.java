/*
 * Builds CompletionTestPresenter for injection. Because the factory holds no state, create()
 * reuses one INSTANCE, while get() constructs a new presenter with no arguments each time.
 */
package com.study.adulttest.ui.activity.presenter;

import dagger.internal.Factory;

public final class CompletionTestPresenter_Factory implements Factory<CompletionTestPresenter> {
    private static final CompletionTestPresenter_Factory INSTANCE = new CompletionTestPresenter_Factory();

    @Override
    public CompletionTestPresenter get() {

        return new CompletionTestPresenter();
    }

    public static CompletionTestPresenter_Factory create() {
        return INSTANCE;
    }

    public static CompletionTestPresenter newCompletionTestPresenter() {
        return new CompletionTestPresenter();
    }
}
