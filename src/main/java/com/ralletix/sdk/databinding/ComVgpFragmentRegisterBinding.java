/*
 * Declares the abstract base binding for the register layout: its constructor receives the
 * layout's views and two included-layout bindings and stores them in public final fields. The two
 * bindable properties, a URL string and a RegisterViewModel, are stored in protected fields that
 * subclasses write through the abstract setters and that the getters read back. The static inflate
 * and bind factories create instances from the register layout resource through ViewDataBinding's
 * internal helpers.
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
import com.ralletix.sdk.ui.register.RegisterViewModel;

/**
 * Base type for bindings of com_ralletix_fragment_register; subclasses implement the setters and the
 * binding logic.
 */
public abstract class ComVgpFragmentRegisterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton comVgpFragmentLoginButton;

  @NonNull
  public final EditText comVgpFragmentRegisterConfirmPasswordEdit;

  @NonNull
  public final Guideline comVgpFragmentRegisterGuideline;

  @NonNull
  public final TextView comVgpFragmentRegisterOrLogin;

  @NonNull
  public final EditText comVgpFragmentRegisterPasswordEdit;

  @NonNull
  public final EditText comVgpFragmentRegisterUsernameEdit;

  @NonNull
  public final AppCompatButton comVgpImageLoginFacebookBtn;

  @NonNull
  public final AppCompatButton comVgpImageLoginQuickGameBtn;

  @NonNull
  public final ImageView comVgpLoginFragmentBtnClose;

  @NonNull
  public final AppCompatButton comVgpRegisterFacebookBtn;

  @NonNull
  public final ImageView comVgpRegisterFragmentBtnBack;

  @NonNull
  public final TextView comVgpRegisterFragmentTitle;

  @NonNull
  public final AppCompatButton comVgpRegisterQuickGameButton;

  /**
   * Child binding for the touch-blocker layout included in the register layout, held as a binding
   * object rather than a view.
   */
  @NonNull
  public final ComVgpUiTouchBlockerBinding include3;

  /**
   * Child binding for the included check-box layout, held as a binding object.
   */
  @NonNull
  public final ComVgpCustomCheckBokBinding includeCheckBok;

  /**
   * Written only by a subclass's setUrl; getUrl returns whatever value was last stored, or null
   * before any set.
   */
  @Bindable
  protected String mUrl;

  @Bindable
  protected RegisterViewModel mViewModel;

  protected ComVgpFragmentRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton comVgpFragmentLoginButton, EditText comVgpFragmentRegisterConfirmPasswordEdit,
      Guideline comVgpFragmentRegisterGuideline, TextView comVgpFragmentRegisterOrLogin,
      EditText comVgpFragmentRegisterPasswordEdit, EditText comVgpFragmentRegisterUsernameEdit,
      AppCompatButton comVgpImageLoginFacebookBtn, AppCompatButton comVgpImageLoginQuickGameBtn,
      ImageView comVgpLoginFragmentBtnClose, AppCompatButton comVgpRegisterFacebookBtn,
      ImageView comVgpRegisterFragmentBtnBack, TextView comVgpRegisterFragmentTitle,
      AppCompatButton comVgpRegisterQuickGameButton, ComVgpUiTouchBlockerBinding include3,
      ComVgpCustomCheckBokBinding includeCheckBok) {
    // _localFieldCount tells ViewDataBinding how many observable slots to reserve; the subclass
    // picks the count when it calls this constructor.
    super(_bindingComponent, _root, _localFieldCount);
    this.comVgpFragmentLoginButton = comVgpFragmentLoginButton;
    this.comVgpFragmentRegisterConfirmPasswordEdit = comVgpFragmentRegisterConfirmPasswordEdit;
    this.comVgpFragmentRegisterGuideline = comVgpFragmentRegisterGuideline;
    this.comVgpFragmentRegisterOrLogin = comVgpFragmentRegisterOrLogin;
    this.comVgpFragmentRegisterPasswordEdit = comVgpFragmentRegisterPasswordEdit;
    this.comVgpFragmentRegisterUsernameEdit = comVgpFragmentRegisterUsernameEdit;
    this.comVgpImageLoginFacebookBtn = comVgpImageLoginFacebookBtn;
    this.comVgpImageLoginQuickGameBtn = comVgpImageLoginQuickGameBtn;
    this.comVgpLoginFragmentBtnClose = comVgpLoginFragmentBtnClose;
    this.comVgpRegisterFacebookBtn = comVgpRegisterFacebookBtn;
    this.comVgpRegisterFragmentBtnBack = comVgpRegisterFragmentBtnBack;
    this.comVgpRegisterFragmentTitle = comVgpRegisterFragmentTitle;
    this.comVgpRegisterQuickGameButton = comVgpRegisterQuickGameButton;
    this.include3 = include3;
    this.includeCheckBok = includeCheckBok;
  }

  /**
   * Subclasses both store the value in mUrl and schedule a rebind, so callers should set values
   * through this method rather than the field.
   */
  public abstract void setUrl(@Nullable String Url);

  @Nullable
  public String getUrl() {
    return mUrl;
  }

  public abstract void setViewModel(@Nullable RegisterViewModel ViewModel);

  @Nullable
  public RegisterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ComVgpFragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComVgpFragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; when false, root is used
    // only for layout parameters, or not at all if it is null.
    return (ComVgpFragmentRegisterBinding)ViewDataBinding.<ComVgpFragmentRegisterBinding>inflateInternal(inflater, R.layout.com_ralletix_fragment_register, root, attachToRoot, component);
  }

  @NonNull
  public static ComVgpFragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated detached: parent is null and attachToRoot is false,
    // so no parent layout parameters apply to the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComVgpFragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ComVgpFragmentRegisterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.com_ralletix_fragment_register, null, false, component);
  }

  /**
   * The view must be the root of com_ralletix_fragment_register, since binding looks up its child views
   * by their layout tags.
   */
  public static ComVgpFragmentRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComVgpFragmentRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding created for this layout id is this type or a subclass of it.
    return (ComVgpFragmentRegisterBinding)bind(component, view, R.layout.com_ralletix_fragment_register);
  }
}
