/*
 * Web page screen. BaseFragment inflates the webview layout, binds the view model under
 * BR.viewModel, and then calls initViews, which enables JavaScript and loads the URL passed as
 * data.
 */
package com.ralletix.sdk.ui.webview;

import android.webkit.WebViewClient;

import androidx.lifecycle.ViewModelProvider;

import com.ralletix.sdk.BR;
import com.ralletix.sdk.R;
import com.ralletix.sdk.data.AppDataManager;
import com.ralletix.sdk.databinding.ComVgpFragmentWebviewBinding;
import com.ralletix.sdk.ui.base.BaseFragment;
import com.ralletix.sdk.utils.ViewModelFactory;
import com.ralletix.sdk.utils.rx.AppSchedulerProvider;

/**
 * Shows the page whose URL is handed over as the fragment's data (a String).
 */
public class WebViewFragment extends BaseFragment<ComVgpFragmentWebviewBinding, WebViewViewModel> {
    /**
     * The fully qualified class name, used as a per-class tag for this fragment.
     */
    public static final String TAG = WebViewFragment.class.getName();

    @Override
    public int getLayoutId() {
        return R.layout.com_ralletix_fragment_webview;
    }

    @Override
    public int getBindingVariable() {
        return BR.viewModel;
    }

    /**
     * Called from BaseFragment.onCreate. ViewModelProvider keeps one instance per fragment, so the
     * factory runs only when none exists yet, while the navigator is set again on every call.
     */
    @Override
    public WebViewViewModel getViewModel() {
        ViewModelFactory<WebViewViewModel> factory = new ViewModelFactory<>(WebViewViewModel.class, ()
                -> new WebViewViewModel(AppDataManager.getInstance(), new AppSchedulerProvider()));
        WebViewViewModel viewModel = new ViewModelProvider(this, factory).get(WebViewViewModel.class);
        viewModel.setNavigator(this);
        return viewModel;
    }

    @Override
    protected void initViews() {
        mBinding.comVgpWebview.getSettings().setJavaScriptEnabled(true);
        // Links open in this view instead of an outside browser.
        mBinding.comVgpWebview.setWebViewClient(new WebViewClient());
        // The data must be a String, set through setData before onViewCreated runs; any other type
        // throws ClassCastException here.
        mBinding.comVgpWebview.loadUrl((String) getData());
    }
}
