/*
 * Implements FragmentComponent: a Builder collects a FragmentModule and an AppComponent, build()
 * checks that both were supplied, and the constructor runs initialize to set up the Activity
 * provider. Each public inject overload forwards to a private helper, which creates a new
 * presenter with new and stores it in the fragment's mPresenter member through
 * BaseMvpFragment_MembersInjector. Presenters are therefore never shared between fragments or
 * between calls. Only the Activity is cached, so getActivity returns the same object for the life
 * of one component. A component must be built before any inject or getActivity call, because the
 * provider is only set during construction.
 */
package com.study.adulttest.dragger.component;

import android.app.Activity;

import com.study.adulttest.base.BaseMvpFragment_MembersInjector;
import com.study.adulttest.dragger.module.FragmentModule;
import com.study.adulttest.dragger.module.FragmentModule_ProvideActivityFactory;
import com.study.adulttest.ui.activity.presenter.CenterPresenter;
import com.study.adulttest.ui.activity.presenter.CompletionTestPresenter;
import com.study.adulttest.ui.activity.presenter.GetTopListFragmentPresenter;
import com.study.adulttest.ui.activity.presenter.HomePresenter;
import com.study.adulttest.ui.activity.presenter.MinePresenter;
import com.study.adulttest.ui.activity.presenter.NailFragFragmentPresenter;
import com.study.adulttest.ui.activity.presenter.PracticePracticePresenter;
import com.study.adulttest.ui.activity.presenter.PracticePresenter;
import com.study.adulttest.ui.activity.presenter.VideoPresenter;
import com.study.adulttest.ui.fragment.CollectFragment;
import com.study.adulttest.ui.fragment.CompletionResultFragment;
import com.study.adulttest.ui.fragment.CompletionTestFragment;
import com.study.adulttest.ui.fragment.ComprehensiveRecommendationFragment;
import com.study.adulttest.ui.fragment.CourseFragment;
import com.study.adulttest.ui.fragment.DiscoverFragment;
import com.study.adulttest.ui.fragment.DiscoverNeweastFragment;
import com.study.adulttest.ui.fragment.DiscoverRecommendFragment;
import com.study.adulttest.ui.fragment.ErrorBookFragment;
import com.study.adulttest.ui.fragment.HomeFragment;
import com.study.adulttest.ui.fragment.MineFragment;
import com.study.adulttest.ui.fragment.MoreCourseFragment;
import com.study.adulttest.ui.fragment.NewestFragment;
import com.study.adulttest.ui.fragment.PracticePracticeFragment;
import com.study.adulttest.ui.fragment.PracticeTestFragment;
import com.study.adulttest.ui.fragment.SelfDrivingTourFragment;
import com.study.adulttest.ui.fragment.StudyPracticeFragment;
import com.study.adulttest.ui.fragment.VideoFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Set once in initialize. The first get() asks the module for the Activity, and later calls
   * return that same object, with DoubleCheck guarding that first call against concurrent access.
   */
  private Provider<Activity> provideActivityProvider;

  /**
   * Private, so instances come only from Builder.build(), which has already rejected missing
   * arguments.
   */
  private DaggerFragmentComponent(FragmentModule fragmentModuleParam, AppComponent appComponent) {
    initialize(fragmentModuleParam, appComponent);
    
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Wrapping FragmentModule_ProvideActivityFactory in DoubleCheck.provider makes the module method
   * run at most once per component. Without the wrap, every getActivity() would call the module
   * again.
   */
  private void initialize(final FragmentModule fragmentModuleParam, final AppComponent appComponent) {
    this.provideActivityProvider = DoubleCheck.provider(FragmentModule_ProvideActivityFactory.create(fragmentModuleParam));
  }

  /**
   * The first call triggers the module lookup and later calls reuse it. For example, two calls on
   * one component give the identical object, while two separately built components each hold their
   * own.
   */
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  /**
   * Each inject overload here only delegates to its private helper and discards the returned
   * fragment. Java picks the overload from the argument's static type, so passing a fragment typed
   * as a class not listed here does not compile.
   */
  public void inject(HomeFragment homeFragment) {
    injectHomeFragment(homeFragment);
    
  }

  public void inject(SelfDrivingTourFragment selfDrivingTourFragment) {
    injectSelfDrivingTourFragment(selfDrivingTourFragment);
    
  }

  public void inject(CollectFragment collectFragment) {
    injectCollectFragment(collectFragment);
    
  }

  public void inject(MineFragment mineFragment) {
    injectMineFragment(mineFragment);
    
  }

  public void inject(VideoFragment videoFragment) {
    injectVideoFragment(videoFragment);
    
  }

  public void inject(DiscoverFragment discoverFragment) {
    injectDiscoverFragment(discoverFragment);
    
  }

  public void inject(PracticeTestFragment practiceTestFragment) {
    injectPracticeTestFragment(practiceTestFragment);
    
  }

  public void inject(DiscoverNeweastFragment discoverNeweastFragment) {
    injectDiscoverNeweastFragment(discoverNeweastFragment);
    
  }

  public void inject(CourseFragment courseFragment) {
    injectCourseFragment(courseFragment);
    
  }

  public void inject(ComprehensiveRecommendationFragment comprehensiveRecommendationFragment) {
    injectComprehensiveRecommendationFragment(comprehensiveRecommendationFragment);
    
  }

  public void inject(PracticePracticeFragment practicePracticeFragment) {
    injectPracticePracticeFragment(practicePracticeFragment);
    
  }

  public void inject(StudyPracticeFragment studyPracticeFragment) {
    injectStudyPracticeFragment(studyPracticeFragment);
    
  }

  public void inject(DiscoverRecommendFragment discoverRecommendFragment) {
    injectDiscoverRecommendFragment(discoverRecommendFragment);
    
  }

  public void inject(CompletionTestFragment completionTestFragment) {
    injectCompletionTestFragment(completionTestFragment);
    
  }

  public void inject(CompletionResultFragment completionResultFragment) {
    injectCompletionResultFragment(completionResultFragment);
    
  }

  public void inject(MoreCourseFragment moreCourseFragment) {
    injectMoreCourseFragment(moreCourseFragment);
    
  }

  public void inject(NewestFragment newestFragment) {
    injectNewestFragment(newestFragment);
    
  }

  public void inject(ErrorBookFragment errorBookFragment) {
    injectErrorBookFragment(errorBookFragment);
    
  }

  /**
   * Sets mPresenter to a new HomePresenter. PracticeTestFragment, CompletionResultFragment and
   * ErrorBookFragment get the same presenter type, but each call builds a separate instance, so no
   * presenter state carries from one fragment to another.
   */
  private HomeFragment injectHomeFragment(HomeFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new HomePresenter());
    return instance;
  }

  /**
   * NailFragFragmentPresenter is also given to DiscoverFragment, DiscoverNeweastFragment,
   * CourseFragment and DiscoverRecommendFragment, each as its own new instance.
   */
  private SelfDrivingTourFragment injectSelfDrivingTourFragment(SelfDrivingTourFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new NailFragFragmentPresenter());
    return instance;
  }

  private CollectFragment injectCollectFragment(CollectFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new CenterPresenter());
    return instance;
  }

  private MineFragment injectMineFragment(MineFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new MinePresenter());
    return instance;
  }

  private VideoFragment injectVideoFragment(VideoFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new VideoPresenter());
    return instance;
  }

  private DiscoverFragment injectDiscoverFragment(DiscoverFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new NailFragFragmentPresenter());
    return instance;
  }

  private PracticeTestFragment injectPracticeTestFragment(PracticeTestFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new HomePresenter());
    return instance;
  }

  private DiscoverNeweastFragment injectDiscoverNeweastFragment(DiscoverNeweastFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new NailFragFragmentPresenter());
    return instance;
  }

  private CourseFragment injectCourseFragment(CourseFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new NailFragFragmentPresenter());
    return instance;
  }

  /**
   * GetTopListFragmentPresenter is used here and for MoreCourseFragment and NewestFragment. The
   * helpers share nothing, so changing one fragment's presenter means editing only its own helper.
   */
  private ComprehensiveRecommendationFragment injectComprehensiveRecommendationFragment(ComprehensiveRecommendationFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new GetTopListFragmentPresenter());
    return instance;
  }

  /**
   * PracticePracticeFragment and StudyPracticeFragment get different presenter types
   * (PracticePracticePresenter here, PracticePresenter below), so one cannot be swapped for the
   * other without checking what each fragment expects.
   */
  private PracticePracticeFragment injectPracticePracticeFragment(PracticePracticeFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new PracticePracticePresenter());
    return instance;
  }

  private StudyPracticeFragment injectStudyPracticeFragment(StudyPracticeFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new PracticePresenter());
    return instance;
  }

  private DiscoverRecommendFragment injectDiscoverRecommendFragment(DiscoverRecommendFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new NailFragFragmentPresenter());
    return instance;
  }

  private CompletionTestFragment injectCompletionTestFragment(CompletionTestFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new CompletionTestPresenter());
    return instance;
  }

  private CompletionResultFragment injectCompletionResultFragment(CompletionResultFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new HomePresenter());
    return instance;
  }

  private MoreCourseFragment injectMoreCourseFragment(MoreCourseFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new GetTopListFragmentPresenter());
    return instance;
  }

  private NewestFragment injectNewestFragment(NewestFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new GetTopListFragmentPresenter());
    return instance;
  }

  private ErrorBookFragment injectErrorBookFragment(ErrorBookFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new HomePresenter());
    return instance;
  }

  /**
   * Both setters must be called before build(). The setters reject null at once and build()
   * rejects a setter that was never called, so a component is never created with a missing module
   * or parent.
   */
  public static final class Builder {
    private FragmentModule fragmentModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder fragmentModule(FragmentModule fragmentModule) {
      // checkNotNull throws NullPointerException here at the setter when given null, so the
      // failure points at the caller that passed it rather than surfacing later in build().
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public FragmentComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the class when the field is
      // still null. FragmentModule is checked before AppComponent, so when both are missing the
      // error names FragmentModule.
      Preconditions.checkBuilderRequirement(fragmentModule, FragmentModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerFragmentComponent(fragmentModule, appComponent);
    }
  }
}
