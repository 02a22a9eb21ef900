/*
 * Lets AccountInfoViewModel open the link screen and reach its host Fragment.
 */
package com.ralletix.sdk.ui.accountinfo;

import androidx.fragment.app.Fragment;

public interface AccountInfoNavigator {
    Fragment getFragment();

    void openAccountSecurityFragment();
}
