/*
 * Wraps the item_lv_pay layout: a LinearLayout root with two TextViews and an inner LinearLayout
 * with id rl_600_minute. Callers get an instance from inflate, which inflates without attaching
 * and adds the result to the parent only when asked, or from bind on an existing tree. bind checks
 * describ, message and rl_600_minute in that order and stops at the first one not found. A layout
 * that lacks several of them therefore reports only the earliest.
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

public final class ItemLvPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView describ;

  @NonNull
  public final TextView message;

  @NonNull
  public final LinearLayout rl600Minute;

  private ItemLvPayBinding(@NonNull LinearLayout rootView, @NonNull TextView describ,
      @NonNull TextView message, @NonNull LinearLayout rl600Minute) {
    this.rootView = rootView;
    this.describ = describ;
    this.message = message;
    this.rl600Minute = rl600Minute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLvPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLvPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false here makes root this layout's top view, which bind needs; true would return the
    // parent instead.
    View root = inflater.inflate(R.layout.item_lv_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLvPayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.describ;
      TextView describ = ViewBindings.findChildViewById(rootView, id);
      if (describ == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.rl_600_minute;
      LinearLayout rl600Minute = ViewBindings.findChildViewById(rootView, id);
      if (rl600Minute == null) {
        break missingId;
      }

      return new ItemLvPayBinding((LinearLayout) rootView, describ, message, rl600Minute);
    }
    // getResourceName turns the numeric id into its package:type/name form, so a missing message
    // view gives a name ending in id/message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
