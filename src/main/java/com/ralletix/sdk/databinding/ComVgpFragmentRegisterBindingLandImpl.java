package com.ralletix.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralletix.sdk.BR;
import com.ralletix.sdk.R;

/**
 * Binds the landscape register layout to RegisterViewModel: it shows the touch blocker while the
 * view model reports loading, passes the view model on to the checkbox include, and sends six
 * clicks to view model methods.
 */
public class ComVgpFragmentRegisterBindingLandImpl extends ComVgpFragmentRegisterBinding implements com.ralletix.sdk.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 15 slots: 0-7 are tagged views, 8-9 the two included bindings, 10-14 the views with ids
        // listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        // The touch blocker sits inside the root (slot 0) and takes slot 9; the checkbox sits
        // inside slot 1 (mboundView1) and takes slot 8.
        sIncludes.setIncludes(0, 
            new String[] {"com_ralletix_ui_touch_blocker"},
            new int[] {9},
            new int[] {R.layout.com_ralletix_ui_touch_blocker});
        sIncludes.setIncludes(1, 
            new String[] {"com_ralletix_custom_check_bok"},
            new int[] {8},
            new int[] {R.layout.com_ralletix_custom_check_bok});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.com_ralletix_fragment_register_guideline, 10);
        sViewsWithIds.put(R.id.com_ralletix_register_fragment_title, 11);
        sViewsWithIds.put(R.id.com_ralletix_fragment_register_username_edit, 12);
        sViewsWithIds.put(R.id.com_ralletix_fragment_register_password_edit, 13);
        sViewsWithIds.put(R.id.com_ralletix_fragment_register_confirm_password_edit, 14);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback43;
    private final android.view.View.OnClickListener mCallback47;
    private final android.view.View.OnClickListener mCallback45;
    private final android.view.View.OnClickListener mCallback46;
    private final android.view.View.OnClickListener mCallback42;
    private final android.view.View.OnClickListener mCallback44;

    public ComVgpFragmentRegisterBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 15-slot array that the private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ComVgpFragmentRegisterBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed fields: 0 include3, 1 includeCheckBok, 2 viewModel.isLoading, matching
        // onFieldChange. The nulls are the two portrait buttons, so those inherited fields stay
        // null here.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (android.widget.EditText) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[12]
            , null
            , null
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (com.ralletix.sdk.databinding.ComVgpUiTouchBlockerBinding) bindings[9]
            , (com.ralletix.sdk.databinding.ComVgpCustomCheckBokBinding) bindings[8]
            );
        // The tags were needed only while mapBindings located the views; clearing them leaves the
        // tags free for other use.
        this.comVgpFragmentLoginButton.setTag(null);
        this.comVgpFragmentRegisterOrLogin.setTag(null);
        this.comVgpLoginFragmentBtnClose.setTag(null);
        this.comVgpRegisterFacebookBtn.setTag(null);
        this.comVgpRegisterFragmentBtnBack.setTag(null);
        this.comVgpRegisterQuickGameButton.setTag(null);
        // Registering the includes as children ties their change notifications to this binding.
        setContainedBinding(this.include3);
        setContainedBinding(this.includeCheckBok);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback43 = new com.ralletix.sdk.generated.callback.OnClickListener(this, 2);
        mCallback47 = new com.ralletix.sdk.generated.callback.OnClickListener(this, 6);
        mCallback45 = new com.ralletix.sdk.generated.callback.OnClickListener(this, 4);
        mCallback46 = new com.ralletix.sdk.generated.callback.OnClickListener(this, 5);
        mCallback42 = new com.ralletix.sdk.generated.callback.OnClickListener(this, 1);
        mCallback44 = new com.ralletix.sdk.generated.callback.OnClickListener(this, 3);
        // Marks everything dirty so the first pass sets listeners and initial state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-rebind bit; it alone passes the 0x34, 0x30 and 0x20 checks in
                // executeBindings, so overwriting the other bits loses nothing.
                mDirtyFlags = 0x20L;
        }
        // Children are executed from executeBindings, so they must be invalidated as well.
        includeCheckBok.invalidateAll();
        include3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Counts as pending if this binding or either child has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeCheckBok.hasPendingBindings()) {
            return true;
        }
        if (include3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only url and viewModel are accepted; any other id returns false so the caller knows it
        // was not set.
        if (BR.url == variableId) {
            setUrl((java.lang.String) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.ralletix.sdk.ui.register.RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUrl(@Nullable java.lang.String Url) {
        this.mUrl = Url;
        synchronized(this) {
            // 0x8 is url's own bit; no mask in executeBindings reads it, as no view shows url.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.url);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.ralletix.sdk.ui.register.RegisterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 triggers both the isLoading re-read (mask 0x34) and the includeCheckBok update
            // (mask 0x30), but not the listener block.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Children need the same owner to observe LiveData.
        includeCheckBok.setLifecycleOwner(lifecycleOwner);
        include3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index used in updateRegistration; unknown ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude3((com.ralletix.sdk.databinding.ComVgpUiTouchBlockerBinding) object, fieldId);
            case 1 :
                return onChangeIncludeCheckBok((com.ralletix.sdk.databinding.ComVgpCustomCheckBokBinding) object, fieldId);
            case 2 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude3(com.ralletix.sdk.databinding.ComVgpUiTouchBlockerBinding Include3, int fieldId) {
        // Only whole-object changes (BR._all) set the dirty bit; other field ids return false and
        // cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeCheckBok(com.ralletix.sdk.databinding.ComVgpCustomCheckBokBinding IncludeCheckBok, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Dirty bits: 0x1 include3, 0x2 includeCheckBok, 0x4 isLoading, 0x8 url, 0x10 viewModel, 0x20
     * full. For example, isLoading toggling sets 0x4, so only the blocker visibility updates.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives during binding sets bits for
        // the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsLoadingGet = false;
        com.ralletix.sdk.ui.register.RegisterViewModel viewModel = null;
        androidx.databinding.ObservableBoolean androidxDatabindingObservableObservableBoolean = null;
        com.ralletix.sdk.ui.register.RegisterViewModel viewModelIsLoadingGetViewModel = mViewModel;

        if ((dirtyFlags & 0x34L) != 0) {



            if (viewModelIsLoadingGetViewModel != null) {
                // read viewModel.isLoading
                androidxDatabindingObservableObservableBoolean = viewModelIsLoadingGetViewModel.getIsLoading();
            }
            // Moves the observer to the current ObservableBoolean; null, from a null view model or
            // getIsLoading, stops observation.
            updateRegistration(2, androidxDatabindingObservableObservableBoolean);


            // With no ObservableBoolean the value stays false and the blocker is hidden.
            if (androidxDatabindingObservableObservableBoolean != null) {
                // read viewModel.isLoading.get()
                viewModelIsLoadingGet = androidxDatabindingObservableObservableBoolean.get();
            }
            if((dirtyFlags & 0x30L) != 0) {
                if(viewModelIsLoadingGetViewModel != null) {
                    viewModel = viewModelIsLoadingGetViewModel;
                }
            }
        }
        // The listeners never change, so they are set only on a full rebind.
        if ((dirtyFlags & 0x20L) != 0) {

            this.comVgpFragmentLoginButton.setOnClickListener(mCallback44);
            this.comVgpFragmentRegisterOrLogin.setOnClickListener(mCallback45);
            this.comVgpLoginFragmentBtnClose.setOnClickListener(mCallback42);
            this.comVgpRegisterFacebookBtn.setOnClickListener(mCallback47);
            this.comVgpRegisterFragmentBtnBack.setOnClickListener(mCallback43);
            this.comVgpRegisterQuickGameButton.setOnClickListener(mCallback46);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.include3.setIsVisible(viewModelIsLoadingGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.includeCheckBok.setViewModel(viewModel);
        }
        // Children run after their inputs above are set.
        executeBindingsOn(includeCheckBok);
        executeBindingsOn(include3);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.ralletix.sdk.ui.register.RegisterViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull_1 = false;



        // Source ids: 1 close, 2 back, 3 sign up, 4 "or log in" (back to the login screen), 5 quick
        // game, 6 facebook. The view model is read once into a local, and a null view model makes
        // every click a no-op.
        switch(sourceId) {
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onSignUpClicked();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onBackClicked();
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onQuickLoginClicked();
                }
                break;
            }
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull_1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull_1) {


                    // Passes the view model's own fragment and false.
                    viewModel.facebookLogin(viewModel.getFragment(), false);
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onCloseClicked();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onBackClicked();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): include3
        flag 1 (0x2L): includeCheckBok
        flag 2 (0x4L): viewModel.isLoading
        flag 3 (0x8L): url
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
