package com.zaldanor.android.ui.base;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;
import java.util.Map;

/** An activity that asks for a permission and runs the given action once it is granted. */
public class RuntimePermissionActivity extends AppCompatActivity {
    private final Map<Integer, Runnable> pending = new HashMap<>();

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
