/*
 * Declares the abstract data binding for the title bar layout. It keeps the back, close, support
 * and title views that a subclass passes to the constructor, and the titleText and viewModel
 * variables that the abstract setters fill. Each static inflate and bind method ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.com_ralletix_fragment_title, and uses the default binding component when none is given.
 */
package com.ralletix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralletix.sdk.R;
import com.ralletix.sdk.ui.base.BaseViewModel;

/**
 * Holds the views of the screen title bar (R.layout.com_ralletix_fragment_title): back, title
 * text, support and close. The including screen passes the title text and its view model.
 */
public abstract class ComVgpFragmentTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView comVgpBackButton;

  @NonNull
  public final ImageView comVgpCloseButton;

  @NonNull
  public final TextView comVgpFragmentTitleText;

  @NonNull
  public final ImageView comVgpSupportButton;

  /**
   * Only the subclass setter writes this. The setter also marks it dirty, so the next rebind
   * pushes the text into comVgpFragmentTitleText.
   */
  @Bindable
  protected String mTitleText;

  /**
   * The click callbacks read this at click time. Replacing it changes which model gets the back,
   * support and close clicks without setting the listeners again.
   */
  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * The subclass has already found the four views in its bindings array. _localFieldCount is the
   * number of observable slots it tracks, which is 0 for the title binding.
   */
  protected ComVgpFragmentTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView comVgpBackButton, ImageView comVgpCloseButton, TextView comVgpFragmentTitleText,
      ImageView comVgpSupportButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comVgpBackButton = comVgpBackButton;
    this.comVgpCloseButton = comVgpCloseButton;
    this.comVgpFragmentTitleText = comVgpFragmentTitleText;
    this.comVgpSupportButton = comVgpSupportButton;
  }

  public abstract void setTitleText(@Nullable String titleText);

  @Nullable
  public String getTitleText() {
    return mTitleText;
  }

  /**
   * The subclass must store the model, mark it dirty and request a rebind.
   */
  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ComVgpFragmentTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Behaves like the four-argument form, with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComVgpFragmentTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root. When root is null, no
    // parent layout params are applied.
    return ViewDataBinding.<ComVgpFragmentTitleBinding>inflateInternal(inflater, R.layout.com_ralletix_fragment_title, root, attachToRoot, component);
  }

  @NonNull
  public static ComVgpFragmentTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComVgpFragmentTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the root view itself.
    return ViewDataBinding.<ComVgpFragmentTitleBinding>inflateInternal(inflater, R.layout.com_ralletix_fragment_title, null, false, component);
  }

  public static ComVgpFragmentTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComVgpFragmentTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a com_ralletix_fragment_title hierarchy.
    return (ComVgpFragmentTitleBinding)bind(component, view, R.layout.com_ralletix_fragment_title);
  }
}
