/*
 * Dagger members injector for the activity: it holds a Provider of VideoDetailsPresenter and, for
 * each injectMembers call, takes one presenter from it and passes it to the base activity's
 * injector, which sets mPresenter.
 */
package com.study.adulttest.ui.activity;

import com.study.adulttest.base.BaseMvpActivity_MembersInjector;
import com.study.adulttest.ui.activity.presenter.VideoDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class CollectVideoPlayActivity_MembersInjector implements MembersInjector<CollectVideoPlayActivity> {

    private final Provider<VideoDetailsPresenter> mPresenterProvider;

    public CollectVideoPlayActivity_MembersInjector(
            Provider<VideoDetailsPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<CollectVideoPlayActivity> create(
            Provider<VideoDetailsPresenter> mPresenterProvider) {
        return new CollectVideoPlayActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(CollectVideoPlayActivity instance) {
        // Calls get once per injection; whether that returns a new presenter depends on the
        // provider's binding.
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }

}
