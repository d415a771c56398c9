/*
 * Binds the activity_update_pwd layout: a LinearLayout root, a Button and two ClearEditText
 * fields. Either inflate overload inflates the layout and passes its root to bind. bind resolves
 * bt_commit, newpwd and oldpwd in that order and builds the binding only when all three exist.
 * Otherwise it throws a NullPointerException carrying the missing id's resource name.
 */
package com.talrivel.chihirotelephone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivel.chihirotelephone.R;
import com.talrivel.chihirotelephone.view.ClearEditText;

/**
 * <p>
 * 修改密码
 */
public final class ActivityUpdatePwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btCommit;

  /**
   * newpwd and oldpwd share the ClearEditText type, so the constructor tells them apart only by
   * position. bind passes newpwd before oldpwd to match.
   */
  @NonNull
  public final ClearEditText newpwd;

  @NonNull
  public final ClearEditText oldpwd;

  private ActivityUpdatePwdBinding(@NonNull LinearLayout rootView, @NonNull Button btCommit,
      @NonNull ClearEditText newpwd, @NonNull ClearEditText oldpwd) {
    this.rootView = rootView;
    this.btCommit = btCommit;
    this.newpwd = newpwd;
    this.oldpwd = oldpwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdatePwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdatePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The root is added to it below when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_update_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdatePwdBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // For example, a layout lacking only oldpwd gets through bt_commit and newpwd, then breaks
    // with id set to R.id.oldpwd.
    missingId: {
      id = R.id.bt_commit;
      Button btCommit = ViewBindings.findChildViewById(rootView, id);
      if (btCommit == null) {
        break missingId;
      }

      id = R.id.newpwd;
      ClearEditText newpwd = ViewBindings.findChildViewById(rootView, id);
      if (newpwd == null) {
        break missingId;
      }

      id = R.id.oldpwd;
      ClearEditText oldpwd = ViewBindings.findChildViewById(rootView, id);
      if (oldpwd == null) {
        break missingId;
      }

      return new ActivityUpdatePwdBinding((LinearLayout) rootView, btCommit, newpwd, oldpwd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
