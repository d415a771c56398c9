/*
 * Binds the activity_backups_download layout: a LinearLayout root holding two ProgressBars, a
 * SwitchButton and three TextViews. Both inflate methods end in bind, which checks the six
 * children by id in a fixed order and constructs the binding only when all are present. Otherwise
 * it throws NullPointerException naming the first id it could not find, so a returned binding
 * never holds a null field.
 */
package com.talrivel.chihirotelephone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivel.chihirotelephone.R;
import com.suke.widget.SwitchButton;

public final class ActivityBackupsDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar barBackups;

  @NonNull
  public final ProgressBar barDownload;

  /**
   * The view under switch_button is cast to SwitchButton, so it must be that class or a subclass
   * of it.
   */
  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final TextView tvBackups;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvNumber;

  private ActivityBackupsDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar barBackups, @NonNull ProgressBar barDownload,
      @NonNull SwitchButton switchButton, @NonNull TextView tvBackups,
      @NonNull TextView tvDownload, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.barBackups = barBackups;
    this.barDownload = barDownload;
    this.switchButton = switchButton;
    this.tvBackups = tvBackups;
    this.tvDownload = tvDownload;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBackupsDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackupsDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here; the view is added after inflation,
    // so a true attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_backups_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackupsDownloadBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported below.
    int id;
    missingId: {
      // The six ids are checked in field order; for example, if only tv_number is absent, the five
      // earlier lookups succeed, id ends as R.id.tv_number and no binding is built.
      id = R.id.bar_backups;
      ProgressBar barBackups = ViewBindings.findChildViewById(rootView, id);
      if (barBackups == null) {
        break missingId;
      }

      id = R.id.bar_download;
      ProgressBar barDownload = ViewBindings.findChildViewById(rootView, id);
      if (barDownload == null) {
        break missingId;
      }

      id = R.id.switch_button;
      SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.tv_backups;
      TextView tvBackups = ViewBindings.findChildViewById(rootView, id);
      if (tvBackups == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout last, after every child lookup has passed.
      return new ActivityBackupsDownloadBinding((LinearLayout) rootView, barBackups, barDownload,
          switchButton, tvBackups, tvDownload, tvNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
