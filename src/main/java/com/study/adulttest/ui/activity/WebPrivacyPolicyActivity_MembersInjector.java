/*
 * Gives a WebPrivacyPolicyActivity its LoginPresenter. Each injectMembers call takes a fresh get()
 * from the stored provider and passes the result to
 * BaseMvpActivity_MembersInjector.injectMPresenter. The create factory is the same as the
 * constructor but is typed as the MembersInjector interface.
 */
package com.study.adulttest.ui.activity;

import com.study.adulttest.base.BaseMvpActivity_MembersInjector;
import com.study.adulttest.ui.activity.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebPrivacyPolicyActivity_MembersInjector
        implements MembersInjector<WebPrivacyPolicyActivity> {
    private final Provider<LoginPresenter> mPresenterProvider;

    public WebPrivacyPolicyActivity_MembersInjector(Provider<LoginPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<WebPrivacyPolicyActivity> create(
            Provider<LoginPresenter> mPresenterProvider) {
        return new WebPrivacyPolicyActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(WebPrivacyPolicyActivity instance) {
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
