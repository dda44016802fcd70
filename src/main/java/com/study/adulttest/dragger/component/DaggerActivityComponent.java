/*
 * Builds the per-activity dependency graph. A Builder collects an ActivityModule and an
 * AppComponent, and build() checks that both were set before constructing the component. The
 * component's initialize step wraps the module's activity factory in a memoizing DoubleCheck
 * provider, which getActivity then reads. Callers pass their activity to the inject overload for
 * its type, and each overload forwards to a private helper. That helper constructs a new presenter
 * and passes it, with the activity, to BaseMvpActivity_MembersInjector.injectMPresenter.
 * Presenters are created on every inject call and are never shared, while the Activity provider
 * serves every getActivity call on one component.
 */
package com.study.adulttest.dragger.component;

import android.app.Activity;

import com.study.adulttest.base.BaseMvpActivity_MembersInjector;
import com.study.adulttest.dragger.module.ActivityModule;
import com.study.adulttest.dragger.module.ActivityModule_ProvideActivityFactory;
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
import com.study.adulttest.ui.activity.presenter.AddStudyPlanPresenter;
import com.study.adulttest.ui.activity.presenter.BaseLoginPresenter;
import com.study.adulttest.ui.activity.presenter.CenterPresenter;
import com.study.adulttest.ui.activity.presenter.DailyPracticeResultPresenter;
import com.study.adulttest.ui.activity.presenter.DailyPractisePresenter;
import com.study.adulttest.ui.activity.presenter.ErrorBookPresenter;
import com.study.adulttest.ui.activity.presenter.GetTopListFragmentPresenter;
import com.study.adulttest.ui.activity.presenter.HelpFeedbackPresenter;
import com.study.adulttest.ui.activity.presenter.LoginPresenter;
import com.study.adulttest.ui.activity.presenter.SetPlanPresenter;
import com.study.adulttest.ui.activity.presenter.SettingPresenter;
import com.study.adulttest.ui.activity.presenter.SplashPresenter;
import com.study.adulttest.ui.activity.presenter.StudyRecordPresenter;
import com.study.adulttest.ui.activity.presenter.TrueQuestionMockTestPresenter;
import com.study.adulttest.ui.activity.presenter.VideoDetailsPresenter;
import com.study.adulttest.ui.activity.presenter.VipPresenter;
import com.study.adulttest.ui.activity.presenter.YogaPresenter;
import com.study.adulttest.ui.fragment.AddStudyPlanActivity;
import com.study.adulttest.ui.fragment.AddStudyPlanCourseListActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerActivityComponent implements ActivityComponent {
    /**
     * Memoized by DoubleCheck in initialize, so the first get() runs the module's factory and
     * later calls return that same Activity; it is assigned during construction, before any public
     * method can run.
     */
    private Provider<Activity> provideActivityProvider;

    /**
     * Private so instances come only from Builder.build, which has already rejected a missing
     * module or app component before this constructor runs.
     */
    private DaggerActivityComponent(ActivityModule activityModuleParam, AppComponent appComponentParam) {
        initialize(activityModuleParam, appComponentParam);
    }

    /**
     * Entry point for creating a component; the returned Builder must receive both activityModule
     * and appComponent before build is called, in either order.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Runs once from the constructor, so the provider exists before any getActivity or inject call
     * can reach it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ActivityModule activityModuleParam, final AppComponent appComponentParam) {
        // DoubleCheck.provider wraps the factory with double-checked locking, giving one Activity
        // per component even if getActivity is called from several threads; without the wrapper
        // the module's factory would run again on every get().
        this.provideActivityProvider = DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(activityModuleParam));
    }

    /**
     * Returns the cached Activity; for example, two calls on the same component yield the
     * identical object, while two separately built components each go through their own provider.
     */
    @Override
    public Activity getActivity() {
        return provideActivityProvider.get();
    }

    /**
     * Each public overload only forwards to its private helper, and the overload picked at compile
     * time from the argument's static type decides which presenter class is created;
     * SplashActivity ends up with a SplashPresenter.
     */
    @Override
    public void inject(SplashActivity splashActivity) {
        injectSplashActivity(splashActivity);
    }

    /**
     * MainActivity ends up with a BaseLoginPresenter, the same presenter class that
     * MoreCourseActivity receives.
     */
    @Override
    public void inject(MainActivity mainActivity) {
        injectMainActivity(mainActivity);
    }

    @Override
    public void inject(LoginActivity loginActivity) {
        injectLoginActivity(loginActivity);
    }

    /**
     * WebUrlActivity is given a LoginPresenter, one of five screens whose helper builds that
     * class.
     */
    @Override
    public void inject(WebUrlActivity webUrlActivity) {
        injectWebUrlActivity(webUrlActivity);
    }

    @Override
    public void inject(SettingActivity settingActivity) {
        injectSettingActivity(settingActivity);
    }

    @Override
    public void inject(HelpFeedbackActivity helpFeedbackActivity) {
        injectHelpFeedbackActivity(helpFeedbackActivity);
    }

    @Override
    public void inject(VipActivity vipActivity) {
        injectVipActivity(vipActivity);
    }

    @Override
    public void inject(AddFriendsActivity addFriendsActivity) {
        injectAddFriendsActivity(addFriendsActivity);
    }

    @Override
    public void inject(WebLocalActivity webLocalActivity) {
        injectWebLocalActivity(webLocalActivity);
    }

    @Override
    public void inject(BrowserRecordActivity browserRecordActivity) {
        injectBrowserRecordActivity(browserRecordActivity);
    }

    /**
     * TravelNoteActivity receives a YogaPresenter, the class also built for the short-video,
     * photo, course details and register guide screens.
     */
    @Override
    public void inject(TravelNoteActivity travelNoteActivity) {
        injectTravelNoteActivity(travelNoteActivity);
    }

    @Override
    public void inject(TrueQuestionPracticeListActivity trueQuestionPracticeListActivity) {
        injectTrueQuestionPracticeListActivity(trueQuestionPracticeListActivity);
    }

    @Override
    public void inject(TiktokVideoActivity tiktokVideoActivity) {
        injectTiktokVideoActivity(tiktokVideoActivity);
    }

    @Override
    public void inject(PhotoActivity photoActivity) {
        injectPhotoActivity(photoActivity);
    }

    @Override
    public void inject(CollectActivity collectActivity) {
        injectCollectActivity(collectActivity);
    }

    /**
     * This overload yields a DailyPractisePresenter, while the TrueQuestionPracticeListActivity
     * overload above yields a TrueQuestionMockTestPresenter.
     */
    @Override
    public void inject(TrueQuetionPracticeActivity trueQuetionPracticeActivity) {
        injectTrueQuetionPracticeActivity(trueQuetionPracticeActivity);
    }

    @Override
    public void inject(MathVideoPlayActivity mathVideoPlayActivity) {
        injectMathVideoPlayActivity(mathVideoPlayActivity);
    }

    @Override
    public void inject(PracticeResultActivity practiceResultActivity) {
        injectPracticeResultActivity(practiceResultActivity);
    }

    @Override
    public void inject(ErrorBookListActivity errorBookListActivity) {
        injectErrorBookListActivity(errorBookListActivity);
    }

    @Override
    public void inject(MockTestQuestionActivity mockTestQuestionActivity) {
        injectMockTestQuestionActivity(mockTestQuestionActivity);
    }

    /**
     * TrueQuestionMockTestActivity is served by DailyPractisePresenter, whereas
     * TrueQuestionMockTestPresenter is created for the practice list and mock test question
     * screens.
     */
    @Override
    public void inject(TrueQuestionMockTestActivity trueQuestionMockTestActivity) {
        injectTrueQuestionMockTestActivity(trueQuestionMockTestActivity);
    }

    @Override
    public void inject(CompletionTestActivity completionTestActivity) {
        injectCompletionTestActivity(completionTestActivity);
    }

    @Override
    public void inject(CompletionResultActivity completionResultActivity) {
        injectCompletionResultActivity(completionResultActivity);
    }

    @Override
    public void inject(MultiplicationFormulaActivity multiplicationFormulaActivity) {
        injectMultiplicationFormulaActivity(multiplicationFormulaActivity);
    }

    @Override
    public void inject(CourseDetailsActivity courseDetailsActivity) {
        injectCourseDetailsActivity(courseDetailsActivity);
    }

    @Override
    public void inject(StudyRecordActivity studyRecordActivity) {
        injectStudyRecordActivity(studyRecordActivity);
    }

    @Override
    public void inject(HistoryVideoPlayActivity historyVideoPlayActivity) {
        injectHistoryVideoPlayActivity(historyVideoPlayActivity);
    }

    @Override
    public void inject(RegisterGuideActivity registerGuideActivity) {
        injectRegisterGuideActivity(registerGuideActivity);
    }

    @Override
    public void inject(MoreCourseActivity moreCourseActivity) {
        injectMoreCourseActivity(moreCourseActivity);
    }

    @Override
    public void inject(StudyPlanEntryActivity studyPlanEntryActivity) {
        injectStudyPlanEntryActivity(studyPlanEntryActivity);
    }

    /**
     * AddStudyPlanCourseListActivity receives GetTopListFragmentPresenter, a presenter class that
     * no other overload in this component creates.
     */
    @Override
    public void inject(AddStudyPlanCourseListActivity addStudyPlanCourseListActivity) {
        injectAddStudyPlanCourseListActivity(addStudyPlanCourseListActivity);
    }

    @Override
    public void inject(AddStudyPlanActivity addStudyPlanActivity) {
        injectAddStudyPlanActivity(addStudyPlanActivity);
    }

    /**
     * StudyPlanListActivity gets AddStudyPlanPresenter while AddStudyPlanActivity gets
     * SetPlanPresenter, so go by the helper bodies rather than by the names when tracing which
     * presenter a screen uses.
     */
    @Override
    public void inject(StudyPlanListActivity studyPlanListActivity) {
        injectStudyPlanListActivity(studyPlanListActivity);
    }

    @Override
    public void inject(ErrorBookActivity errorBookActivity) {
        injectErrorBookActivity(errorBookActivity);
    }

    @Override
    public void inject(CollectVideoPlayActivity collectVideoPlayActivity) {
        injectCollectVideoPlayActivity(collectVideoPlayActivity);
    }

    /**
     * WebPrivacyPolicyActivity also resolves to a LoginPresenter through its helper.
     */
    @Override
    public void inject(WebPrivacyPolicyActivity webPrivacyPolicyActivity) {
        injectWebPrivacyPolicyActivity(webPrivacyPolicyActivity);
    }

    /**
     * Every helper below follows this pattern: it constructs a new presenter with its no-argument
     * constructor and passes it with the activity to
     * BaseMvpActivity_MembersInjector.injectMPresenter. Nothing is cached, so injecting the same
     * activity twice supplies a second, distinct presenter object, and no helper touches the
     * component's Activity provider. If a presenter later needs constructor arguments, every
     * helper that builds it must be edited.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, new SplashPresenter());
        return instance;
    }

    private MainActivity injectMainActivity(MainActivity instance) {
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, new BaseLoginPresenter());
        return instance;
    }

    /**
     * LoginPresenter objects are built here and in the WebUrl, AddFriends, WebLocal and
     * WebPrivacyPolicy helpers, and each activity still gets its own instance.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, new LoginPresenter());
        return instance;
    }

    private WebUrlActivity injectWebUrlActivity(WebUrlActivity instance) {
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, new LoginPresenter());
        return instance;
    }

    private SettingActivity injectSettingActivity(SettingActivity instance) {
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, new SettingPresenter());
        return instance;
    }

    private HelpFeedbackActivity injectHelpFeedbackActivity(HelpFeedbackActivity instance) {
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, new HelpFeedbackPresenter());
        return instance;
    }

    private VipActivity injectVipActivity(VipActivity instance) {
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, new VipPresenter());
        return instance;
    }

    private AddFriendsActivity injectAddFriendsActivity(AddFriendsActivity instance) {
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, new LoginPresenter());
        return instance;
    }

    private WebLocalActivity injectWebLocalActivity(WebLocalActivity instance) {
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, new LoginPresenter());
        return instance;
    }

    /**
     * BrowserRecordActivity shares the StudyRecordPresenter class with StudyRecordActivity, again
     * as separate instances.
     */
    private BrowserRecordActivity injectBrowserRecordActivity(BrowserRecordActivity instance) {
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, new StudyRecordPresenter());
        return instance;
    }

    private TravelNoteActivity injectTravelNoteActivity(TravelNoteActivity instance) {
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, new YogaPresenter());
        return instance;
    }

    private TrueQuestionPracticeListActivity injectTrueQuestionPracticeListActivity(TrueQuestionPracticeListActivity instance) {
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, new TrueQuestionMockTestPresenter());
        return instance;
    }

    private TiktokVideoActivity injectTiktokVideoActivity(TiktokVideoActivity instance) {
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, new YogaPresenter());
        return instance;
    }

    private PhotoActivity injectPhotoActivity(PhotoActivity instance) {
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, new YogaPresenter());
        return instance;
    }

    private CollectActivity injectCollectActivity(CollectActivity instance) {
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, new CenterPresenter());
        return instance;
    }

    /**
     * DailyPractisePresenter is the most reused class: this helper and the mock test, completion
     * test, completion result, multiplication formula and error book helpers each create one.
     */
    private TrueQuetionPracticeActivity injectTrueQuetionPracticeActivity(TrueQuetionPracticeActivity instance) {
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, new DailyPractisePresenter());
        return instance;
    }

    /**
     * VideoDetailsPresenter backs the math, history and collected video play helpers, while the
     * short-video screen uses YogaPresenter instead.
     */
    private MathVideoPlayActivity injectMathVideoPlayActivity(MathVideoPlayActivity instance) {
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, new VideoDetailsPresenter());
        return instance;
    }

    private PracticeResultActivity injectPracticeResultActivity(PracticeResultActivity instance) {
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, new DailyPracticeResultPresenter());
        return instance;
    }

    private ErrorBookListActivity injectErrorBookListActivity(ErrorBookListActivity instance) {
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, new ErrorBookPresenter());
        return instance;
    }

    /**
     * Shares the TrueQuestionMockTestPresenter class with the TrueQuestionPracticeList helper.
     */
    private MockTestQuestionActivity injectMockTestQuestionActivity(MockTestQuestionActivity instance) {
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, new TrueQuestionMockTestPresenter());
        return instance;
    }

    private TrueQuestionMockTestActivity injectTrueQuestionMockTestActivity(TrueQuestionMockTestActivity instance) {
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, new DailyPractisePresenter());
        return instance;
    }

    private CompletionTestActivity injectCompletionTestActivity(CompletionTestActivity instance) {
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, new DailyPractisePresenter());
        return instance;
    }

    private CompletionResultActivity injectCompletionResultActivity(CompletionResultActivity instance) {
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, new DailyPractisePresenter());
        return instance;
    }

    private MultiplicationFormulaActivity injectMultiplicationFormulaActivity(MultiplicationFormulaActivity instance) {
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, new DailyPractisePresenter());
        return instance;
    }

    private CourseDetailsActivity injectCourseDetailsActivity(CourseDetailsActivity instance) {
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, new YogaPresenter());
        return instance;
    }

    private StudyRecordActivity injectStudyRecordActivity(StudyRecordActivity instance) {
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, new StudyRecordPresenter());
        return instance;
    }

    private HistoryVideoPlayActivity injectHistoryVideoPlayActivity(HistoryVideoPlayActivity instance) {
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, new VideoDetailsPresenter());
        return instance;
    }

    private RegisterGuideActivity injectRegisterGuideActivity(RegisterGuideActivity instance) {
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, new YogaPresenter());
        return instance;
    }

    /**
     * Uses the same BaseLoginPresenter class as MainActivity.
     */
    private MoreCourseActivity injectMoreCourseActivity(MoreCourseActivity instance) {
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, new BaseLoginPresenter());
        return instance;
    }

    /**
     * StudyPlanEntryActivity reuses SplashPresenter, the class the splash screen helper builds.
     */
    private StudyPlanEntryActivity injectStudyPlanEntryActivity(StudyPlanEntryActivity instance) {
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, new SplashPresenter());
        return instance;
    }

    private AddStudyPlanCourseListActivity injectAddStudyPlanCourseListActivity(AddStudyPlanCourseListActivity instance) {
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, new GetTopListFragmentPresenter());
        return instance;
    }

    private AddStudyPlanActivity injectAddStudyPlanActivity(AddStudyPlanActivity instance) {
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, new SetPlanPresenter());
        return instance;
    }

    private StudyPlanListActivity injectStudyPlanListActivity(StudyPlanListActivity instance) {
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, new AddStudyPlanPresenter());
        return instance;
    }

    private ErrorBookActivity injectErrorBookActivity(ErrorBookActivity instance) {
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, new DailyPractisePresenter());
        return instance;
    }

    private CollectVideoPlayActivity injectCollectVideoPlayActivity(CollectVideoPlayActivity instance) {
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, new VideoDetailsPresenter());
        return instance;
    }

    /**
     * The last of the LoginPresenter helpers; like every helper, it returns the instance it
     * received.
     */
    private WebPrivacyPolicyActivity injectWebPrivacyPolicyActivity(WebPrivacyPolicyActivity instance) {
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, new LoginPresenter());
        return instance;
    }

    /**
     * Collects the two required inputs; the setters may be called in any order, and a repeated
     * call replaces the earlier value.
     */
    public static final class Builder {
        private ActivityModule activityModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public Builder activityModule(ActivityModule activityModule) {
            // checkNotNull throws NullPointerException immediately on null, so a field can stay
            // null only if its setter is never called.
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public ActivityComponent build() {
            // checkBuilderRequirement throws IllegalStateException naming the class whose setter
            // was never called; for example, build() with only activityModule set passes this
            // check and fails on the AppComponent one.
            Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            // Each build call creates an independent component, so a Builder used twice yields two
            // components with separate memoized Activity providers.
            return new DaggerActivityComponent(activityModule, appComponent);
        }
    }
}
