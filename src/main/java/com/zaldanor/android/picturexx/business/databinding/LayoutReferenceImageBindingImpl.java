/*
 * Binds a reference-image panel's delete button, relevance row, shaped preview image and Material
 * slider to fields at construction. The root and four ids fill a five-slot array. The private
 * constructor casts that array into the base fields before tagging the root and queuing a first
 * pass. Nothing binds data to the slider or the image.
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
 * Binds layout_reference_image: slot 0 is the root, the views follow by id. No variables are bound, so a rebind
 * only clears the dirty flags.
 */
public class LayoutReferenceImageBindingImpl extends LayoutReferenceImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids are listed in the same order as their slots 1 to 4, which is the order in which the
        // casts below read them.
        sViewsWithIds.put(R.id.delete_iv, 1);
        sViewsWithIds.put(R.id.image_relevance_ll, 2);
        sViewsWithIds.put(R.id.iv, 3);
        sViewsWithIds.put(R.id.slider, 4);
    }
    /**
     * All bits are set at the start; invalidateAll narrows this to the single bit 0x1, and either
     * value reads as pending.
     */
    private long mDirtyFlags = -1L;

    public LayoutReferenceImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutReferenceImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (com.google.android.material.slider.Slider) bindings[4]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it now, so the flag stays set
        // until that pass runs.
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
