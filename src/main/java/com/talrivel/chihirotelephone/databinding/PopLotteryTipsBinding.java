/*
 * Binds the pop_lottery_tips layout: a RelativeLayout root with a RelativeLayout close and two
 * TextViews, tv_pay and tv_video. inflate builds the view tree and passes its root to bind. bind
 * resolves the three children in order and builds the binding only if none is missing.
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

public final class PopLotteryTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout close;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvVideo;

  private PopLotteryTipsBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout close,
      @NonNull TextView tvPay, @NonNull TextView tvVideo) {
    this.rootView = rootView;
    this.close = close;
    this.tvPay = tvPay;
    this.tvVideo = tvVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLotteryTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLotteryTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. The addView below does it when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.pop_lottery_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLotteryTipsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // The lookups run close, tv_pay, tv_video. The first null breaks out with id still naming it,
    // and the later lookups are skipped.
    missingId: {
      id = R.id.close;
      RelativeLayout close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      // Reached only when all three views exist. The cast needs the root to be a RelativeLayout.
      return new PopLotteryTipsBinding((RelativeLayout) rootView, close, tvPay, tvVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
