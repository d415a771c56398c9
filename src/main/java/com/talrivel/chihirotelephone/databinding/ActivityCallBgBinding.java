/*
 * Binds the activity_call_bg layout: a LinearLayout root holding an included title bar and a
 * RecyclerView. Both inflate methods end in bind, which finds the included view, wraps it in its
 * own binding, then finds the RecyclerView, returning a binding only if both lookups succeed.
 */
package com.talrivel.chihirotelephone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivel.chihirotelephone.R;

public final class ActivityCallBgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComonTitleBinding headBar;

  @NonNull
  public final RecyclerView rv;

  private ActivityCallBgBinding(@NonNull LinearLayout rootView, @NonNull ComonTitleBinding headBar,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.headBar = headBar;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_call_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallBgBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported below.
    int id;
    missingId: {
      id = R.id.headBar;
      // The included layout's root is found as a plain View; ComonTitleBinding.bind then wraps it,
      // and any exception from that call leaves this method directly, without reaching the
      // missingId message below.
      View headBar = ViewBindings.findChildViewById(rootView, id);
      if (headBar == null) {
        break missingId;
      }
      ComonTitleBinding binding_headBar = ComonTitleBinding.bind(headBar);

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The nested binding is stored instead of the raw view, so callers reach the title bar's
      // children through headBar.
      return new ActivityCallBgBinding((LinearLayout) rootView, binding_headBar, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
