/*
 * Binds the rv_earn_singn_item layout: its root LinearLayout plus a RelativeLayout and three text
 * views found by id. inflate builds the layout and defers to bind. bind takes item straight from
 * the root without a lookup, then checks topOut, tvAdd, tvDay and tvNumber in that order. An
 * instance is created only when all four are found.
 */
package com.talrivel.chihirotelephone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivel.chihirotelephone.R;

/**
 * A view binding for layout rv_earn_singn_item.xml.
 */
public final class RvEarnSingnItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind assigns the root view itself, so item and getRoot() return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout item;

  @NonNull
  public final RelativeLayout topOut;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvNumber;

  private RvEarnSingnItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout item,
      @NonNull RelativeLayout topOut, @NonNull TextView tvAdd, @NonNull TextView tvDay,
      @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.item = item;
    this.topOut = topOut;
    this.tvAdd = tvAdd;
    this.tvDay = tvDay;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvEarnSingnItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and the root keeps only the layout params from its
    // own XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvEarnSingnItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the returned view is the layout root; with true, LayoutInflater
    // would return the parent, and the cast in bind would apply to the wrong view.
    View root = inflater.inflate(R.layout.rv_earn_singn_item, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvEarnSingnItemBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any missing-view check.
      LinearLayout item = (LinearLayout) rootView;

      id = R.id.top_out;
      RelativeLayout topOut = ViewBindings.findChildViewById(rootView, id);
      if (topOut == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      return new RvEarnSingnItemBinding((LinearLayout) rootView, item, topOut, tvAdd, tvDay,
          tvNumber);
    }
    // id always holds the last id tried; for example, if top_out and tv_add exist but tv_day does
    // not, the message names tv_day and tv_number is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
