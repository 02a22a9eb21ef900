/*
 * Binds a dialog layout's message text and its OK and cancel buttons to
 * DialogIdentifyInfoConfirmViewModel, choosing the message from the User held in the view model's
 * userBinding LiveData. A change arrives as one bit in mDirtyFlags: setViewModel sets 0x2, a
 * LiveData update on observed slot 0 sets 0x1, and invalidateAll sets 0x4. Each change then asks
 * for a rebind. executeBindings takes and clears those bits under the lock, recomputes the text
 * when any of them is set, and attaches the click listeners only after a full invalidate. Clicks
 * come back through _internalCallbackOnClick with the source id given to each listener.
 */
package com.ralletix.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralletix.sdk.BR;
import com.ralletix.sdk.R;

public class ComVgpFragmentDialogIdentifyInfoConfirmBindingLandImpl extends ComVgpFragmentDialogIdentifyInfoConfirmBinding implements com.ralletix.sdk.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found by id are mapped to slots 4, 5 and 6. Slots 0 to 3 hold the root and the
        // views found by their binding tags.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.com_ralletix_back_button, 4);
        sViewsWithIds.put(R.id.com_ralletix_fragment_title_text, 5);
        sViewsWithIds.put(R.id.dotted_line, 6);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback32;
    private final android.view.View.OnClickListener mCallback33;

    public ComVgpFragmentDialogIdentifyInfoConfirmBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy once and fills an array of 7 view slots, which
        // the private constructor casts and hands to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ComVgpFragmentDialogIdentifyInfoConfirmBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed slots; only slot 0, the userBinding LiveData, is
        // registered, in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.comVgpFragmentContentText.setTag(null);
        this.comVgpFragmentDialogCancelButton.setTag(null);
        this.comVgpFragmentDialogOkButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback32 = new com.ralletix.sdk.generated.callback.OnClickListener(this, 1);
        mCallback33 = new com.ralletix.sdk.generated.callback.OnClickListener(this, 2);
        // Replaces the field's initial -1 with 0x4, so the first pass both computes the text and
        // attaches the two listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: any pending bits are dropped, because 0x4 alone
                // already reaches every block in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are checked, since it has no included layouts to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other variable id, so the caller can tell the value was not
        // accepted.
        if (BR.viewModel == variableId) {
            setViewModel((com.ralletix.sdk.ui.dialogidentifyinfoconfirm.DialogIdentifyInfoConfirmViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ralletix.sdk.ui.dialogidentifyinfoconfirm.DialogIdentifyInfoConfirmViewModel ViewModel) {
        // The field is written before the lock. Bit 0x2 then makes the next pass re-read
        // userBinding and re-register slot 0 against the new view model's LiveData.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the userBinding LiveData. Any other slot id is ignored and reports no
                // change.
                return onChangeViewModelUserBinding((androidx.lifecycle.MutableLiveData<com.ralletix.sdk.data.model.User>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserBinding(androidx.lifecycle.MutableLiveData<com.ralletix.sdk.data.model.User> ViewModelUserBinding, int fieldId) {
        switch (fieldId) {
            // A LiveData update arrives as BR._all, which marks bit 0x1 so the text is recomputed.
            // Returning true tells the base class to schedule a rebind.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside one lock means a change that lands during the pass
        // sets fresh bits and causes another pass, rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUserBindingIsRequireIdentifyInfoViewComVgpFragmentContentTextAndroidStringComVgpUnderAgeViewComVgpFragmentContentTextAndroidStringComVgpTtttInfoRequired = null;
        com.ralletix.sdk.data.model.User viewModelUserBindingValue = null;
        boolean viewModelUserBindingIsRequireIdentifyInfo = false;
        boolean viewModelUserBindingValueIsSkipRequireIdentifyInfo = false;
        androidx.lifecycle.MutableLiveData<com.ralletix.sdk.data.model.User> viewModelUserBinding = null;
        boolean javaLangStringViewModelUserBindingIsRequireIdentifyInfoViewComVgpFragmentContentTextAndroidStringComVgpUnderAgeViewComVgpFragmentContentTextAndroidStringComVgpTtttInfoRequired = false;

        // The 0x7 mask covers the userBinding, viewModel and invalidate bits, so any one of them
        // recomputes the whole text chain.
        if ((dirtyFlags & 0x7L) != 0) {



                // read viewModel != null
                boolean viewModelNull = false;
                // read viewModel
                com.ralletix.sdk.ui.dialogidentifyinfoconfirm.DialogIdentifyInfoConfirmViewModel viewModel = mViewModel;
                // read viewModel.userBinding.getValue() != null
                boolean viewModelUserBindingJavaLangObjectNull = false;


                viewModelNull = (viewModel) != (null);
                if (viewModelNull) {




                    viewModelUserBinding = viewModel.userBinding;
                }
                // This runs even when the value is null, so switching to a null view model, or to
                // one without userBinding, stops observing the old LiveData. LiveData in this slot
                // is observed only once a LifecycleOwner is set on the binding.
                updateLiveDataRegistration(0, viewModelUserBinding);


                if (viewModelUserBinding != null) {
                    // read androidx.lifecycle.MutableLiveData<com.ralletix.sdk.data.model.User> viewModel.userBinding.getValue()
                    viewModelUserBindingValue = viewModelUserBinding.getValue();
                }


                // read viewModel.userBinding.getValue() != null
                viewModelUserBindingJavaLangObjectNull = (viewModelUserBindingValue) != (null);
                // With no view model or no User, "required" stays false, and the text falls to
                // R.string.com_ralletix_under_age.
                if (viewModelUserBindingJavaLangObjectNull) {


                    // read viewModel.userBinding.getValue().isRequire_identify_info()
                    viewModelUserBindingIsRequireIdentifyInfo = viewModelUserBindingValue.isRequire_identify_info();
                }
                else {

                    // read viewModel.userBinding.getValue().isRequire_identify_info()
                    viewModelUserBindingIsRequireIdentifyInfo = viewModelUserBindingJavaLangObjectNull;
                }

                // Bits 0x8 and 0x10 are set only in the local copy, to record which branch of the
                // condition is live. Bit 0x10 gates the read of the skip flag below.
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelUserBindingIsRequireIdentifyInfo) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
        }
        // Reached only when require_identify_info is true. The variable is then inverted in place,
        // so from here on it holds "not skipped".
        if ((dirtyFlags & 0x10L) != 0) {

                if (viewModelUserBindingValue != null) {
                    // read viewModel.userBinding.getValue().isSkip_require_identify_info()
                    viewModelUserBindingValueIsSkipRequireIdentifyInfo = viewModelUserBindingValue.isSkip_require_identify_info();
                }

            // read !viewModel.userBinding.getValue().isSkip_require_identify_info()
            viewModelUserBindingValueIsSkipRequireIdentifyInfo = !viewModelUserBindingValueIsSkipRequireIdentifyInfo;
        }
        // Example: require true and skip false sets 0x10; skip is read as false and inverted to
        // true, so the condition is true and tttt_info_required is shown. Require true with skip
        // true, or require false, both end on under_age.
        if ((dirtyFlags & 0x7L) != 0) {

            // read viewModel.userBinding.getValue().isRequire_identify_info() ? !viewModel.userBinding.getValue().isSkip_require_identify_info() : false
            javaLangStringViewModelUserBindingIsRequireIdentifyInfoViewComVgpFragmentContentTextAndroidStringComVgpUnderAgeViewComVgpFragmentContentTextAndroidStringComVgpTtttInfoRequired = ((viewModelUserBindingIsRequireIdentifyInfo) ? (viewModelUserBindingValueIsSkipRequireIdentifyInfo) : (false));
            // Bits 0x20 and 0x40 record which string was picked in this pass and are never written
            // back to mDirtyFlags.
            if((dirtyFlags & 0x7L) != 0) {
                if(javaLangStringViewModelUserBindingIsRequireIdentifyInfoViewComVgpFragmentContentTextAndroidStringComVgpUnderAgeViewComVgpFragmentContentTextAndroidStringComVgpTtttInfoRequired) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            // read (required and not skipped) ? R.string.com_ralletix_tttt_info_required : R.string.com_ralletix_under_age
            viewModelUserBindingIsRequireIdentifyInfoViewComVgpFragmentContentTextAndroidStringComVgpUnderAgeViewComVgpFragmentContentTextAndroidStringComVgpTtttInfoRequired = ((javaLangStringViewModelUserBindingIsRequireIdentifyInfoViewComVgpFragmentContentTextAndroidStringComVgpUnderAgeViewComVgpFragmentContentTextAndroidStringComVgpTtttInfoRequired) ? (this.comVgpFragmentContentText.getResources().getString(R.string.com_ralletix_tttt_info_required)) : (this.comVgpFragmentContentText.getResources().getString(R.string.com_ralletix_under_age)));
        }

        if ((dirtyFlags & 0x7L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the new text equals the current
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.comVgpFragmentContentText, viewModelUserBindingIsRequireIdentifyInfoViewComVgpFragmentContentTextAndroidStringComVgpUnderAgeViewComVgpFragmentContentTextAndroidStringComVgpTtttInfoRequired);
        }
        // Listeners are attached only when 0x4 is set, which happens in invalidateAll. A new view
        // model needs no reattachment, because the callbacks read mViewModel at click time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.comVgpFragmentDialogCancelButton.setOnClickListener(mCallback33);
            this.comVgpFragmentDialogOkButton.setOnClickListener(mCallback32);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mViewModel at the moment of the click and does nothing when it is null.
        switch(sourceId) {
            case 1: {
                // viewModel
                com.ralletix.sdk.ui.dialogidentifyinfoconfirm.DialogIdentifyInfoConfirmViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onConfirmClicked();
                }
                break;
            }
            case 2: {
                // viewModel
                com.ralletix.sdk.ui.dialogidentifyinfoconfirm.DialogIdentifyInfoConfirmViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCancelClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = -0x1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.userBinding
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): !viewModel.userBinding.getValue().isRequire_identify_info()
        flag 4 (0x10L): viewModel.userBinding.getValue().isRequire_identify_info()
        flag 5 (0x20L): content text is R.string.com_ralletix_under_age
        flag 6 (0x40L): content text is R.string.com_ralletix_tttt_info_required
    flag mapping end*/
}
