/*
 * Binds the pop_comment layout, whose LinearLayout root must contain a TextView with ID commit.
 * inflate builds the tree and calls bind, which looks up that single view and either wraps it with
 * the root or throws.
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

public final class PopCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commit;

  private PopCommentBinding(@NonNull LinearLayout rootView, @NonNull TextView commit) {
    this.rootView = rootView;
    this.commit = commit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent, so the root is neither attached nor given parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attachment to the addView call below, which runs only when attachToParent is
    // true and needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCommentBinding bind(@NonNull View rootView) {
    // With just one required view, a direct null check is enough and no labeled block is used.
    int id = R.id.commit;
    TextView commit = ViewBindings.findChildViewById(rootView, id);
    if (commit == null) {
      // The ID is turned into its resource name, such as one ending in id/commit, so the failure
      // says which view was missing.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the root to be a LinearLayout.
    return new PopCommentBinding((LinearLayout) rootView, commit);
  }
}
