/*
 * Binds the description page's info and OK text views to fields once the binding is constructed.
 * The view tree is walked into a three-slot array, the slots are cast into the base class's
 * fields, and a first pass is queued.
 */
package com.zaldanor.android.picturexx.business.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaldanor.android.picturexx.business.R;

/**
 * Binds fragment_nsfw_desc: slot 0 is the root, the views follow by id. No variables are bound, so a rebind
 * only clears the dirty flags.
 */
public class FragmentNsfwDescBindingImpl extends FragmentNsfwDescBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // An id absent from the inflated layout leaves its slot null, and the cast below passes
        // that null through to the field.
        sViewsWithIds.put(R.id.info_tv, 1);
        sViewsWithIds.put(R.id.ok_tv, 2);
    }
    private long mDirtyFlags = -1L;

    public FragmentNsfwDescBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentNsfwDescBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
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
        // Reads the flags under the same lock that executeBindings clears them under, so a caller
        // on another thread sees either the set value or the cleared one.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports any variable id as handled without storing the value, since the layout declares
        // no variables for it to set.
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
