/*
 * Typed view holder for activity_my_record: a header bound through ComonTitleBinding, a
 * RecyclerView and a SmartRefreshLayout, all under a LinearLayout root. bind resolves them in the
 * order header, list, refresh layout. It stops at the first absent id and throws
 * NullPointerException with that id's resource name. inflate only builds the tree and delegates to
 * bind.
 */
package com.talrivel.chihirotelephone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivel.chihirotelephone.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMyRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComonTitleBinding headBar;

  @NonNull
  public final RecyclerView optionRv;

  @NonNull
  public final SmartRefreshLayout srf;

  private ActivityMyRecordBinding(@NonNull LinearLayout rootView, @NonNull ComonTitleBinding headBar,
      @NonNull RecyclerView optionRv, @NonNull SmartRefreshLayout srf) {
    this.rootView = rootView;
    this.headBar = headBar;
    this.optionRv = optionRv;
    this.srf = srf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards means parent supplies layout params
    // either way. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_my_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyRecordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.headBar;
      View headBar = ViewBindings.findChildViewById(rootView, id);
      if (headBar == null) {
        break missingId;
      }
      // The include is checked for presence first; only then are its own views resolved by
      // ComonTitleBinding.
      ComonTitleBinding binding_headBar = ComonTitleBinding.bind(headBar);

      id = R.id.option_rv;
      RecyclerView optionRv = ViewBindings.findChildViewById(rootView, id);
      if (optionRv == null) {
        break missingId;
      }

      id = R.id.srf;
      // The generic lookup takes the SmartRefreshLayout type from the assignment, so a view of
      // another class under this id raises ClassCastException rather than a null break.
      SmartRefreshLayout srf = ViewBindings.findChildViewById(rootView, id);
      if (srf == null) {
        break missingId;
      }

      return new ActivityMyRecordBinding((LinearLayout) rootView, binding_headBar, optionRv, srf);
    }
    // Reached only through a break, so id is the last id tried, e.g. R.id.srf when only the
    // refresh layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
