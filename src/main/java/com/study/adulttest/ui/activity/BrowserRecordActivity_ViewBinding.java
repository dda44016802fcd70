/*
 * Binds BrowserRecordActivity's rv_song_book to the RecyclerView with that id under the given
 * root, failing if it is missing or of another type; unbind clears the field and throws if called
 * a second time.
 */
package com.study.adulttest.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.study.adulttest.R;

public class BrowserRecordActivity_ViewBinding implements Unbinder {
  private BrowserRecordActivity target;

  /**
   * Uses the window's decor view as the lookup root.
   */
  public BrowserRecordActivity_ViewBinding(BrowserRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BrowserRecordActivity_ViewBinding(BrowserRecordActivity target, View source) {
    this.target = target;

    target.rv_song_book = Utils.findRequiredViewAsType(source, R.id.rv_song_book, "field 'rv_song_book'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BrowserRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_song_book = null;
  }
}
