/*
 * Wraps the activity_luck_rules layout, whose only bound view is its root LinearLayout, exposed
 * both through getRoot and as the llOut field. inflate builds the tree and passes the root to
 * bind. bind does no child lookups, so no missing-view error can occur.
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

public final class ActivityLuckRulesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llOut;

  private ActivityLuckRulesBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llOut) {
    this.rootView = rootView;
    this.llOut = llOut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLuckRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToRoot false, the returned view is the layout root. A true attachToParent requires
   * a non-null parent for addView.
   */
  @NonNull
  public static ActivityLuckRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_luck_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLuckRulesBinding bind(@NonNull View rootView) {
    // A null root fails at once with a NullPointerException whose message is "rootView", not a
    // missing-view message, because there is no resource ID to report.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout root to be a LinearLayout, and llOut and rootView end up as the
    // same object.
    LinearLayout llOut = (LinearLayout) rootView;

    return new ActivityLuckRulesBinding((LinearLayout) rootView, llOut);
  }
}
