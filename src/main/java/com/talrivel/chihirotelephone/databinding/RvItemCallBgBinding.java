/*
 * Holds the views of the rv_item_call_bg layout, whose root is a RelativeLayout. bind finds
 * lv_add, lv_bg and lv_choose below the root, and lv_bg is typed as the RoundedImageView class
 * from the makeramen library. It then takes rlOut from the root itself. The private constructor
 * runs only after all three lookups succeed, and inflate always ends in bind.
 */
package com.talrivel.chihirotelephone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivel.chihirotelephone.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * A view binding for layout rv_item_call_bg.xml.
 */
public final class RvItemCallBgBinding implements ViewBinding {
  /**
   * The layout root, cast to RelativeLayout in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView lvAdd;

  @NonNull
  public final RoundedImageView lvBg;

  @NonNull
  public final ImageView lvChoose;

  /**
   * The root itself rather than a child, so rlOut and getRoot() refer to the same object.
   */
  @NonNull
  public final RelativeLayout rlOut;

  private RvItemCallBgBinding(@NonNull RelativeLayout rootView, @NonNull ImageView lvAdd,
      @NonNull RoundedImageView lvBg, @NonNull ImageView lvChoose, @NonNull RelativeLayout rlOut) {
    this.rootView = rootView;
    this.lvAdd = lvAdd;
    this.lvBg = lvBg;
    this.lvChoose = lvChoose;
    this.rlOut = rlOut;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemCallBgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemCallBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the layout root, not the parent that LayoutInflater
    // returns when attaching.
    View root = inflater.inflate(R.layout.rv_item_call_bg, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemCallBgBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      id = R.id.lv_add;
      ImageView lvAdd = ViewBindings.findChildViewById(rootView, id);
      if (lvAdd == null) {
        break missingId;
      }

      id = R.id.lv_bg;
      // The found view is returned as RoundedImageView, so a lv_bg element of another type fails
      // with ClassCastException at this assignment.
      RoundedImageView lvBg = ViewBindings.findChildViewById(rootView, id);
      if (lvBg == null) {
        break missingId;
      }

      id = R.id.lv_choose;
      ImageView lvChoose = ViewBindings.findChildViewById(rootView, id);
      if (lvChoose == null) {
        break missingId;
      }

      // This cast comes only after all three lookups succeed, so a missing child is reported
      // before a wrong root type would be.
      RelativeLayout rlOut = (RelativeLayout) rootView;

      return new RvItemCallBgBinding((RelativeLayout) rootView, lvAdd, lvBg, lvChoose, rlOut);
    }
    // If lv_choose is absent, id is R.id.lv_choose and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
