/*
 * Binds the activity_fell_back layout's EditText and submit Button to fields behind a LinearLayout
 * root. inflate builds the tree and passes the root to bind. bind looks up edit and then
 * tv_submit, and throws an exception naming the first ID it cannot find.
 */
package com.talrivel.chihirotelephone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivel.chihirotelephone.R;

public final class ActivityFellBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edit;

  /**
   * Typed as Button even though the name starts with tv, because the layout element with ID
   * tv_submit is a Button.
   */
  @NonNull
  public final Button tvSubmit;

  private ActivityFellBackBinding(@NonNull LinearLayout rootView, @NonNull EditText edit,
      @NonNull Button tvSubmit) {
    this.rootView = rootView;
    this.edit = edit;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFellBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false returns the layout root itself, and the parent is used only
   * for layout params. A true attachToParent requires a non-null parent for the addView call.
   */
  @NonNull
  public static ActivityFellBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fell_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFellBackBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the exception below with id still set to the ID that failed, so a
    // missing tv_submit is reported as tv_submit and not as edit.
    missingId: {
      id = R.id.edit;
      EditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      Button tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new ActivityFellBackBinding((LinearLayout) rootView, edit, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
