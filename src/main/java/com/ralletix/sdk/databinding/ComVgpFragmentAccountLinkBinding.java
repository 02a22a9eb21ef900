/*
 * Declares the account-link binding base type, which holds typed references to its views, the
 * included title and touch-blocker bindings, and the bindable view model. Its static inflate and
 * bind factories pass the account-link layout id to ViewDataBinding or DataBindingUtil and return
 * a concrete subclass, which implements setViewModel.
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
import com.ralletix.sdk.ui.accountLink.AccountLinkViewModel;

public abstract class ComVgpFragmentAccountLinkBinding extends ViewDataBinding {
  @NonNull
  public final ImageView comVgpDottedLine;

  @NonNull
  public final TextView comVgpFragmentAccountIdText;

  @NonNull
  public final TextView comVgpFragmentAccountNameText;

  @NonNull
  public final ComVgpFragmentTitleBinding comVgpFragmentTitle;

  @NonNull
  public final ImageView comVgpImageLikedFacebook;

  @NonNull
  public final ImageView comVgpImageLikedQuickGame;

  @NonNull
  public final ComVgpUiTouchBlockerBinding include2;

  @Bindable
  protected AccountLinkViewModel mViewModel;

  /**
   * _localFieldCount is handed to ViewDataBinding, which sizes its table of observed fields from
   * it; the view references are stored as given.
   */
  protected ComVgpFragmentAccountLinkBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView comVgpDottedLine, TextView comVgpFragmentAccountIdText,
      TextView comVgpFragmentAccountNameText, ComVgpFragmentTitleBinding comVgpFragmentTitle,
      ImageView comVgpImageLikedFacebook, ImageView comVgpImageLikedQuickGame,
      ComVgpUiTouchBlockerBinding include2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comVgpDottedLine = comVgpDottedLine;
    this.comVgpFragmentAccountIdText = comVgpFragmentAccountIdText;
    this.comVgpFragmentAccountNameText = comVgpFragmentAccountNameText;
    this.comVgpFragmentTitle = comVgpFragmentTitle;
    this.comVgpImageLikedFacebook = comVgpImageLikedFacebook;
    this.comVgpImageLikedQuickGame = comVgpImageLikedQuickGame;
    this.include2 = include2;
  }

  /**
   * Implementations decide how a new view model is stored and how the rebind is scheduled.
   */
  public abstract void setViewModel(@Nullable AccountLinkViewModel viewModel);

  @Nullable
  public AccountLinkViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ComVgpFragmentAccountLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set on DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComVgpFragmentAccountLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root; otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<ComVgpFragmentAccountLinkBinding>inflateInternal(inflater, R.layout.com_ralletix_fragment_account_link, root, attachToRoot, component);
  }

  @NonNull
  public static ComVgpFragmentAccountLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComVgpFragmentAccountLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned binding's root view is not attached to
    // any parent.
    return ViewDataBinding.<ComVgpFragmentAccountLinkBinding>inflateInternal(inflater, R.layout.com_ralletix_fragment_account_link, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one.
   */
  public static ComVgpFragmentAccountLinkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComVgpFragmentAccountLinkBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from the com_ralletix_fragment_account_link layout for the cast to hold.
    return (ComVgpFragmentAccountLinkBinding)bind(component, view, R.layout.com_ralletix_fragment_account_link);
  }
}
