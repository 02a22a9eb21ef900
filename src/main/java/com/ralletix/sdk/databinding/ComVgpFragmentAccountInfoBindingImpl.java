package com.ralletix.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the portrait account-info layout to an AccountInfoViewModel. Its slots are the same as the
 * landscape layout's, so the landscape binding serves both.
 */
public class ComVgpFragmentAccountInfoBindingImpl extends ComVgpFragmentAccountInfoBindingLandImpl {

    public ComVgpFragmentAccountInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
