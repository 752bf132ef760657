/*
 * Inflates the subclass's layout through data binding, ties the binding to the view's lifecycle
 * and calls doCreateView once the view exists. logEvent hands events, tagged with the page name,
 * to a PageEvents instance. Subclasses supply getLayoutId and may override getLogPageName and
 * doCreateView.
 */
package com.zaldanor.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.zaldanor.android.ui.base.PageEvents;

/** A fragment whose view is its layout's data binding; doCreateView runs once the view is made. */
public abstract class BaseFragment<VB extends ViewDataBinding> extends Fragment {
    private VB binding;
    private final PageEvents events = new PageEvents();

    public abstract int getLayoutId();

    public String getLogPageName() {
        return null;
    }

    public void doCreateView(@Nullable Bundle savedInstanceState) {
    }

    public VB getBinding() {
        return binding;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself; getBinding returns null before this runs.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // With the view's lifecycle, not the fragment's, LiveData bound in the layout goes
        // inactive once the view is destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the superclass call, so the binding and its root are ready here.
        doCreateView(savedInstanceState);
    }

    public void logEvent(String name) {
        logEvent(name, null);
    }

    public void logEvent(String name, Bundle params) {
        // The page name is null unless a subclass overrides getLogPageName.
        events.log(getLogPageName(), name, params);
    }
}
