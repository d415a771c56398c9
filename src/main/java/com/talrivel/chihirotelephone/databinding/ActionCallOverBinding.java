/*
 * Binds the action_call_over layout to typed fields: a LinearLayout root that holds six
 * LinearLayout rows and one TextView. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or pass an existing view straight to bind. bind looks
 * up every child by id in a fixed order and builds the object only when all seven are found, so
 * each public field is non-null for the life of the binding.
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

public final class ActionCallOverBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; the cast in bind requires the root to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llFsdx;

  @NonNull
  public final LinearLayout llMfdh;

  @NonNull
  public final LinearLayout llPtdh;

  @NonNull
  public final LinearLayout llTjxylxr;

  @NonNull
  public final LinearLayout llXjlxr;

  @NonNull
  public final TextView tvActionAddressCall;

  private ActionCallOverBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDelete,
      @NonNull LinearLayout llFsdx, @NonNull LinearLayout llMfdh, @NonNull LinearLayout llPtdh,
      @NonNull LinearLayout llTjxylxr, @NonNull LinearLayout llXjlxr,
      @NonNull TextView tvActionAddressCall) {
    this.rootView = rootView;
    this.llDelete = llDelete;
    this.llFsdx = llFsdx;
    this.llMfdh = llMfdh;
    this.llPtdh = llPtdh;
    this.llTjxylxr = llTjxylxr;
    this.llXjlxr = llXjlxr;
    this.tvActionAddressCall = tvActionAddressCall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionCallOverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionCallOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are built for that container;
    // attaching is always done in the next step, so a true attachToParent with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.action_call_over, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionCallOverBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported below.
    int id;
    missingId: {
      // id is assigned before each lookup so that a break leaves it holding the id that failed;
      // for example, a layout without ll_fsdx leaves id at R.id.ll_fsdx, and the message ends in
      // that resource's full name, such as package:id/ll_fsdx.
      id = R.id.llDelete;
      // findChildViewById searches below rootView, not rootView itself, and its result is cast to
      // the declared type, so a view with this id but of another class throws ClassCastException.
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_fsdx;
      LinearLayout llFsdx = ViewBindings.findChildViewById(rootView, id);
      if (llFsdx == null) {
        break missingId;
      }

      id = R.id.ll_mfdh;
      LinearLayout llMfdh = ViewBindings.findChildViewById(rootView, id);
      if (llMfdh == null) {
        break missingId;
      }

      id = R.id.ll_ptdh;
      LinearLayout llPtdh = ViewBindings.findChildViewById(rootView, id);
      if (llPtdh == null) {
        break missingId;
      }

      id = R.id.ll_tjxylxr;
      LinearLayout llTjxylxr = ViewBindings.findChildViewById(rootView, id);
      if (llTjxylxr == null) {
        break missingId;
      }

      id = R.id.ll_xjlxr;
      LinearLayout llXjlxr = ViewBindings.findChildViewById(rootView, id);
      if (llXjlxr == null) {
        break missingId;
      }

      id = R.id.tvActionAddressCall;
      TextView tvActionAddressCall = ViewBindings.findChildViewById(rootView, id);
      if (tvActionAddressCall == null) {
        break missingId;
      }

      // The root cast runs only after all seven child lookups have passed, so a non-LinearLayout
      // root fails here and not earlier.
      return new ActionCallOverBinding((LinearLayout) rootView, llDelete, llFsdx, llMfdh, llPtdh,
          llTjxylxr, llXjlxr, tvActionAddressCall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
