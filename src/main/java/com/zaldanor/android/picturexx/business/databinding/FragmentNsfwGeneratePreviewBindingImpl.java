/*
 * Gives the preview page direct fields for its back image, member-offer text, shaped preview
 * image, content row, preview container and share card. Construction walks the tree into a
 * seven-slot array and casts slots 1 to 6 in the order the base constructor takes them. It then
 * tags the root and queues a first pass.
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
 * Binds fragment_nsfw_generate_preview: slot 0 is the root, the views follow by id. No variables are bound, so a rebind
 * only clears the dirty flags.
 */
public class FragmentNsfwGeneratePreviewBindingImpl extends FragmentNsfwGeneratePreviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six ids map to slots 1 to 6, and adding the root at 0 makes the array size 7 that is
        // given to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_iv, 1);
        sViewsWithIds.put(R.id.be_member_tv, 2);
        sViewsWithIds.put(R.id.iv1, 3);
        sViewsWithIds.put(R.id.nsfw_ll, 4);
        sViewsWithIds.put(R.id.preview_cl, 5);
        sViewsWithIds.put(R.id.share_cv, 6);
    }
    private long mDirtyFlags = -1L;

    public FragmentNsfwGeneratePreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentNsfwGeneratePreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view whose type differs from its cast, such as a non-CardView at share_cv, throws
        // ClassCastException here when the binding is built.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[6]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flag writes and reads all happen under this instance's lock, in invalidateAll,
        // hasPendingBindings and executeBindings alike.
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
