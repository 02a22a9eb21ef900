package com.ralletix.sdk.ui.dialogidentifyinfoconfirm;

/**
 * Actions the identity-info dialog's view model asks of its screen.
 */
public interface DialogIdentifyInfoConfirmNavigator {
    void openUpdateIdentifyInfoFragment();

    void finishActivity();
}
