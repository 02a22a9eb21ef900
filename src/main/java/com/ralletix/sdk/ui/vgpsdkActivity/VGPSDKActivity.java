/*
 * Hosts the SDK screens and the in-app purchase flow. onCreate registers the activity as
 * VGPGameSDK.baseActivity and requests notification permission. It then reads the pay model and
 * show key from the intent extras and lets the view model decide the next step, which it reports
 * back through navigator methods that open login, open account info or start a purchase. The
 * activity observes purchases, forwards each one to the view model's cache handler, and attaches
 * the billing lifecycle observer. onResume finishes the activity when a payment screen regains
 * focus with no billing flow running, and it sends cached purchases to the server.
 */
package com.ralletix.sdk.ui.vgpsdkActivity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.ralletix.sdk.BR;
import com.ralletix.sdk.R;
import com.ralletix.sdk.VGPGameSDK;
import com.ralletix.sdk.data.AppDataManager;
import com.ralletix.sdk.data.model.VGPPayModel;
import com.ralletix.sdk.databinding.ComVgpSdkActivityBinding;
import com.ralletix.sdk.initializer.VGPInit;
import com.ralletix.sdk.interfaces.SingleActionCallback;
import com.ralletix.sdk.ui.accountinfo.AccountInfoFragment;
import com.ralletix.sdk.ui.base.BaseActivity;
import com.ralletix.sdk.ui.login.LoginFragment;
import com.ralletix.sdk.utils.DialogUtils;
import com.ralletix.sdk.utils.ToastUtils;
import com.ralletix.sdk.utils.Utils;
import com.ralletix.sdk.utils.ViewModelFactory;
import com.ralletix.sdk.utils.rx.AppSchedulerProvider;

public class VGPSDKActivity extends BaseActivity<ComVgpSdkActivityBinding, VGPSDKViewModel> implements VGPSDKNavigator {
    /**
     * A single callback instance is shared by the success dialog and onResume. It notifies the
     * data manager of the finished payment before the activity closes.
     */
    private final SingleActionCallback paymentClosedCallback = () -> {
        AppDataManager.getInstance().onPaymentFinished();
        finish();
    };
    private VGPPayModel vgpPayModel;

    /**
     * The first resume follows onCreate, before any billing flow can be running, so it must not
     * count as the user leaving the payment screen.
     */
    private boolean isFirstResume = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VGPGameSDK.baseActivity = this;
        requestNotificationPermission();
        // Both keys are read from the extras bundle given to newIntent. The pay model is null when
        // the key is absent, and onResume relies on that to skip closing.
        vgpPayModel = (VGPPayModel) getIntent().getExtras().getSerializable("sdk_pay_model_key");
        mViewModel.decideNextAction(vgpPayModel, getIntent().getExtras().getString("base_activity_show_key"));
        observerBillingFlow();
        // The billing observer follows this activity's lifecycle.
        getLifecycle().addObserver(VGPInit.appContainer.vGPBillingRepository.getBillingLifecycleObserver());
    }

    @Override
    public VGPSDKViewModel getViewModel() {
        ViewModelFactory<VGPSDKViewModel> factory = new ViewModelFactory<>(VGPSDKViewModel.class, () ->
                new VGPSDKViewModel(AppDataManager.getInstance(), new AppSchedulerProvider())
        );
        VGPSDKViewModel viewModel = new ViewModelProvider(this, factory).get(VGPSDKViewModel.class);
        viewModel.setNavigator(this);
        return viewModel;
    }

    private void requestNotificationPermission() {
        //Check for runtime Notification permission
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) ==
                    PackageManager.PERMISSION_GRANTED) {
                Utils.log("PERMISSION POST_NOTIFICATIONS GRANTED");
            } else {
                // Request code 1 is matched in onRequestPermissionsResult. Below API 33 nothing is
                // requested.
                ActivityCompat.requestPermissions(
                        this,
                        new String[]{Manifest.permission.POST_NOTIFICATIONS},
                        1);
            }
        }
    }


    public void observerBillingFlow() {
        // The observer is tied to the activity lifecycle, and each emitted transaction is passed
        // to the cache handler.
        mViewModel.getPurchases().observe(this, iapTransaction -> mViewModel.getIAPTransactionCached(iapTransaction));
    }

    public static Intent newIntent(Context packageContext, Bundle extras) {
        Intent intent = new Intent(packageContext, VGPSDKActivity.class);
        intent.putExtras(extras);
        return intent;
    }

    @Override
    public int getBindingVariable() {
        return BR.viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.com_ralletix_sdk_activity;
    }

    @Override
    public void showPurchaseSuccessDialog(String message) {
        DialogUtils.messageDialog(this,
                getString(R.string.com_ralletix_information),
                message,
                getString(R.string.com_ralletix_ok),
                getPaymentClosedCallback());
    }

    @Override
    public SingleActionCallback getPaymentClosedCallback() {
        return paymentClosedCallback;
    }

    @Override
    public void openLoginFragment() {
        showFragment(LoginFragment.TAG, null);
    }

    @Override
    public void openAccountInfoFragment() {
        showFragment(AccountInfoFragment.TAG, null);
    }

    @Override
    public void purchase(long transactionID, String sku) {
        // A logged-in user must be stored, because its id is passed as a string. A transactionID
        // of 42, for example, is sent as "42".
        mViewModel.buySku(this, sku, String.valueOf(AppDataManager.getInstance().getUser().getId()), String.valueOf(transactionID));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // user tắt popup gg
        if (mViewModel.getBillingFlowInProcess().getValue() == null || !mViewModel.getBillingFlowInProcess().getValue()) {
            if (vgpPayModel != null && !isFirstResume)
                getPaymentClosedCallback().done();
        }
        // Clearing old cached data comes before sending cached purchases, and both run on every
        // resume, including the first.
        mViewModel.clearOldIAPCachedInfo();
        mViewModel.sendCachedPurchasedSuccessToServer();
        isFirstResume = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // An empty grantResults array counts as not granted.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ToastUtils.showToast(this, getString(R.string.com_ralletix_notification_success));
            } else {
                Utils.log(getString(R.string.com_ralletix_notification_failt));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back presses are ignored while a request is loading.
        if (!mViewModel.getIsLoading().get()) {
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The fade transition applies to every finish, including the one triggered by the close
        // callback.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public VGPSDKActivity getActivity() {
        return this;
    }
}
