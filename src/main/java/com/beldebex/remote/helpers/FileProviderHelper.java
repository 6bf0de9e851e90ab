/*
 * Builds content URIs for app files through FileProvider and, on older Android versions, grants
 * read and write access on a URI to each app that can handle a given intent.
 */
package com.beldebex.remote.helpers;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.beldebex.remote.RemoteApplication;

import java.io.File;
import java.util.List;

public class FileProviderHelper extends FileProvider {

    public static void grantPermission(Uri uri, Intent intent) {
        try {
            // Below API 21 each activity resolving the intent gets an explicit grant; from 21 on
            // this method does nothing.
            if (Build.VERSION.SDK_INT < 21) {
                List<ResolveInfo> resInfoList = RemoteApplication.getContext().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                for (ResolveInfo resolveInfo : resInfoList) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    RemoteApplication.getContext().grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
            }
        }
        catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public static Uri getUri(File file) {
        // The authority string must match the provider declared for this app, or getUriForFile
        // throws.
        return getUriForFile(RemoteApplication.getContext(), "com.beldebex.remote.helpers", file);
    }
}
