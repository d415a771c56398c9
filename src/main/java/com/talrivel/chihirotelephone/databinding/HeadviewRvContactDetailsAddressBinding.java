/*
 * Binds the headview_rv_contact_details_address layout to its root LinearLayout and three required
 * child views: a RoundedImageView from the roundedimageview library, a plain View and a TextView.
 * Inflation always goes through bind, which throws a NullPointerException naming the first absent
 * ID rather than returning a partial binding.
 */
package com.talrivel.chihirotelephone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivel.chihirotelephone.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class HeadviewRvContactDetailsAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView head;

  @NonNull
  public final View lineTop;

  @NonNull
  public final TextView name;

  private HeadviewRvContactDetailsAddressBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView head, @NonNull View lineTop, @NonNull TextView name) {
    this.rootView = rootView;
    this.head = head;
    this.lineTop = lineTop;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadviewRvContactDetailsAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadviewRvContactDetailsAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.headview_rv_contact_details_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadviewRvContactDetailsAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.head;
      // The generic lookup casts to RoundedImageView at this assignment, so a different widget
      // type under head throws ClassCastException rather than yielding null.
      RoundedImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.line_top;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new HeadviewRvContactDetailsAddressBinding((LinearLayout) rootView, head, lineTop,
          name);
    }
    // On the failure path id still holds the last ID tried, which is the missing one. head,
    // line_top and name are checked in that order, so a layout missing both line_top and name
    // reports line_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
