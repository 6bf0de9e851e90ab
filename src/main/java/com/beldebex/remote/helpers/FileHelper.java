package com.beldebex.remote.helpers;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import com.beldebex.api.helpers.logging.LogHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileHelper {

    /**
     * Size in bytes; 0 for a null name or a missing file.
     */
    public static long getFileSize(String filename) {
        if (filename == null) return 0;
        return new File(filename).length();
    }

    /**
     * The whole file, or null when there is no name or it can't be read.
     */
    public static byte[] readTorrentFile(String filename) {
        if (filename == null) return null;
        try (InputStream in = new FileInputStream(filename)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            return out.toByteArray();
        } catch (IOException e) {
            LogHelper.e(LogHelper.getExceptionStringForLog(e));
            return null;
        }
    }

    /**
     * A file path for a chosen document. A file uri gives its own path; a content uri is copied
     * into the cache folder, whose copy's path is returned. Null when it can't be read.
     */
    public static String getPath(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String name = uri.getLastPathSegment() == null ? "document" : new File(uri.getLastPathSegment()).getName();
        File copy = new File(context.getCacheDir(), name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null) return null;
            copy(in, out);
            return copy.getPath();
        } catch (IOException | SecurityException e) {
            LogHelper.e(LogHelper.getExceptionStringForLog(e));
            return null;
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
}
