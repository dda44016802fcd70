/*
 * Gives a DiscoverFragment its presenter. The constructor or create keeps a Provider, and each
 * injectMembers call takes a value from it and passes it to the base fragment's injector, which
 * sets mPresenter.
 */
package com.study.adulttest.ui.fragment;

import com.study.adulttest.base.BaseMvpFragment_MembersInjector;
import com.study.adulttest.ui.activity.presenter.NailFragFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscoverFragment_MembersInjector implements MembersInjector<DiscoverFragment> {
    private final Provider<NailFragFragmentPresenter> mPresenterProvider;

    public DiscoverFragment_MembersInjector(Provider<NailFragFragmentPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<DiscoverFragment> create(Provider<NailFragFragmentPresenter> mPresenterProvider) {
        return new DiscoverFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(DiscoverFragment instance) {
        // A new get() call is made on every injection, so the number of presenter instances
        // depends on the provider's scope.
        BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
