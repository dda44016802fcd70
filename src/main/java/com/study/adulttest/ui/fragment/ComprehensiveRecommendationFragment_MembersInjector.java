/*
 * Gives a ComprehensiveRecommendationFragment its GetTopListFragmentPresenter for Dagger. The
 * constructor or create() keeps the presenter Provider. Each injectMembers call takes one instance
 * from it and hands it to BaseMvpFragment_MembersInjector.injectMPresenter, which supplies the
 * mPresenter that the fragment's requests use.
 */
package com.study.adulttest.ui.fragment;

import com.study.adulttest.base.BaseMvpFragment_MembersInjector;
import com.study.adulttest.ui.activity.presenter.GetTopListFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ComprehensiveRecommendationFragment_MembersInjector
    implements MembersInjector<ComprehensiveRecommendationFragment> {
  private final Provider<GetTopListFragmentPresenter> mPresenterProvider;

  public ComprehensiveRecommendationFragment_MembersInjector(
      Provider<GetTopListFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ComprehensiveRecommendationFragment> create(
      Provider<GetTopListFragmentPresenter> mPresenterProvider) {
    return new ComprehensiveRecommendationFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ComprehensiveRecommendationFragment instance) {
    // One get() per injection; the fragment skips list requests while mPresenter is null.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
