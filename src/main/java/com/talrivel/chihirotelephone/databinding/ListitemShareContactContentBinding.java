/*
 * Maps the listed widgets of the listitem_share_contact_content layout to three TextView fields
 * under a LinearLayout root. inflate builds the tree and delegates to bind, which resolves each ID
 * in turn and builds the binding only when all three are found. Because the constructor is
 * private, bind is the only way to get an instance, either directly or through inflate.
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

public final class ListitemShareContactContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView listItemContactFirstLetter;

  @NonNull
  public final TextView listItemContactName;

  @NonNull
  public final TextView listItemContactNumber;

  private ListitemShareContactContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView listItemContactFirstLetter, @NonNull TextView listItemContactName,
      @NonNull TextView listItemContactNumber) {
    this.rootView = rootView;
    this.listItemContactFirstLetter = listItemContactFirstLetter;
    this.listItemContactName = listItemContactName;
    this.listItemContactNumber = listItemContactNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemShareContactContentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout parameters come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemShareContactContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view itself. The explicit addView below does
    // that step, and it needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.listitem_share_contact_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemShareContactContentBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // The lookups run in a fixed order: first letter, then name, then number. If both the name and
    // the number views were missing, the exception would name list_item_contact_name, because that
    // lookup comes first.
    missingId: {
      id = R.id.list_item_contact_first_letter;
      TextView listItemContactFirstLetter = ViewBindings.findChildViewById(rootView, id);
      if (listItemContactFirstLetter == null) {
        break missingId;
      }

      id = R.id.list_item_contact_name;
      TextView listItemContactName = ViewBindings.findChildViewById(rootView, id);
      if (listItemContactName == null) {
        break missingId;
      }

      id = R.id.list_item_contact_number;
      TextView listItemContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (listItemContactNumber == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a tree with a different root type fails with
      // ClassCastException even when all three children exist.
      return new ListitemShareContactContentBinding((LinearLayout) rootView,
          listItemContactFirstLetter, listItemContactName, listItemContactNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
