/*
 * Binds the activity_search_call_list layout: a LinearLayout root, an included title bar exposed
 * as a nested ComonTitleBinding, a RecyclerView and a ClearEditText. Both inflate overloads funnel
 * into bind. bind resolves the children by id in the order headBar, rv, searchtxt, and throws
 * naming the first id it cannot find. The title bar is not stored as a raw view: its found view is
 * handed to ComonTitleBinding.bind and the resulting binding is kept.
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
import com.talrivel.chihirotelephone.view.ClearEditText;

/**
 * <p>
 * 搜索通话记录
 */
public final class ActivitySearchCallListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the view with id headBar. Callers reach the title bar's own children
   * through it rather than through this class.
   */
  @NonNull
  public final ComonTitleBinding headBar;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ClearEditText searchtxt;

  private ActivitySearchCallListBinding(@NonNull LinearLayout rootView,
      @NonNull ComonTitleBinding headBar, @NonNull RecyclerView rv,
      @NonNull ClearEditText searchtxt) {
    this.rootView = rootView;
    this.headBar = headBar;
    this.rv = rv;
    this.searchtxt = searchtxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchCallListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchCallListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added to parent only when attachToParent is true, which requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.activity_search_call_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchCallListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.headBar;
      View headBar = ViewBindings.findChildViewById(rootView, id);
      if (headBar == null) {
        break missingId;
      }
      // Wrapping happens right after the lookup and before rv is searched. So any failure inside
      // ComonTitleBinding.bind surfaces before the later ids are checked.
      ComonTitleBinding binding_headBar = ComonTitleBinding.bind(headBar);

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.searchtxt;
      ClearEditText searchtxt = ViewBindings.findChildViewById(rootView, id);
      if (searchtxt == null) {
        break missingId;
      }

      return new ActivitySearchCallListBinding((LinearLayout) rootView, binding_headBar, rv,
          searchtxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
