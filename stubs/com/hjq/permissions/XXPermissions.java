// Stand-in for XXPermissions (no registry serves it): whether a permission is held.
package com.hjq.permissions;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

public class XXPermissions {
    public static boolean isGranted(Context context, String permission) {
        boolean held = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        if (!Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) return held;
        if (Build.VERSION.SDK_INT < 30) return false;
        // What Environment.isExternalStorageManager() checks, asked of the app ops directly, which Robolectric
        // also answers (that method reads the external storage dirs first, none there).
        int mode = context.getSystemService(AppOpsManager.class).unsafeCheckOpNoThrow(
                AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, context.getApplicationInfo().uid, context.getPackageName());
        return mode == AppOpsManager.MODE_ALLOWED || (mode == AppOpsManager.MODE_DEFAULT && held);
    }
}
