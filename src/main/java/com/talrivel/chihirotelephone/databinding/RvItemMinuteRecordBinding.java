/*
 * Binds the rv_item_minute_record layout, exposing its three text views and its LinearLayout root.
 * Every instance comes from bind, either directly or through inflate. bind looks up tv_minute,
 * tv_source and tv_time in order and throws on the first missing one. The constructor runs only
 * when all three exist.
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

public final class RvItemMinuteRecordBinding implements ViewBinding {
  /**
   * The view given to bind; a root of another type fails with ClassCastException in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTime;

  private RvItemMinuteRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMinute,
      @NonNull TextView tvSource, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvMinute = tvMinute;
    this.tvSource = tvSource;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemMinuteRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemMinuteRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root, which bind requires; attaching
    // follows as a separate step.
    View root = inflater.inflate(R.layout.rv_item_minute_record, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemMinuteRecordBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      // id tracks the view being looked up, so a null result leaves it naming that view for the
      // error message.
      id = R.id.tv_minute;
      TextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new RvItemMinuteRecordBinding((LinearLayout) rootView, tvMinute, tvSource, tvTime);
    }
    // For example, a layout lacking tv_source yields a message ending in tv_source's resource
    // name, and tv_time is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
