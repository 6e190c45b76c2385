/*
 * Resolves and creates the app's folders on external storage, and hands out timestamp-named files
 * in them for camera shots, crops, saved and generated images. It also wraps copy, delete and
 * free-space checks. Folder lookups go through getDir, which creates the folder on the way, so
 * callers can write at once. The voice-message disk cache lives in one of these folders and is
 * held in a static field shared by all callers.
 */
package com.qualatec.appframework.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;

import com.jakewharton.disklrucache.DiskLruCache;
import com.qualatec.appframework.BaseApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The app's files on external storage, under <storage>/<package name>/<folder> (the folder
 * layout the log files use too), and plain file operations.
 */
public class FileUtil {

    /** Size limit of the disk cache that keeps downloaded voice messages. */
    private static final long DISK_CACHE_SIZE = 20 * 1024 * 1024L;

    /**
     * Shared across the process, and read or replaced only inside the synchronized getDiskCache.
     */
    private static DiskLruCache diskCache;

    /** The folder name under the app's root folder, created when missing. */
    public static File getDir(String name) {
        Context context = BaseApplication.getContext();
        // The root is named after the application package, so all of the app's folders sit
        // together under one package-named folder.
        File root = new File(Environment.getExternalStorageDirectory(),
                context == null ? "" : context.getPackageName());
        File dir = new File(root, name);
        createDirectory(dir);
        return dir;
    }

    public static boolean createDirectory(File dir) {
        // An existing folder returns true at once. mkdirs also creates missing parents, and it
        // returns false when it fails or when a plain file already has that name.
        return dir.isDirectory() || dir.mkdirs();
    }

    /** The file at path, with its parent folder created. */
    public static File getFile(String path) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null) {
            createDirectory(parent);
        }
        return file;
    }

    public static String getFileName(String path) {
        return new File(path).getName();
    }

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean isFile(String path) {
        return path != null && new File(path).isFile();
    }

    /** Deletes the file or folder (with its content) at path; false when nothing was deleted. */
    public static boolean deleteFile(String path) {
        return path != null && deleteFile(new File(path));
    }

    public static boolean deleteFile(File file) {
        // File.delete only removes empty folders, so a folder's content is deleted first,
        // recursing through nested folders.
        if (file.isDirectory()) {
            clearDir(file);
        }
        return file.delete();
    }

    public static boolean delete(String path) {
        return deleteFile(path);
    }

    /** Deletes everything inside dir and keeps dir. */
    public static void clearDir(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                deleteFile(file);
            }
        }
    }

    public static boolean copyFile(File from, File to) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(from);
            // Going through getFile creates the destination's parent folder; an existing
            // destination file is overwritten.
            out = new FileOutputStream(getFile(to.getPath()));
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    /**
     * Null is ignored and close errors are swallowed, so finally blocks can pass streams that may
     * never have opened.
     */
    static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static File newFile(String dirName, String extension) {
        // The name is the current time in milliseconds plus the extension, so names sort by
        // creation time. Two calls in the same millisecond for one folder get the same file.
        return new File(getDir(dirName), System.currentTimeMillis() + extension);
    }

    /** A new, not yet written file for a camera shot. */
    public static File createCaptureFile() {
        return newFile("capture", ".jpg");
    }

    public static File createImageFile() {
        return createCaptureFile();
    }

    /** A new file for an image the app makes itself (clipped avatars). */
    public static File newImageFile() {
        return newFile("image", ".png");
    }

    /** A new file for an image the user saves to the gallery. */
    public static File createSaveFile() {
        return newFile("save", ".png");
    }

    public static String getCropImagePath() {
        return newFile("crop", ".jpg").getAbsolutePath();
    }

    /** Asks the media scanner to add file to the gallery. */
    public static void refreshGallery(File file) {
        Context context = BaseApplication.getContext();
        if (context != null) {
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(file)));
        }
    }

    /** True when external storage is mounted and has at least size bytes free. */
    public static boolean checkStorageSpace(long size) {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return false;
        }
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        // getAvailableBytes counts the space usable by the app, which may be less than the total
        // free space.
        return stat.getAvailableBytes() >= size;
    }

    /**
     * The disk cache of downloaded voice messages, opened on first use; null when it can't be
     * opened.
     */
    public static synchronized DiskLruCache getDiskCache() {
        // A cache closed elsewhere is reopened on the next call, and synchronization stops two
        // threads from opening two caches over the same folder.
        if (diskCache == null || diskCache.isClosed()) {
            try {
                // The cache is opened with app version 1 and one value per entry. A failure leaves
                // the field as it was, so the next call tries again.
                diskCache = DiskLruCache.open(getDir("voice"), 1, 1, DISK_CACHE_SIZE);
            } catch (IOException e) {
                return null;
            }
        }
        return diskCache;
    }
}
