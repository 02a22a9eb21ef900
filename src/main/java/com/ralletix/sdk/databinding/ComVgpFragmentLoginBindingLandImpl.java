/*
 * Implements the landscape variant of the login screen binding, wiring six clickable views to a
 * LoginViewModel and showing a touch-blocker include while the view model's isLoading flag is
 * true. A dirty-flag bitmask, written under the object's lock by the setters, change callbacks and
 * invalidateAll, is read and cleared by executeBindings to decide which bindings to refresh. Bit
 * 0x1 marks the touch-blocker include, 0x2 the check-box include, 0x4 the observed isLoading
 * value, 0x8 the view model, and 0x10 a full refresh that also attaches the click listeners. Every
 * click goes through _internalCallbackOnClick, which dispatches on the source id given to each
 * listener.
 */
package com.ralletix.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralletix.sdk.BR;
import com.ralletix.sdk.R;

public class ComVgpFragmentLoginBindingLandImpl extends ComVgpFragmentLoginBinding implements com.ralletix.sdk.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sixteen binding slots (indices 0 to 15). Slot 1 hosts two included layouts, bound into
        // slots 8 and 9.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"com_ralletix_custom_check_bok", "com_ralletix_ui_touch_blocker"},
            new int[] {8, 9},
            new int[] {R.layout.com_ralletix_custom_check_bok,
                R.layout.com_ralletix_ui_touch_blocker});
        // These views have ids but no bound expressions, so they get slots 10 to 15 only so the
        // base type can hold references to them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.com_ralletix_fragment_login_guideline, 10);
        sViewsWithIds.put(R.id.com_ralletix_login_fragment_title, 11);
        sViewsWithIds.put(R.id.com_ralletix_fragment_login_username_edit, 12);
        sViewsWithIds.put(R.id.com_ralletix_fragment_login_password_edit, 13);
        sViewsWithIds.put(R.id.com_ralletix_fragment_login_or_login, 14);
        sViewsWithIds.put(R.id.com_ralletix_dotted_line, 15);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback21;
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback20;
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback18;

    public ComVgpFragmentLoginBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ComVgpFragmentLoginBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local fields: 0 is the touch-blocker include, 1 is the
        // check-box include, and 2 is viewModel.isLoading, matching the cases in onFieldChange.
        // The three null arguments leave those base-type view fields without a view in this
        // layout.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[12]
            , null
            , null
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , null
            , (com.ralletix.sdk.databinding.ComVgpUiTouchBlockerBinding) bindings[9]
            , (com.ralletix.sdk.databinding.ComVgpCustomCheckBokBinding) bindings[8]
            );
        // Clearing the tags that view binding lookup used during mapBindings leaves those views
        // with no leftover binding tag.
        this.comVgpFragmentLoginButton.setTag(null);
        this.comVgpFragmentLoginForgotPasswordButton.setTag(null);
        this.comVgpLoginFacebookButton.setTag(null);
        this.comVgpLoginFragmentBtnClose.setTag(null);
        this.comVgpLoginQuickGameButton.setTag(null);
        this.comVgpRegisterPlayButton.setTag(null);
        // Registers the includes as children of this binding, so their changes reach onFieldChange
        // as local fields 0 and 1.
        setContainedBinding(this.include);
        setContainedBinding(this.includeCheckBok);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.ralletix.sdk.generated.callback.OnClickListener(this, 2);
        mCallback21 = new com.ralletix.sdk.generated.callback.OnClickListener(this, 6);
        mCallback19 = new com.ralletix.sdk.generated.callback.OnClickListener(this, 4);
        mCallback20 = new com.ralletix.sdk.generated.callback.OnClickListener(this, 5);
        mCallback16 = new com.ralletix.sdk.generated.callback.OnClickListener(this, 1);
        mCallback18 = new com.ralletix.sdk.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x10 is set, but every mask tested in executeBindings includes 0x10, so a
                // full invalidation re-runs every binding step. Bits 0x1 and 0x2 are not needed
                // here because the included bindings are invalidated directly.
                mDirtyFlags = 0x10L;
        }
        includeCheckBok.invalidateAll();
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Included bindings are checked as well, so a pending change in either include counts
            // even when this binding's own flags are clear.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeCheckBok.hasPendingBindings()) {
            return true;
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false without a change. A
        // value of the wrong type fails in the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.ralletix.sdk.ui.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralletix.sdk.ui.login.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets 0x8 without 0x10, so the next pass re-reads isLoading and re-passes the view
            // model to the check box, but does not re-attach the click listeners.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeCheckBok.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Each handler marks its bit dirty only for BR._all, meaning the whole observable
                // changed; changes to a single property return false and schedule nothing.
                return onChangeInclude((com.ralletix.sdk.databinding.ComVgpUiTouchBlockerBinding) object, fieldId);
            case 1 :
                return onChangeIncludeCheckBok((com.ralletix.sdk.databinding.ComVgpCustomCheckBokBinding) object, fieldId);
            case 2 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.ralletix.sdk.databinding.ComVgpUiTouchBlockerBinding Include, int fieldId) {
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
        // The flags are copied and cleared under the lock, so a change that arrives while bindings
        // run sets a fresh bit and schedules another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsLoadingGet = false;
        com.ralletix.sdk.ui.login.LoginViewModel viewModel = null;
        androidx.databinding.ObservableBoolean androidxDatabindingObservableObservableBoolean = null;
        com.ralletix.sdk.ui.login.LoginViewModel viewModelIsLoadingGetViewModel = mViewModel;

        // 0x1c combines 0x4, 0x8 and 0x10. For example, if only isLoading toggled, dirtyFlags is
        // 0x4, so this block and the visibility update run, while the listener block (0x10) and
        // the check-box block (0x18) are skipped.
        if ((dirtyFlags & 0x1cL) != 0) {



            if (viewModelIsLoadingGetViewModel != null) {
                // read viewModel.isLoading
                androidxDatabindingObservableObservableBoolean = viewModelIsLoadingGetViewModel.getIsLoading();
            }
            // Moves the observation in slot 2 to the current ObservableBoolean, or drops it when
            // the view model or its isLoading is null; later toggles then arrive as onFieldChange
            // local field 2.
            updateRegistration(2, androidxDatabindingObservableObservableBoolean);


            if (androidxDatabindingObservableObservableBoolean != null) {
                // read viewModel.isLoading.get()
                viewModelIsLoadingGet = androidxDatabindingObservableObservableBoolean.get();
            }
            // The local viewModel is filled only under 0x18, the same mask that guards its single
            // use below, so it stays null only when it is not read.
            if((dirtyFlags & 0x18L) != 0) {
                if(viewModelIsLoadingGetViewModel != null) {
                    viewModel = viewModelIsLoadingGetViewModel;
                }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.comVgpFragmentLoginButton.setOnClickListener(mCallback17);
            this.comVgpFragmentLoginForgotPasswordButton.setOnClickListener(mCallback18);
            this.comVgpLoginFacebookButton.setOnClickListener(mCallback20);
            this.comVgpLoginFragmentBtnClose.setOnClickListener(mCallback16);
            this.comVgpLoginQuickGameButton.setOnClickListener(mCallback19);
            this.comVgpRegisterPlayButton.setOnClickListener(mCallback21);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // With no view model, viewModelIsLoadingGet keeps its default of false, which is what
            // the touch blocker receives.
            this.include.setIsVisible(viewModelIsLoadingGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.includeCheckBok.setViewModel(viewModel);
        }
        // Each include runs its own pending bindings after this binding has pushed new values into
        // it.
        executeBindingsOn(includeCheckBok);
        executeBindingsOn(include);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.ralletix.sdk.ui.login.LoginViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.urlForgotPassword
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUrlForgotPassword = null;
        // viewModel.urlForgotPassword != null
        boolean viewModelUrlForgotPasswordJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull_1 = false;



        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onLoginClicked();
                }
                break;
            }
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onRegisterClicked();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onQuickLoginClicked();
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull_1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull_1) {


                    // The Facebook login passes the view model's own fragment reference along with
                    // a fixed false flag.
                    viewModel.facebookLogin(viewModel.getFragmentLogin(), false);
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
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.urlForgotPassword
                    viewModelUrlForgotPassword = viewModel.url_forgot_password;
                    // viewModel.urlForgotPassword != null
                    viewModelUrlForgotPasswordJavaLangObjectNull = (viewModelUrlForgotPassword) != (null);
                    if (viewModelUrlForgotPasswordJavaLangObjectNull) {



                        // read viewModel.urlForgotPassword.getValue()
                        java.lang.String viewModelUrlForgotPasswordGetValue = viewModelUrlForgotPassword.getValue();

                        viewModel.onShowWebView(viewModelUrlForgotPasswordGetValue);
                    }
                }
                break;
            }
        }
    }
}
