/*
 * A ViewModelProvider passes in the class it wants. When that class can hold the one type given
 * here, the supplier builds the object; any other class is refused with an exception.
 */
package com.ralletix.sdk.utils;

import androidx.annotation.NonNull;
import androidx.core.util.Supplier;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Builds one view model class from a supplier, so view models can take constructor arguments.
 */
public class ViewModelFactory<T extends ViewModel> implements ViewModelProvider.Factory {
    private final Class<T> clazz;
    private final Supplier<T> supplier;

    public ViewModelFactory(Class<T> clazz, Supplier<T> supplier) {
        this.clazz = clazz;
        this.supplier = supplier;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <VM extends ViewModel> VM create(@NonNull Class<VM> modelClass) {
        // isAssignableFrom passes for clazz itself and for its supertypes, so a request for
        // ViewModel.class also gets the supplier's object, while a request for a subclass of clazz
        // is refused.
        if (modelClass.isAssignableFrom(clazz)) {
            return (VM) supplier.get();
        }
        throw new IllegalArgumentException("Unknown class name " + modelClass.getName());
    }
}
