/*
 * Binds the pop_clear_login_out layout: a RelativeLayout root holding a RelativeLayout close and
 * two TextViews, tv_cancel and tv_out. inflate produces the tree and passes its root to bind. bind
 * looks up the three children in order and builds the binding only if none is missing. Otherwise
 * it throws, naming the first missing ID.
 */
package com.talrivel.chihirotelephone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivel.chihirotelephone.R;

public final class PopClearLoginOutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout close;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOut;

  private PopClearLoginOutBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout close,
      @NonNull TextView tvCancel, @NonNull TextView tvOut) {
    this.rootView = rootView;
    this.close = close;
    this.tvCancel = tvCancel;
    this.tvOut = tvOut;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopClearLoginOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with a null parent and false, so the result is detached and has no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopClearLoginOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView call, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.pop_clear_login_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopClearLoginOutBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // The order here is close, tv_cancel, tv_out. A break skips the remaining lookups and carries
    // the failed ID out through id.
    missingId: {
      id = R.id.close;
      RelativeLayout close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_out;
      TextView tvOut = ViewBindings.findChildViewById(rootView, id);
      if (tvOut == null) {
        break missingId;
      }

      // Only runs after all three lookups returned views. The root must be a RelativeLayout for
      // the cast to work.
      return new PopClearLoginOutBinding((RelativeLayout) rootView, close, tvCancel, tvOut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
