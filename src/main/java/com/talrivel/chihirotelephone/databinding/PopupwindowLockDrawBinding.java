/*
 * Turns the popupwindow_lock_draw layout into an object holding its LinearLayout root and four
 * child views: the ImageView close, the LinearLayout llLoding and the TextViews tvTips and
 * tvTitle. Both inflate overloads hand the root to bind, which requires each child and throws
 * naming the first missing ID.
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

public final class PopupwindowLockDrawBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final ImageView close;

  @NonNull public final LinearLayout llLoding;

  @NonNull public final TextView tvTips;

  @NonNull public final TextView tvTitle;

  private PopupwindowLockDrawBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull LinearLayout llLoding, @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.close = close;
    this.llLoding = llLoding;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowLockDrawBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root's layout size attributes are ignored until the caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowLockDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the layout root; the optional addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.popupwindow_lock_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowLockDrawBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go close, llLoding, tvTips, tvTitle; if only tv_tips is missing, the first two
    // succeed, id is left at R.id.tv_tips, and tv_title is never checked.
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

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PopupwindowLockDrawBinding((LinearLayout) rootView, close, llLoding, tvTips,
          tvTitle);
    }
    // Reached only through a break; the resource name turns the numeric ID into readable text for
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
