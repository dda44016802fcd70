/*
 * Declares the fragment-level injection contract. The component carries the FragmentScope
 * annotation, depends on AppComponent and takes its own bindings from FragmentModule. Callers
 * build it, then pass each fragment to the inject overload for its class, and getActivity exposes
 * the module's Activity. DaggerFragmentComponent implements it, so adding a fragment type means
 * adding a method here and a matching helper there.
 */
package com.study.adulttest.dragger.component;

import android.app.Activity;

import com.study.adulttest.dragger.FragmentScope;
import com.study.adulttest.dragger.module.FragmentModule;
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

import dagger.Component;

/**
 * Fragment Component
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = FragmentModule.class)
public interface FragmentComponent {

    /**
     * Exposes the Activity supplied by FragmentModule to code that holds the component. The
     * implementation caches it, so repeated calls on one component return one object.
     */
    Activity getActivity();

    /**
     * Each inject method fills the members of the fragment passed in. The parameter type selects
     * the overload, so every fragment class to be injected needs its own method here, by its exact
     * type or a listed supertype.
     */
    void inject(HomeFragment homeFragment);

    void inject(SelfDrivingTourFragment selfDrivingTourFragment);

    void inject(CollectFragment collectFragment);

    void inject(MineFragment mineFragment);

    void inject(VideoFragment videoFragment);

    void inject(DiscoverFragment discoverFragment);

    void inject(PracticeTestFragment practiceTestFragment);

    void inject(DiscoverNeweastFragment discoverNeweastFragment);

    void inject(CourseFragment courseFragment);

    void inject(ComprehensiveRecommendationFragment comprehensiveRecommendationFragment);

    void inject(PracticePracticeFragment practicePracticeFragment);

    void inject(StudyPracticeFragment studyPracticeFragment);

    void inject(DiscoverRecommendFragment discoverRecommendFragment);

    void inject(CompletionTestFragment completionTestFragment);

    void inject(CompletionResultFragment completionResultFragment);

    void inject(MoreCourseFragment moreCourseFragment);

    void inject(NewestFragment newestFragment);

    void inject(ErrorBookFragment errorBookFragment);
}
