/*
 * Turns the pop_remaining_time_tips layout into an object holding its RelativeLayout root plus
 * close, tvChongzhi, tvHujiao and tvTime. The inflate overloads build the tree and defer to bind,
 * which requires all four children and throws naming the first one it cannot find.
 */
package com.talrivel.chihirotelephone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivel.chihirotelephone.R;

public final class PopRemainingTimeTipsBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;

  @NonNull public final RelativeLayout close;

  @NonNull public final TextView tvChongzhi;

  @NonNull public final TextView tvHujiao;

  @NonNull public final TextView tvTime;

  /**
   * Reached only from bind, so all five references are non-null when stored.
   */
  private PopRemainingTimeTipsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout close, @NonNull TextView tvChongzhi, @NonNull TextView tvHujiao,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.close = close;
    this.tvChongzhi = tvChongzhi;
    this.tvHujiao = tvHujiao;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopRemainingTimeTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML size attributes are not applied until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRemainingTimeTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view as the layout root, which
    // bind needs.
    View root = inflater.inflate(R.layout.pop_remaining_time_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopRemainingTimeTipsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block ends early on the first null; since id was assigned just before that
    // lookup, a missing tv_hujiao leaves id at R.id.tv_hujiao and tv_time is never searched.
    missingId: {
      id = R.id.close;
      RelativeLayout close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.tv_chongzhi;
      TextView tvChongzhi = ViewBindings.findChildViewById(rootView, id);
      if (tvChongzhi == null) {
        break missingId;
      }

      id = R.id.tv_hujiao;
      TextView tvHujiao = ViewBindings.findChildViewById(rootView, id);
      if (tvHujiao == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, or a ClassCastException follows.
      return new PopRemainingTimeTipsBinding((RelativeLayout) rootView, close, tvChongzhi, tvHujiao,
          tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
