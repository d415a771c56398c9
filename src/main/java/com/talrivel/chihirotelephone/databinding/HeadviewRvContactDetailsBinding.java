/*
 * Binds the headview_rv_contact_details layout: a LinearLayout root holding a RoundedImageView, a
 * RecyclerView, two plain Views and a TextView, all required. The static inflate overloads build
 * the tree and hand it to bind, and bind is also the entry point for an already inflated view.
 * Each path yields a binding only if every ID resolves.
 */
package com.talrivel.chihirotelephone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivel.chihirotelephone.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class HeadviewRvContactDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView head;

  /**
   * Only the RecyclerView reference is kept here; this class sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView headRv;

  @NonNull
  public final View lineBom;

  @NonNull
  public final View lineTop;

  @NonNull
  public final TextView name;

  private HeadviewRvContactDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView head, @NonNull RecyclerView headRv, @NonNull View lineBom,
      @NonNull View lineTop, @NonNull TextView name) {
    this.rootView = rootView;
    this.head = head;
    this.headRv = headRv;
    this.lineBom = lineBom;
    this.lineTop = lineTop;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadviewRvContactDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadviewRvContactDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's LayoutParams from
    // parent, while the addView call below decides attachment. A null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.headview_rv_contact_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadviewRvContactDetailsBinding bind(@NonNull View rootView) {
    // Five lookups run in the order head, head_rv, line_bom, line_top, name. id tracks the current
    // one, so the exception message names exactly where the chain stopped.
    int id;
    missingId: {
      id = R.id.head;
      RoundedImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.head_rv;
      RecyclerView headRv = ViewBindings.findChildViewById(rootView, id);
      if (headRv == null) {
        break missingId;
      }

      id = R.id.line_bom;
      View lineBom = ViewBindings.findChildViewById(rootView, id);
      if (lineBom == null) {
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

      return new HeadviewRvContactDetailsBinding((LinearLayout) rootView, head, headRv, lineBom,
          lineTop, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
