/*
 * The subclass's binding supplies the dialog's view in onCreateView, and onViewCreated hands over
 * to doCreateView once that view exists. A PageEvents owned by this instance stamps each logEvent
 * with the page name and with whatever updateCommonEventArgs has gathered so far.
 */
package com.zaldanor.android.ui.base.v2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBinding;

import com.zaldanor.android.ui.base.PageEvents;

import kotlin.Pair;

/** A dialog whose view comes from its binding; doCreateView runs once the view is made. */
public abstract class BaseDialogFragment<VB extends ViewBinding> extends DialogFragment {
    private VB binding;
    private final PageEvents events = new PageEvents();

    @NonNull
    public abstract VB getViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container);

    public abstract void doCreateView(@Nullable Bundle savedInstanceState);

    public String getLogPageName() {
        // The default null keeps the page argument out of events.
        return null;
    }

    public VB getBinding() {
        return binding;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = getViewBinding(inflater, container);
        // The root returned here becomes the dialog's content view.
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The hook runs after super, so getBinding and the view are both ready.
        doCreateView(savedInstanceState);
    }

    public void logEvent(String name) {
        logEvent(name, null);
    }

    public void logEvent(String name, Bundle params) {
        events.log(getLogPageName(), name, params);
    }

    /**
     * Arguments added here apply only to events logged after the call.
     */
    @SafeVarargs
    protected final void updateCommonEventArgs(Pair<String, ?>... args) {
        events.updateCommonArgs(args);
    }
}
