/*
 * Holds typed references to the views of the activity_private_setting layout: a LinearLayout root,
 * seven RelativeLayout rows and one TextView. Callers either inflate the layout through one of the
 * two inflate overloads, both of which end in bind, or pass an existing root view to bind
 * directly. bind looks up each child id in a fixed order and builds the instance only when all
 * eight are found. Otherwise it throws, naming the first id that is missing. The fields are final
 * and are set once in the private constructor.
 */
package com.talrivel.chihirotelephone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivel.chihirotelephone.R;

/**
 * <p>
 * 隐私设置
 */
public final class ActivityPrivateSettingBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. bind casts the given root to LinearLayout, so a
   * root of any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnPrivate1;

  @NonNull
  public final RelativeLayout btnPrivate2;

  @NonNull
  public final RelativeLayout btnPrivate3;

  @NonNull
  public final RelativeLayout btnPrivate4;

  @NonNull
  public final RelativeLayout btnPrivate5;

  @NonNull
  public final RelativeLayout btnPrivate6;

  @NonNull
  public final RelativeLayout btnPrivate7;

  @NonNull
  public final TextView tvProvate7;

  /**
   * Private so that instances come only from bind, which has already checked every view argument
   * for null.
   */
  private ActivityPrivateSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnPrivate1, @NonNull RelativeLayout btnPrivate2,
      @NonNull RelativeLayout btnPrivate3, @NonNull RelativeLayout btnPrivate4,
      @NonNull RelativeLayout btnPrivate5, @NonNull RelativeLayout btnPrivate6,
      @NonNull RelativeLayout btnPrivate7, @NonNull TextView tvProvate7) {
    this.rootView = rootView;
    this.btnPrivate1 = btnPrivate1;
    this.btnPrivate2 = btnPrivate2;
    this.btnPrivate3 = btnPrivate3;
    this.btnPrivate4 = btnPrivate4;
    this.btnPrivate5 = btnPrivate5;
    this.btnPrivate6 = btnPrivate6;
    this.btnPrivate7 = btnPrivate7;
    this.tvProvate7 = tvProvate7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivateSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivateSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build the root's layout params
    // from the parent without adding the root to it. The add happens below only on request. A true
    // attachToParent with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.activity_private_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivateSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each lookup sets id before searching, so on break id still holds the id that was not found.
    // For example, if btn_private3 is absent, the block exits after two successful lookups and the
    // message names btn_private3.
    missingId: {
      id = R.id.btn_private1;
      RelativeLayout btnPrivate1 = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivate1 == null) {
        break missingId;
      }

      id = R.id.btn_private2;
      RelativeLayout btnPrivate2 = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivate2 == null) {
        break missingId;
      }

      id = R.id.btn_private3;
      RelativeLayout btnPrivate3 = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivate3 == null) {
        break missingId;
      }

      id = R.id.btn_private4;
      RelativeLayout btnPrivate4 = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivate4 == null) {
        break missingId;
      }

      id = R.id.btn_private5;
      RelativeLayout btnPrivate5 = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivate5 == null) {
        break missingId;
      }

      id = R.id.btn_private6;
      RelativeLayout btnPrivate6 = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivate6 == null) {
        break missingId;
      }

      id = R.id.btn_private7;
      RelativeLayout btnPrivate7 = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivate7 == null) {
        break missingId;
      }

      id = R.id.tvProvate7;
      TextView tvProvate7 = ViewBindings.findChildViewById(rootView, id);
      if (tvProvate7 == null) {
        break missingId;
      }

      return new ActivityPrivateSettingBinding((LinearLayout) rootView, btnPrivate1, btnPrivate2,
          btnPrivate3, btnPrivate4, btnPrivate5, btnPrivate6, btnPrivate7, tvProvate7);
    }
    // Turns the numeric id into its resource name so the message says which view is missing. The
    // thrown type is NullPointerException even though the cause is a missing view, so callers that
    // catch by type must catch that.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
