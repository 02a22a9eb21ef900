/*
 * An abstract activity that binds its layout to a view model and swaps fragments into one
 * container. In onCreate it gets the view model from the subclass, inflates the layout through
 * data binding with that view model set as a variable, then applies the language in
 * Constants.LANG. attachBaseContext applies the same locale even earlier, when the context is
 * first attached. showFragment builds a fragment only when none with the given tag exists, hands
 * it this activity as its callback plus the data, and replaces the container. On a configuration
 * change, the fragment in the container is rebuilt with the same data and tag.
 */
package com.ralletix.sdk.ui.base;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.util.DisplayMetrics;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ralletix.sdk.R;
import com.ralletix.sdk.interfaces.ShowFragmentCallBack;
import com.ralletix.sdk.interfaces.SingleActionCallback;
import com.ralletix.sdk.utils.Constants;
import com.ralletix.sdk.utils.Utils;

import java.util.Locale;
import java.util.Objects;

/**
 * Hosts one fragment at a time in com_ralletix_container, creating each fragment by reflection from a
 * tag that holds its class name.
 */
public abstract class BaseActivity<T extends ViewDataBinding, V extends BaseViewModel<?>> extends AppCompatActivity implements ShowFragmentCallBack{
    /**
     * Assigned by performDataBinding during onCreate and null before that.
     */
    protected T mBinding;
    protected V mViewModel;

    /**
     * Id of the binding variable that performDataBinding points at mViewModel.
     */
    public abstract int getBindingVariable();

    @LayoutRes
    public abstract int getLayoutId();

    public abstract V getViewModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before performDataBinding, which passes mViewModel to setVariable.
        mViewModel = getViewModel();
        performDataBinding();
        setLanguage(Constants.LANG);
    }

    public T getViewDataBinding() {
        return mBinding;
    }

    public void handleError(Throwable e) {
        Utils.handleError(this, e);
    }

    public void handleError(Throwable e, SingleActionCallback singleActionCallback) {
        Utils.handleError(this, e, singleActionCallback);
    }

    @Override
    public void showFragment(final String tagFragment, Object data) {
        // Defaults to no back stack, so Back does not return to the replaced fragment.
        showFragment(tagFragment, data, false);
    }

    @Override
    public void showFragment(String tag, Object data, boolean addBackStack) {
        BaseFragment baseFragment;
        Fragment currentFragment = getSupportFragmentManager().findFragmentByTag(tag);
        // When a fragment with this tag is already present, the call does nothing at all, and the
        // new data is not handed to that fragment.
        if (currentFragment == null) {
            try {
                // The tag is the fragment's fully qualified class name
                baseFragment = (BaseFragment) Class.forName(tag).getConstructor().newInstance();
                // Reflection needs a public no-argument constructor; a missing class, a missing
                // constructor or a class that is not a BaseFragment lands in the catch below and
                // is only logged.
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                baseFragment.setCallback(this);
                baseFragment.setData(data);
                if (addBackStack) {
                    // A back-stack entry with no name, so Back undoes this replace.
                    fragmentTransaction.addToBackStack(null);
                }
                // The four animations are enter, exit, pop-enter and pop-exit, in that order.
                fragmentTransaction.setCustomAnimations(android.R.anim.slide_in_left,
                        android.R.anim.fade_out,
                        android.R.anim.fade_in,
                        R.anim.slide_in_right);
                // Registering under the same tag lets the lookup at the top of this method find
                // this fragment next time.
                fragmentTransaction.replace(R.id.com_ralletix_container, baseFragment, tag);
                fragmentTransaction.commit();

            } catch (Exception ex) {
                Utils.log(ex.getMessage());
                ex.printStackTrace();
            }
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // This runs before onCreate, so resources carry the Constants.LANG locale from the very
        // first inflation.
        super.attachBaseContext(VGPSDKContextWrapper.wrap(newBase, new Locale(Constants.LANG)));
    }

    /**
     * Writes the locale into the activity's current Resources configuration in place, unlike
     * attachBaseContext, which builds a new context.
     */
    private void setLanguage(String lang) {
        Utils.log(lang);
        Locale locale = new Locale(lang);
        Configuration config = getResources().getConfiguration();
        config.setLocale(locale);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        getResources().updateConfiguration(config, dm);
    }

    private void performDataBinding() {
        mBinding = DataBindingUtil.setContentView(this, getLayoutId());
        mBinding.setVariable(getBindingVariable(), mViewModel);
        mBinding.executePendingBindings();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A system configuration change can bring another locale, so the SDK language is applied
        // again.
        setLanguage(Constants.LANG);
        try {
            // Recreate the current fragment so it picks up the new configuration; it keeps the
            // callback, data and tag that showFragment gave the old one.
            BaseFragment fragment = (BaseFragment) Objects.requireNonNull(getSupportFragmentManager().findFragmentById(R.id.com_ralletix_container));
            BaseFragment newFragment = (BaseFragment) fragment.getClass().getConstructor().newInstance();
            newFragment.setCallback(this);
            newFragment.setData(fragment.getData());
            getSupportFragmentManager().beginTransaction().setCustomAnimations(android.R.anim.slide_in_left,
                    android.R.anim.fade_out,
                    android.R.anim.fade_in,
                    R.anim.slide_in_right)
                    .replace(R.id.com_ralletix_container, newFragment, fragment.getTag())
                    .commit();
        } catch (Exception e) {
            e.printStackTrace();
            Utils.log(e.getMessage());
        }
    }

    /**
     * The static wrap method returns a plain ContextWrapper, not an instance of this class.
     */
    static class VGPSDKContextWrapper extends ContextWrapper {

        public VGPSDKContextWrapper(Context base) {
            super(base);
        }

        @SuppressWarnings("deprecation")
        public static ContextWrapper wrap(Context context, Locale newLocale) {
            Configuration config = context.getResources().getConfiguration();
            // Both branches also change the process-wide default locale, not just this context's
            // configuration.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                config.setLocale(newLocale);
                LocaleList localeList = new LocaleList(newLocale);
                LocaleList.setDefault(localeList);
                config.setLocales(localeList);

            } else {
                Locale.setDefault(newLocale);
                config.setLocale(newLocale);
            }
            // createConfigurationContext returns a new context whose resources use the locale set
            // above.
            context = context.createConfigurationContext(config);
            return new ContextWrapper(context);
        }

    }
}
