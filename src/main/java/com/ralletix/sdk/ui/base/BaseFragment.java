package com.ralletix.sdk.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.ralletix.sdk.interfaces.ShowFragmentCallBack;
import com.ralletix.sdk.partner.helper.FacebookLogin;
import com.ralletix.sdk.utils.Utils;

/**
 * Base screen shown inside a BaseActivity. Builds its view model in onCreate, binds it into the
 * inflated layout, and keeps the callback and data the activity hands over in showFragment.
 */
public abstract class BaseFragment<T extends ViewDataBinding, V extends BaseViewModel<?>> extends Fragment {
    protected T mBinding;
    protected V mViewModel;
    private ShowFragmentCallBack mCallback;
    private Object mData;

    public abstract int getBindingVariable();

    @LayoutRes
    public abstract int getLayoutId();

    public abstract V getViewModel();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewModel = getViewModel();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        mBinding.setVariable(getBindingVariable(), mViewModel);
        // LiveData bound in the layout follows the view's lifecycle, not the fragment's.
        mBinding.setLifecycleOwner(getViewLifecycleOwner());
        mBinding.executePendingBindings();
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    /**
     * Runs once the view exists; screens that fill or observe their views override it.
     */
    protected void initViews() {

    }

    /**
     * A fragment given no callback uses the hosting activity, which is one.
     */
    public ShowFragmentCallBack getCallback() {
        return mCallback != null ? mCallback : getBaseActivity();
    }

    public void setCallback(ShowFragmentCallBack callback) {
        this.mCallback = callback;
    }

    public Object getData() {
        return mData;
    }

    public void setData(Object data) {
        this.mData = data;
    }

    public BaseActivity<?, ?> getBaseActivity() {
        return (BaseActivity<?, ?>) getActivity();
    }

    public void handleError(Throwable throwable) {
        Utils.handleError(getActivity(), throwable);
    }

    /**
     * The Facebook login is started from a fragment, so its result comes back here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FacebookLogin.getInstance().onActivityResult(requestCode, resultCode, data);
    }
}
