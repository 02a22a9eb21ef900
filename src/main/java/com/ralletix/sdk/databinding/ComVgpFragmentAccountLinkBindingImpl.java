/*
 * Binds the account-link screen layout to an AccountLinkViewModel. It shows the user's id and
 * name, picks a linked or unlinked icon for two login modes from the user's connect list, passes
 * the title text and view model to an included title binding, and shows an included touch blocker
 * while loading. Changes come in through setViewModel, invalidateAll or onFieldChange, and each
 * one sets bits in mDirtyFlags. executeBindings later takes and clears those bits under the object
 * lock, then refreshes only the views whose masks match. Taps on the two icons reach
 * _internalCallbackOnClick through numbered callbacks, and that method forwards them to the view
 * model.
 */
package com.ralletix.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.ralletix.sdk.BR;
import com.ralletix.sdk.R;
import com.ralletix.sdk.data.DataManager;

public class ComVgpFragmentAccountLinkBindingImpl extends ComVgpFragmentAccountLinkBinding implements com.ralletix.sdk.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has 9 binding slots, and the constructor passes the same count to
        // mapBindings; the slot indices below are positions in that array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // The root layout (slot 0) includes the touch blocker layout, whose binding is stored in
        // slot 7.
        sIncludes.setIncludes(0, 
            new String[] {"com_ralletix_ui_touch_blocker"},
            new int[] {7},
            new int[] {com.ralletix.sdk.R.layout.com_ralletix_ui_touch_blocker});
        // The inner constraint layout (slot 1) includes the title layout, whose binding is stored
        // in slot 6.
        sIncludes.setIncludes(1, 
            new String[] {"com_ralletix_fragment_title"},
            new int[] {6},
            new int[] {com.ralletix.sdk.R.layout.com_ralletix_fragment_title});
        sViewsWithIds = new android.util.SparseIntArray();
        // The dotted line has no expressions, but it gets slot 8 so the superclass constructor can
        // receive it as a view field.
        sViewsWithIds.put(com.ralletix.sdk.R.id.com_ralletix_dotted_line, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Binding of the included touch blocker; its visibility follows the view model's loading flag.
     */
    @NonNull
    private final com.ralletix.sdk.databinding.ComVgpUiTouchBlockerBinding mboundView01;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Click listener for the Facebook icon, created with source id 1; mCallback4 uses id 2 for the
     * quick-game icon.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * Bit set of pending work: 0x1 user LiveData, 0x2 title binding, 0x4 title LiveData, 0x8 touch
     * blocker, 0x10 loading flag, 0x20 view model, 0x40 full refresh. It starts with every bit set
     * until the constructor's invalidateAll narrows it to 0x40.
     */
    private long mDirtyFlags = -1L;

    public ComVgpFragmentAccountLinkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ComVgpFragmentAccountLinkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of local observer ids (0 to 4) that onFieldChange handles; each
        // bindings index matches a slot set up in the static block.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.ralletix.sdk.databinding.ComVgpFragmentTitleBinding) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , null
            );
        // mapBindings used these tags to find the views, so they are cleared once the views are
        // captured.
        this.comVgpFragmentAccountIdText.setTag(null);
        this.comVgpFragmentAccountNameText.setTag(null);
        // Registering the included binding makes its changes report back as local field 1 in
        // onFieldChange.
        setContainedBinding(this.comVgpFragmentTitle);
        this.comVgpImageLikedFacebook.setTag(null);
        this.comVgpImageLikedQuickGame.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.ralletix.sdk.databinding.ComVgpUiTouchBlockerBinding) bindings[7];
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.ralletix.sdk.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.ralletix.sdk.generated.callback.OnClickListener(this, 1);
        // Forces a first full bind so every view is filled even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x40 alone matches every mask tested in
                // executeBindings, so it covers any bits already pending.
                mDirtyFlags = 64L;
        }
        // Each included binding has its own dirty flags, so it is invalidated separately and is
        // not covered by this object's bits.
        comVgpFragmentTitle.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A parent counts as pending while either included binding still has work, even if this
        // object's own flags are clear.
        if (comVgpFragmentTitle.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id other than BR.viewModel, which tells the caller the
        // variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.ralletix.sdk.ui.accountLink.AccountLinkViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralletix.sdk.ui.accountLink.AccountLinkViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Each refresh mask except 0x40 (listeners only) includes 0x20, so a new view model
            // re-reads every derived value and moves every observer to the new sources.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        comVgpFragmentTitle.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserBinding((androidx.lifecycle.MutableLiveData<com.ralletix.sdk.data.model.User>) object, fieldId);
            case 1 :
                return onChangeComVgpFragmentTitle((com.ralletix.sdk.databinding.ComVgpFragmentTitleBinding) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeInclude2((com.ralletix.sdk.databinding.ComVgpUiTouchBlockerBinding) object, fieldId);
            case 4 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets the bit; any other field id is ignored and returns
     * false, so no rebind happens.
     */
    private boolean onChangeViewModelUserBinding(androidx.lifecycle.MutableLiveData<com.ralletix.sdk.data.model.User> ViewModelUserBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeComVgpFragmentTitle(com.ralletix.sdk.databinding.ComVgpFragmentTitleBinding ComVgpFragmentTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInclude2(com.ralletix.sdk.databinding.ComVgpUiTouchBlockerBinding Include2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means a change that arrives while binding
        // runs sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUserBindingGetValueGetUsername = null;
        long viewModelUserBindingGetValueGetId = 0;
        java.lang.String titleText0 = null;
        java.lang.String stringValueOfViewModelUserBindingGetValueGetId = null;
        com.ralletix.sdk.ui.accountLink.AccountLinkViewModel viewModel = mViewModel;
        boolean varConnectContainsVarConnectAccountLinkFacebookGetType = false;
        boolean varConnectContainsVarConnectAccountLinkGuestGetType = false;
        com.ralletix.sdk.data.model.User viewModelUserBindingGetValue = null;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;
        boolean viewModelIsLoadingGet = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        androidx.lifecycle.MutableLiveData<com.ralletix.sdk.data.model.User> viewModelUserBinding = null;
        java.util.List<java.lang.Integer> viewModelUserBindingGetValueGetConnect = null;
        android.graphics.drawable.Drawable varConnectContainsVarConnectAccountLinkFacebookGetTypeVarConnectAccountLinkLinkedFacebookVarConnectAccountLinkUnlinkedFacebook = null;
        android.graphics.drawable.Drawable varConnectContainsVarConnectAccountLinkGuestGetTypeVarConnectAccountLinkLinkedQuickGameVarConnectAccountLinkUnlinkedQuickGame = null;
        int varConnectAccountLinkFacebookGetType1 = 0;
        int varConnectAccountLinkGuestGetType2 = 0;

        // 0x61 means the user LiveData, the view model, or a full refresh changed; these are the
        // inputs for both texts and both icons.
        if ((dirtyFlags & 0x61L) != 0) {

                // read com.ralletix.sdk.data.DataManager.LoggedInMode.LOGGED_IN_MODE_FB.getType()
                varConnectAccountLinkFacebookGetType1 = DataManager.LoggedInMode.LOGGED_IN_MODE_FB.getType();
                // read com.ralletix.sdk.data.DataManager.LoggedInMode.LOGGED_IN_MODE_GUEST.getType()
                varConnectAccountLinkGuestGetType2 = DataManager.LoggedInMode.LOGGED_IN_MODE_GUEST.getType();

                // With no view model, viewModelUserBinding stays null and the registration below
                // removes any observer left over from a previous view model.
                if (viewModel != null) {
                    // read viewModel.userBinding
                    viewModelUserBinding = viewModel.userBinding;
                }
                // Registers as local field 0, so a later user change arrives as case 0 in
                // onFieldChange and sets 0x1.
                updateLiveDataRegistration(0, viewModelUserBinding);


                if (viewModelUserBinding != null) {
                    // read viewModel.userBinding.getValue()
                    viewModelUserBindingGetValue = viewModelUserBinding.getValue();
                }


                // If no user is present, the id stays 0, the name stays null and connect stays
                // null. The id text then shows "0", the name text is empty, and both icons show
                // their unlinked images.
                if (viewModelUserBindingGetValue != null) {
                    // read viewModel.userBinding.getValue().id
                    viewModelUserBindingGetValueGetId = viewModelUserBindingGetValue.getId();
                    // read viewModel.userBinding.getValue().username
                    viewModelUserBindingGetValueGetUsername = viewModelUserBindingGetValue.getUsername();
                    // read viewModel.userBinding.getValue().connect
                    viewModelUserBindingGetValueGetConnect = viewModelUserBindingGetValue.getConnect();
                }


                // read Long.toString(viewModel.userBinding.getValue().id)
                stringValueOfViewModelUserBindingGetValueGetId = java.lang.Long.toString(viewModelUserBindingGetValueGetId);


                // contains boxes each int type to an Integer and compares by equals. For example,
                // a connect list holding only the guest type links the quick-game icon and leaves
                // Facebook unlinked.
                if (viewModelUserBindingGetValueGetConnect != null) {
                    // read viewModel.userBinding.getValue().connect.contains(com.ralletix.sdk.data.DataManager.LoggedInMode.LOGGED_IN_MODE_GUEST.getType())
                    varConnectContainsVarConnectAccountLinkGuestGetType = viewModelUserBindingGetValueGetConnect.contains(varConnectAccountLinkGuestGetType2);
                    // read viewModel.userBinding.getValue().connect.contains(com.ralletix.sdk.data.DataManager.LoggedInMode.LOGGED_IN_MODE_FB.getType())
                    varConnectContainsVarConnectAccountLinkFacebookGetType = viewModelUserBindingGetValueGetConnect.contains(varConnectAccountLinkFacebookGetType1);
                }
            if((dirtyFlags & 0x61L) != 0) {
                if(varConnectContainsVarConnectAccountLinkGuestGetType) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x61L) != 0) {
                if(varConnectContainsVarConnectAccountLinkFacebookGetType) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // The drawable is chosen against the icon's own context so that AppCompat can resolve
            // vector and themed images.
            if((dirtyFlags & 0x61L) != 0) {
                // read connect.contains(LOGGED_IN_MODE_FB.getType()) ? @drawable/com_ralletix_linked_facebook : @drawable/com_ralletix_unlinked_facebook
                if(varConnectContainsVarConnectAccountLinkFacebookGetType) {
                    varConnectContainsVarConnectAccountLinkFacebookGetTypeVarConnectAccountLinkLinkedFacebookVarConnectAccountLinkUnlinkedFacebook = AppCompatResources.getDrawable(comVgpImageLikedFacebook.getContext(), R.drawable.com_ralletix_linked_facebook);
                }
                else {
                    varConnectContainsVarConnectAccountLinkFacebookGetTypeVarConnectAccountLinkLinkedFacebookVarConnectAccountLinkUnlinkedFacebook = AppCompatResources.getDrawable(comVgpImageLikedFacebook.getContext(), R.drawable.com_ralletix_unlinked_facebook);
                }
            }
            if((dirtyFlags & 0x61L) != 0) {
                // read connect.contains(LOGGED_IN_MODE_GUEST.getType()) ? @drawable/com_ralletix_linked_quick_game : @drawable/com_ralletix_unlinked_quick_game
                if(varConnectContainsVarConnectAccountLinkGuestGetType) {
                    varConnectContainsVarConnectAccountLinkGuestGetTypeVarConnectAccountLinkLinkedQuickGameVarConnectAccountLinkUnlinkedQuickGame = AppCompatResources.getDrawable(comVgpImageLikedQuickGame.getContext(), R.drawable.com_ralletix_linked_quick_game);
                }
                else {
                    varConnectContainsVarConnectAccountLinkGuestGetTypeVarConnectAccountLinkLinkedQuickGameVarConnectAccountLinkUnlinkedQuickGame = AppCompatResources.getDrawable(comVgpImageLikedQuickGame.getContext(), R.drawable.com_ralletix_unlinked_quick_game);
                }
            }
        }
        // 0x70 covers the loading flag, the view model and a full refresh.
        if ((dirtyFlags & 0x70L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.getIsLoading();
                }
                // Registered as local field 4, so toggling the ObservableBoolean sets 0x10 and
                // rebinds only the touch blocker visibility. A null flag leaves visibility false.
                updateRegistration(4, viewModelIsLoading);


                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.get()
                    viewModelIsLoadingGet = viewModelIsLoading.get();
                }
        }
        // 0x64 covers the title LiveData, the view model and a full refresh; a missing view model
        // or title value passes null to the title binding.
        if ((dirtyFlags & 0x64L) != 0) {



                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
                // Registered as local field 2; a title change sets 0x4.
                updateLiveDataRegistration(2, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.getValue()
                    titleText0 = viewModelTitle.getValue();
                }
        }
        // The views are written only after all values are computed, using the same mask that gated
        // the reads, so the texts and icons always change together.
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.comVgpFragmentAccountIdText, stringValueOfViewModelUserBindingGetValueGetId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.comVgpFragmentAccountNameText, viewModelUserBindingGetValueGetUsername);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.comVgpImageLikedFacebook, varConnectContainsVarConnectAccountLinkFacebookGetTypeVarConnectAccountLinkLinkedFacebookVarConnectAccountLinkUnlinkedFacebook);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.comVgpImageLikedQuickGame, varConnectContainsVarConnectAccountLinkGuestGetTypeVarConnectAccountLinkLinkedQuickGameVarConnectAccountLinkUnlinkedQuickGame);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.comVgpFragmentTitle.setTitleText(titleText0);
        }
        // The included title binding gets the same view model whenever it is replaced or on a full
        // refresh.
        if ((dirtyFlags & 0x60L) != 0) {

            this.comVgpFragmentTitle.setViewModel(viewModel);
        }
        // The callbacks are final objects that read mViewModel when clicked, so they only need
        // attaching once, on a full refresh.
        if ((dirtyFlags & 0x40L) != 0) {

            this.comVgpImageLikedFacebook.setOnClickListener(mCallback3);
            this.comVgpImageLikedQuickGame.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // A true loading flag makes the touch blocker visible, presumably to cover the screen
            // while work is in progress.
            this.mboundView01.setIsVisible(viewModelIsLoadingGet);
        }
        // Included bindings run their own pending updates after the parent has pushed new values
        // into them, so they bind with current data.
        executeBindingsOn(comVgpFragmentTitle);
        executeBindingsOn(mboundView01);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                com.ralletix.sdk.ui.accountLink.AccountLinkViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Nothing happens on tap if no view model has been set yet.
                    viewModel.onQuickPlayLinkClicked();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.ralletix.sdk.ui.accountLink.AccountLinkViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Starts the Facebook login through the view model, using the fragment it
                    // returns and a true flag; a null view model makes the tap do nothing.
                    viewModel.facebookLogin(viewModel.getFragment(), true);
                }
                break;
            }
        }
    }
}
