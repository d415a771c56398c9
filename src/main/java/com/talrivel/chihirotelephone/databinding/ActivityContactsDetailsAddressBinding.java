/*
 * Binds the views of the activity_contacts_details_address layout to typed fields, so an activity
 * can use them without looking each one up itself. Either inflate overload builds the view tree
 * and passes its root to bind. bind looks up the header bar, the frame container and the list, in
 * that order, and wraps the header bar view in a ComonTitleBinding. The first view it cannot find
 * stops the lookup and raises an exception naming that view's resource ID, so a returned object
 * has every field filled.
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

public final class ActivityContactsDetailsAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding built from the child whose ID is headBar, not the raw view.
   */
  @NonNull
  public final ComonTitleBinding headBar;

  @NonNull
  public final FrameLayout mExpressContainer;

  @NonNull
  public final RecyclerView rv;

  private ActivityContactsDetailsAddressBinding(@NonNull LinearLayout rootView,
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
  public static ActivityContactsDetailsAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false even when attaching, so inflate returns the
   * layout's own root rather than the parent, while the parent still supplies layout params; the
   * root is then added by hand. A true attachToParent requires a non-null parent.
   */
  @NonNull
  public static ActivityContactsDetailsAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_contacts_details_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactsDetailsAddressBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block while id still holds the ID just tried, so
    // the code below reports exactly the first missing view; if rv is absent, the message ends in
    // "com.talrivel.chihirotelephone:id/rv".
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

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityContactsDetailsAddressBinding((LinearLayout) rootView, binding_headBar,
          mExpressContainer, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
