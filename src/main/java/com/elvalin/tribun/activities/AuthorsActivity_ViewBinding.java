/*
 * Connects AuthorsActivity's annotated fields and its click handler to views in the layout, and
 * undoes that on unbind. Views are looked up under the window's decor view. The back, done and
 * add-author views all forward clicks to the activity's single onClick, which switches on the view
 * id. The three listener views are kept so unbind can detach them.
 */
package com.elvalin.tribun.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvalin.tribun.R;
import com.wang.avi.AVLoadingIndicatorView;

public class AuthorsActivity_ViewBinding implements Unbinder {
  private AuthorsActivity target;

  private View ivBackView;

  private View tvDoneView;

  /**
   * The add-author view has no field in the activity; this reference exists only so unbind can
   * remove its listener.
   */
  private View ivAddAuthorView;

  @UiThread
  public AuthorsActivity_ViewBinding(AuthorsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthorsActivity_ViewBinding(final AuthorsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, naming the field in its
    // message.
    target.rvAuthors = Utils.findRequiredViewAsType(source, R.id.rv_authors, "field 'rvAuthors'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops clicks that follow the first one until the main thread runs
    // its posted reset. This keeps a double tap on done from starting two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_done, "field 'tvDone' and method 'onClick'");
    target.tvDone = Utils.castView(view, R.id.tv_done, "field 'tvDone'", TextView.class);
    tvDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vLoading = Utils.findRequiredViewAsType(source, R.id.v_loading, "field 'vLoading'", AVLoadingIndicatorView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_author, "method 'onClick'");
    ivAddAuthorView = view;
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
    AuthorsActivity target = this.target;
    // Clearing target first makes a second unbind fail immediately instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAuthors = null;
    target.ivBack = null;
    target.tvDone = null;
    target.vLoading = null;

    // Removing the listeners stops the views from holding the activity through the anonymous click
    // handlers.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvDoneView.setOnClickListener(null);
    tvDoneView = null;
    ivAddAuthorView.setOnClickListener(null);
    ivAddAuthorView = null;
  }
}
