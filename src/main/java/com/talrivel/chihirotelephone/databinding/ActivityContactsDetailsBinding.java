/*
 * Binds the views of the activity_contacts_details layout to fields: a header bar wrapped in
 * ComonTitleBinding, a FrameLayout container and a RecyclerView. inflate creates the tree and
 * passes its root to bind. bind resolves the three children in order, and the first one it cannot
 * find ends in an exception that names that ID. The class mirrors the address-details binding
 * field for field but inflates a different layout resource.
 */
package com.talrivel.chihirotelephone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivel.chihirotelephone.R;

public final class ActivityContactsDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built by ComonTitleBinding.bind from the child view with ID headBar, so its own children are
   * reached through this nested object.
   */
  @NonNull
  public final ComonTitleBinding headBar;

  @NonNull
  public final FrameLayout mExpressContainer;

  @NonNull
  public final RecyclerView rv;

  private ActivityContactsDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ComonTitleBinding headBar, @NonNull FrameLayout mExpressContainer,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.headBar = headBar;
    this.mExpressContainer = mExpressContainer;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while keeping attachToRoot false lets the parent supply layout params, and
   * inflate still returns the layout root that bind expects. When attachToParent is true, parent
   * must not be null, because addView is called on it.
   */
  @NonNull
  public static ActivityContactsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_contacts_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactsDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Every null lookup breaks to the code after this block, where id still holds the ID that
    // failed. getResourceName then turns it into a readable name such as
    // "com.talrivel.chihirotelephone:id/mExpressContainer".
    missingId: {
      id = R.id.headBar;
      View headBar = ViewBindings.findChildViewById(rootView, id);
      if (headBar == null) {
        break missingId;
      }
      ComonTitleBinding binding_headBar = ComonTitleBinding.bind(headBar);

      id = R.id.mExpressContainer;
      FrameLayout mExpressContainer = ViewBindings.findChildViewById(rootView, id);
      if (mExpressContainer == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails if the layout's top element is of another type.
      return new ActivityContactsDetailsBinding((LinearLayout) rootView, binding_headBar,
          mExpressContainer, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
