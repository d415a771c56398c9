package com.talrivel.chihirotelephone;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrivel.chihirotelephone.databinding.ActivityNativeWebBindingImpl;
import com.talrivel.chihirotelephone.databinding.ComonTitleBindingImpl;
import com.talrivel.chihirotelephone.databinding.DialogCommonTipsBindingImpl;
import com.talrivel.chihirotelephone.databinding.ItemMineBindingImpl;

/**
 * The app's data-binding mapper (what the data-binding compiler would generate): maps each
 * data-binding layout, recognised by its root tag "layout/<name>_0", to its binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    if (layoutId == R.layout.activity_native_web && "layout/activity_native_web_0".equals(tag)) {
      return new ActivityNativeWebBindingImpl(component, view);
    }
    if (layoutId == R.layout.comon_title && "layout/comon_title_0".equals(tag)) {
      return new ComonTitleBindingImpl(component, view);
    }
    if (layoutId == R.layout.dialog_common_tips && "layout/dialog_common_tips_0".equals(tag)) {
      return new DialogCommonTipsBindingImpl(component, view);
    }
    if (layoutId == R.layout.item_mine && "layout/item_mine_0".equals(tag)) {
      return new ItemMineBindingImpl(component, view);
    }
    if (layoutId == R.layout.activity_native_web || layoutId == R.layout.comon_title
        || layoutId == R.layout.dialog_common_tips || layoutId == R.layout.item_mine) {
      throw new IllegalArgumentException("The tag for " + view.getResources().getResourceEntryName(layoutId) + " is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No data-binding layout has a <merge> root.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    switch (tag) {
      case "layout/activity_native_web_0": return R.layout.activity_native_web;
      case "layout/comon_title_0": return R.layout.comon_title;
      case "layout/dialog_common_tips_0": return R.layout.dialog_common_tips;
      case "layout/item_mine_0": return R.layout.item_mine;
      default: return 0;
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    return localId == BR._all ? "_all" : null;
  }
}
