/*
 * Connects a LeftFragment to its inflated layout. The constructor finds the profile picture and
 * name views by id and stores them in the fragment. It then gives each of seven clickable views a
 * debouncing listener that passes the tapped view to the fragment's single onClick, which switches
 * on the id. unbind reverses this and may run only once.
 */
package com.elvalin.tribun.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvalin.tribun.R;

import net.grobas.view.PolygonImageView;

public class LeftFragment_ViewBinding implements Unbinder {
  private LeftFragment target;

  /**
   * Every clickable view is kept here, even the entries that have no field in the fragment, so
   * unbind can detach its listener.
   */
  private View ivProfilePictureView;

  private View llTeamView;

  private View llTableView;

  private View llBetView;

  private View llLiveScoresView;

  private View llScheduleView;

  private View llContactView;

  @UiThread
  public LeftFragment_ViewBinding(final LeftFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description when the id is absent from the layout,
    // so a layout that lacks any of these ids fails at bind time rather than on a later click.
    view = Utils.findRequiredView(source, R.id.iv_profile_picture, "field 'ivProfilePicture' and method 'onClick'");
    target.ivProfilePicture = Utils.castView(view, R.id.iv_profile_picture, "field 'ivProfilePicture'", PolygonImageView.class);
    ivProfilePictureView = view;
    // The debouncing listener drops clicks that arrive in quick succession and hands the clicked
    // view on as p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNameSurname = Utils.findRequiredViewAsType(source, R.id.tv_name_surname, "field 'tvNameSurname'", TextView.class);
    // The entries from here on have no field in the fragment, so only the listener is set and the
    // view kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_team, "method 'onClick'");
    llTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_table, "method 'onClick'");
    llTableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bet, "method 'onClick'");
    llBetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_live_scores, "method 'onClick'");
    llLiveScoresView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_schedule, "method 'onClick'");
    llScheduleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_contact, "method 'onClick'");
    llContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LeftFragment target = this.target;
    // target is set to null just after this check, so a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProfilePicture = null;
    target.tvNameSurname = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // listener classes.
    ivProfilePictureView.setOnClickListener(null);
    ivProfilePictureView = null;
    llTeamView.setOnClickListener(null);
    llTeamView = null;
    llTableView.setOnClickListener(null);
    llTableView = null;
    llBetView.setOnClickListener(null);
    llBetView = null;
    llLiveScoresView.setOnClickListener(null);
    llLiveScoresView = null;
    llScheduleView.setOnClickListener(null);
    llScheduleView = null;
    llContactView.setOnClickListener(null);
    llContactView = null;
  }
}
