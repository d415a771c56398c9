/*
 * Binds the activity_luck_pan layout's views to fields. These include a RotatePan and a
 * LuckPanLayout from the app's luckpan package, an ImageView, two TextViews for rules and a title,
 * and several LinearLayouts. inflate creates the tree and passes its root to bind. bind resolves
 * children in order, and the first missing child ends in an exception naming its ID. One field,
 * llOut, is filled from the root itself rather than by a lookup, so getRoot() and llOut return the
 * same object.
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
import com.talrivel.chihirotelephone.view.luckpan.LuckPanLayout;
import com.talrivel.chihirotelephone.view.luckpan.RotatePan;

public final class ActivityLuckPanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cjgz;

  @NonNull
  public final LinearLayout content;

  /**
   * go is a plain ImageView and has no click behaviour of its own in this class.
   */
  @NonNull
  public final ImageView go;

  @NonNull
  public final LinearLayout llOut;

  @NonNull
  public final LinearLayout llVideo;

  /**
   * luckpan and luckpanLayout are separate views, each found by its own ID, even though both use
   * types from the luckpan package.
   */
  @NonNull
  public final RotatePan luckpan;

  @NonNull
  public final LuckPanLayout luckpanLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvContent;

  private ActivityLuckPanBinding(@NonNull LinearLayout rootView, @NonNull TextView cjgz,
      @NonNull LinearLayout content, @NonNull ImageView go, @NonNull LinearLayout llOut,
      @NonNull LinearLayout llVideo, @NonNull RotatePan luckpan,
      @NonNull LuckPanLayout luckpanLayout, @NonNull TextView title, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.cjgz = cjgz;
    this.content = content;
    this.go = go;
    this.llOut = llOut;
    this.llVideo = llVideo;
    this.luckpan = luckpan;
    this.luckpanLayout = luckpanLayout;
    this.title = title;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLuckPanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false returns the layout's own root, which bind needs for its cast
   * and for llOut; addView then attaches it, which requires a non-null parent.
   */
  @NonNull
  public static ActivityLuckPanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_luck_pan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLuckPanBinding bind(@NonNull View rootView) {
    int id;
    // When a lookup fails, control leaves this block with id set to the ID of the missing view; if
    // title is missing, the message names title.
    missingId: {
      id = R.id.cjgz;
      TextView cjgz = ViewBindings.findChildViewById(rootView, id);
      if (cjgz == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.go;
      ImageView go = ViewBindings.findChildViewById(rootView, id);
      if (go == null) {
        break missingId;
      }

      // llOut is the root layout itself
      LinearLayout llOut = (LinearLayout) rootView;

      // id is not changed for llOut, so it can never be the reported missing view; from here on,
      // only the remaining lookups can fail.
      id = R.id.ll_video;
      LinearLayout llVideo = ViewBindings.findChildViewById(rootView, id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.luckpan;
      RotatePan luckpan = ViewBindings.findChildViewById(rootView, id);
      if (luckpan == null) {
        break missingId;
      }

      id = R.id.luckpan_layout;
      LuckPanLayout luckpanLayout = ViewBindings.findChildViewById(rootView, id);
      if (luckpanLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as llOut, so both fields point to the
      // same LinearLayout.
      return new ActivityLuckPanBinding((LinearLayout) rootView, cjgz, content, go, llOut, llVideo,
          luckpan, luckpanLayout, title, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
