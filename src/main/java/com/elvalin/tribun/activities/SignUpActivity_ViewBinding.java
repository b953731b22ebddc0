/*
 * Wires SignUpActivity's views by id into its fields and sends clicks on its three text views to
 * its onClick, and unbind undoes all of this. The one-argument constructor searches the window's
 * decor view, while the two-argument one searches any given root. The three clickable views are
 * also kept in this object, so unbind can still detach their listeners after it has cleared the
 * target's fields. A second unbind call throws IllegalStateException.
 */
package com.elvalin.tribun.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvalin.tribun.R;
import com.wang.avi.AVLoadingIndicatorView;

@SuppressWarnings("ALL")
public class SignUpActivity_ViewBinding implements Unbinder {
  private SignUpActivity target;

  private View tvSignUpView;

  private View tvTermsView;

  private View tvAlreadyHaveAnAccountView;

  @UiThread
  public SignUpActivity_ViewBinding(SignUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The quoted text names the field in that error.
    target.etNameSurname = Utils.findRequiredViewAsType(source, R.id.et_name_surname, "field 'etNameSurname'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sign_up, "field 'tvSignUp' and method 'onClick'");
    target.tvSignUp = Utils.castView(view, R.id.tv_sign_up, "field 'tvSignUp'", TextView.class);
    tvSignUpView = view;
    // The debouncing listener drops extra clicks that arrive before it re-enables itself on the
    // main thread. This works in addition to the activity's own canClick timer.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_terms, "field 'tvTerms' and method 'onClick'");
    target.tvTerms = Utils.castView(view, R.id.tv_terms, "field 'tvTerms'", TextView.class);
    tvTermsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_already_have_an_account, "field 'tvAlreadyHaveAnAccount' and method 'onClick'");
    target.tvAlreadyHaveAnAccount = Utils.castView(view, R.id.tv_already_have_an_account, "field 'tvAlreadyHaveAnAccount'", TextView.class);
    tvAlreadyHaveAnAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vLoading = Utils.findRequiredViewAsType(source, R.id.v_loading, "field 'vLoading'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpActivity target = this.target;
    // The target doubles as the "still bound" flag, so unbinding twice fails loudly instead of
    // clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNameSurname = null;
    target.etEmail = null;
    target.etPassword = null;
    target.tvSignUp = null;
    target.tvTerms = null;
    target.tvAlreadyHaveAnAccount = null;
    target.vLoading = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // click classes.
    tvSignUpView.setOnClickListener(null);
    tvSignUpView = null;
    tvTermsView.setOnClickListener(null);
    tvTermsView = null;
    tvAlreadyHaveAnAccountView.setOnClickListener(null);
    tvAlreadyHaveAnAccountView = null;
  }
}
