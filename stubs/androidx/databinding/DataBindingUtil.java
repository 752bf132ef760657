/*
 * Stand-in for AndroidX data binding's runtime (not served at any version). Bindings are made by
 * the app's generated mapper, androidx.databinding.DataBinderMapperImpl.
 */
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class DataBindingUtil {
    private static DataBindingComponent defaultComponent;
    private static DataBinderMapper mapper;

    private DataBindingUtil() {
    }

    /**
     * There is no setDefaultComponent here, so this always gives null; the library returns
     * whatever component setDefaultComponent last stored.
     */
    public static DataBindingComponent getDefaultComponent() {
        return defaultComponent;
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, layoutId, parent, attachToParent, defaultComponent);
    }

    static ViewDataBinding bind(DataBindingComponent component, View root, int layoutId) {
        if (mapper == null) {
            try {
                mapper = (DataBinderMapper) Class.forName("androidx.databinding.DataBinderMapperImpl").getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("no data binding mapper", e);
            }
        }
        return mapper.getDataBinder(component, root, layoutId);
    }
}
