/*
 * Lets AccountLinkViewModel reach its host Fragment for a Context.
 */
package com.ralletix.sdk.ui.accountLink;

import androidx.fragment.app.Fragment;

public interface AccountLinkNavigator {
    Fragment getFragment();
}
