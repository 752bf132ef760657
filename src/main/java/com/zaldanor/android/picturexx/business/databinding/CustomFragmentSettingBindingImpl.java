/*
 * Builds the settings-screen binding, which wraps an included toolbar binding (naviBar) together
 * with the setting rows and sections. The constructor maps the views into a 24-slot array and
 * registers naviBar as observed local field 0. From then on, invalidation, pending checks,
 * lifecycle owner changes and execution are all forwarded to naviBar. naviBar's changes come back
 * through onFieldChange and set its own dirty bit. Dirty bits are changed only inside
 * synchronized(this): 0x1 means naviBar changed and 0x2 means invalidate-all.
 */
package com.zaldanor.android.picturexx.business.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaldanor.android.picturexx.business.BR;
import com.zaldanor.android.picturexx.business.R;

public class CustomFragmentSettingBindingImpl extends CustomFragmentSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include inside the root (slot 0) inflates layout_setting_toolbar from the settings
        // module, and its binding is stored in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(0, 
            new String[] {"layout_setting_toolbar"},
            new int[] {1}, 
            new int[] {com.zaldanor.android.picturexx.settings.R.layout.layout_setting_toolbar});
        // Plain views take slots 2 to 23; slot 0 is the root and slot 1 is the included toolbar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.member_ll, 2);
        sViewsWithIds.put(R.id.vip_support_item, 3);
        sViewsWithIds.put(R.id.membership_manage_item, 4);
        sViewsWithIds.put(R.id.restore_item, 5);
        sViewsWithIds.put(R.id.support_ll, 6);
        sViewsWithIds.put(R.id.suggestion_item, 7);
        sViewsWithIds.put(R.id.set_language_item, 8);
        sViewsWithIds.put(R.id.account_ll, 9);
        sViewsWithIds.put(R.id.account_item, 10);
        sViewsWithIds.put(R.id.privacy_item, 11);
        sViewsWithIds.put(R.id.term_item, 12);
        sViewsWithIds.put(R.id.new_terms_of_use_item, 13);
        sViewsWithIds.put(R.id.about_ll, 14);
        sViewsWithIds.put(R.id.rate_item, 15);
        sViewsWithIds.put(R.id.setting_share, 16);
        sViewsWithIds.put(R.id.about_item, 17);
        sViewsWithIds.put(R.id.testing_options, 18);
        sViewsWithIds.put(R.id.setting_open_conversion_page, 19);
        sViewsWithIds.put(R.id.setting_open_premium_center, 20);
        sViewsWithIds.put(R.id.setting_open_premium_welcome, 21);
        sViewsWithIds.put(R.id.setting_open_manage_membership, 22);
        sViewsWithIds.put(R.id.enable_debug_tool, 23);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CustomFragmentSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots means the root, the one include and 22 id-mapped views, which is one more than
        // the highest index, 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private CustomFragmentSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, for naviBar. The casts follow the parent constructor's order rather
        // than slot order. For example, bindings[17] (about_item) is passed first, while
        // bindings[1], the toolbar binding, is passed eighth.
        super(bindingComponent, root, 1
            , (com.zaldanor.base.widget.SettingItem) bindings[17]
            , (android.widget.LinearLayout) bindings[14]
            , (com.zaldanor.base.widget.SettingItem) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.appcompat.widget.SwitchCompat) bindings[23]
            , (android.widget.LinearLayout) bindings[2]
            , (com.zaldanor.base.widget.SettingItem) bindings[4]
            , (com.zaldanor.android.picturexx.settings.databinding.LayoutSettingToolbarBinding) bindings[1]
            , (com.zaldanor.base.widget.SettingItem) bindings[13]
            , (com.zaldanor.base.widget.SettingItem) bindings[11]
            , (com.zaldanor.base.widget.SettingItem) bindings[15]
            , (com.zaldanor.base.widget.SettingItem) bindings[5]
            , (com.zaldanor.base.widget.SettingItem) bindings[8]
            , (com.zaldanor.base.widget.SettingItem) bindings[19]
            , (com.zaldanor.base.widget.SettingItem) bindings[22]
            , (com.zaldanor.base.widget.SettingItem) bindings[20]
            , (com.zaldanor.base.widget.SettingItem) bindings[21]
            , (com.zaldanor.base.widget.SettingItem) bindings[16]
            , (com.zaldanor.base.widget.SettingItem) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (com.zaldanor.base.widget.SettingItem) bindings[12]
            , (android.widget.LinearLayout) bindings[18]
            , (com.zaldanor.base.widget.SettingItem) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the toolbar binding as a child, so the child's changes reach onFieldChange as
        // local field 0.
        setContainedBinding(this.naviBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit, 0x2, and drops any pending naviBar bit, since
                // a full rebind covers it.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well; otherwise it would keep stale bindings after a full
        // invalidate.
        naviBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work left in the toolbar, even when this binding's own flags are clear.
        if (naviBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, and every call returns true whatever variableId is passed.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the toolbar so that its lifecycle-aware bindings follow the
        // screen.
        naviBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, naviBar, is observed; any other id returns false and does not
        // request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeNaviBar((com.zaldanor.android.picturexx.settings.databinding.LayoutSettingToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNaviBar(com.zaldanor.android.picturexx.settings.databinding.LayoutSettingToolbarBinding NaviBar, int fieldId) {
        // Only a whole-object change (BR._all) marks naviBar's bit; other fieldIds return false
        // and do not request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true makes ViewDataBinding request a rebind for this binding.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the child runs, so any change that arrives
            // during the child pass sets a fresh bit and stays pending.
            mDirtyFlags = 0;
        }
        // This binding has no expressions of its own, so executing the toolbar's bindings is the
        // only work left.
        executeBindingsOn(naviBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): naviBar
        flag 1 (0x2L): null
    flag mapping end*/
}
