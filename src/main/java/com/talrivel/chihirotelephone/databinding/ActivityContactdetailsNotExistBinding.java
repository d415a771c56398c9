/*
 * Binds the activity_contactdetails_not_exist layout: a LinearLayout root holding two included
 * layouts, a RoundedImageView, two plain Views, a FrameLayout, a MyListView and a TextView. Both
 * inflate methods end in bind, which checks each id in order and wraps each included layout in its
 * own binding (ActionCallOverBinding, ComonTitleBinding) as soon as it is found. The outer binding
 * is built only after every lookup and nested bind succeeds, so all its fields are non-null.
 */
package com.talrivel.chihirotelephone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivel.chihirotelephone.R;
import com.talrivel.chihirotelephone.view.MyListView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityContactdetailsNotExistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionCallOverBinding actionBar;

  @NonNull
  public final RoundedImageView head;

  @NonNull
  public final ComonTitleBinding headBar;

  /**
   * lineBom and lineTop are typed only as View, so any view class under those ids is accepted.
   */
  @NonNull
  public final View lineBom;

  @NonNull
  public final View lineTop;

  @NonNull
  public final FrameLayout mExpressContainer;

  @NonNull
  public final MyListView mlv;

  @NonNull
  public final TextView name;

  private ActivityContactdetailsNotExistBinding(@NonNull LinearLayout rootView,
      @NonNull ActionCallOverBinding actionBar, @NonNull RoundedImageView head,
      @NonNull ComonTitleBinding headBar, @NonNull View lineBom, @NonNull View lineTop,
      @NonNull FrameLayout mExpressContainer, @NonNull MyListView mlv, @NonNull TextView name) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.head = head;
    this.headBar = headBar;
    this.lineBom = lineBom;
    this.lineTop = lineTop;
    this.mExpressContainer = mExpressContainer;
    this.mlv = mlv;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactdetailsNotExistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactdetailsNotExistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; a true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_contactdetails_not_exist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactdetailsNotExistBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported below.
    int id;
    missingId: {
      id = R.id.actionBar;
      // The included root is found as a View and handed to ActionCallOverBinding.bind, which
      // requires a LinearLayout with all seven of its own children; a gap there, such as a missing
      // ll_fsdx, throws that method's NullPointerException naming the inner id before head is
      // checked.
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      ActionCallOverBinding binding_actionBar = ActionCallOverBinding.bind(actionBar);

      id = R.id.head;
      RoundedImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.headBar;
      View headBar = ViewBindings.findChildViewById(rootView, id);
      if (headBar == null) {
        break missingId;
      }
      // ComonTitleBinding.bind runs right after headBar is found; an exception from it propagates
      // from here and does not go through the missingId report.
      ComonTitleBinding binding_headBar = ComonTitleBinding.bind(headBar);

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

      id = R.id.mExpressContainer;
      FrameLayout mExpressContainer = ViewBindings.findChildViewById(rootView, id);
      if (mExpressContainer == null) {
        break missingId;
      }

      id = R.id.mlv;
      MyListView mlv = ViewBindings.findChildViewById(rootView, id);
      if (mlv == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The nested bindings, not the raw included views, are stored, and rootView is cast to
      // LinearLayout only at this last step.
      return new ActivityContactdetailsNotExistBinding((LinearLayout) rootView, binding_actionBar,
          head, binding_headBar, lineBom, lineTop, mExpressContainer, mlv, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
