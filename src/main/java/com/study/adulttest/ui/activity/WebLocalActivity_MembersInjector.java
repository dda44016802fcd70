/*
 * Gives a WebLocalActivity its LoginPresenter. Each injectMembers call takes a presenter from the
 * stored provider and passes it to BaseMvpActivity_MembersInjector.injectMPresenter along with the
 * instance.
 */
package com.study.adulttest.ui.activity;

import com.study.adulttest.base.BaseMvpActivity_MembersInjector;
import com.study.adulttest.ui.activity.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebLocalActivity_MembersInjector implements MembersInjector<WebLocalActivity> {
    private final Provider<LoginPresenter> mPresenterProvider;

    public WebLocalActivity_MembersInjector(Provider<LoginPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Static factory that returns the same object as the constructor, typed as the MembersInjector
     * interface.
     */
    public static MembersInjector<WebLocalActivity> create(
            Provider<LoginPresenter> mPresenterProvider) {
        return new WebLocalActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(WebLocalActivity instance) {
        // Calls get() on every injection, so whether activities share one presenter depends on the
        // provider's scope.
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
