/*
 * Typed view holder for activity_minute_record: a LinearLayout root holding a header, wrapped as
 * its own ComonTitleBinding, and a RecyclerView. inflate creates the tree and passes it to bind,
 * which resolves both views by id or throws with the name of the first one absent.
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

public final class ActivityMinuteRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComonTitleBinding headBar;

  @NonNull
  public final RecyclerView rv;

  private ActivityMinuteRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ComonTitleBinding headBar, @NonNull RecyclerView rv) {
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
  public static ActivityMinuteRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMinuteRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here. A true attachToParent needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.activity_minute_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMinuteRecordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Both lookups set id first, so a break leaves the missing view's id for the error message,
    // e.g. R.id.rv when only the list is absent.
    missingId: {
      id = R.id.headBar;
      View headBar = ViewBindings.findChildViewById(rootView, id);
      if (headBar == null) {
        break missingId;
      }
      // The header's inner views are resolved by ComonTitleBinding.bind on the header view, not on
      // this root, and only after the header itself was found.
      ComonTitleBinding binding_headBar = ComonTitleBinding.bind(headBar);

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // Casting requires the layout root to be a LinearLayout.
      return new ActivityMinuteRecordBinding((LinearLayout) rootView, binding_headBar, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
