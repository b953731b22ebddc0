/*
 * Fills TeamActivity's name text and two RecyclerViews from the given root and sends back-icon
 * clicks to its no-argument onClick. The back icon has no field in the activity, so only this
 * object keeps it, for unbind. unbind clears the three fields and detaches the listener, and a
 * second call throws IllegalStateException.
 */
package com.elvalin.tribun.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvalin.tribun.R;

@SuppressWarnings("ALL")
public class TeamActivity_ViewBinding implements Unbinder {
  private TeamActivity target;

  private View ivBackView;

  @UiThread
  public TeamActivity_ViewBinding(TeamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamActivity_ViewBinding(final TeamActivity target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rvUpcoming = Utils.findRequiredViewAsType(source, R.id.rv_upcoming, "field 'rvUpcoming'", RecyclerView.class);
    target.rvScores = Utils.findRequiredViewAsType(source, R.id.rv_scores, "field 'rvScores'", RecyclerView.class);
    // A method-only binding, so the error text names only onClick and the view is never cast.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.rvUpcoming = null;
    target.rvScores = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
