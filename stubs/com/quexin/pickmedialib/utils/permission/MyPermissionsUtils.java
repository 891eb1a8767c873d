// Stand-in for pickmedialib (no registry serves it): runs the action if the permissions are held, else says
// why and opens the system settings page with request code 1025.
package com.quexin.pickmedialib.utils.permission;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.hjq.permissions.XXPermissions;

public class MyPermissionsUtils {
    public interface HavePermissionListener {
        void havePermission();
    }

    public static void requestPermissionsTurn(Activity activity, String reason, HavePermissionListener listener, String... permissions) {
        boolean granted = true, storage = false;
        boolean allFiles = XXPermissions.isGranted(activity, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        for (String permission : permissions) {
            boolean isStorage = permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    || permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE);
            storage |= isStorage;
            granted &= XXPermissions.isGranted(activity, permission) || (isStorage && allFiles);
        }
        if (granted) {
            listener.havePermission();
            return;
        }
        // Since API 30 storage can no longer be granted by asking, only on the all-files access page.
        String action = storage && Build.VERSION.SDK_INT >= 30
                ? Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION : Settings.ACTION_APPLICATION_DETAILS_SETTINGS;
        Intent intent = new Intent(action, Uri.parse("package:" + activity.getPackageName()));
        new AlertDialog.Builder(activity).setTitle("权限申请").setMessage(reason)
                .setNegativeButton("取消", null)
                .setPositiveButton("去授权", (dialog, which) -> activity.startActivityForResult(intent, 1025))
                .show();
    }
}
