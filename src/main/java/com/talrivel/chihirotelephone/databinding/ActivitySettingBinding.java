/*
 * Binds the activity_setting layout: a LinearLayout root, one Button, eleven RelativeLayout rows
 * and a RecyclerView. Both inflate overloads inflate that layout and pass the root to bind. bind
 * looks up the thirteen children one by one in a fixed order and constructs the binding only when
 * every lookup succeeds. The first id not found stops the sequence and is reported by resource
 * name in a NullPointerException. All view fields are final and public, so callers read the views
 * directly without further lookups.
 */
package com.talrivel.chihirotelephone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivel.chihirotelephone.R;

/**
 * <p>
 * 设置
 */
public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the given root to LinearLayout only after all thirteen
   * child lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btOut;

  @NonNull
  public final RelativeLayout rlBzyfk;

  @NonNull
  public final RelativeLayout rlFx;

  @NonNull
  public final RelativeLayout rlGy;

  @NonNull
  public final RelativeLayout rlJilu;

  @NonNull
  public final RelativeLayout rlPrivate;

  @NonNull
  public final RelativeLayout rlThbj;

  @NonNull
  public final RelativeLayout rlWdly;

  @NonNull
  public final RelativeLayout rlXgmm;

  @NonNull
  public final RelativeLayout rlYjfk;

  @NonNull
  public final RelativeLayout rlYsxy;

  @NonNull
  public final RelativeLayout rlZx;

  @NonNull
  public final RecyclerView rlv;

  /**
   * Parameter order must match the argument order in bind's return statement. Eleven parameters
   * share the RelativeLayout type, so a swap would still compile but store the wrong rows.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull Button btOut,
      @NonNull RelativeLayout rlBzyfk, @NonNull RelativeLayout rlFx, @NonNull RelativeLayout rlGy,
      @NonNull RelativeLayout rlJilu, @NonNull RelativeLayout rlPrivate,
      @NonNull RelativeLayout rlThbj, @NonNull RelativeLayout rlWdly, @NonNull RelativeLayout rlXgmm,
      @NonNull RelativeLayout rlYjfk, @NonNull RelativeLayout rlYsxy, @NonNull RelativeLayout rlZx,
      @NonNull RecyclerView rlv) {
    this.rootView = rootView;
    this.btOut = btOut;
    this.rlBzyfk = rlBzyfk;
    this.rlFx = rlFx;
    this.rlGy = rlGy;
    this.rlJilu = rlJilu;
    this.rlPrivate = rlPrivate;
    this.rlThbj = rlThbj;
    this.rlWdly = rlWdly;
    this.rlXgmm = rlXgmm;
    this.rlYjfk = rlYjfk;
    this.rlYsxy = rlYsxy;
    this.rlZx = rlZx;
    this.rlv = rlv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is left detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. It receives the root below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // id always holds the id of the lookup in progress. For example, if every view up to rl_thbj
    // is present but rl_wdly is not, the break leaves id equal to R.id.rl_wdly and the remaining
    // five lookups are skipped.
    missingId: {
      id = R.id.bt_out;
      Button btOut = ViewBindings.findChildViewById(rootView, id);
      if (btOut == null) {
        break missingId;
      }

      id = R.id.rl_bzyfk;
      RelativeLayout rlBzyfk = ViewBindings.findChildViewById(rootView, id);
      if (rlBzyfk == null) {
        break missingId;
      }

      id = R.id.rl_fx;
      RelativeLayout rlFx = ViewBindings.findChildViewById(rootView, id);
      if (rlFx == null) {
        break missingId;
      }

      id = R.id.rl_gy;
      RelativeLayout rlGy = ViewBindings.findChildViewById(rootView, id);
      if (rlGy == null) {
        break missingId;
      }

      id = R.id.rl_jilu;
      RelativeLayout rlJilu = ViewBindings.findChildViewById(rootView, id);
      if (rlJilu == null) {
        break missingId;
      }

      id = R.id.rl_private;
      RelativeLayout rlPrivate = ViewBindings.findChildViewById(rootView, id);
      if (rlPrivate == null) {
        break missingId;
      }

      id = R.id.rl_thbj;
      RelativeLayout rlThbj = ViewBindings.findChildViewById(rootView, id);
      if (rlThbj == null) {
        break missingId;
      }

      id = R.id.rl_wdly;
      RelativeLayout rlWdly = ViewBindings.findChildViewById(rootView, id);
      if (rlWdly == null) {
        break missingId;
      }

      id = R.id.rl_xgmm;
      RelativeLayout rlXgmm = ViewBindings.findChildViewById(rootView, id);
      if (rlXgmm == null) {
        break missingId;
      }

      id = R.id.rl_yjfk;
      RelativeLayout rlYjfk = ViewBindings.findChildViewById(rootView, id);
      if (rlYjfk == null) {
        break missingId;
      }

      id = R.id.rl_ysxy;
      RelativeLayout rlYsxy = ViewBindings.findChildViewById(rootView, id);
      if (rlYsxy == null) {
        break missingId;
      }

      id = R.id.rl_zx;
      RelativeLayout rlZx = ViewBindings.findChildViewById(rootView, id);
      if (rlZx == null) {
        break missingId;
      }

      // rlv is a RecyclerView, not a row. It is looked up last, so a layout missing it fails only
      // after all twelve earlier children are found.
      id = R.id.rlv;
      RecyclerView rlv = ViewBindings.findChildViewById(rootView, id);
      if (rlv == null) {
        break missingId;
      }

      return new ActivitySettingBinding((LinearLayout) rootView, btOut, rlBzyfk, rlFx, rlGy,
          rlJilu, rlPrivate, rlThbj, rlWdly, rlXgmm, rlYjfk, rlYsxy, rlZx, rlv);
    }
    // Resolves the numeric id to its resource name so the message identifies which of the thirteen
    // views is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
