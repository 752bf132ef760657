/*
 * Binds a photo-detail item's background image, description text and style GlTextView to fields at
 * construction. The root and three ids fill a four-slot array, and each slot is cast to its
 * field's type. The root is then tagged with the binding and a first pass is queued.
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
 * Binds item_ai_photo_detail: slot 0 is the root, the views follow by id. No variables are bound, so a rebind
 * only clears the dirty flags.
 */
public class ItemAiPhotoDetailBindingImpl extends ItemAiPhotoDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // bg_iv, desc_tv and style_tv go to slots 1, 2 and 3, which matches the cast order in the
        // private constructor.
        sViewsWithIds.put(R.id.bg_iv, 1);
        sViewsWithIds.put(R.id.desc_tv, 2);
        sViewsWithIds.put(R.id.style_tv, 3);
    }
    private long mDirtyFlags = -1L;

    public ItemAiPhotoDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemAiPhotoDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.zaldanor.widget.GlTextView) bindings[3]
            );
        setRootTag(root);
        // Runs last so the fields are set before any pass; requestRebind posts the pass instead of
        // running it here.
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
        // Returns false because, with a local field count of 0, no observable is ever registered,
        // so no change can make a rebind needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
