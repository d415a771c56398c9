/*
 * Wraps the listed widgets of the layout_update_dialog layout in typed fields. Either inflate
 * method builds the view tree and hands its root to bind, which finds four TextViews and two plain
 * Views by ID and passes them, with the root, to the private constructor. The fields hold the same
 * instances that are on screen, so changes made through them show up in the dialog. bind can also
 * be called on a tree inflated elsewhere, as long as its root is a LinearLayout.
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

public final class LayoutUpdateDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Both divider fields are typed only as View, so callers get View methods and nothing
   * widget-specific.
   */
  @NonNull
  public final View xpopupDivider;

  @NonNull
  public final View xpopupDividerH;

  private LayoutUpdateDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvContent, @NonNull TextView tvTitle,
      @NonNull View xpopupDivider, @NonNull View xpopupDividerH) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.xpopupDivider = xpopupDivider;
    this.xpopupDividerH = xpopupDividerH;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout parameters and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater uses parent only to build layout parameters. Attaching is
    // done by the addView call below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_update_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUpdateDialogBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // A break leaves id holding the ID that was just tried, and the code after the block turns it
    // into a name. For example, a missing tv_title gives a message ending in a name such as
    // com.talrivel.chihirotelephone:id/tv_title.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.xpopup_divider;
      View xpopupDivider = ViewBindings.findChildViewById(rootView, id);
      if (xpopupDivider == null) {
        break missingId;
      }

      id = R.id.xpopup_divider_h;
      View xpopupDividerH = ViewBindings.findChildViewById(rootView, id);
      if (xpopupDividerH == null) {
        break missingId;
      }

      // This line is reached only when all six lookups succeed. The cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new LayoutUpdateDialogBinding((LinearLayout) rootView, tvCancel, tvConfirm, tvContent,
          tvTitle, xpopupDivider, xpopupDividerH);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
