package com.ralletix.sdk.ui.webview;

import com.ralletix.sdk.data.DataManager;
import com.ralletix.sdk.ui.base.BaseViewModel;
import com.ralletix.sdk.utils.rx.SchedulerProvider;

/**
 * View model of the web page screen. Its title bar buttons use the inherited back, close and
 * support actions; the fragment is its own navigator.
 */
public class WebViewViewModel extends BaseViewModel<WebViewFragment> {

    public WebViewViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
        title.setValue("");
    }
}
