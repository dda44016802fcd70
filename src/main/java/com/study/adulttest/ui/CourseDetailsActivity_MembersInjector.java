/*
 * Dagger members injector for CourseDetailsActivity. Each injectMembers call takes one
 * YogaPresenter from the provider and stores it in the activity's mPresenter through the base
 * activity's injector, which the component's inject(this) in initInject relies on.
 */
package com.study.adulttest.ui;

import com.study.adulttest.base.BaseMvpActivity_MembersInjector;
import com.study.adulttest.ui.activity.presenter.YogaPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseDetailsActivity_MembersInjector
    implements MembersInjector<CourseDetailsActivity> {
  private final Provider<YogaPresenter> mPresenterProvider;

  public CourseDetailsActivity_MembersInjector(Provider<YogaPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CourseDetailsActivity> create(
      Provider<YogaPresenter> mPresenterProvider) {
    return new CourseDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CourseDetailsActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
