/*
 * Holds direct references to the views of the popupwindow_sing_success layout, so callers look
 * them up once instead of on every use. Either inflate overload builds the layout and passes its
 * root to bind. bind finds the close, llLoding and tvContent children and only then calls the
 * private constructor, so every instance has all fields set. getRoot returns the same view that
 * bind received.
 */
package com.talrivel.chihirotelephone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivel.chihirotelephone.R;

public final class PopupwindowSingSuccessBinding implements ViewBinding {
  /**
   * The layout's outermost view, exposed only through getRoot; bind casts it to LinearLayout, so a
   * layout with any other root type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout llLoding;

  @NonNull
  public final TextView tvContent;

  private PopupwindowSingSuccessBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull LinearLayout llLoding, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.close = close;
    this.llLoding = llLoding;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowSingSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a container and is attached
    // to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowSingSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because with true LayoutInflater returns the parent rather than
    // the layout root, and bind must receive the root; attaching happens by hand below.
    View root = inflater.inflate(R.layout.popupwindow_sing_success, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowSingSuccessBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      // Setting id before each lookup means that when a lookup returns null, id still names the
      // view that was not found.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.ll_loding;
      LinearLayout llLoding = ViewBindings.findChildViewById(rootView, id);
      if (llLoding == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new PopupwindowSingSuccessBinding((LinearLayout) rootView, close, llLoding, tvContent);
    }
    // For example, if close and ll_loding are found but tv_content is not, id holds
    // R.id.tv_content and the exception message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
