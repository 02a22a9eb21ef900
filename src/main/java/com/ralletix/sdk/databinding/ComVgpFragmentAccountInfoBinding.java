/*
 * Gives typed access to the views of the account-info layout, including a nested binding for its
 * included title, and to an AccountInfoViewModel variable. A subclass constructor passes the views
 * it found, together with its observed-slot count. The subclass implements setViewModel to store
 * the model, and getViewModel reads it back. Static inflate and bind factories create or attach a
 * binding for the layout, and the non-deprecated ones forward to the deprecated ones with
 * DataBindingUtil's default component.
 */
package com.ralletix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralletix.sdk.R;
import com.ralletix.sdk.ui.accountinfo.AccountInfoViewModel;

/**
 * Holds the views of R.layout.com_ralletix_fragment_account_info and the AccountInfoViewModel
 * variable. The portrait and landscape subclasses fill each field from their bindings array.
 */
public abstract class ComVgpFragmentAccountInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView comVgpDottedLine;

  @NonNull
  public final TextView comVgpFragmentAccountIdText;

  @NonNull
  public final AppCompatButton comVgpFragmentAccountLinkButton;

  @NonNull
  public final TextView comVgpFragmentAccountNameText;

  @NonNull
  public final AppCompatButton comVgpFragmentAccountSecurityButton;

  @NonNull
  public final AppCompatButton comVgpFragmentDeleteAccountButton;

  /**
   * A binding for an included layout rather than a View; its own views are reached through its
   * fields.
   */
  @NonNull
  public final ComVgpFragmentTitleBinding comVgpFragmentTitle;

  @Bindable
  protected AccountInfoViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches. Both
   * implementations pass 4.
   */
  protected ComVgpFragmentAccountInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView comVgpDottedLine, TextView comVgpFragmentAccountIdText,
      AppCompatButton comVgpFragmentAccountLinkButton, TextView comVgpFragmentAccountNameText,
      AppCompatButton comVgpFragmentAccountSecurityButton,
      AppCompatButton comVgpFragmentDeleteAccountButton,
      ComVgpFragmentTitleBinding comVgpFragmentTitle) {
    // super sizes the observer slots from _localFieldCount, so any slot index the subclass later
    // registers must be below this count.
    super(_bindingComponent, _root, _localFieldCount);
    this.comVgpDottedLine = comVgpDottedLine;
    this.comVgpFragmentAccountIdText = comVgpFragmentAccountIdText;
    this.comVgpFragmentAccountLinkButton = comVgpFragmentAccountLinkButton;
    this.comVgpFragmentAccountNameText = comVgpFragmentAccountNameText;
    this.comVgpFragmentAccountSecurityButton = comVgpFragmentAccountSecurityButton;
    this.comVgpFragmentDeleteAccountButton = comVgpFragmentDeleteAccountButton;
    this.comVgpFragmentTitle = comVgpFragmentTitle;
  }

  /**
   * The subclass must store the model, mark it dirty and request a rebind.
   */
  public abstract void setViewModel(@Nullable AccountInfoViewModel viewModel);

  @Nullable
  public AccountInfoViewModel getViewModel() {
    // Returns whatever setViewModel last stored, which may be null.
    return mViewModel;
  }

  @NonNull
  public static ComVgpFragmentAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the global default DataBindingComponent, so binding adapters come from whatever
    // component was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComVgpFragmentAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; either way root supplies the
    // layout params.
    return ViewDataBinding.<ComVgpFragmentAccountInfoBinding>inflateInternal(inflater, R.layout.com_ralletix_fragment_account_info, root, attachToRoot, component);
  }

  @NonNull
  public static ComVgpFragmentAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComVgpFragmentAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is returned unattached and without layout params from a
    // container.
    return ViewDataBinding.<ComVgpFragmentAccountInfoBinding>inflateInternal(inflater, R.layout.com_ralletix_fragment_account_info, null, false, component);
  }

  public static ComVgpFragmentAccountInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must already be the root of this layout; the result is cast, so a binding of another type
   * fails here.
   */
  @Deprecated
  public static ComVgpFragmentAccountInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of a com_ralletix_fragment_account_info hierarchy.
    return (ComVgpFragmentAccountInfoBinding)bind(component, view, R.layout.com_ralletix_fragment_account_info);
  }
}
