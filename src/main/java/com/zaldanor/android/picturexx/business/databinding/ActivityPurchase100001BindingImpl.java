/*
 * Builds the purchase-screen binding by collecting the inflated views into an indexed array and
 * handing each slot to the parent constructor. The layout has no variables and no observed fields.
 * Rebinding therefore only sets and clears a dirty flag, and nothing is written to the views. The
 * dirty flag is read and written only inside synchronized(this), so hasPendingBindings and
 * executeBindings see a consistent value across threads.
 */
package com.zaldanor.android.picturexx.business.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaldanor.android.picturexx.business.R;

public class ActivityPurchase100001BindingImpl extends ActivityPurchase100001Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, and ids take
        // slots 1 to 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_video_container, 1);
        sViewsWithIds.put(R.id.sv, 2);
        sViewsWithIds.put(R.id.tv1, 3);
        sViewsWithIds.put(R.id.week_ll, 4);
        sViewsWithIds.put(R.id.week_tv, 5);
        sViewsWithIds.put(R.id.year_ll, 6);
        sViewsWithIds.put(R.id.year_tv, 7);
        sViewsWithIds.put(R.id.save_tv, 8);
        sViewsWithIds.put(R.id.fl_continue, 9);
        sViewsWithIds.put(R.id.iv_continue, 10);
        sViewsWithIds.put(R.id.policy_tv, 11);
        sViewsWithIds.put(R.id.restore_tv, 12);
        sViewsWithIds.put(R.id.close_iv, 13);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityPurchase100001BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots is the root plus the 13 mapped ids; it must be one more than the highest index
        // placed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityPurchase100001BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because nothing observable is bound. Each cast slot follows the
        // parent constructor's order; for example, bindings[13] (close_iv) goes first as closeIv,
        // and bindings[1] (fl_video_container) goes third.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[13]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ScrollView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (com.zaldanor.widget.GlTextView) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (com.zaldanor.widget.GlTextView) bindings[7]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears any tag on the root view before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty once at construction, so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit used here; it stands for invalidate-all.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and every call reports true, whatever variableId is passed.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, since no view is driven by an expression.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
