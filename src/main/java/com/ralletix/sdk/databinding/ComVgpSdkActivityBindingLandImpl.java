package com.ralletix.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for the landscape com_ralletix_sdk_activity, whose slots are the portrait layout's: the
 * root, the touch-blocker include and the fragment container.
 */
public class ComVgpSdkActivityBindingLandImpl extends ComVgpSdkActivityBindingImpl {

    public ComVgpSdkActivityBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
