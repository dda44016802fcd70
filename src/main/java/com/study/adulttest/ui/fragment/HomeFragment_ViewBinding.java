/*
 * Connects a HomeFragment to its layout using ButterKnife. The constructor stores list, text,
 * refresh, banner and ad views in the fragment's fields. It also attaches debounced click
 * listeners that send taps to three fragment handlers, grouped by screen section. Views that need
 * only a listener are kept in private fields of this binding so unbind can later detach them.
 * unbind nulls the fragment fields, removes every listener it added, and throws if called twice.
 */
package com.study.adulttest.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.study.adulttest.R;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the non-null value is what lets unbind run once.
   */
  private HomeFragment target;

  /**
   * These ten fields exist only so unbind can remove the click listeners; the fragment itself
   * holds only tv_grade among them.
   */
  private View tvGradeView;
  private View flMoreView;
  private View llBeginnerEssentialGuideView;
  private View llEssenceSummaryView;
  private View llUpgradingChatingView;
  private View ivAdultExamExplainReadView;
  private View llStudyPlanView;
  private View llTrueQuestionPracticeView;
  private View llPracticeView;
  private View llErrorBookView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // One local is reused for every listener-bearing lookup; each result is copied into its own
    // field before the next lookup overwrites it.
    View view;
    target.rv_limit_time_second_kill = Utils.findRequiredViewAsType(source, R.id.rv_limit_time_second_kill, "field 'rv_limit_time_second_kill'", RecyclerView.class);
    // tv_grade is both a field and a click source, so it is found once as a plain View, and
    // castView then checks it is a TextView before storing it on the fragment.
    view = Utils.findRequiredView(source, R.id.tv_grade, "field 'tv_grade' and method 'onViewClicked'");
    target.tv_grade = Utils.castView(view, R.id.tv_grade, "field 'tv_grade'", TextView.class);
    tvGradeView = view;
    // ButterKnife's DebouncingOnClickListener keeps its enabled flag static, so a click on any of
    // these views blocks others until the main thread has handled the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // tv_grade and fl_more both call onViewClicked, so the passed view is what separates the
        // two taps.
        target.onViewClicked(p0);
      }
    });
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.tv_hour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tv_hour'", TextView.class);
    target.tv_minute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tv_minute'", TextView.class);
    target.tv_second = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tv_second'", TextView.class);
    target.rv_registration_guide = Utils.findRequiredViewAsType(source, R.id.rv_registration_guide, "field 'rv_registration_guide'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rv_adult_exam_explain_read = Utils.findRequiredViewAsType(source, R.id.rv_adult_exam_explain_read, "field 'rv_adult_exam_explain_read'", RecyclerView.class);
    // The fragment's fl_ad field comes from the layout id fl_ttad; the lookup throws at bind time
    // if that id is renamed on either side.
    target.fl_ad = Utils.findRequiredViewAsType(source, R.id.fl_ttad, "field 'fl_ad'", FrameLayout.class);
    // fl_more only needs a listener, so no cast is done and no fragment field is set.
    view = Utils.findRequiredView(source, R.id.fl_more, "method 'onViewClicked'");
    flMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view and the next three (essence summary, upgrading chatting, exam explain image) all
    // call onRegisterGuideViewClicked, which must branch on the view passed in.
    view = Utils.findRequiredView(source, R.id.ll_beginner_essential_guide, "method 'onRegisterGuideViewClicked'");
    llBeginnerEssentialGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterGuideViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_essence_summary, "method 'onRegisterGuideViewClicked'");
    llEssenceSummaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterGuideViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_upgrading_chating, "method 'onRegisterGuideViewClicked'");
    llUpgradingChatingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterGuideViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_adult_exam_explain_read, "method 'onRegisterGuideViewClicked'");
    ivAdultExamExplainReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterGuideViewClicked(p0);
      }
    });
    // This view and the next three (true question practice, practice, error book) all call
    // on4ViewClicked, so that handler tells them apart only by the passed view.
    view = Utils.findRequiredView(source, R.id.ll_study_plan, "method 'on4ViewClicked'");
    llStudyPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.on4ViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_true_question_practice, "method 'on4ViewClicked'");
    llTrueQuestionPracticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.on4ViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_practice, "method 'on4ViewClicked'");
    llPracticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.on4ViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_error_book, "method 'on4ViewClicked'");
    llErrorBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.on4ViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Reading target into a local before nulling the field lets the clears below still reach the
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fragment fields are cleared first; the listener-bearing views are then reached through this
    // binding's own fields, since tv_grade's fragment field is already null.
    target.rv_limit_time_second_kill = null;
    target.tv_grade = null;
    target.smartRefresh = null;
    target.tv_hour = null;
    target.tv_minute = null;
    target.tv_second = null;
    target.rv_registration_guide = null;
    target.banner = null;
    target.rv_adult_exam_explain_read = null;
    target.fl_ad = null;

    // Setting the listener to null drops the anonymous listener, and with it the captured final
    // target, so the view no longer keeps the fragment reachable.
    tvGradeView.setOnClickListener(null);
    tvGradeView = null;
    flMoreView.setOnClickListener(null);
    flMoreView = null;
    llBeginnerEssentialGuideView.setOnClickListener(null);
    llBeginnerEssentialGuideView = null;
    llEssenceSummaryView.setOnClickListener(null);
    llEssenceSummaryView = null;
    llUpgradingChatingView.setOnClickListener(null);
    llUpgradingChatingView = null;
    ivAdultExamExplainReadView.setOnClickListener(null);
    ivAdultExamExplainReadView = null;
    llStudyPlanView.setOnClickListener(null);
    llStudyPlanView = null;
    llTrueQuestionPracticeView.setOnClickListener(null);
    llTrueQuestionPracticeView = null;
    llPracticeView.setOnClickListener(null);
    llPracticeView = null;
    llErrorBookView.setOnClickListener(null);
    llErrorBookView = null;
  }
}
