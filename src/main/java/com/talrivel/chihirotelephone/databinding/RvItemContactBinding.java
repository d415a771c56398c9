/*
 * Binds the rv_item_contact layout: a LinearLayout root holding a RelativeLayout and two text
 * views. inflate builds the view tree and always finishes through bind. bind looks up rl_details,
 * tv_name and tv_num_address in that order and fails on the first one missing. Fields are final
 * and set once by the private constructor, so an instance never has a null view.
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

public final class RvItemContactBinding implements ViewBinding {
  /**
   * Same view given to bind; must be a LinearLayout because bind casts it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlDetails;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumAddress;

  private RvItemContactBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlDetails,
      @NonNull TextView tvName, @NonNull TextView tvNumAddress) {
    this.rootView = rootView;
    this.rlDetails = rlDetails;
    this.tvName = tvName;
    this.tvNumAddress = tvNumAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout root itself, which bind needs; attaching
    // is handled below.
    View root = inflater.inflate(R.layout.rv_item_contact, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemContactBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      // Each lookup updates id first, so a failed lookup leaves id pointing at the missing view.
      id = R.id.rl_details;
      RelativeLayout rlDetails = ViewBindings.findChildViewById(rootView, id);
      if (rlDetails == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num_address;
      TextView tvNumAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvNumAddress == null) {
        break missingId;
      }

      return new RvItemContactBinding((LinearLayout) rootView, rlDetails, tvName, tvNumAddress);
    }
    // For example, with rl_details present and tv_name missing, the message ends with tv_name's
    // resource name and tv_num_address is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
