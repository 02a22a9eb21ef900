/*
 * An abstract base for screen view models that holds the data manager, scheduler provider, a
 * loading flag and a disposable container that onCleared releases. The navigator is held weakly;
 * the helpers expect it to be a BaseFragment or a BaseActivity and reach navigation through the
 * fragment's callback or host activity. Static LiveData fields for the user name, password,
 * confirmation and checkbox are shared by every instance. facebookLogin starts the Facebook flow
 * and sends its result either to the empty updateLinkFacebook hook or to saveFacebookLogin.
 * saveFacebookLogin calls the server on the io scheduler and stores the user on the ui scheduler.
 */
package com.ralletix.sdk.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ralletix.sdk.R;
import com.ralletix.sdk.data.DataManager;
import com.ralletix.sdk.data.model.User;
import com.ralletix.sdk.data.remote.implement.LogServerImpl;
import com.ralletix.sdk.interfaces.FacebookLoginCallback;
import com.ralletix.sdk.partner.helper.FacebookLogin;
import com.ralletix.sdk.tracking.VGPTracking;
import com.ralletix.sdk.ui.dialogidentifyinfoconfirm.DialogIdentifyInfoConfirmFragment;
import com.ralletix.sdk.ui.vgpsdkActivity.billing.VGPBillingRepository;
import com.ralletix.sdk.ui.webview.WebViewFragment;
import com.ralletix.sdk.utils.Constants;
import com.ralletix.sdk.utils.DeviceUtils;
import com.ralletix.sdk.utils.Utils;
import com.ralletix.sdk.utils.rx.SchedulerProvider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.lang.ref.WeakReference;

public abstract class BaseViewModel<N> extends ViewModel {

    /**
     * These static fields belong to the class, so their values outlive any single view model and
     * are shared across screens.
     */
    public static MutableLiveData<String> edit_user_name = new MutableLiveData<>();
    public static MutableLiveData<String> edit_password = new MutableLiveData<>();
    public static MutableLiveData<String> edit_confirm_password = new MutableLiveData<>();
    /**
     * The checkbox starts checked.
     */
    public static MutableLiveData<Boolean> isCheckBok = new MutableLiveData<>(true);
    /**
     * Null until setNavigator is called, and every method that calls mNavigator.get() throws
     * before then.
     */
    private WeakReference<N> mNavigator;
    private final DataManager mDataManager;
    private final ObservableBoolean mIsLoading = new ObservableBoolean();
    private final SchedulerProvider mSchedulerProvider;
    /**
     * Collects subscriptions such as the one in saveFacebookLogin so onCleared can dispose them
     * together.
     */
    private final CompositeDisposable mCompositeDisposable;
    public MutableLiveData<String> url_terms_of_use = new MutableLiveData<>();
    public MutableLiveData<String> url_forgot_password = new MutableLiveData<>();
    public MutableLiveData<String> title = new MutableLiveData<>();
    public MutableLiveData<VGPBillingRepository> vGPBillingRepository = new MutableLiveData<>();


    public BaseViewModel(DataManager dataManager,
                         SchedulerProvider schedulerProvider) {
        this.mDataManager = dataManager;
        this.mSchedulerProvider = schedulerProvider;
        this.mCompositeDisposable = new CompositeDisposable();
    }

    public void handleDialog(User user, BaseActivity<?, ?> activity) {
        // When either flag is set, only the identification dialog is shown, without a back stack,
        // and login success is not reported from here.
        if (user.isRequire_identify_info() || user.isIs_under_age()) {
            activity.showFragment(DialogIdentifyInfoConfirmFragment.TAG, null, false);
        } else {
            getDataManager().onLoginSuccess();
        }
    }

    public void onShowWebView(String url) {
        ((BaseFragment) mNavigator.get()).getCallback().showFragment(WebViewFragment.TAG, url, true);
    }

    @Override
    protected void onCleared() {
        // Disposing first stops pending requests, so their callbacks no longer touch a navigator
        // that is going away.
        mCompositeDisposable.dispose();
        super.onCleared();
    }

    public CompositeDisposable getCompositeDisposable() {
        return mCompositeDisposable;
    }

    public DataManager getDataManager() {
        return mDataManager;
    }

    public ObservableBoolean getIsLoading() {
        return mIsLoading;
    }

    public void setIsLoading(boolean isLoading) {
        mIsLoading.set(isLoading);
    }

    public N getNavigator() {
        // Returns null once the referenced object has been garbage collected.
        return mNavigator.get();
    }

    public void setNavigator(N navigator) {
        this.mNavigator = new WeakReference<>(navigator);
    }

    public SchedulerProvider getSchedulerProvider() {
        return mSchedulerProvider;
    }

