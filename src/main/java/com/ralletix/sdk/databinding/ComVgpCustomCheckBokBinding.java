/*
 * Gives typed access to the check box and terms-of-use text of the com_ralletix_custom_check_bok
 * layout and to its BaseViewModel variable, and offers factories that inflate or bind that layout.
 * Each non-deprecated factory forwards to its deprecated twin with DataBindingUtil's default
 * component, and that twin hands the layout id to the ViewDataBinding helper. A concrete subclass
 * stores the model through setViewModel; getViewModel returns it.
 */
package com.ralletix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralletix.sdk.R;
import com.ralletix.sdk.ui.base.BaseViewModel;

/**
 * Holds the terms-of-use check box and link of R.layout.com_ralletix_custom_check_bok and the
 * view model variable. The login and register screens include it and pass their own view model.
 */
public abstract class ComVgpCustomCheckBokBinding extends ViewDataBinding {
  /**
   * Final and set once by the subclass constructor; ComVgpCustomCheckBokBindingImpl passes the
   * view it found by id, slot 2.
   */
  @NonNull
  public final CheckBox comVgpCheckBox;

  /**
   * ComVgpCustomCheckBokBindingImpl passes slot 1 and sets its click listener only on a full
   * rebind.
   */
  @NonNull
  public final TextView comVgpTermsOfUseText;

  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers;
   * ComVgpCustomCheckBokBindingImpl passes 0, as it observes nothing.
   */
  protected ComVgpCustomCheckBokBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox comVgpCheckBox, TextView comVgpTermsOfUseText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comVgpCheckBox = comVgpCheckBox;
    this.comVgpTermsOfUseText = comVgpTermsOfUseText;
  }

  /**
   * The subclass must store the model, mark it dirty and request a rebind.
   */
  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    // Null until setViewModel stores a model, or after it is given null.
    return mViewModel;
  }

  @NonNull
  public static ComVgpCustomCheckBokBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComVgpCustomCheckBokBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the inflated view even when attachToRoot is false, so it can
    // be added to root later with the layout's sizes.
    return ViewDataBinding.<ComVgpCustomCheckBokBinding>inflateInternal(inflater, R.layout.com_ralletix_custom_check_bok, root, attachToRoot, component);
  }

  @NonNull
  public static ComVgpCustomCheckBokBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComVgpCustomCheckBokBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view comes back unattached and the layout's
    // root gets no layout params; the caller must add it to a container.
    return ViewDataBinding.<ComVgpCustomCheckBokBinding>inflateInternal(inflater, R.layout.com_ralletix_custom_check_bok, null, false, component);
  }

  public static ComVgpCustomCheckBokBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComVgpCustomCheckBokBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a com_ralletix_custom_check_bok hierarchy.
    return (ComVgpCustomCheckBokBinding)bind(component, view, R.layout.com_ralletix_custom_check_bok);
  }
}
