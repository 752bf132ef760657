/*
 * Connects the account page's back control, account name, logout and nickname texts and the
 * included portrait to fields when the binding is built. mapBindings walks the tree into a
 * six-slot array and binds the include in the process. The private constructor then casts each
 * slot into the base class, tags the root and queues a first pass. Passes on this binding only
 * clear its own dirty bits.
 */
package com.zaldanor.android.picturexx.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaldanor.android.picturexx.settings.R;

/**
 * Binds the account page: slot 0 is its root, its views follow by id, and slot 5 holds the included portrait's binding.
 */
public class FragmentAccountBindingImpl extends FragmentAccountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 6 to match the binding array; index 0 in setIncludes means the include sits
        // directly inside the root view.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include tagged layout_account_portrait goes to slot 5, after the four id slots, and
        // is bound from R.layout.layout_account_portrait.
        sIncludes.setIncludes(0, new String[] {"layout_account_portrait"}, new int[] {5}, new int[] {R.layout.layout_account_portrait});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.tv_account_name, 2);
        sViewsWithIds.put(R.id.tv_logout, 3);
        sViewsWithIds.put(R.id.tv_nick, 4);
    }
    private long mDirtyFlags = -1L;

    public FragmentAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 holds a binding object, not a View, hence the cast to
        // LayoutAccountPortraitBinding.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (LayoutAccountPortraitBinding) bindings[5]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
