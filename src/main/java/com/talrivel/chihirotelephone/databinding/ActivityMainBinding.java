/*
 * Holds typed references to the views of the activity_main layout, so callers skip repeated id
 * lookups. inflate builds the tree from R.layout.activity_main and hands its root to bind. bind
 * looks up each of fourteen child views by id and builds the holder only when every one is found.
 * Otherwise it throws, naming the first missing id. The layout's root must be a LinearLayout.
 */
package com.talrivel.chihirotelephone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivel.chihirotelephone.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed through getRoot, whose return type narrows View to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final RelativeLayout faxian;

  @NonNull
  public final RelativeLayout jianpan;

  @NonNull
  public final ImageView lvFaxian;

  @NonNull
  public final ImageView lvJianpan;

  @NonNull
  public final ImageView lvTongxunlu;

  @NonNull
  public final ImageView lvWo;

  @NonNull
  public final RelativeLayout tongxunlu;

  @NonNull
  public final TextView tvFaxian;

  @NonNull
  public final TextView tvJianpan;

  @NonNull
  public final TextView tvMessageTips1;

  @NonNull
  public final TextView tvTongxunlu;

  @NonNull
  public final TextView tvWo;

  @NonNull
  public final RelativeLayout wo;

  /**
   * Only bind calls this private constructor, and only after every lookup has succeeded, so each
   * field is non-null for the life of the object.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout content,
      @NonNull RelativeLayout faxian, @NonNull RelativeLayout jianpan, @NonNull ImageView lvFaxian,
      @NonNull ImageView lvJianpan, @NonNull ImageView lvTongxunlu, @NonNull ImageView lvWo,
      @NonNull RelativeLayout tongxunlu, @NonNull TextView tvFaxian, @NonNull TextView tvJianpan,
      @NonNull TextView tvMessageTips1, @NonNull TextView tvTongxunlu, @NonNull TextView tvWo,
      @NonNull RelativeLayout wo) {
    this.rootView = rootView;
    this.content = content;
    this.faxian = faxian;
    this.jianpan = jianpan;
    this.lvFaxian = lvFaxian;
    this.lvJianpan = lvJianpan;
    this.lvTongxunlu = lvTongxunlu;
    this.lvWo = lvWo;
    this.tongxunlu = tongxunlu;
    this.tvFaxian = tvFaxian;
    this.tvJianpan = tvJianpan;
    this.tvMessageTips1 = tvMessageTips1;
    this.tvTongxunlu = tvTongxunlu;
    this.tvWo = tvWo;
    this.wo = wo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching: the parent only supplies the root's layout params, and
    // addView does the attaching afterwards. When attachToParent is true, parent must be non-null,
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step assigns id before its lookup, so when a lookup returns null and breaks out, id
    // still holds that view's id. Lookups run in a fixed order, so if both faxian and wo are
    // absent, faxian is the one reported.
    missingId: {
      id = R.id.content;
      // findChildViewById searches the root's children and their descendants, returning null when
      // the id is absent; it never matches the root itself.
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.faxian;
      RelativeLayout faxian = ViewBindings.findChildViewById(rootView, id);
      if (faxian == null) {
        break missingId;
      }

      id = R.id.jianpan;
      RelativeLayout jianpan = ViewBindings.findChildViewById(rootView, id);
      if (jianpan == null) {
        break missingId;
      }

      id = R.id.lv_faxian;
      ImageView lvFaxian = ViewBindings.findChildViewById(rootView, id);
      if (lvFaxian == null) {
        break missingId;
      }

      id = R.id.lv_jianpan;
      ImageView lvJianpan = ViewBindings.findChildViewById(rootView, id);
      if (lvJianpan == null) {
        break missingId;
      }

      id = R.id.lv_tongxunlu;
      ImageView lvTongxunlu = ViewBindings.findChildViewById(rootView, id);
      if (lvTongxunlu == null) {
        break missingId;
      }

      id = R.id.lv_wo;
      ImageView lvWo = ViewBindings.findChildViewById(rootView, id);
      if (lvWo == null) {
        break missingId;
      }

      id = R.id.tongxunlu;
      RelativeLayout tongxunlu = ViewBindings.findChildViewById(rootView, id);
      if (tongxunlu == null) {
        break missingId;
      }

      id = R.id.tv_faxian;
      TextView tvFaxian = ViewBindings.findChildViewById(rootView, id);
      if (tvFaxian == null) {
        break missingId;
      }

      id = R.id.tv_jianpan;
      TextView tvJianpan = ViewBindings.findChildViewById(rootView, id);
      if (tvJianpan == null) {
        break missingId;
      }

      id = R.id.tv_message_tips1;
      TextView tvMessageTips1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTips1 == null) {
        break missingId;
      }

      id = R.id.tv_tongxunlu;
      TextView tvTongxunlu = ViewBindings.findChildViewById(rootView, id);
      if (tvTongxunlu == null) {
        break missingId;
      }

      id = R.id.tv_wo;
      TextView tvWo = ViewBindings.findChildViewById(rootView, id);
      if (tvWo == null) {
        break missingId;
      }

      id = R.id.wo;
      RelativeLayout wo = ViewBindings.findChildViewById(rootView, id);
      if (wo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new ActivityMainBinding((LinearLayout) rootView, content, faxian, jianpan, lvFaxian,
          lvJianpan, lvTongxunlu, lvWo, tongxunlu, tvFaxian, tvJianpan, tvMessageTips1, tvTongxunlu,
          tvWo, wo);
    }
    // getResourceName gives the package:type/entry form, so a missing faxian yields a message
    // ending in id/faxian.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
