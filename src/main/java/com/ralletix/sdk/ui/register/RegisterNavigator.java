package com.ralletix.sdk.ui.register;

import androidx.fragment.app.Fragment;

/**
 * Actions the register view model asks of its screen.
 */
public interface RegisterNavigator {
    void signUp();

    Fragment getFragment();
}
