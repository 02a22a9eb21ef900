package com.ralletix.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralletix.sdk.BR;
import com.ralletix.sdk.R;
import com.ralletix.sdk.generated.callback.OnClickListener;

/**
 * Binds the portrait account-info layout to an AccountInfoViewModel, including the title and
 * touch-blocker layouts inside it. Its slots are the same as the landscape binding's.
 */
public class ComVgpFragmentAccountInfoBindingImpl extends ComVgpFragmentAccountInfoBinding implements com.ralletix.sdk.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot count 10 must equal the count given to mapBindings. The indexes are bindings[0]
        // root, [1] inner container, [2..6] texts and buttons, [7] title, [8] touch blocker and
        // [9] dotted line.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // The touch blocker is included directly under the root view (index 0); the title sits in
        // the inner container (index 1).
        sIncludes.setIncludes(0, 
            new String[] {"com_ralletix_ui_touch_blocker"},
            new int[] {8},
            new int[] {com.ralletix.sdk.R.layout.com_ralletix_ui_touch_blocker});
        sIncludes.setIncludes(1, 
            new String[] {"com_ralletix_fragment_title"},
            new int[] {7},
            new int[] {com.ralletix.sdk.R.layout.com_ralletix_fragment_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.com_ralletix_dotted_line, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.ralletix.sdk.databinding.ComVgpUiTouchBlockerBinding mboundView01;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // listeners
    private final View.OnClickListener mCallback30;
    private final View.OnClickListener mCallback28;
    private final View.OnClickListener mCallback29;

    public ComVgpFragmentAccountInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ComVgpFragmentAccountInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (com.ralletix.sdk.databinding.ComVgpFragmentTitleBinding) bindings[7]
            );
        // Tags are cleared once the views are mapped, so the view tree no longer carries binding
        // markers.
        this.comVgpFragmentAccountIdText.setTag(null);
        this.comVgpFragmentAccountLinkButton.setTag(null);
        this.comVgpFragmentAccountNameText.setTag(null);
        this.comVgpFragmentAccountSecurityButton.setTag(null);
        this.comVgpFragmentDeleteAccountButton.setTag(null);
        setContainedBinding(this.comVgpFragmentTitle);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.ralletix.sdk.databinding.ComVgpUiTouchBlockerBinding) bindings[8];
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback30 = new OnClickListener(this, 3);
        mCallback28 = new OnClickListener(this, 1);
        mCallback29 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the "everything" bit 0x20. Every mask tested in executeBindings
                // includes it, so all views are refreshed, including the click listeners, which
                // only this bit sets.
                mDirtyFlags = 0x20L;
        }
        comVgpFragmentTitle.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included layout also counts, so a caller waiting on this binding
        // waits for those layouts too.
        if (comVgpFragmentTitle.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((com.ralletix.sdk.ui.accountinfo.AccountInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralletix.sdk.ui.accountinfo.AccountInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 also falls within the 0x31, 0x34 and 0x38 masks, so a new view model
            // re-reads every field it supplies.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layouts get the same owner so their LiveData observers follow the same
        // lifecycle.
        comVgpFragmentTitle.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserBinding((androidx.lifecycle.MutableLiveData<com.ralletix.sdk.data.model.User>) object, fieldId);
            case 1 :
                return onChangeComVgpFragmentTitle((com.ralletix.sdk.databinding.ComVgpFragmentTitleBinding) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserBinding(androidx.lifecycle.MutableLiveData<com.ralletix.sdk.data.model.User> ViewModelUserBinding, int fieldId) {
        // Only a whole-object change (BR._all) marks the field dirty. Any other fieldId returns
        // false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeComVgpFragmentTitle(com.ralletix.sdk.databinding.ComVgpFragmentTitleBinding ComVgpFragmentTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared under the lock. A change that arrives while the views
            // are being written sets a new bit and schedules another pass, so it is not lost.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGetValue = null;
        java.lang.String viewModelUserBindingGetValueUsername = null;
        java.lang.String viewModelUserBindingGetValueId = null;
        boolean viewModelIsLoadingGet = false;
        com.ralletix.sdk.ui.accountinfo.AccountInfoViewModel viewModel = mViewModel;
        long viewModelUserBindingGetValueIdLong = 0;
        com.ralletix.sdk.data.model.User viewModelUserBindingGetValue = null;
        androidx.lifecycle.MutableLiveData<com.ralletix.sdk.data.model.User> viewModelUserBinding = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;

        if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.userBinding
                    viewModelUserBinding = viewModel.userBinding;
                }
                // Runs even when the view model is null. A null source drops the observer left
                // over from an earlier view model.
                updateLiveDataRegistration(0, viewModelUserBinding);


                if (viewModelUserBinding != null) {
                    // read viewModel.userBinding.getValue()
                    viewModelUserBindingGetValue = viewModelUserBinding.getValue();
                }


                if (viewModelUserBindingGetValue != null) {
                    // read viewModel.userBinding.getValue().id
                    viewModelUserBindingGetValueIdLong = viewModelUserBindingGetValue.getId();
                    // read viewModel.userBinding.getValue().username
                    viewModelUserBindingGetValueUsername = viewModelUserBindingGetValue.getUsername();
                }

                // read String.valueOf(viewModel.userBinding.getValue().id)
                viewModelUserBindingGetValueId = java.lang.Long.toString(viewModelUserBindingGetValueIdLong);
        }
        if ((dirtyFlags & 0x30L) != 0) {

                if (viewModel != null) {
                    // read viewModel
                    viewModel = mViewModel;
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
                updateLiveDataRegistration(2, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.getValue()
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
        }
        if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.getIsLoading();
                }
                updateRegistration(3, viewModelIsLoading);


                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.get()
                    viewModelIsLoadingGet = viewModelIsLoading.get();
                }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.comVgpFragmentAccountIdText, viewModelUserBindingGetValueId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.comVgpFragmentAccountNameText, viewModelUserBindingGetValueUsername);
        }
        // The listeners do not depend on the view model, so they are attached only on a full
        // invalidation.
        if ((dirtyFlags & 0x20L) != 0) {

            this.comVgpFragmentAccountLinkButton.setOnClickListener(mCallback28);
            this.comVgpFragmentAccountSecurityButton.setOnClickListener(mCallback29);
            this.comVgpFragmentDeleteAccountButton.setOnClickListener(mCallback30);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.comVgpFragmentTitle.setTitleText(viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.comVgpFragmentTitle.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.mboundView01.setIsVisible(viewModelIsLoadingGet);
        }
        // Runs after setTitleText and setViewModel, so the included layouts apply the values just
        // pushed to them in this same pass.
        executeBindingsOn(comVgpFragmentTitle);
        executeBindingsOn(mboundView01);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ralletix.sdk.ui.accountinfo.AccountInfoViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Clicks are ignored while no view model is set; the view model is re-read from mViewModel
        // at click time.
        switch(sourceId) {
            case 3: {
                viewModel = mViewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.deleteAccount();
                }
                break;
            }
            case 1: {
                viewModel = mViewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onAccountInfoClick();
                }
                break;
            }
            case 2: {
                viewModel = mViewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onAccountSecurityClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.userBinding
        flag 1 (0x2L): comVgpFragmentTitle
        flag 2 (0x4L): viewModel.title
        flag 3 (0x8L): viewModel.isLoading
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
