/*
 * Builds the binding object for a view that has already been inflated from one of the app's
 * data-binding layouts. The layout id is compared against each known layout in a fixed order, and
 * the first match constructs that layout's binding class. The component is passed straight through
 * to the constructor. An id that matches none of the layouts ends in an exception.
 */
package androidx.databinding;

import android.view.View;

import com.zaldanor.android.picturexx.business.R;
import com.zaldanor.android.picturexx.business.databinding.*;
import com.zaldanor.android.picturexx.settings.databinding.FragmentAccountBindingImpl;
import com.zaldanor.android.picturexx.settings.databinding.LayoutAccountPortraitBindingImpl;
import com.zaldanor.android.picturexx.settings.databinding.LayoutSettingToolbarBindingImpl;

/** The app's data-binding layouts, each to its binding class. */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Every layout has its own distinct resource id, so at most one branch can match, and the
     * order of the checks does not change the result.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_content_warning) return new ActivityContentWarningBindingImpl(component, view);
        if (layoutId == R.layout.activity_purchase100001) return new ActivityPurchase100001BindingImpl(component, view);
        if (layoutId == R.layout.custom_empty_view) return new CustomEmptyViewBindingImpl(component, view);
        if (layoutId == R.layout.custom_fragment_setting) return new CustomFragmentSettingBindingImpl(component, view);
        if (layoutId == R.layout.dialog_ad_guide) return new DialogAdGuideBindingImpl(component, view);
        if (layoutId == R.layout.dialog_pick_image) return new DialogPickImageBindingImpl(component, view);
        if (layoutId == R.layout.fragment_nsfw_desc) return new FragmentNsfwDescBindingImpl(component, view);
        if (layoutId == R.layout.fragment_nsfw_generate_preview) return new FragmentNsfwGeneratePreviewBindingImpl(component, view);
        if (layoutId == R.layout.item_ai_photo_detail) return new ItemAiPhotoDetailBindingImpl(component, view);
        if (layoutId == R.layout.item_home_banner) return new ItemHomeBannerBindingImpl(component, view);
        if (layoutId == R.layout.layout_ratio) return new LayoutRatioBindingImpl(component, view);
        if (layoutId == R.layout.layout_reference_image) return new LayoutReferenceImageBindingImpl(component, view);
        // These three layouts belong to the settings package, but they are still looked up through
        // the same R class as the rest.
        if (layoutId == R.layout.fragment_account) return new FragmentAccountBindingImpl(component, view);
        if (layoutId == R.layout.layout_account_portrait) return new LayoutAccountPortraitBindingImpl(component, view);
        if (layoutId == R.layout.layout_setting_toolbar) return new LayoutSettingToolbarBindingImpl(component, view);
        // The message names the layout through getResourceName. That call throws
        // Resources.NotFoundException when the id names no resource at all, so such an id ends in
        // that exception.
        throw new IllegalArgumentException("no binding for layout " + view.getResources().getResourceName(layoutId));
    }
}
