/*
 * Finds the article list and the loading indicator by id in the fragment's inflated view and
 * assigns them to NewsFragment's fields. unbind sets both fields and the stored target to null.
 */
package com.elvalin.tribun.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvalin.tribun.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Binds NewsFragment's list and loading indicator. unbind() must run exactly once.
 */
public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  @UiThread
  public NewsFragment_ViewBinding(NewsFragment target, View source) {
    // Keeping the target lets unbind find the fields and detect a second call, which throws.
    this.target = target;

    // Both views are required: a missing id makes the lookup throw.
    target.rvArticles = Utils.findRequiredViewAsType(source, R.id.rv_articles, "field 'rvArticles'", RecyclerView.class);
    target.vLoading = Utils.findRequiredViewAsType(source, R.id.v_loading, "field 'vLoading'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvArticles = null;
    target.vLoading = null;
  }
}
