/*
 * Binds the activity_help_feedback layout's header bar, help text and list to fields. inflate
 * creates the tree and passes its root to bind. bind finds the three children in order and wraps
 * the header bar view in a ComonTitleBinding. The first missing child ends the lookup with an
 * exception that names its resource ID, so callers never receive a partly filled binding.
 */
package com.talrivel.chihirotelephone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivel.chihirotelephone.R;

public final class ActivityHelpFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding over the headBar child, made by ComonTitleBinding.bind.
   */
  @NonNull
  public final ComonTitleBinding headBar;

  @NonNull
  public final TextView helpInfo;

  @NonNull
  public final RecyclerView rv;

  private ActivityHelpFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull ComonTitleBinding headBar, @NonNull TextView helpInfo, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.headBar = headBar;
    this.helpInfo = helpInfo;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed so that layout params come from it, but attachToRoot stays false so that
   * the returned view is the layout root given to bind. If attachToParent is true, parent must be
   * non-null.
   */
  @NonNull
  public static ActivityHelpFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_help_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the most recent ID tried, so breaking out on a null lookup lets the code
    // after the block name that view; a missing help_info gives a message ending in
    // "id/help_info".
    missingId: {
      id = R.id.headBar;
      View headBar = ViewBindings.findChildViewById(rootView, id);
      if (headBar == null) {
        break missingId;
      }
      ComonTitleBinding binding_headBar = ComonTitleBinding.bind(headBar);

      id = R.id.help_info;
      TextView helpInfo = ViewBindings.findChildViewById(rootView, id);
      if (helpInfo == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the layout.
      return new ActivityHelpFeedbackBinding((LinearLayout) rootView, binding_headBar, helpInfo, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
