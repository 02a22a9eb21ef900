/*
 * Binds an account-link screen to an AccountLinkViewModel. It shows the user's id and username, a
 * linked or unlinked icon for each of two account types, and a title. It also passes a loading
 * flag to an included touch-blocker layout and sends taps on the two icons back to the view model.
 * Setters and observer callbacks mark work in the mDirtyFlags bitmask while holding the object
 * lock. executeBindings later takes and clears those bits and pushes only the affected values to
 * the views. The constructor ends with invalidateAll, so the first pass sets every view and
 * attaches the click listeners.
 */
package com.ralletix.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralletix.sdk.BR;

/**
 * Implements the click Listener so that both icon listeners call back into
 * _internalCallbackOnClick, which tells them apart by the source id 1 or 2 given when they were
 * created.
 */
public class ComVgpFragmentAccountLinkBindingLandImpl extends ComVgpFragmentAccountLinkBinding implements com.ralletix.sdk.generated.callback.OnClickListener.Listener {

    /**
     * Holds nine binding slots. Position 0, the root, hosts the touch-blocker layout in slot 7,
     * and position 1 hosts the title layout in slot 6, so those two included bindings land at
     * bindings[7] and bindings[6].
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"com_ralletix_ui_touch_blocker"},
            new int[] {7},
            new int[] {com.ralletix.sdk.R.layout.com_ralletix_ui_touch_blocker});
        sIncludes.setIncludes(1, 
            new String[] {"com_ralletix_fragment_title"},
            new int[] {6},
            new int[] {com.ralletix.sdk.R.layout.com_ralletix_fragment_title});
        // The dotted line has no binding expression, so it is found by its id and stored in slot 8
        // for the ImageView field passed to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ralletix.sdk.R.id.com_ralletix_dotted_line, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback23;
    @NonNull
    private final android.view.View.OnClickListener mCallback24;

    /**
     * mapBindings walks the root view and fills a nine-element array, indexed as sIncludes and
     * sViewsWithIds lay out, which the private constructor then unpacks.
     */
    public ComVgpFragmentAccountLinkBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ComVgpFragmentAccountLinkBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots, ids 0 to 4, that onFieldChange handles. Each
        // array index is cast to the view type the superclass field expects.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.ralletix.sdk.databinding.ComVgpFragmentTitleBinding) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.ralletix.sdk.databinding.ComVgpUiTouchBlockerBinding) bindings[7]
            );
        // Clears the tag that mapBindings used to find each bound view, so the view's tag is free
        // for other use.
        this.comVgpFragmentAccountIdText.setTag(null);
        this.comVgpFragmentAccountNameText.setTag(null);
        // Registers the included title binding as a child of this one; include2 is registered the
        // same way just below.
        setContainedBinding(this.comVgpFragmentTitle);
        this.comVgpImageLikedFacebook.setTag(null);
        this.comVgpImageLikedQuickGame.setTag(null);
        setContainedBinding(this.include2);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new com.ralletix.sdk.generated.callback.OnClickListener(this, 1);
        mCallback24 = new com.ralletix.sdk.generated.callback.OnClickListener(this, 2);
        // Runs last so that every field, including both listeners, is assigned before the first
        // rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the invalidate-all bit. Every mask tested in executeBindings (0x61,
                // 0x70, 0x64, 0x60, 0x40) contains it, so every branch runs. Both included
                // bindings are also invalidated.
                mDirtyFlags = 0x40L;
        }
        comVgpFragmentTitle.invalidateAll();
        include2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding's flags are non-zero or if either included binding
        // still has work to do.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (comVgpFragmentTitle.hasPendingBindings()) {
            return true;
        }
        if (include2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted. For any other id the variable is ignored and false is
        // returned, so the caller can tell the variable does not belong to this layout.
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
        // Sets the viewModel bit 0x20, which the masks 0x61, 0x70, 0x64 and 0x60 contain. Swapping
        // the view model therefore recomputes every value and re-registers every observer, but
        // leaves the click listeners alone, because they sit under 0x40 only.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on to both included bindings, so their LiveData observers follow the
        // same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        comVgpFragmentTitle.setLifecycleOwner(lifecycleOwner);
        include2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used when the object was registered. Slot 0 holds userBinding,
        // 2 holds title and 4 holds isLoading, all registered in executeBindings. Ids that are not
        // handled return false, which means no rebind.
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
     * Each onChange method marks its bit and returns true only for a BR._all notification. Any
     * other fieldId is ignored and returns false.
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
        // Copies and zeroes the flags under the lock, so that a change arriving while views are
        // updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetIdTypeFACEBOOKTypeInt0 = 0;
        boolean viewModelIsLoadingGetIs = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetIdTypeGUESTTypeInt1 = 0;
        com.ralletix.sdk.data.model.User viewModelUserBindingGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        java.util.List<java.lang.Integer> viewModelUserBindingGetValueGetConnect = null;
        androidx.lifecycle.MutableLiveData<com.ralletix.sdk.data.model.User> viewModelUserBinding = null;
        java.lang.String stringValueOfViewModelUserBindingGetValueGetId0 = null;
        java.lang.String viewModelTitleGetValue = null;
        long viewModelUserBindingGetValueGetId0 = 0;
        java.lang.String viewModelUserBindingGetValueGetUsername = null;
        com.ralletix.sdk.ui.accountLink.AccountLinkViewModel viewModel = mViewModel;
        boolean viewModelUserBindingGetValueGetConnectContainsAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetIdTypeGUESTTypeInt1 = false;
        boolean viewModelUserBindingGetValueGetConnectContainsAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetIdTypeFACEBOOKTypeInt0 = false;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;
        android.graphics.drawable.Drawable comVgpImageLikedFacebookDrawable = null;
        android.graphics.drawable.Drawable comVgpImageLikedQuickGameDrawable = null;

        // The two mode type integers are needed only to test the user's connect list, so they are
        // read under the same 0x61 mask as the user values.
        if ((dirtyFlags & 0x61L) != 0) {

                // read DataManager.LoggedInMode.LOGGED_IN_MODE_FB.getType()
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetIdTypeFACEBOOKTypeInt0 = com.ralletix.sdk.data.DataManager.LoggedInMode.LOGGED_IN_MODE_FB.getType();
                // read DataManager.LoggedInMode.LOGGED_IN_MODE_GUEST.getType()
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetIdTypeGUESTTypeInt1 = com.ralletix.sdk.data.DataManager.LoggedInMode.LOGGED_IN_MODE_GUEST.getType();
        }
        // Re-registers slot 4 on each pass. With no view model, null is registered, which stops
        // observing any earlier isLoading object.
        if ((dirtyFlags & 0x70L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.getIsLoading();
                }
                updateRegistration(4, viewModelIsLoading);
        }
        if ((dirtyFlags & 0x61L) != 0) {



                if (viewModel != null) {
                    // read viewModel.userBinding
                    viewModelUserBinding = viewModel.userBinding;
                }
                // Observes userBinding in slot 0, so that a new User value calls onFieldChange,
                // sets 0x1, and reruns this block.
                updateLiveDataRegistration(0, viewModelUserBinding);


                if (viewModelUserBinding != null) {
                    // read viewModel.userBinding.getValue()
                    viewModelUserBindingGetValue = viewModelUserBinding.getValue();
                }


                // With a null user, the username stays null, the id stays 0 and is shown as "0",
                // and connect stays null. Both contains results then stay false and both unlinked
                // drawables are chosen.
                if (viewModelUserBindingGetValue != null) {
                    // read viewModel.userBinding.getValue().getUsername()
                    viewModelUserBindingGetValueGetUsername = viewModelUserBindingGetValue.getUsername();
                    // read viewModel.userBinding.getValue().getId()
                    viewModelUserBindingGetValueGetId0 = viewModelUserBindingGetValue.getId();
                    // read viewModel.userBinding.getValue().getConnect()
                    viewModelUserBindingGetValueGetConnect = viewModelUserBindingGetValue.getConnect();
                }


                // read Long.toString(viewModel.userBinding.getValue().getId())
                stringValueOfViewModelUserBindingGetValueGetId0 = Long.toString(viewModelUserBindingGetValueGetId0);


                // The int mode types are boxed to Integer for contains, so the check compares
                // values. For example, a connect list holding only the Facebook type gives
                // Facebook linked and quick game unlinked.
                if (viewModelUserBindingGetValueGetConnect != null) {
                    // read viewModel.userBinding.getValue().getConnect().contains(LOGGED_IN_MODE_GUEST.getType())
                    viewModelUserBindingGetValueGetConnectContainsAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetIdTypeGUESTTypeInt1 = viewModelUserBindingGetValueGetConnect.contains(androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetIdTypeGUESTTypeInt1);
                    // read viewModel.userBinding.getValue().getConnect().contains(LOGGED_IN_MODE_FB.getType())
                    viewModelUserBindingGetValueGetConnectContainsAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetIdTypeFACEBOOKTypeInt0 = viewModelUserBindingGetValueGetConnect.contains(androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetIdTypeFACEBOOKTypeInt0);
                }
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModelUserBindingGetValueGetConnectContainsAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetIdTypeGUESTTypeInt1) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModelUserBindingGetValueGetConnectContainsAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetIdTypeFACEBOOKTypeInt0) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

                    // read guest linked ? @drawable/com_ralletix_linked_quick_game : @drawable/com_ralletix_unlinked_quick_game
                    comVgpImageLikedQuickGameDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.comVgpImageLikedQuickGame.getContext(),
                            viewModelUserBindingGetValueGetConnectContainsAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetIdTypeGUESTTypeInt1 ? com.ralletix.sdk.R.drawable.com_ralletix_linked_quick_game : com.ralletix.sdk.R.drawable.com_ralletix_unlinked_quick_game);

                    // read facebook linked ? @drawable/com_ralletix_linked_facebook : @drawable/com_ralletix_unlinked_facebook
                    comVgpImageLikedFacebookDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.comVgpImageLikedFacebook.getContext(),
                            viewModelUserBindingGetValueGetConnectContainsAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetIdTypeFACEBOOKTypeInt0 ? com.ralletix.sdk.R.drawable.com_ralletix_linked_facebook : com.ralletix.sdk.R.drawable.com_ralletix_unlinked_facebook);
        }
        // Re-registers the title LiveData in slot 2. Its value may be null, and it is passed
        // through as is to setTitleText.
        if ((dirtyFlags & 0x64L) != 0) {



                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
                updateLiveDataRegistration(2, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.getValue()
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
        }
        // With no view model or no isLoading object, the value stays false and false is passed to
        // setIsVisible.
        if ((dirtyFlags & 0x70L) != 0) {



                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.get()
                    viewModelIsLoadingGetIs = viewModelIsLoading.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x61L) != 0) {

            // Updates under 0x61 together with the values computed in that block, so the id text,
            // name text and both icons always change together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.comVgpFragmentAccountIdText, stringValueOfViewModelUserBindingGetValueGetId0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.comVgpFragmentAccountNameText, viewModelUserBindingGetValueGetUsername);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.comVgpImageLikedFacebook, comVgpImageLikedFacebookDrawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.comVgpImageLikedQuickGame, comVgpImageLikedQuickGameDrawable);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.comVgpFragmentTitle.setTitleText(viewModelTitleGetValue);
        }
        // The title binding gets the view model only when the view model changes or everything is
        // invalidated, mask 0x60.
        if ((dirtyFlags & 0x60L) != 0) {

            this.comVgpFragmentTitle.setViewModel(viewModel);
        }
        // The listeners never change, so they are attached only on the invalidate-all pass.
        if ((dirtyFlags & 0x40L) != 0) {

            this.comVgpImageLikedFacebook.setOnClickListener(mCallback23);
            this.comVgpImageLikedQuickGame.setOnClickListener(mCallback24);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.include2.setIsVisible(viewModelIsLoadingGetIs);
        }
        // Runs the included bindings after this binding has pushed its values into them, so they
        // bind with the current title, view model and visibility.
        executeBindingsOn(comVgpFragmentTitle);
        executeBindingsOn(include2);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each branch reads mViewModel once into a local variable, so the null check and the call
        // use the same reference. A tap made while no view model is set does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.ralletix.sdk.ui.accountLink.AccountLinkViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Passes the view model's own fragment together with the literal true.
                    viewModel.facebookLogin(viewModel.getFragment(), true);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.ralletix.sdk.ui.accountLink.AccountLinkViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onQuickPlayLinkClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.userBinding
        flag 1 (0x2L): comVgpFragmentTitle
        flag 2 (0x4L): viewModel.title
        flag 3 (0x8L): include2
        flag 4 (0x10L): viewModel.isLoading
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): invalidate all
        flag 7 (0x80L): guest account not linked
        flag 8 (0x100L): guest account linked
        flag 9 (0x200L): facebook account not linked
        flag 10 (0x400L): facebook account linked
    flag mapping end*/
}
