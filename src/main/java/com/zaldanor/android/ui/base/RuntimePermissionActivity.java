package com.zaldanor.android.ui.base;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import com.zaldanor.base.livebus.LiveBus;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's activity: in the user's language, and one that asks for a permission and runs the
 * given action once it is granted.
 */
public class RuntimePermissionActivity extends AppCompatActivity {
    private final Map<Integer, Runnable> pending = new HashMap<>();

    /** In the language the user chose. */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleManager.getInstance().setLocale(newBase));
    }

    /** Comes back in the new language when the user picks one. */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MutableLiveData<Object> localeChanged = LiveBus.INSTANCE.get("key_locale_changed");
        Object current = localeChanged.getValue();
        localeChanged.observe(this, value -> {
            if (value != current) recreate();
        });
    }

    public void requestPermission(String permission, int requestCode, Runnable onGranted) {
        pending.put(requestCode, onGranted);
        requestPermissions(new String[]{permission}, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Runnable onGranted = pending.remove(requestCode);
        if (onGranted != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onGranted.run();
        }
    }
}
