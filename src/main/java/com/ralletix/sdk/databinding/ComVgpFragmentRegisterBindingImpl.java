package com.ralletix.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralletix.sdk.BR;
import com.ralletix.sdk.R;

/**
 * Binding for com_ralletix_fragment_register. It has 14 slots, two included layouts, six click
 * callbacks, and three observed slots.
 */
public class ComVgpFragmentRegisterBindingImpl extends ComVgpFragmentRegisterBinding implements com.ralletix.sdk.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 14 is the slot count. setIncludes(0, …) puts the touch blocker include inside root slot
        // 0, stored at slot 9. setIncludes(1, …) puts the check box include inside slot 1, stored
        // at slot 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"com_ralletix_ui_touch_blocker"},
            new int[] {9},
            new int[] {R.layout.com_ralletix_ui_touch_blocker});
        sIncludes.setIncludes(1, 
            new String[] {"com_ralletix_custom_check_bok"},
            new int[] {8},
            new int[] {R.layout.com_ralletix_custom_check_bok});
        // Id-only views take slots 10-13 and must match the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.com_ralletix_register_fragment_title, 10);
        sViewsWithIds.put(R.id.com_ralletix_fragment_register_username_edit, 11);
        sViewsWithIds.put(R.id.com_ralletix_fragment_register_password_edit, 12);
        sViewsWithIds.put(R.id.com_ralletix_fragment_register_confirm_password_edit, 13);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback41;
    private final android.view.View.OnClickListener mCallback39;
    private final android.view.View.OnClickListener mCallback37;
    private final android.view.View.OnClickListener mCallback40;
    private final android.view.View.OnClickListener mCallback38;
    private final android.view.View.OnClickListener mCallback36;

    public ComVgpFragmentRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ComVgpFragmentRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Observed slots are 0 for include3, 1 for includeCheckBok, and 2 for viewModel.isLoading.
        // A null is passed for the Guideline and the two landscape buttons, which this layout has
        // no view for.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (android.widget.EditText) bindings[13]
            , null
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[11]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , null
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , null
            , (com.ralletix.sdk.databinding.ComVgpUiTouchBlockerBinding) bindings[9]
            , (com.ralletix.sdk.databinding.ComVgpCustomCheckBokBinding) bindings[8]
            );
        this.comVgpFragmentLoginButton.setTag(null);
        this.comVgpFragmentRegisterOrLogin.setTag(null);
        this.comVgpImageLoginFacebookBtn.setTag(null);
        this.comVgpImageLoginQuickGameBtn.setTag(null);
        this.comVgpLoginFragmentBtnClose.setTag(null);
        this.comVgpRegisterFragmentBtnBack.setTag(null);
        // Registers the includes as children of this binding, so their rebind goes through this one.
        setContainedBinding(this.include3);
        setContainedBinding(this.includeCheckBok);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback41 = new com.ralletix.sdk.generated.callback.OnClickListener(this, 6);
        mCallback39 = new com.ralletix.sdk.generated.callback.OnClickListener(this, 4);
        mCallback37 = new com.ralletix.sdk.generated.callback.OnClickListener(this, 2);
        mCallback40 = new com.ralletix.sdk.generated.callback.OnClickListener(this, 5);
        mCallback38 = new com.ralletix.sdk.generated.callback.OnClickListener(this, 3);
        mCallback36 = new com.ralletix.sdk.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh flag. Both includes are also invalidated so they redraw
                // on the same pass.
                mDirtyFlags = 0x20L;
        }
        include3.invalidateAll();
        includeCheckBok.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or either include still has dirty flags.
        if (include3.hasPendingBindings()) {
            return true;
        }
        if (includeCheckBok.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
            // 0x8 marks url as replaced. No view reads it, so the pass it requests changes nothing.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.url);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.ralletix.sdk.ui.register.RegisterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 marks the view model as replaced. The next pass re-reads isLoading and hands the
            // model to includeCheckBok.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Includes observe with the same owner as the parent, so the owner is forwarded to both.
        super.setLifecycleOwner(lifecycleOwner);
        this.include3.setLifecycleOwner(lifecycleOwner);
        this.includeCheckBok.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every step of this pass sees the same view model.
        com.ralletix.sdk.ui.register.RegisterViewModel viewModel = mViewModel;
        boolean viewModelIsLoadingGet = false;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;

        // 0x34 covers isLoading, viewModel and full refresh, which are the inputs of isLoading.
        if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.getIsLoading();
                }
                // Registered even when null, so slot 2 always follows the current view model's
                // isLoading.
                updateRegistration(2, viewModelIsLoading);


                // With no view model or no isLoading, the value stays false and the touch blocker
                // is hidden.
                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.get()
                    viewModelIsLoadingGet = viewModelIsLoading.get();
                }
        }
        // Only on a full refresh. The callbacks read mViewModel at click time.
        if ((dirtyFlags & 0x20L) != 0) {

            this.comVgpFragmentLoginButton.setOnClickListener(mCallback38);
            this.comVgpFragmentRegisterOrLogin.setOnClickListener(mCallback39);
            this.comVgpImageLoginFacebookBtn.setOnClickListener(mCallback41);
            this.comVgpImageLoginQuickGameBtn.setOnClickListener(mCallback40);
            this.comVgpLoginFragmentBtnClose.setOnClickListener(mCallback36);
            this.comVgpRegisterFragmentBtnBack.setOnClickListener(mCallback37);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The touch blocker is visible exactly while isLoading is true.
            this.include3.setIsVisible(viewModelIsLoadingGet);
        }
        // 0x30 means the view model was replaced or a full refresh was requested.
        if ((dirtyFlags & 0x30L) != 0) {

            this.includeCheckBok.setViewModel(viewModel);
        }
        // Children run after this binding has passed them this pass's view model and loading
        // state.
        executeBindingsOn(include3);
        executeBindingsOn(includeCheckBok);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids from the constructor: 1 is close, 2 is back, 3 is sign up, 4 is the "or log
        // in" text (back to the login screen), 5 is quick game, and 6 is Facebook. Each one does
        // nothing while mViewModel is null.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ralletix.sdk.ui.register.RegisterViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCloseClicked();
                }
                break;
            }
            case 2: {
                // viewModel
                com.ralletix.sdk.ui.register.RegisterViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onBackClicked();
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ralletix.sdk.ui.register.RegisterViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSignUpClicked();
                }
                break;
            }
            case 4: {
                // viewModel
                com.ralletix.sdk.ui.register.RegisterViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onBackClicked();
                }
                break;
            }
            case 5: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ralletix.sdk.ui.register.RegisterViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onQuickLoginClicked();
                }
                break;
            }
            case 6: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ralletix.sdk.ui.register.RegisterViewModel viewModel = mViewModel;
                // viewModel.getFragment()
                androidx.fragment.app.Fragment viewModelGetFragment = null;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelGetFragment = viewModel.getFragment();

                    // Passes the view model's own fragment and false, so Facebook signs in rather
                    // than links.
                    viewModel.facebookLogin(viewModelGetFragment, false);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = -0x1L;
    /* flag mapping
        flag 0 (0x1L): include3
        flag 1 (0x2L): includeCheckBok
        flag 2 (0x4L): viewModel.isLoading
        flag 3 (0x8L): url
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
