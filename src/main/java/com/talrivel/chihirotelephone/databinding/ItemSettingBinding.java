/*
 * Wraps the item_setting layout, a LinearLayout root that contains a RelativeLayout with id
 * rl_ysxy and a TextView with id tv. Both inflate overloads build the tree without attaching it
 * and pass it to bind. bind looks up rl_ysxy and then tv. It throws a NullPointerException
 * carrying the resource name of the first one missing, and builds the binding only when both are
 * present.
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

public final class ItemSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlYsxy;

  @NonNull
  public final TextView tv;

  private ItemSettingBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlYsxy,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.rlYsxy = rlYsxy;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_setting, parent, false);
    // Adding the view here instead of inside LayoutInflater.inflate keeps root pointing at the
    // inflated layout rather than at the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rl_ysxy;
      RelativeLayout rlYsxy = ViewBindings.findChildViewById(rootView, id);
      if (rlYsxy == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemSettingBinding((LinearLayout) rootView, rlYsxy, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
