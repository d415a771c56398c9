/*
 * Gives typed access to the three text views of the rv_earn_option_item layout. Construction goes
 * only through bind, reached directly or through inflate. bind checks that msg, num and title all
 * exist under the root before building an instance, so no field is ever null afterwards. The root
 * must be a LinearLayout, because bind casts it.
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

/**
 * A view binding for layout rv_earn_option_item.xml.
 */
public final class RvEarnOptionItemBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView title;

  private RvEarnOptionItemBinding(@NonNull LinearLayout rootView, @NonNull TextView msg,
      @NonNull TextView num, @NonNull TextView title) {
    this.rootView = rootView;
    this.msg = msg;
    this.num = num;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvEarnOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvEarnOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false guarantees the returned view is the layout root that bind
    // expects; the optional attach is done afterwards with addView.
    View root = inflater.inflate(R.layout.rv_earn_option_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvEarnOptionItemBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      // Lookups run in the order msg, num, title, and only the first missing one is reported;
      // later ones are not attempted.
      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new RvEarnOptionItemBinding((LinearLayout) rootView, msg, num, title);
    }
    // If num is missing, msg was found, id equals R.id.num, and getResourceName turns it into the
    // readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