    public void onCloseClicked() {
        // A fragment navigator finishes its host activity, an activity navigator finishes itself,
        // and any other navigator does nothing.
        if (mNavigator.get() instanceof BaseFragment) {
            ((BaseFragment) mNavigator.get()).getBaseActivity().finish();
        } else if (mNavigator.get() instanceof BaseActivity) {
            ((BaseActivity) mNavigator.get()).finish();
        }
    }

    public void onBackClicked() {
        // Only fragment navigators are handled; for any other navigator this does nothing.
        if (mNavigator.get() instanceof BaseFragment) {
            ((BaseFragment) mNavigator.get()).getBaseActivity().onBackPressed();
        }
    }

    public void onSupportClicked() {
        // TextUtils.isEmpty also treats null as empty, so no browser opens without a help url.
        if (!TextUtils.isEmpty(getDataManager().getServerConfig().getHelp())) {
            openWebViewURL(getDataManager().getServerConfig().getHelp());
        }
    }

    public void openWebViewURL(String urlWeb) {
        Activity activity = null;
        // An activity is found only through a fragment navigator; with an activity navigator,
        // activity stays null and nothing is launched.
        if (mNavigator.get() instanceof BaseFragment) {
            activity = ((BaseFragment) mNavigator.get()).getActivity();
        }
        if (!urlWeb.startsWith("http://") && !urlWeb.startsWith("https://") && activity != null)
            urlWeb = "http://" + urlWeb;
        Intent browserIntent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(urlWeb));
        // Launching only when some app resolves the intent avoids an ActivityNotFoundException.
        if (activity != null && browserIntent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(browserIntent);
        }
    }

    public void isChecked(boolean isChecked) throws Throwable {
        // When the box is unchecked, this throws a Throwable carrying the localized terms-of-use
        // message, so callers can feed it to their error handling.
        if (!isChecked)
            throw new Throwable(getDataManager().getResourceString(R.string.com_ralletix_terms_of_use_fail));
    }

    public void facebookLogin(Fragment context, boolean isLink) {
        FacebookLogin.getInstance().loginFacebook(context, new FacebookLoginCallback() {
            @Override
            public void onFacebookLoginSuccess(String facebookUserID, String facebookToken) {
                Utils.log(facebookUserID);
                // isLink picks between linking Facebook to the current account and logging in with
                // it.
                if (isLink) {
                    updateLinkFacebook(facebookUserID, facebookToken);
                } else {
                    saveFacebookLogin(facebookUserID, facebookToken);
                }
            }

            @Override
            public void onCancel() {
                Utils.log();
            }

            @Override
            public void onError(Throwable throwable) {
                Utils.log(throwable.getMessage());
                Utils.handleError(context.getContext(), throwable);
            }
        });
    }

    /**
     * Empty here, so linking does nothing unless a subclass overrides it.
     */
    protected void updateLinkFacebook(String facebookUserID, String facebookToken) {

    }

    /**
     * Receives the Facebook user ID and token from facebookLogin, despite the parameter names.
     */
    protected void saveFacebookLogin(String userName, String password) {
        setIsLoading(true);
        getCompositeDisposable().add(getDataManager()
                .loginFacebook(userName, password, DeviceUtils.getDeviceId(getDataManager().getContext()),
                        "VGP", Constants.CAMPAIGN, Constants.MEDIA_SOURCE, Constants.APPSFLYER_ID)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .doOnSuccess(response -> {
                    // Only code 200 counts as success; any other code is shown as an error with
                    // the server message, which needs a BaseFragment navigator.
                    if (response.getCode() == 200) {
                        User user = response.getUser();
                        Utils.log(user.toString());
                        // A new user is logged as a sign-up before the login is logged.
                        if(user.getIs_new()){
                            VGPTracking.getInstance().logSignUpSuccess("facebook");
                        }
                        // Stores the user id in a static field of LogServerImpl.Params, so it is
                        // shared process-wide.
                        LogServerImpl.Params.vgp_id = String.valueOf(user.getId());
                        VGPTracking.getInstance().logLoginSuccess("facebook");
                        getDataManager().updateUserLoginInfo(user, DataManager.LoggedInMode.LOGGED_IN_MODE_FB);
                        getDataManager().onLoginSuccess();
                    } else {
                        Utils.handleError(((BaseFragment) mNavigator.get()).getBaseActivity(), new Throwable(response.getMessage()));
                    }
                })
                .subscribe(response -> setIsLoading(false), throwable -> {
                    setIsLoading(false);
                    Utils.handleError(((BaseFragment) mNavigator.get()).getBaseActivity(), throwable);
                }));
    }
}
