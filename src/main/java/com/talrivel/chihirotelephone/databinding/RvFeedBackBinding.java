/*
 * Wraps the rv_feed_back layout, exposing two text views, an inner LinearLayout and an ImageView
 * as final fields. inflate creates the layout and passes its root to bind, which searches for
 * content, ll_title, lv_arrow and title in that order. The first one not found ends the search
 * with a NullPointerException. Otherwise the private constructor stores all four together with the
 * root.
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

/**
 * A view binding for layout rv_feed_back.xml.
 */
public final class RvFeedBackBinding implements ViewBinding {
  /**
   * Root view from bind; cast to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final ImageView lvArrow;

  @NonNull
  public final TextView title;

  private RvFeedBackBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull LinearLayout llTitle, @NonNull ImageView lvArrow, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.llTitle = llTitle;
    this.lvArrow = lvArrow;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that root is the layout's own top view, which bind needs;
    // attaching to parent is a separate step.
    View root = inflater.inflate(R.layout.rv_feed_back, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvFeedBackBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      // findChildViewById searches the views under rootView for this id and returns null if none
      // has it, which sends control to the error path.
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.lv_arrow;
      ImageView lvArrow = ViewBindings.findChildViewById(rootView, id);
      if (lvArrow == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new RvFeedBackBinding((LinearLayout) rootView, content, llTitle, lvArrow, title);
    }
    // For example, if content and ll_title exist but lv_arrow is missing, id is R.id.lv_arrow, its
    // resource name goes into the message, and title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
