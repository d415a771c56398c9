/*
 * Turns the popupwindow_distinguish_adloding layout into an object holding its LinearLayout root
 * and four child views: the ImageView close, the LinearLayout llLoding and the TextViews
 * tvFenzhong and tvYuan. Both inflate overloads hand the new root to bind, which checks each child
 * by ID and throws on the first absent one, so a built instance has every field set.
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

public final class PopupwindowDistinguishAdlodingBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final ImageView close;

  @NonNull public final LinearLayout llLoding;

  @NonNull public final TextView tvFenzhong;

  @NonNull public final TextView tvYuan;

  private PopupwindowDistinguishAdlodingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView close, @NonNull LinearLayout llLoding, @NonNull TextView tvFenzhong,
      @NonNull TextView tvYuan) {
    this.rootView = rootView;
    this.close = close;
    this.llLoding = llLoding;
    this.tvFenzhong = tvFenzhong;
    this.tvYuan = tvYuan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowDistinguishAdlodingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, the form for a caller that adds the view itself
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowDistinguishAdlodingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; attaching, when requested,
    // is done by addView next.
    View root = inflater.inflate(R.layout.popupwindow_distinguish_adloding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowDistinguishAdlodingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // close is assigned to an ImageView, so a layout giving that ID another view type fails at the
    // assignment with ClassCastException rather than at the null check.
    missingId: {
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

      id = R.id.tv_fenzhong;
      TextView tvFenzhong = ViewBindings.findChildViewById(rootView, id);
      if (tvFenzhong == null) {
        break missingId;
      }

      id = R.id.tv_yuan;
      TextView tvYuan = ViewBindings.findChildViewById(rootView, id);
      if (tvYuan == null) {
        break missingId;
      }

      return new PopupwindowDistinguishAdlodingBinding((LinearLayout) rootView, close, llLoding,
          tvFenzhong, tvYuan);
    }
    // Reached only through a break; if tvYuan alone is missing, the first three lookups pass and
    // id names tv_yuan here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
