/*
 * Holds the views of the rv_item_contact_detail_headview layout: three text views and an image
 * view inside a LinearLayout root. inflate inflates the layout detached, attaches it if asked, and
 * hands the root to bind. bind searches for the ids callSource, callTime, lv and totalTime in that
 * order, stopping at the first one absent. Unlike the snake_case ids elsewhere in this package,
 * these ids are camelCase in R.id, matching the field names exactly.
 */
package com.talrivel.chihirotelephone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivel.chihirotelephone.R;

/**
 * A view binding for layout rv_item_contact_detail_headview.xml.
 */
public final class RvItemContactDetailHeadviewBinding implements ViewBinding {
  /**
   * Root passed to bind, returned as is by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView callSource;

  @NonNull
  public final TextView callTime;

  @NonNull
  public final ImageView lv;

  @NonNull
  public final TextView totalTime;

  private RvItemContactDetailHeadviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView callSource, @NonNull TextView callTime, @NonNull ImageView lv,
      @NonNull TextView totalTime) {
    this.rootView = rootView;
    this.callSource = callSource;
    this.callTime = callTime;
    this.lv = lv;
    this.totalTime = totalTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemContactDetailHeadviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemContactDetailHeadviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so the returned view is the layout root; LayoutInflater would
    // return parent instead if attach were true.
    View root = inflater.inflate(R.layout.rv_item_contact_detail_headview, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemContactDetailHeadviewBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      // Assigning id before each lookup makes the error path report the exact view that was
      // missing.
      id = R.id.callSource;
      TextView callSource = ViewBindings.findChildViewById(rootView, id);
      if (callSource == null) {
        break missingId;
      }

      id = R.id.callTime;
      TextView callTime = ViewBindings.findChildViewById(rootView, id);
      if (callTime == null) {
        break missingId;
      }

      id = R.id.lv;
      ImageView lv = ViewBindings.findChildViewById(rootView, id);
      if (lv == null) {
        break missingId;
      }

      id = R.id.totalTime;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the LinearLayout cast happens only now.
      return new RvItemContactDetailHeadviewBinding((LinearLayout) rootView, callSource, callTime,
          lv, totalTime);
    }
    // For example, if callSource and callTime are found but the third id is not, the message ends
    // with that id's resource name and totalTime is not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
