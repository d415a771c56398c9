/*
 * Turns the pop_recharge layout into an object holding its LinearLayout root and ten named child
 * views: two LinearLayouts, two ImageViews, a RelativeLayout and five TextViews. Both inflate
 * overloads build the view tree and pass its root to bind, which looks the children up by ID in a
 * fixed order and throws on the first one absent. Callers then read the public final fields
 * directly instead of searching the tree again.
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

public final class PopRechargeBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is the view handed to bind, cast to LinearLayout.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final LinearLayout llWx;

  @NonNull public final LinearLayout llZfb;

  @NonNull public final ImageView lvWx;

  @NonNull public final ImageView lvZfb;

  @NonNull public final RelativeLayout rlClose;

  @NonNull public final TextView tvMoney;

  @NonNull public final TextView tvMonth;

  @NonNull public final TextView tvPay;

  @NonNull public final TextView tvTel;

  @NonNull public final TextView tvTitle;

  /**
   * Only bind calls this, after checking every view, so no field is ever null.
   */
  private PopRechargeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llWx,
      @NonNull LinearLayout llZfb, @NonNull ImageView lvWx, @NonNull ImageView lvZfb,
      @NonNull RelativeLayout rlClose, @NonNull TextView tvMoney, @NonNull TextView tvMonth,
      @NonNull TextView tvPay, @NonNull TextView tvTel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llWx = llWx;
    this.llZfb = llZfb;
    this.lvWx = lvWx;
    this.lvZfb = lvZfb;
    this.rlClose = rlClose;
    this.tvMoney = tvMoney;
    this.tvMonth = tvMonth;
    this.tvPay = tvPay;
    this.tvTel = tvTel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container until the
    // caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build matching layout params while still
    // returning the layout root; the addView below then attaches it when asked.
    View root = inflater.inflate(R.layout.pop_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopRechargeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order and id tracks the current one; if llWx through rlClose are
    // found but tvMoney is missing, the exception reports tv_money and the remaining four lookups
    // are skipped.
    missingId: {
      id = R.id.ll_wx;
      LinearLayout llWx = ViewBindings.findChildViewById(rootView, id);
      if (llWx == null) {
        break missingId;
      }

      id = R.id.ll_zfb;
      LinearLayout llZfb = ViewBindings.findChildViewById(rootView, id);
      if (llZfb == null) {
        break missingId;
      }

      id = R.id.lv_wx;
      ImageView lvWx = ViewBindings.findChildViewById(rootView, id);
      if (lvWx == null) {
        break missingId;
      }

      id = R.id.lv_zfb;
      ImageView lvZfb = ViewBindings.findChildViewById(rootView, id);
      if (lvZfb == null) {
        break missingId;
      }

      id = R.id.rl_close;
      RelativeLayout rlClose = ViewBindings.findChildViewById(rootView, id);
      if (rlClose == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_tel;
      TextView tvTel = ViewBindings.findChildViewById(rootView, id);
      if (tvTel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PopRechargeBinding((LinearLayout) rootView, llWx, llZfb, lvWx, lvZfb, rlClose,
          tvMoney, tvMonth, tvPay, tvTel, tvTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
