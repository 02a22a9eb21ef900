/*
 * Declares the binding for the identify-info confirm dialog layout. It holds that layout's views
 * and the bindable view model. The static inflate and bind factories all resolve to this layout
 * resource, either through inflateInternal or through the component bind. The concrete subclass
 * supplies setViewModel, and getViewModel returns whatever that setter stored.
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
import com.ralletix.sdk.ui.dialogidentifyinfoconfirm.DialogIdentifyInfoConfirmViewModel;

public abstract class ComVgpFragmentDialogIdentifyInfoConfirmBinding extends ViewDataBinding {

    @NonNull
    public final ImageView comVgpBackButton;

    @NonNull
    public final TextView comVgpFragmentContentText;

    @NonNull
    public final AppCompatButton comVgpFragmentDialogCancelButton;

    @NonNull
    public final AppCompatButton comVgpFragmentDialogOkButton;

    @NonNull
    public final TextView comVgpFragmentTitleText;

    @NonNull
    public final ImageView dottedLine;

    /**
     * Written by the subclass's setViewModel and read by getViewModel and by the binding's own
     * update and click code.
     */
    @Bindable
    protected DialogIdentifyInfoConfirmViewModel mViewModel;

    /**
     * _localFieldCount sets how many observable slots the base class keeps for this binding. The
     * view references are stored as given and never reassigned.
     */
    protected ComVgpFragmentDialogIdentifyInfoConfirmBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView comVgpBackButton, TextView comVgpFragmentContentText,
        AppCompatButton comVgpFragmentDialogCancelButton,
        AppCompatButton comVgpFragmentDialogOkButton, TextView comVgpFragmentTitleText,
        ImageView dottedLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.comVgpBackButton = comVgpBackButton;
        this.comVgpFragmentContentText = comVgpFragmentContentText;
        this.comVgpFragmentDialogCancelButton = comVgpFragmentDialogCancelButton;
        this.comVgpFragmentDialogOkButton = comVgpFragmentDialogOkButton;
        this.comVgpFragmentTitleText = comVgpFragmentTitleText;
        this.dottedLine = dottedLine;
    }

    public abstract void setViewModel(@Nullable DialogIdentifyInfoConfirmViewModel viewModel);

    @Nullable
    public DialogIdentifyInfoConfirmViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default binding component, then follows the same inflateInternal path as the
     * component overload.
     */
    @NonNull
    public static ComVgpFragmentDialogIdentifyInfoConfirmBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ComVgpFragmentDialogIdentifyInfoConfirmBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return ViewDataBinding.<ComVgpFragmentDialogIdentifyInfoConfirmBinding>inflateInternal(inflater, R.layout.com_ralletix_fragment_dialog_identify_info_confirm, root, attachToRoot, component);
    }

    @NonNull
    public static ComVgpFragmentDialogIdentifyInfoConfirmBinding inflate(
        @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ComVgpFragmentDialogIdentifyInfoConfirmBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller decides where the root view
        // goes.
        return ViewDataBinding.<ComVgpFragmentDialogIdentifyInfoConfirmBinding>inflateInternal(inflater, R.layout.com_ralletix_fragment_dialog_identify_info_confirm, null, false, component);
    }

    /**
     * Binds an already inflated view through the default component.
     */
    public static ComVgpFragmentDialogIdentifyInfoConfirmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ComVgpFragmentDialogIdentifyInfoConfirmBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast assumes the view was inflated from
        // com_ralletix_fragment_dialog_identify_info_confirm.
        return (ComVgpFragmentDialogIdentifyInfoConfirmBinding)bind(component, view, R.layout.com_ralletix_fragment_dialog_identify_info_confirm);
    }
}
