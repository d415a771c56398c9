/*
 * Binds the pop_free_phone layout: a LinearLayout root holding six TextViews, found under the IDs
 * tv_address, tv_aisle, tv_content, tv_free_call, tv_normal_call and tv_number. inflate creates
 * the tree and hands its root to bind. bind looks up the six views one after another and calls the
 * private constructor only when all are present. The resulting fields refer to the displayed
 * views, so text and click handlers set on them act on the popup directly.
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

public final class PopFreePhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAisle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFreeCall;

  @NonNull
  public final TextView tvNormalCall;

  @NonNull
  public final TextView tvNumber;

  private PopFreePhoneBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAddress,
      @NonNull TextView tvAisle, @NonNull TextView tvContent, @NonNull TextView tvFreeCall,
      @NonNull TextView tvNormalCall, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.tvAddress = tvAddress;
    this.tvAisle = tvAisle;
    this.tvContent = tvContent;
    this.tvFreeCall = tvFreeCall;
    this.tvNormalCall = tvNormalCall;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopFreePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopFreePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout parameters. Attachment is the separate addView
    // step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_free_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopFreePhoneBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // id always holds the ID of the current lookup, so after a break the code below reports
    // exactly the view that was not found. For example, a missing tv_free_call stops the search
    // before tv_normal_call and tv_number.
    missingId: {
      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_aisle;
      TextView tvAisle = ViewBindings.findChildViewById(rootView, id);
      if (tvAisle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_free_call;
      TextView tvFreeCall = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeCall == null) {
        break missingId;
      }

      id = R.id.tv_normal_call;
      TextView tvNormalCall = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalCall == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // All six lookups have succeeded at this point. The root must be a LinearLayout or the cast
      // throws.
      return new PopFreePhoneBinding((LinearLayout) rootView, tvAddress, tvAisle, tvContent,
          tvFreeCall, tvNormalCall, tvNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
