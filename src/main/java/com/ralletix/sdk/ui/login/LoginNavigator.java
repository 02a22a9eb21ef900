package com.ralletix.sdk.ui.login;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Actions the login view model asks of its screen. getActivity is implemented by Fragment's own.
 */
public interface LoginNavigator {
    void login();

    void openRegisterFragment();

    Fragment getFragmentLogin();

    FragmentActivity getActivity();
}
