/*
 * Abstract data-binding class for the SDK activity layout. It exposes the fragment container view
 * and holds the view model variable, while the implementation classes supply setViewModel and the
 * rebind logic. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * bind with R.layout.com_ralletix_sdk_activity, so DataBindingUtil returns the implementation
 * class for that layout. Overloads taking no component pass DataBindingUtil.getDefaultComponent().
 */
package com.ralletix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralletix.sdk.R;
import com.ralletix.sdk.ui.vgpsdkActivity.VGPSDKViewModel;

/**
 * Holds the fragment container of R.layout.com_ralletix_sdk_activity and the VGPSDKViewModel
 * variable. The portrait and landscape subclasses show the touch blocker while the model loads.
 */
public abstract class ComVgpSdkActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout comVgpContainer;

  /**
   * Written by the implementation's setViewModel and read back by getViewModel; it is null until
   * setViewModel is called.
   */
  @Bindable
  protected VGPSDKViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the implementation watches; the portrait
   * implementation passes 1, for viewModel.isLoading.
   */
  protected ComVgpSdkActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout comVgpContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comVgpContainer = comVgpContainer;
  }

  /**
   * The subclass must store the model, mark it dirty and request a rebind.
   */
  public abstract void setViewModel(@Nullable VGPSDKViewModel viewModel);

  @Nullable
  public VGPSDKViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ComVgpSdkActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComVgpSdkActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated hierarchy is added to root as well as being returned
    // through the binding.
    return ViewDataBinding.<ComVgpSdkActivityBinding>inflateInternal(inflater, R.layout.com_ralletix_sdk_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ComVgpSdkActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComVgpSdkActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the returned root is detached and the caller must add it to a
    // view tree.
    return ViewDataBinding.<ComVgpSdkActivityBinding>inflateInternal(inflater, R.layout.com_ralletix_sdk_activity, null, false, component);
  }

  public static ComVgpSdkActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComVgpSdkActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a com_ralletix_sdk_activity hierarchy.
    return (ComVgpSdkActivityBinding)bind(component, view, R.layout.com_ralletix_sdk_activity);
  }
}
