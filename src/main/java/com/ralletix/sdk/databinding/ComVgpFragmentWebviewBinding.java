/*
 * Declares the abstract data binding for the web view screen. It keeps the nested title bar
 * binding and the WebView that a subclass passes in, and the WebViewViewModel set through the
 * abstract setViewModel. The static inflate and bind methods end in
 * ViewDataBinding.inflateInternal or bind with R.layout.com_ralletix_fragment_webview, and use the
 * default component when none is passed. The subclass shows the model's title through the nested
 * title binding and hands that binding the model for its buttons.
 */
package com.ralletix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralletix.sdk.R;
import com.ralletix.sdk.ui.webview.WebViewViewModel;

/**
 * Holds the title include and the web view of R.layout.com_ralletix_fragment_webview and the
 * WebViewViewModel variable. A subclass fills each field from its bindings array.
 */
public abstract class ComVgpFragmentWebviewBinding extends ViewDataBinding {
  /**
   * This is a full binding rather than a view. The subclass passes it the title text and view
   * model, then runs its bindings after its own.
   */
  @NonNull
  public final ComVgpFragmentTitleBinding comVgpFragmentTitle;

  @NonNull
  public final WebView comVgpWebview;

  /**
   * Also passed down as comVgpFragmentTitle's view model, so that binding's back, support and
   * close clicks reach this model.
   */
  @Bindable
  protected WebViewViewModel mViewModel;

  /**
   * The subclass passes 2 here: one slot observes the nested title binding and the other observes
   * viewModel.title.
   */
  protected ComVgpFragmentWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComVgpFragmentTitleBinding comVgpFragmentTitle, WebView comVgpWebview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comVgpFragmentTitle = comVgpFragmentTitle;
    this.comVgpWebview = comVgpWebview;
  }

  /**
   * The subclass must store the model, mark it dirty and request a rebind.
   */
  public abstract void setViewModel(@Nullable WebViewViewModel viewModel);

  @Nullable
  public WebViewViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ComVgpFragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComVgpFragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ComVgpFragmentWebviewBinding>inflateInternal(inflater, R.layout.com_ralletix_fragment_webview, root, attachToRoot, component);
  }

  @NonNull
  public static ComVgpFragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComVgpFragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller adds the root view.
    return ViewDataBinding.<ComVgpFragmentWebviewBinding>inflateInternal(inflater, R.layout.com_ralletix_fragment_webview, null, false, component);
  }

  public static ComVgpFragmentWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComVgpFragmentWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a com_ralletix_fragment_webview hierarchy.
    return (ComVgpFragmentWebviewBinding)bind(component, view, R.layout.com_ralletix_fragment_webview);
  }
}
