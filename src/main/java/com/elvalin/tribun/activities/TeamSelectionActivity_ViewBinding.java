package com.elvalin.tribun.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvalin.tribun.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Binds TeamSelectionActivity's back icon both as a field and as a click target, plus its teams
 * list and loading indicator. The back icon is also kept here so unbind can detach its listener.
 * unbind clears all three fields, and a second call throws IllegalStateException.
 */
@SuppressWarnings("ALL")
public class TeamSelectionActivity_ViewBinding implements Unbinder {
  private TeamSelectionActivity target;

  private View ivBackView;

  @UiThread
  public TeamSelectionActivity_ViewBinding(TeamSelectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamSelectionActivity_ViewBinding(final TeamSelectionActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and then used both for the typed field and for the click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.rvTeams = Utils.findRequiredViewAsType(source, R.id.rv_teams, "field 'rvTeams'", RecyclerView.class);
    // The activity calls hideLoading right after super.onCreate, so this field must be set by
    // then.
    target.vLoading = Utils.findRequiredViewAsType(source, R.id.v_loading, "field 'vLoading'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamSelectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rvTeams = null;
    target.vLoading = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
