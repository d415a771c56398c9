/*
 * Inflates or wraps the item_custom_view layout and holds typed references to its RelativeLayout
 * root, a RoundedImageView with id banner_image and a FrameLayout with id videoView. Both inflate
 * overloads build the view tree and pass it to bind. bind looks up each required child by id in a
 * fixed order and calls the constructor only when every child is found. The first id that is not
 * found stops the method with an exception that names that resource.
 */
package com.talrivel.chihirotelephone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivel.chihirotelephone.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemCustomViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView bannerImage;

  @NonNull
  public final FrameLayout videoView;

  private ItemCustomViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView bannerImage, @NonNull FrameLayout videoView) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this layout's own root rather than the parent,
    // while the parent still supplies layout params; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.item_custom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomViewBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labelled block and skips the constructor; id still
    // holds the id that failed, for example R.id.videoView when banner_image was found but
    // videoView was not.
    missingId: {
      id = R.id.banner_image;
      RoundedImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.videoView;
      FrameLayout videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a RelativeLayout.
      return new ItemCustomViewBinding((RelativeLayout) rootView, bannerImage, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
