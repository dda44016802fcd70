/*
 * Wires three clickable views of StudyPlanEntryActivity (start plan, back and search) to its
 * single onViewClicked handler. It keeps a reference to each view so that unbind can detach the
 * listeners. The one-argument constructor searches the activity's window from its decor view.
 */
package com.study.adulttest.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.study.adulttest.R;

public class StudyPlanEntryActivity_ViewBinding implements Unbinder {

    private StudyPlanEntryActivity target;

    private View tvStartPlanView;

    private View ivBackView;

    private View tvSearchView;

    public StudyPlanEntryActivity_ViewBinding(StudyPlanEntryActivity studyPlanEntryActivity) {
        this(studyPlanEntryActivity, studyPlanEntryActivity.getWindow().getDecorView());
    }

    public StudyPlanEntryActivity_ViewBinding(final StudyPlanEntryActivity studyPlanEntryActivity, View view) {
        this.target = studyPlanEntryActivity;
        // findRequiredView throws, naming onViewClicked, if the layout lacks this id, so all three
        // ids must exist in the bound layout.
        View startPlanView = Utils.findRequiredView(view, R.id.tv_start_plan, "method 'onViewClicked'");
        this.tvStartPlanView = startPlanView;
        // The debouncing listener filters rapid repeat clicks, then passes the clicked view itself
        // to the activity, which switches on its id.
        startPlanView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                studyPlanEntryActivity.onViewClicked(view);
            }
        });
        View backView = Utils.findRequiredView(view, R.id.iv_back, "method 'onViewClicked'");
        this.ivBackView = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                studyPlanEntryActivity.onViewClicked(view);
            }
        });
        View searchView = Utils.findRequiredView(view, R.id.tv_search, "method 'onViewClicked'");
        this.tvSearchView = searchView;
        searchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                studyPlanEntryActivity.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws because target is nulled by the first. Removing each listener
        // stops the views from holding or calling the activity.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        this.tvStartPlanView.setOnClickListener(null);
        this.tvStartPlanView = null;
        this.ivBackView.setOnClickListener(null);
        this.ivBackView = null;
        this.tvSearchView.setOnClickListener(null);
        this.tvSearchView = null;
    }
}
