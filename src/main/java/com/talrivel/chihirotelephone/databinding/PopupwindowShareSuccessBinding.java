/*
 * Turns the popupwindow_share_success layout into an object holding its LinearLayout root and
 * three child views: the ImageView close, the LinearLayout llLoding and the TextView tvContent.
 * inflate builds the tree and bind checks each child by ID, throwing on the first absent one.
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

public final class PopupwindowShareSuccessBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final ImageView close;

  @NonNull public final LinearLayout llLoding;

  @NonNull public final TextView tvContent;

  private PopupwindowShareSuccessBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull LinearLayout llLoding, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.close = close;
    this.llLoding = llLoding;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowShareSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowShareSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attaching happens on the next line so the return value
    // is the layout root.
    View root = inflater.inflate(R.layout.popupwindow_share_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowShareSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds whichever lookup ran last; if close is found but llLoding is not, the message names
    // ll_loding and tvContent is not searched.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.ll_loding;
      LinearLayout llLoding = ViewBindings.findChildViewById(rootView, id);
      if (llLoding == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root given to bind is a LinearLayout.
      return new PopupwindowShareSuccessBinding((LinearLayout) rootView, close, llLoding,
          tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
