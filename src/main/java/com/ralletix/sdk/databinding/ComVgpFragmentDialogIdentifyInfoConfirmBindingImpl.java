/*
 * Binds the identify-info confirm dialog to a DialogIdentifyInfoConfirmViewModel. The content text
 * is picked from the user's require and skip identify-info flags, and the OK and Cancel buttons
 * are wired to onConfirmClicked and onCancelClicked. setViewModel and the userBinding observer set
 * bits in mDirtyFlags under the lock. executeBindings takes and clears those bits and updates only
 * the affected views. The constructor calls invalidateAll, so the first pass sets the text and
 * attaches both listeners.
 */
package com.ralletix.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralletix.sdk.BR;

public class ComVgpFragmentDialogIdentifyInfoConfirmBindingImpl extends ComVgpFragmentDialogIdentifyInfoConfirmBinding implements com.ralletix.sdk.generated.callback.OnClickListener.Listener {

    /**
     * No layouts are included here. The back button, title text and dotted line have no
     * expressions, so they are found by id and stored in slots 4, 5 and 6.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ralletix.sdk.R.id.com_ralletix_back_button, 4);
        sViewsWithIds.put(com.ralletix.sdk.R.id.com_ralletix_fragment_title_text, 5);
        sViewsWithIds.put(com.ralletix.sdk.R.id.dotted_line, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback34;
    @NonNull
    private final android.view.View.OnClickListener mCallback35;

    public ComVgpFragmentDialogIdentifyInfoConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a seven-element array indexed by the tags in the layout and the id
        // slots above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ComVgpFragmentDialogIdentifyInfoConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0 for userBinding. Slot 1 is the content text, slot 2 the OK
        // button and slot 3 the Cancel button.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            );
        this.comVgpFragmentContentText.setTag(null);
        this.comVgpFragmentDialogCancelButton.setTag(null);
        this.comVgpFragmentDialogOkButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback34 = new com.ralletix.sdk.generated.callback.OnClickListener(this, 1);
        mCallback35 = new com.ralletix.sdk.generated.callback.OnClickListener(this, 2);
        // Runs after the listeners are created, so that the first pass can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit. Both masks tested in executeBindings, 0x7 and
                // 0x4, contain it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts only BR.viewModel. Any other id returns false and leaves the binding unchanged.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.ralletix.sdk.ui.dialogidentifyinfoconfirm.DialogIdentifyInfoConfirmViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralletix.sdk.ui.dialogidentifyinfoconfirm.DialogIdentifyInfoConfirmViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is inside the 0x7 mask, so a new view model recomputes the content text and
            // re-registers userBinding, but does not reattach the listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed object, so any other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserBinding((androidx.lifecycle.MutableLiveData<com.ralletix.sdk.data.model.User>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserBinding(androidx.lifecycle.MutableLiveData<com.ralletix.sdk.data.model.User> ViewModelUserBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags under the lock, so that changes arriving while views are
        // updated are kept for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int booleanContrequireIdentifyInfoCom_vgp_tttt_info_requiredCom_vgp_under_age = 0;
        java.lang.String booleanContrequireIdentifyInfoCom_vgp_tttt_info_requiredCom_vgp_under_ageComVgpFragmentContentTextAndroidStringCom_vgp_tttt_info_requiredComVgpFragmentContentTextAndroidStringCom_vgp_under_age = null;
        com.ralletix.sdk.ui.dialogidentifyinfoconfirm.DialogIdentifyInfoConfirmViewModel viewModel = mViewModel;
        boolean userContainsBooleanContrequireIdentifyInfoCom_vgp_tttt_info_requiredCom_vgp_under_age = false;
        boolean contrequireIdentifyInfoCom_vgp_tttt_info_requiredCom_vgp_under_age = false;
        androidx.lifecycle.MutableLiveData<com.ralletix.sdk.data.model.User> viewModelUserBinding = null;
        com.ralletix.sdk.data.model.User userGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.userBinding
                    viewModelUserBinding = viewModel.userBinding;
                }
                // Observes userBinding in slot 0. Without a view model, null is registered and the
                // text falls back as noted below.
                updateLiveDataRegistration(0, viewModelUserBinding);


                if (viewModelUserBinding != null) {
                    // read viewModel.userBinding.getValue()
                    userGetValue = viewModelUserBinding.getValue();
                }


                // With no user, require stays false and the text falls back to com_ralletix_under_age.
                if (userGetValue != null) {
                    // read viewModel.userBinding.getValue().isRequire_identify_info()
                    userContainsBooleanContrequireIdentifyInfoCom_vgp_tttt_info_requiredCom_vgp_under_age = userGetValue.isRequire_identify_info();
                }
            // The 0x10 bit set here is tested just after, so isSkip_require_identify_info is read
            // only when require is true. When require is false, the skip flag is never consulted.
            if ((dirtyFlags & 0x7L) != 0) {
                if (userContainsBooleanContrequireIdentifyInfoCom_vgp_tttt_info_requiredCom_vgp_under_age) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

                if (userGetValue != null) {
                    // read viewModel.userBinding.getValue().isSkip_require_identify_info()
                    contrequireIdentifyInfoCom_vgp_tttt_info_requiredCom_vgp_under_age = userGetValue.isSkip_require_identify_info();
                }


                // read !viewModel.userBinding.getValue().isSkip_require_identify_info()
                contrequireIdentifyInfoCom_vgp_tttt_info_requiredCom_vgp_under_age = !contrequireIdentifyInfoCom_vgp_tttt_info_requiredCom_vgp_under_age;
        }

        // The text is com_ralletix_tttt_info_required only when require is true and skip is false. For
        // example, require true with skip true gives com_ralletix_under_age, and so does require false.
        if ((dirtyFlags & 0x7L) != 0) {

                    // read viewModel.userBinding.getValue().isRequire_identify_info() ? (!viewModel.userBinding.getValue().isSkip_require_identify_info()) : false
                    contrequireIdentifyInfoCom_vgp_tttt_info_requiredCom_vgp_under_age = userContainsBooleanContrequireIdentifyInfoCom_vgp_tttt_info_requiredCom_vgp_under_age ? contrequireIdentifyInfoCom_vgp_tttt_info_requiredCom_vgp_under_age : false;
                    // read viewModel.userBinding.getValue().isRequire_identify_info() ? (!viewModel.userBinding.getValue().isSkip_require_identify_info()) : false ? @string/com_ralletix_tttt_info_required : @string/com_ralletix_under_age
                    booleanContrequireIdentifyInfoCom_vgp_tttt_info_requiredCom_vgp_under_age = contrequireIdentifyInfoCom_vgp_tttt_info_requiredCom_vgp_under_age ? com.ralletix.sdk.R.string.com_ralletix_tttt_info_required : com.ralletix.sdk.R.string.com_ralletix_under_age;

                if ((dirtyFlags & 0x7L) != 0) {
                    if (contrequireIdentifyInfoCom_vgp_tttt_info_requiredCom_vgp_under_age) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read viewModel.userBinding.getValue().isRequire_identify_info() ? (!viewModel.userBinding.getValue().isSkip_require_identify_info()) : false ? @string/com_ralletix_tttt_info_required : @string/com_ralletix_under_age
                    booleanContrequireIdentifyInfoCom_vgp_tttt_info_requiredCom_vgp_under_ageComVgpFragmentContentTextAndroidStringCom_vgp_tttt_info_requiredComVgpFragmentContentTextAndroidStringCom_vgp_under_age = this.comVgpFragmentContentText.getResources().getString(booleanContrequireIdentifyInfoCom_vgp_tttt_info_requiredCom_vgp_under_age);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Updates the text whenever the user value, the view model or invalidate-all is
            // marked.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.comVgpFragmentContentText, booleanContrequireIdentifyInfoCom_vgp_tttt_info_requiredCom_vgp_under_ageComVgpFragmentContentTextAndroidStringCom_vgp_tttt_info_requiredComVgpFragmentContentTextAndroidStringCom_vgp_under_age);
        }
        // The listeners never change, so they are attached only on invalidate-all. OK uses source
        // id 1 and Cancel uses source id 2.
        if ((dirtyFlags & 0x4L) != 0) {

            this.comVgpFragmentDialogCancelButton.setOnClickListener(mCallback35);
            this.comVgpFragmentDialogOkButton.setOnClickListener(mCallback34);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each branch reads mViewModel once into a local variable for the null check and the call.
        // A tap made while no view model is set does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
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
                // localize variables for thread safety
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
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.userBinding
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): viewModel.userBinding.getValue().isRequire_identify_info() is false
        flag 4 (0x10L): viewModel.userBinding.getValue().isRequire_identify_info() is true
        flag 5 (0x20L): content text is @string/com_ralletix_under_age
        flag 6 (0x40L): content text is @string/com_ralletix_tttt_info_required
    flag mapping end*/
}
