/*
 * Declares the view fields of the login fragment layout and the static factories that create or
 * attach a binding for R.layout.com_ralletix_fragment_login. A subclass supplies setViewModel and
 * the binding logic. inflate and bind go through ViewDataBinding and DataBindingUtil, which pick
 * the concrete class for the layout and cast the result to this type.
 */
package com.ralletix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralletix.sdk.R;
import com.ralletix.sdk.ui.login.LoginViewModel;

/**
 * Holds the views of R.layout.com_ralletix_fragment_login and the LoginViewModel variable. A subclass
 * fills each field from its bindings array.
 */
public abstract class ComVgpFragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView comVgpDottedLine;

  @NonNull
  public final AppCompatButton comVgpFragmentLoginButton;

  @NonNull
  public final TextView comVgpFragmentLoginForgotPasswordButton;

  @NonNull
  public final Guideline comVgpFragmentLoginGuideline;

  @NonNull
  public final TextView comVgpFragmentLoginOrLogin;

  @NonNull
  public final EditText comVgpFragmentLoginPasswordEdit;

  @NonNull
  public final EditText comVgpFragmentLoginUsernameEdit;

  @NonNull
  public final AppCompatButton comVgpImageLoginFacebookBtn;

  @NonNull
  public final AppCompatButton comVgpImageQuickGameBtn;

  @NonNull
  public final AppCompatButton comVgpLoginFacebookButton;

  @NonNull
  public final ImageView comVgpLoginFragmentBtnClose;

  @NonNull
  public final TextView comVgpLoginFragmentTitle;

  @NonNull
  public final AppCompatButton comVgpLoginQuickGameButton;

  @NonNull
  public final AppCompatButton comVgpRegisterPlayButton;

  @NonNull
  public final AppCompatButton conVgpLoginBtnRegister;

  /**
   * include and includeCheckBok are child bindings for included layouts, not views.
   */
  @NonNull
  public final ComVgpUiTouchBlockerBinding include;

  @NonNull
  public final ComVgpCustomCheckBokBinding includeCheckBok;

  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers. Each view argument
   * is stored unchanged in the final field of the same name.
   */
  protected ComVgpFragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView comVgpDottedLine, AppCompatButton comVgpFragmentLoginButton,
      TextView comVgpFragmentLoginForgotPasswordButton, Guideline comVgpFragmentLoginGuideline,
      TextView comVgpFragmentLoginOrLogin, EditText comVgpFragmentLoginPasswordEdit,
      EditText comVgpFragmentLoginUsernameEdit, AppCompatButton comVgpImageLoginFacebookBtn,
      AppCompatButton comVgpImageQuickGameBtn, AppCompatButton comVgpLoginFacebookButton,
      ImageView comVgpLoginFragmentBtnClose, TextView comVgpLoginFragmentTitle,
      AppCompatButton comVgpLoginQuickGameButton, AppCompatButton comVgpRegisterPlayButton,
      AppCompatButton conVgpLoginBtnRegister, ComVgpUiTouchBlockerBinding include,
      ComVgpCustomCheckBokBinding includeCheckBok) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comVgpDottedLine = comVgpDottedLine;
    this.comVgpFragmentLoginButton = comVgpFragmentLoginButton;
    this.comVgpFragmentLoginForgotPasswordButton = comVgpFragmentLoginForgotPasswordButton;
    this.comVgpFragmentLoginGuideline = comVgpFragmentLoginGuideline;
    this.comVgpFragmentLoginOrLogin = comVgpFragmentLoginOrLogin;
    this.comVgpFragmentLoginPasswordEdit = comVgpFragmentLoginPasswordEdit;
    this.comVgpFragmentLoginUsernameEdit = comVgpFragmentLoginUsernameEdit;
    this.comVgpImageLoginFacebookBtn = comVgpImageLoginFacebookBtn;
    this.comVgpImageQuickGameBtn = comVgpImageQuickGameBtn;
    this.comVgpLoginFacebookButton = comVgpLoginFacebookButton;
    this.comVgpLoginFragmentBtnClose = comVgpLoginFragmentBtnClose;
    this.comVgpLoginFragmentTitle = comVgpLoginFragmentTitle;
    this.comVgpLoginQuickGameButton = comVgpLoginQuickGameButton;
    this.comVgpRegisterPlayButton = comVgpRegisterPlayButton;
    this.conVgpLoginBtnRegister = conVgpLoginBtnRegister;
    this.include = include;
    this.includeCheckBok = includeCheckBok;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    // Returns whatever was last stored in mViewModel, which may be null.
    return mViewModel;
  }

  @NonNull
  public static ComVgpFragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which stays null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComVgpFragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root. When it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ComVgpFragmentLoginBinding>inflateInternal(inflater, R.layout.com_ralletix_fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static ComVgpFragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComVgpFragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation path as above, with root null and attachToRoot false.
    return ViewDataBinding.<ComVgpFragmentLoginBinding>inflateInternal(inflater, R.layout.com_ralletix_fragment_login, null, false, component);
  }

  public static ComVgpFragmentLoginBinding bind(@NonNull View view) {
    // view must be the root of a com_ralletix_fragment_login hierarchy, and the result is cast to this
    // type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComVgpFragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells DataBindingUtil which binding class to build for the view.
    return (ComVgpFragmentLoginBinding)bind(component, view, R.layout.com_ralletix_fragment_login);
  }
}
