/*
 * Connects a ProfileFragment to its inflated layout. The constructor looks up seven views by id,
 * casts each to its field type and stores it in the fragment. Four clickable views get a
 * debouncing listener that passes the tapped view to the fragment's onClick, and the
 * team-selection row is one of them, with a listener but no field. unbind clears the seven fields,
 * detaches the four listeners and may run only once.
 */
package com.elvalin.tribun.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvalin.tribun.R;

import net.grobas.view.PolygonImageView;

public class ProfileFragment_ViewBinding implements Unbinder {
  private ProfileFragment target;

  /**
   * These four views are held only so unbind can remove their click listeners.
   */
  private View rlFollowingAuthorsView;

  private View tvLogoutView;

  private View ivProfilePictureView;

  private View llSelectTeamView;

  @UiThread
  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_following_authors, "field 'rlFollowingAuthors' and method 'onClick'");
    // castView throws when the found view is not of the field's type, naming the field in its
    // message.
    target.rlFollowingAuthors = Utils.castView(view, R.id.rl_following_authors, "field 'rlFollowingAuthors'", RelativeLayout.class);
    rlFollowingAuthorsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onClick'");
    target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    tvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_profile_picture, "field 'ivProfilePicture' and method 'onClick'");
    target.ivProfilePicture = Utils.castView(view, R.id.iv_profile_picture, "field 'ivProfilePicture'", PolygonImageView.class);
    ivProfilePictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These fields take no clicks, so they are found and cast in one step, with nothing kept for
    // unbind.
    target.tvNameSurname = Utils.findRequiredViewAsType(source, R.id.tv_name_surname, "field 'tvNameSurname'", TextView.class);
    target.tvSelectTeam = Utils.findRequiredViewAsType(source, R.id.tv_select_team, "field 'tvSelectTeam'", TextView.class);
    target.ivTeamImage = Utils.findRequiredViewAsType(source, R.id.iv_team_image, "field 'ivTeamImage'", ImageView.class);
    target.cbNews = Utils.findRequiredViewAsType(source, R.id.cb_news, "field 'cbNews'", CheckBox.class);
    // The description names only the method, because the fragment has no field for this row.
    view = Utils.findRequiredView(source, R.id.ll_select_team, "method 'onClick'");
    llSelectTeamView = view;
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
    ProfileFragment target = this.target;
    // Running unbind twice fails here, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlFollowingAuthors = null;
    target.tvLogout = null;
    target.ivProfilePicture = null;
    target.tvNameSurname = null;
    target.tvSelectTeam = null;
    target.ivTeamImage = null;
    target.cbNews = null;

    // Detaching the listeners stops the views from calling into a fragment whose fields are now
    // null.
    rlFollowingAuthorsView.setOnClickListener(null);
    rlFollowingAuthorsView = null;
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
    ivProfilePictureView.setOnClickListener(null);
    ivProfilePictureView = null;
    llSelectTeamView.setOnClickListener(null);
    llSelectTeamView = null;
  }
}
