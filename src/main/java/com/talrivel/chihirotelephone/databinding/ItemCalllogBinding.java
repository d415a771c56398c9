/*
 * Binds the item_calllog layout, a LinearLayout root with nine required child views, to public
 * final fields. It resolves the same IDs as ItemCallSearchBinding plus tv_num, which is checked
 * between tv_name and tv_number_address. inflate creates the tree, attaches it to the parent only
 * when asked, and hands it to bind. bind either returns the populated binding or throws, naming
 * the first missing ID.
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

public final class ItemCalllogBinding implements ViewBinding {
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

  @NonNull
  public final TextView tvHm;

  @NonNull
  public final TextView tvMd;

  @NonNull
  public final TextView tvName;

  /**
   * The only field without a counterpart in ItemCallSearchBinding; it is bound to tv_num.
   */
  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvNumberAddress;

  /**
   * Private, so instances come only from bind, after every view has been found; the arguments are
   * stored as given.
   */
  private ItemCalllogBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView ivRight, @NonNull LinearLayout ll, @NonNull RelativeLayout rlRight,
      @NonNull TextView tvHm, @NonNull TextView tvMd, @NonNull TextView tvName,
      @NonNull TextView tvNum, @NonNull TextView tvNumberAddress) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivRight = ivRight;
    this.ll = ll;
    this.rlRight = rlRight;
    this.tvHm = tvHm;
    this.tvMd = tvMd;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvNumberAddress = tvNumberAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalllogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalllogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching, so parent's type decides the root's
    // LayoutParams while the caller's flag alone decides attachment.
    View root = inflater.inflate(R.layout.item_calllog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalllogBinding bind(@NonNull View rootView) {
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

      // tv_num is eighth of nine in the order, so if both tv_num and tv_number_address are
      // missing, only tv_num is reported.
      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_number_address;
      TextView tvNumberAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberAddress == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The root is cast to LinearLayout, which
      // throws ClassCastException for any other root type.
      return new ItemCalllogBinding((LinearLayout) rootView, iv, ivRight, ll, rlRight, tvHm, tvMd,
          tvName, tvNum, tvNumberAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
