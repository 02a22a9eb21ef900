package com.ralletix.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralletix.sdk.BR;
import com.ralletix.sdk.R;

/**
 * Binding for com_ralletix_custom_check_bok. It has 3 slots and one click callback: the
 * terms-of-use link opens the view model's terms page.
 */
public class ComVgpCustomCheckBokBindingImpl extends ComVgpCustomCheckBokBinding implements com.ralletix.sdk.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts. The check box carries no binding and is found by its id, slot 2.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.com_ralletix_check_box, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback1;

    public ComVgpCustomCheckBokBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ComVgpCustomCheckBokBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nothing is observed: the terms URL is read from the view model at click time.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.comVgpTermsOfUseText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.ralletix.sdk.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh flag, the only one that sets the listener.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.ralletix.sdk.ui.base.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralletix.sdk.ui.base.BaseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        // Only on a full refresh. The callback reads mViewModel at click time, so a new view model
        // needs no new listener.
        if ((dirtyFlags & 0x2L) != 0) {

            this.comVgpTermsOfUseText.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.ralletix.sdk.ui.base.BaseViewModel viewModel = mViewModel;
        // viewModel.url_terms_of_use != null
        boolean viewModelUrlTermsOfUseJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.url_terms_of_use.getValue()
        java.lang.String viewModelUrlTermsOfUseGetValue = null;
        // viewModel.url_terms_of_use
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUrlTermsOfUse = null;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // onShowWebView runs only if url_terms_of_use itself is non-null. Its current value
            // may still be null.
            viewModelUrlTermsOfUse = viewModel.url_terms_of_use;

            viewModelUrlTermsOfUseJavaLangObjectNull = (viewModelUrlTermsOfUse) != (null);
            if (viewModelUrlTermsOfUseJavaLangObjectNull) {




                viewModelUrlTermsOfUseGetValue = viewModelUrlTermsOfUse.getValue();

                viewModel.onShowWebView(viewModelUrlTermsOfUseGetValue);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
