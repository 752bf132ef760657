/*
 * onCreate asks the subclass for its binding, sets the binding's root as the content and then
 * calls doCreateView, so getBinding returns null until then. logEvent goes through PageEvents with
 * the page name from getLogPageName.
 */
package com.zaldanor.android.ui.base.v2;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldanor.android.ui.base.PageEvents;
import com.zaldanor.android.ui.base.RuntimePermissionActivity;

/** An activity whose content comes from its binding; doCreateView runs once it is set. */
public abstract class BaseActivity<VB extends ViewBinding> extends RuntimePermissionActivity {
    private VB binding;
    private final PageEvents events = new PageEvents();

    @NonNull
    public abstract VB getViewBinding();

    public abstract void doCreateView(@Nullable Bundle savedInstanceState);

    public String getLogPageName() {
        // A null page name leaves the page argument out of every event.
        return null;
    }

    public VB getBinding() {
        return binding;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getViewBinding();
        // Content is set before the hook, so doCreateView can reach the binding's views.
        setContentView(binding.getRoot());
        doCreateView(savedInstanceState);
    }

    public void logEvent(String name) {
        // Logs only the common arguments and the page name.
        logEvent(name, null);
    }

    public void logEvent(String name, Bundle params) {
        events.log(getLogPageName(), name, params);
    }
}
