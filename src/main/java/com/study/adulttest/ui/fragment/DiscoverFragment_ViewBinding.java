/*
 * Links the fragment's topic RecyclerView. The constructor finds R.id.rv_subject_of_a_talk in the
 * source view, failing if it is missing, and unbind clears that field again.
 */
package com.study.adulttest.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.study.adulttest.R;

public class DiscoverFragment_ViewBinding implements Unbinder {
    private DiscoverFragment target;

    public DiscoverFragment_ViewBinding(DiscoverFragment target, View source) {
        this.target = target;

        target.rv_subject_of_a_talk = Utils.findRequiredViewAsType(source, R.id.rv_subject_of_a_talk, "field 'rv_subject_of_a_talk'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        DiscoverFragment target = this.target;
        // target is nulled on the first unbind, so a second call throws instead of running
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_subject_of_a_talk = null;
    }
}
