/*
 * Binds the activity_recharge_rules layout, whose only bound view is its LinearLayout root. bind
 * makes no child lookups. It checks the root for null, casts it, and stores it twice, once as the
 * root and once as llOut, so both fields refer to the same object.
 */
package com.talrivel.chihirotelephone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrivel.chihirotelephone.R;

/**
 * <p>
 * 充值规则
 */
public final class ActivityRechargeRulesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llOut;

  private ActivityRechargeRulesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llOut) {
    this.rootView = rootView;
    this.llOut = llOut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and is added only when attachToParent is true; that case needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_recharge_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeRulesBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this guard a null root would pass both casts and
    // produce a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout llOut = (LinearLayout) rootView;

    return new ActivityRechargeRulesBinding((LinearLayout) rootView, llOut);
  }
}
