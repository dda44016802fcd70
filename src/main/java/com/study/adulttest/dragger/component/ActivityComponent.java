/*
 * Dagger component for activity-level injection; its generated builder takes an AppComponent and
 * an ActivityModule. Only what AppComponent exposes through provision methods, here the
 * application object, is visible alongside ActivityModule's own bindings. Callers build it, then
 * call the inject overload for the screen's class to fill that screen's @Inject fields.
 */
package com.study.adulttest.dragger.component;

import android.app.Activity;

import com.study.adulttest.dragger.ActivityScope;
import com.study.adulttest.dragger.module.ActivityModule;
import com.study.adulttest.ui.CourseDetailsActivity;
import com.study.adulttest.ui.MainActivity;
import com.study.adulttest.ui.activity.AddFriendsActivity;
import com.study.adulttest.ui.activity.BrowserRecordActivity;
import com.study.adulttest.ui.activity.CollectActivity;
import com.study.adulttest.ui.activity.CollectVideoPlayActivity;
import com.study.adulttest.ui.activity.CompletionResultActivity;
import com.study.adulttest.ui.activity.CompletionTestActivity;
import com.study.adulttest.ui.activity.ErrorBookActivity;
import com.study.adulttest.ui.activity.ErrorBookListActivity;
import com.study.adulttest.ui.activity.HelpFeedbackActivity;
import com.study.adulttest.ui.activity.HistoryVideoPlayActivity;
import com.study.adulttest.ui.activity.LoginActivity;
import com.study.adulttest.ui.activity.MathVideoPlayActivity;
import com.study.adulttest.ui.activity.MockTestQuestionActivity;
import com.study.adulttest.ui.activity.MoreCourseActivity;
import com.study.adulttest.ui.activity.MultiplicationFormulaActivity;
import com.study.adulttest.ui.activity.PhotoActivity;
import com.study.adulttest.ui.activity.PracticeResultActivity;
import com.study.adulttest.ui.activity.RegisterGuideActivity;
import com.study.adulttest.ui.activity.SettingActivity;
import com.study.adulttest.ui.activity.SplashActivity;
import com.study.adulttest.ui.activity.StudyPlanEntryActivity;
import com.study.adulttest.ui.activity.StudyPlanListActivity;
import com.study.adulttest.ui.activity.StudyRecordActivity;
import com.study.adulttest.ui.activity.TiktokVideoActivity;
import com.study.adulttest.ui.activity.TravelNoteActivity;
import com.study.adulttest.ui.activity.TrueQuestionMockTestActivity;
import com.study.adulttest.ui.activity.TrueQuestionPracticeListActivity;
import com.study.adulttest.ui.activity.TrueQuetionPracticeActivity;
import com.study.adulttest.ui.activity.VipActivity;
import com.study.adulttest.ui.activity.WebLocalActivity;
import com.study.adulttest.ui.activity.WebPrivacyPolicyActivity;
import com.study.adulttest.ui.activity.WebUrlActivity;
import com.study.adulttest.ui.fragment.AddStudyPlanActivity;
import com.study.adulttest.ui.fragment.AddStudyPlanCourseListActivity;

import dagger.Component;

/**
 * ActivityScope differs from AppComponent's Singleton, which Dagger requires of a dependent
 * component. Bindings in ActivityModule marked ActivityScope are created once per instance of this
 * component, so building a fresh component per activity gives each activity its own copies.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {

    /**
     * Returns the Activity binding; AppComponent exposes only MyApplication, so this binding has
     * to be supplied by ActivityModule for the component to compile.
     */
    Activity getActivity();

    void inject(MainActivity main);
    void inject(LoginActivity activity);
    void inject(CollectActivity activity);
    void inject(ErrorBookActivity activity);
    void inject(ErrorBookListActivity errorBookListActivity);
    void inject(MathVideoPlayActivity mathVideoPlayActivity);
    void inject(VipActivity vipActivity);
    void inject(CollectVideoPlayActivity collectVideoPlayActivity);
    void inject(HistoryVideoPlayActivity historyVideoPlayActivity);
    void inject(MoreCourseActivity moreCourseActivity);
    void inject(AddFriendsActivity addFriendsActivity);
    void inject(WebLocalActivity webLocalActivity);
    void inject(MockTestQuestionActivity mockTestQuestionActivity);
    void inject(HelpFeedbackActivity helpFeedbackActivity);
    void inject(SettingActivity settingActivity);
    void inject(CompletionResultActivity completionResultActivity);
    void inject(PracticeResultActivity practiceResultActivity);
    void inject(CompletionTestActivity completionTestActivity);
    void inject(TrueQuetionPracticeActivity trueQuetionPracticeActivity);
    void inject(TrueQuestionMockTestActivity trueQuestionMockTestActivity);
    void inject(PhotoActivity photoActivity);
    void inject(TrueQuestionPracticeListActivity trueQuestionPracticeListActivity);
    /**
     * These two screen classes sit in the ui.fragment package but are injected the same way as the
     * activities above.
     */
    void inject(AddStudyPlanCourseListActivity addStudyPlanCourseListActivity);
    void inject(AddStudyPlanActivity addStudyPlanActivity);
    void inject(TiktokVideoActivity tiktokVideoActivity);
    void inject(CourseDetailsActivity courseDetailsActivity);
    void inject(WebUrlActivity webUrlActivity);
    void inject(StudyPlanListActivity studyPlanListActivity);
    void inject(StudyRecordActivity studyRecordActivity);
    void inject(StudyPlanEntryActivity studyPlanEntryActivity);
    void inject(TravelNoteActivity travelNoteActivity);
    void inject(BrowserRecordActivity browseRecordActivity);
    void inject(MultiplicationFormulaActivity multiplicationFormulaActivity);
    void inject(RegisterGuideActivity registerGuideActivity);
    void inject(SplashActivity splashActivity);
    void inject(WebPrivacyPolicyActivity webPrivacyPolicyActivity);
}
