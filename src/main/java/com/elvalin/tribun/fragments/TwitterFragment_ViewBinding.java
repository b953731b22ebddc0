/*
 * Finds the list, the loading indicator and the info text by id in the fragment's view and assigns
 * them to TwitterFragment's fields. unbind clears all three and drops the target.
 */
package com.elvalin.tribun.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvalin.tribun.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Binds TwitterFragment's list, loading indicator and info text. unbind() must run exactly once.
 */
public class TwitterFragment_ViewBinding implements Unbinder {
  private TwitterFragment target;

  @UiThread
  public TwitterFragment_ViewBinding(TwitterFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout, and the message names the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.vLoading = Utils.findRequiredViewAsType(source, R.id.v_loading, "field 'vLoading'", AVLoadingIndicatorView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TwitterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting the target to null first makes any later unbind fail the null check above.
    this.target = null;

    target.recyclerView = null;
    target.vLoading = null;
    target.tvInfo = null;
  }
}
