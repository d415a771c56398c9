/*
 * Binds layout_record_not, whose only exposed view is its root LinearLayout, published as both
 * rootView and llNull. inflate builds the tree without attaching it, adds it to the parent if
 * asked, and passes it to bind. bind wraps the view without searching for any child.
 */
package com.talrivel.chihirotelephone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrivel.chihirotelephone.R;

public final class LayoutRecordNotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNull;

  private LayoutRecordNotBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llNull) {
    this.rootView = rootView;
    this.llNull = llNull;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecordNotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecordNotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_record_not, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecordNotBinding bind(@NonNull View rootView) {
    // No id lookup can fail here, so a null view is the only case rejected, with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // llNull is the same object as rootView; the cast throws ClassCastException for a view that is
    // not a LinearLayout.
    LinearLayout llNull = (LinearLayout) rootView;

    return new LayoutRecordNotBinding((LinearLayout) rootView, llNull);
  }
}
