/*
 * Gathers file helpers: cache clearing and sizing, picture and avatar directories, a byte-copy
 * routine, and creation of a temporary JPEG file. clearCache, getHeadPicDir, getAvatarPath and
 * getCacheSize read appContext, which only the private constructor sets, so getInstance must run
 * first; the first context passed is kept from then on. getStorageDir falls back from the external
 * app cache to the internal cache, and then to a path built from the package name. createImageFile
 * uses it when no camera directory exists.
 */
package com.brataren.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {

    /**
     * Later getInstance calls with another context return this same object and leave appContext
     * unchanged.
     */
    private static FileUtils instance;
    private static Context appContext = null;
    private static String headPicDir = "/headpic/";
    private static String appDirName = "/MMIA";
    private static String avatarFileName = "avatar.jpg";

    /**
     * 文件工具类
     *
     * @param context
     */
    private FileUtils(Context context) {
        this.appContext = context;
    }

    public static FileUtils getInstance(Context context) {
        if (instance == null) {
            instance = new FileUtils(context);
        }
        return instance;
    }

    /**
     * 清除缓存
     */
    public static void clearCache() {

        try {
            // If appContext is still null, the resulting exception is caught below and the method
            // does nothing.
            File cacheDir = appContext.getCacheDir();
            if (cacheDir != null && cacheDir.isDirectory()) {
                // The cache directory itself is deleted too, after its contents.
                deleteRecursively(cacheDir);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 删除缓存
     *
     * @param fileOrDir
     * @return
     */
    public static boolean deleteRecursively(File fileOrDir) {
        // Deletes depth-first. The first child that fails to delete returns false at once, leaving
        // later children and this directory in place. A plain file skips the loop and is deleted
        // directly.
        boolean res = false;
        if (fileOrDir != null && fileOrDir.isDirectory()) {
            String[] children = fileOrDir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursively(new File(fileOrDir, children[i]));
                if (!success) {
                    return res;
                }
            }
        }
        // The directory is now empty so delete it
        res = fileOrDir.delete();
        return res;
    }

    /**
     * 获取SD卡路径
     *
     * @return
     */
    public static String getSdCardPath() {
        // Returns null unless external storage is mounted.
        boolean exist = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
        File sdDir = null;
        if (exist) {
            sdDir = Environment.getExternalStorageDirectory();// 获取跟目录
        }
        return sdDir == null ? null : sdDir.toString();
    }

    public static File getHeadPicDir() {
        // File(parent, child) joins the slash-wrapped name as a subdirectory of the app's external
        // Pictures directory.
        File dir = new File(appContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES), headPicDir);
        // mkdirs also returns false when the directory already exists, so this logs on every call
        // after the first; the directory is returned either way.
        if (!dir.mkdirs()) {
            Logger.error("Directory not created");
        }
        return dir;
    }

    public static String getAvatarPath() {
        // Gives a path like <external Pictures>/headpic/avatar.jpg.
        return getHeadPicDir().getPath() + "/" + avatarFileName;
    }

    /**
     * 获取文件大小
     *
     * @param dir
     * @return
     */
    public static double getDirSize(File dir) {
        // Sums file sizes in megabytes recursively; a 3,145,728-byte file adds 3.0. A missing path
        // logs an error and counts 0.
        double sizeMb = 0;
        if (dir.exists()) {
            if (dir.isDirectory()) {
                for (File f : dir.listFiles()) {
                    sizeMb = getDirSize(f) + sizeMb;
                }
            } else {
                double sizeBt = dir.length();
                sizeMb = sizeBt / 1024 / 1024;
            }
        } else {
            Logger.error("文件或者文件夹不存在，请检查路径是否正确！");
        }
        return sizeMb;
    }

    /**
     * 获取缓存文件大小
     *
     * @return
     */
    public static double getCacheSize() {

        File file = appContext.getCacheDir();
        return getDirSize(file);
    }

    public static File getPicturesDir() {   // path is "/sdcard/Pictures/mmia"
        File picturesDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "mmia");
        // As above, a directory that already exists also logs here.
        if (!picturesDir.mkdirs()) {
            Logger.error("Directory not created");
        }
        return picturesDir;
    }

    /**
     * calling a copyFile method to replace a file
     */
    public static void copyFile(String fromFile, String toFile) {
        //要复制的文件目录
        try {
            // bytesum counts the bytes copied so far and is printed after each chunk.
            int bytesum = 0;
            int byteread = 0;
            // A missing source does nothing and reports nothing; an existing target is truncated
            // and overwritten.
            if (new File(fromFile).exists()) { //文件存在时
                // Try-with-resources closes both streams even when a read or write fails; the
                // failure is printed by the outer catch, not thrown.
                try (InputStream inStream = new FileInputStream(fromFile); //读入原文件
                     FileOutputStream fs = new FileOutputStream(toFile)) {
                    byte[] buffer = new byte[1444];
                    // Only byteread bytes are written, so a short final chunk is not padded with
                    // buffer leftovers.
                    while ((byteread = inStream.read(buffer)) != -1) {
                        bytesum += byteread; //字节数 文件大小
                        System.out.println(bytesum);
                        fs.write(buffer, 0, byteread);
                    }
                }
            }
        } catch (Exception e) {
            System.out.println("复制单个文件操作出错");
            e.printStackTrace();
        }
    }

    public static File createImageFile(Context context) throws IOException {
        File image;
        File storageDir;

        String storageState = Environment.getExternalStorageState();

        // Tries DCIM first, then DCIM/Camera, then the cache directory from getStorageDir; without
        // mounted external storage, it goes straight to the cache directory.
        if (TextUtils.equals(storageState, Environment.MEDIA_MOUNTED)) {   // Do we have external storage?
            storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            if (!storageDir.exists()) {     // DCIM does not exist
                storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM + "/Camera");
                if (!storageDir.exists()) { // DCIM/Camera does not exist
                    storageDir = FileUtils.getStorageDir(context, true); // save to cache directory as last resort
                }
            }
        } else {    // No external storage, Use the app's cache directory
            storageDir = FileUtils.getStorageDir(context, true);
        }

        String imageFileName = "IMG_";
        // createTempFile inserts random digits between prefix and suffix, for example
        // IMG_48213.jpg, and creates the file empty. It throws IOException if the directory can't
        // take it.
        image = File.createTempFile(imageFileName, /* prefix */
                ".jpg", /* suffix */
                storageDir /* directory */
        );
        return image;
    }

    /**
     * get standard storage location for cache
     * Returns the File path for the cache
     */
    public static File getStorageDir(Context context, boolean preferExternal) {
        File cacheDir = null;
        if (preferExternal) { // prefer external
            // If the state lookup throws, sdState stays "" and fails the MEDIA_MOUNTED check
            // below.
            String sdState = "";
            try {
                sdState = Environment.getExternalStorageState();
            } catch (NullPointerException | IncompatibleClassChangeError e) {

            }
            // The external cache is used only when storage is mounted and write permission is
            // granted.
            if (Environment.MEDIA_MOUNTED.equals(sdState) && hasWritePermission(context)) {
                cacheDir = getExternalCacheDir(context);
            }
        }
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }
        // Last fallback: a fixed internal path built from the package name.
        if (cacheDir == null) {
            String cacheDirPath = "/data/data/" + context.getPackageName() + "/cache/";
            cacheDir = new File(cacheDirPath);
        }
        return cacheDir;
    }

    private static File getExternalCacheDir(Context context) {
        // Builds <external root>/Android/data/<package>/cache.
        File dataDir = new File(new File(Environment.getExternalStorageDirectory(), "Android"), "data");
        File appCacheDir = new File(new File(dataDir, context.getPackageName()), "cache");
        if (!appCacheDir.exists()) {
            // If the directory can't be made, this returns null and getStorageDir falls back to
            // the internal cache.
            if (!appCacheDir.mkdirs()) {
                return null;
            }
            try {
                // The .nomedia marker is written only when the directory is newly made; a failure
                // to write it is ignored.
                new File(appCacheDir, ".nomedia").createNewFile();
            } catch (IOException e) {
            }
        }
        return appCacheDir;
    }

    private static boolean hasWritePermission(Context context) {
        // Checks the permission for the calling process or, failing that, this app.
        return context.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }
}
