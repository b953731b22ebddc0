/*
 * Wires an AddAuthorDialogFragment to its inflated layout. The constructor looks up the add label
 * and the username field by id and stores them in the fragment's fields. Taps on the add label go
 * to the fragment's no-argument onClick, and unbind reverses all of this once.
 */
package com.elvalin.tribun.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvalin.tribun.R;

public class AddAuthorDialogFragment_ViewBinding implements Unbinder {
  private AddAuthorDialogFragment target;

  /**
   * Kept only so unbind can detach the click listener from the same view it was set on.
   */
  private View tvAddView;

  @UiThread
  public AddAuthorDialogFragment_ViewBinding(final AddAuthorDialogFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAuthorDialogFragment target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAdd = null;
    target.etUsername = null;

    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
