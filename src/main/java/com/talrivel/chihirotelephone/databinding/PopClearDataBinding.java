/*
 * Binds the pop_clear_data layout, whose RelativeLayout root must contain a RelativeLayout with ID
 * close. inflate creates the tree and calls bind, which looks up that one child and either wraps
 * it or throws.
 */
package com.talrivel.chihirotelephone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivel.chihirotelephone.R;

public final class PopClearDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout close;

  private PopClearDataBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout close) {
    this.rootView = rootView;
    this.close = close;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopClearDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopClearDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout parameters here. Attaching happens through addView, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_clear_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopClearDataBinding bind(@NonNull View rootView) {
    // With a single required view, no labeled block is needed: the check and the throw sit
    // together.
    int id = R.id.close;
    RelativeLayout close = ViewBindings.findChildViewById(rootView, id);
    if (close == null) {
      // The resource name gives a readable message, such as one ending in id/close, instead of a
      // bare integer.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Both the root and the child are RelativeLayouts. The cast fails with ClassCastException if
    // the root is not one.
    return new PopClearDataBinding((RelativeLayout) rootView, close);
  }
}
