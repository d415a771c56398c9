/*
 * Binds the item_call_search layout: a LinearLayout root with eight required child views, namely
 * two ImageViews, a LinearLayout, a RelativeLayout and four TextViews. The IDs match those bound
 * by ItemCalllogBinding except that tv_num is absent here, so the two bindings are separate types
 * and neither can stand in for the other. bind resolves the IDs in a fixed order and either
 * returns a fully populated instance or throws.
 */
package com.talrivel.chihirotelephone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivel.chihirotelephone.R;

public final class ItemCallSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final RelativeLayout rlRight;

  /**
   * tvHm, tvMd, tvName and tvNumberAddress map to tv_hm, tv_md, tv_name and tv_number_address;
   * each field name is its ID converted from snake_case to camelCase.
   */
  @NonNull
  public final TextView tvHm;

  @NonNull
  public final TextView tvMd;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumberAddress;

  private ItemCallSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView ivRight, @NonNull LinearLayout ll, @NonNull RelativeLayout rlRight,
      @NonNull TextView tvHm, @NonNull TextView tvMd, @NonNull TextView tvName,
      @NonNull TextView tvNumberAddress) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivRight = ivRight;
    this.ll = ll;
    this.rlRight = rlRight;
    this.tvHm = tvHm;
    this.tvMd = tvMd;
    this.tvName = tvName;
    this.tvNumberAddress = tvNumberAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate: the returned root has no parent, and its layout_ attributes
    // are not applied as LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_call_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallSearchBinding bind(@NonNull View rootView) {
    // Each step stores its ID in id before the lookup, so a break leaves id on the first missing
    // view. For example, a layout lacking rl_right stops after iv, iv_right and ll succeed, and it
    // reports rl_right.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.rl_right;
      RelativeLayout rlRight = ViewBindings.findChildViewById(rootView, id);
      if (rlRight == null) {
        break missingId;
      }

      id = R.id.tv_hm;
      TextView tvHm = ViewBindings.findChildViewById(rootView, id);
      if (tvHm == null) {
        break missingId;
      }

      id = R.id.tv_md;
      TextView tvMd = ViewBindings.findChildViewById(rootView, id);
      if (tvMd == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number_address;
      TextView tvNumberAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberAddress == null) {
        break missingId;
      }

      return new ItemCallSearchBinding((LinearLayout) rootView, iv, ivRight, ll, rlRight, tvHm,
          tvMd, tvName, tvNumberAddress);
    }
    // Throws NullPointerException with the full resource name, so the failure shows up as a
    // missing view here rather than as a null dereference later in the caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
