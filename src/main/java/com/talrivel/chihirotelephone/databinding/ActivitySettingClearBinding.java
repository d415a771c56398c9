/*
 * Binds the activity_setting_clear layout: a LinearLayout root, an included title bar held as a
 * nested ComonTitleBinding, and two RelativeLayout rows. Either inflate overload inflates the
 * layout and passes its root to bind. bind finds headBar, rl_qcfxpdsc and rl_qcthju in that order
 * and throws, naming the first one missing. The title bar's view is passed to
 * ComonTitleBinding.bind as soon as it is found, before the rows are searched.
 */
package com.talrivel.chihirotelephone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivel.chihirotelephone.R;

/**
 * <p>
 * 清除
 */
public final class ActivitySettingClearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding, not the raw view, so the title bar's children are read through it.
   */
  @NonNull
  public final ComonTitleBinding headBar;

  @NonNull
  public final RelativeLayout rlQcfxpdsc;

  @NonNull
  public final RelativeLayout rlQcthju;

  private ActivitySettingClearBinding(@NonNull LinearLayout rootView,
      @NonNull ComonTitleBinding headBar, @NonNull RelativeLayout rlQcfxpdsc,
      @NonNull RelativeLayout rlQcthju) {
    this.rootView = rootView;
    this.headBar = headBar;
    this.rlQcfxpdsc = rlQcfxpdsc;
    this.rlQcthju = rlQcthju;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingClearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added to parent only on request. A true attachToParent with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.activity_setting_clear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingClearBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // For example, if headBar and rl_qcfxpdsc are found but rl_qcthju is not, id is R.id.rl_qcthju
    // at the break and the message names it.
    missingId: {
      id = R.id.headBar;
      View headBar = ViewBindings.findChildViewById(rootView, id);
      if (headBar == null) {
        break missingId;
      }
      ComonTitleBinding binding_headBar = ComonTitleBinding.bind(headBar);

      id = R.id.rl_qcfxpdsc;
      RelativeLayout rlQcfxpdsc = ViewBindings.findChildViewById(rootView, id);
      if (rlQcfxpdsc == null) {
        break missingId;
      }

      id = R.id.rl_qcthju;
      RelativeLayout rlQcthju = ViewBindings.findChildViewById(rootView, id);
      if (rlQcthju == null) {
        break missingId;
      }

      // The root is cast to LinearLayout last. A different root type fails here with
      // ClassCastException, after all lookups have succeeded.
      return new ActivitySettingClearBinding((LinearLayout) rootView, binding_headBar, rlQcfxpdsc,
          rlQcthju);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
