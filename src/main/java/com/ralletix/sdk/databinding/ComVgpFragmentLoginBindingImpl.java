/*
 * Connects the login fragment layout to LoginViewModel. The view model's isLoading
 * ObservableBoolean drives the touch-blocker include's visibility, the view model is passed into
 * the check-box include, and six buttons send clicks to view model actions. Setters and change
 * callbacks set bits in mDirtyFlags and request a rebind. executeBindings then takes those bits,
 * does only the work their masks select, and runs the pending bindings of both includes.
 * invalidateAll, hasPendingBindings and setLifecycleOwner also reach the two child bindings, so
 * they stay in step with this one.
 */
package com.ralletix.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralletix.sdk.BR;
import com.ralletix.sdk.R;

/**
 * Binding for com_ralletix_fragment_login. It has 15 slots, two included layouts, six click callbacks,
 * and three observed slots.
 */
public class ComVgpFragmentLoginBindingImpl extends ComVgpFragmentLoginBinding implements com.ralletix.sdk.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Entry 0 places the touch-blocker layout inside the root at slot 9. Entry 1 places the
        // check-box layout inside view slot 1 at slot 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"com_ralletix_ui_touch_blocker"},
            new int[] {9},
            new int[] {R.layout.com_ralletix_ui_touch_blocker});
        sIncludes.setIncludes(1, 
            new String[] {"com_ralletix_custom_check_bok"},
            new int[] {8},
            new int[] {R.layout.com_ralletix_custom_check_bok});
        // Views found by id go to slots 10 to 14.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.com_ralletix_login_fragment_title, 10);
        sViewsWithIds.put(R.id.com_ralletix_fragment_login_username_edit, 11);
        sViewsWithIds.put(R.id.com_ralletix_fragment_login_password_edit, 12);
        sViewsWithIds.put(R.id.com_ralletix_fragment_login_or_login, 13);
        sViewsWithIds.put(R.id.com_ralletix_dotted_line, 14);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final com.ralletix.sdk.databinding.ComVgpUiTouchBlockerBinding mboundView01;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback15;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback10;

    public ComVgpFragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ComVgpFragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Some super parameters get null because mapBindings has no slot for them. As a result,
        // the guideline, comVgpLoginFacebookButton, comVgpLoginQuickGameButton,
        // comVgpRegisterPlayButton and include fields are null in this binding. The touch-blocker
        // child is held in mboundView01 instead.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (android.widget.TextView) bindings[4]
            , null
            , (android.widget.TextView) bindings[13]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[11]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , null
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , null
            , null
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , null
            , (com.ralletix.sdk.databinding.ComVgpCustomCheckBokBinding) bindings[8]
            );
        this.comVgpFragmentLoginButton.setTag(null);
        this.comVgpFragmentLoginForgotPasswordButton.setTag(null);
        this.comVgpImageLoginFacebookBtn.setTag(null);
        this.comVgpImageQuickGameBtn.setTag(null);
        this.comVgpLoginFragmentBtnClose.setTag(null);
        this.conVgpLoginBtnRegister.setTag(null);
        // Registers includeCheckBok as a child, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.includeCheckBok);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.ralletix.sdk.databinding.ComVgpUiTouchBlockerBinding) bindings[9];
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new com.ralletix.sdk.generated.callback.OnClickListener(this, 6);
        mCallback13 = new com.ralletix.sdk.generated.callback.OnClickListener(this, 4);
        mCallback11 = new com.ralletix.sdk.generated.callback.OnClickListener(this, 2);
        mCallback14 = new com.ralletix.sdk.generated.callback.OnClickListener(this, 5);
        mCallback12 = new com.ralletix.sdk.generated.callback.OnClickListener(this, 3);
        mCallback10 = new com.ralletix.sdk.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone reaches every block, since each mask in executeBindings contains it.
                // The includes are invalidated separately because they keep their own flags.
                mDirtyFlags = 0x10L;
        }
        includeCheckBok.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding or either include still has something to bind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeCheckBok.hasPendingBindings()) {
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
        if (BR.viewModel == variableId) {
            setViewModel((com.ralletix.sdk.ui.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ralletix.sdk.ui.login.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 triggers re-reading isLoading and passing the new model to the check-box
            // include. It does not reattach listeners, which read mViewModel at click time.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner on ties any LiveData observed inside the includes to the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.includeCheckBok.setLifecycleOwner(lifecycleOwner);
        this.mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 2 is the isLoading value registered in executeBindings. Slots 0 and 1 map to the
        // two include bindings.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.ralletix.sdk.databinding.ComVgpUiTouchBlockerBinding) object, fieldId);
            case 1 :
                return onChangeIncludeCheckBok((com.ralletix.sdk.databinding.ComVgpCustomCheckBokBinding) object, fieldId);
            case 2 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.ralletix.sdk.databinding.ComVgpUiTouchBlockerBinding Include, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIncludeCheckBok(com.ralletix.sdk.databinding.ComVgpCustomCheckBokBinding IncludeCheckBok, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        switch (fieldId) {
            // ObservableBoolean reports BR._all, which sets 0x4. That bit falls in the 0x1c mask
            // only, so just the touch-blocker visibility is recomputed. Returning true requests a
            // rebind.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed in one lock, so changes that land during the pass set new
        // bits and cause a further pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralletix.sdk.ui.login.LoginViewModel viewModel = mViewModel;
        boolean viewModelIsLoadingGet = false;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;

        if ((dirtyFlags & 0x1eL) != 0) {


            // Example: setViewModel gives 0x8, which matches 0x1c and 0x18, so isLoading and the
            // check-box model refresh while listeners stay. An isLoading change gives 0x4, which
            // matches only 0x1c.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.getIsLoading();
                    }
                    // This runs even with a null value, so a changed or cleared view model drops
                    // the old ObservableBoolean from slot 2.
                    updateRegistration(2, viewModelIsLoading);


                    // With no view model or no isLoading, the value stays false and the touch
                    // blocker is set not visible.
                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading.get()
                        viewModelIsLoadingGet = viewModelIsLoading.get();
                    }
            }
        }
        // Listeners are attached only when 0x10 is set, that is after invalidateAll, which the
        // constructor calls once.
        if ((dirtyFlags & 0x10L) != 0) {

            this.comVgpFragmentLoginButton.setOnClickListener(mCallback11);
            this.comVgpFragmentLoginForgotPasswordButton.setOnClickListener(mCallback12);
            this.comVgpImageLoginFacebookBtn.setOnClickListener(mCallback14);
            this.comVgpImageQuickGameBtn.setOnClickListener(mCallback13);
            this.comVgpLoginFragmentBtnClose.setOnClickListener(mCallback10);
            this.conVgpLoginBtnRegister.setOnClickListener(mCallback15);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.includeCheckBok.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.mboundView01.setIsVisible(viewModelIsLoadingGet);
        }
        // The includes bind after this binding has passed them new values, so each child applies
        // those values in the same pass.
        executeBindingsOn(includeCheckBok);
        executeBindingsOn(mboundView01);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mViewModel at click time and does nothing when it is null.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ralletix.sdk.ui.login.LoginViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCloseClicked();
                }
                break;
            }
            case 2: {
                // viewModel
                com.ralletix.sdk.ui.login.LoginViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onLoginClicked();
                }
                break;
            }
            case 3: {
                // viewModel
                com.ralletix.sdk.ui.login.LoginViewModel viewModel = mViewModel;
                // viewModel.url_forgot_password != null
                boolean viewModelUrlForgotPasswordJavaLangObjectNull = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.url_forgot_password.getValue()
                java.lang.String viewModelUrlForgotPasswordGetValue = null;
                // viewModel.url_forgot_password
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUrlForgotPassword = null;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // onShowWebView is called only when the url_forgot_password LiveData object
                    // exists. Its current value is passed as it stands and may still be null.
                    viewModelUrlForgotPassword = viewModel.url_forgot_password;

                    viewModelUrlForgotPasswordJavaLangObjectNull = (viewModelUrlForgotPassword) != (null);
                    if (viewModelUrlForgotPasswordJavaLangObjectNull) {




                        viewModelUrlForgotPasswordGetValue = viewModelUrlForgotPassword.getValue();

                        viewModel.onShowWebView(viewModelUrlForgotPasswordGetValue);
                    }
                }
                break;
            }
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ralletix.sdk.ui.login.LoginViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onQuickLoginClicked();
                }
                break;
            }
            case 5: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ralletix.sdk.ui.login.LoginViewModel viewModel = mViewModel;
                // viewModel.getFragmentLogin()
                androidx.fragment.app.Fragment viewModelGetFragmentLogin = null;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelGetFragmentLogin = viewModel.getFragmentLogin();

                    // The fragment comes from the view model itself. The false argument is passed
                    // unchanged.
                    viewModel.facebookLogin(viewModelGetFragmentLogin, false);
                }
                break;
            }
            case 6: {
                // viewModel
                com.ralletix.sdk.ui.login.LoginViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onRegisterClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = -0x1L;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): includeCheckBok
        flag 2 (0x4L): viewModel.isLoading
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
