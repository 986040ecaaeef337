/*
 * Locates a file by name under a root directory and, for images, resolves a matched directory to a
 * file with the right extension. findFileByName walks depth-first, checking each path itself
 * before its children. findFirstFileByType then returns the path unchanged unless it names a
 * directory, in which case it picks the first entry accepted by TypeFileFilter, in the unspecified
 * order listFiles gives.
 */
package app.download.service;

import android.text.TextUtils;

import java.io.File;

public final class FileFinder {

    public static String findFirstFileByType(String path, int targetType) {
        String result = null;
        boolean param1Valid = !TextUtils.isEmpty(path);
        // Empty paths, type 0, missing paths and plain files are returned as given; a directory
        // with no matching entry, or a SecurityException, gives null.
        if (param1Valid && targetType != 0) {
            try {
                File file = new File(path);
                if (!file.exists()) {
                    result = path;
                } else if (!file.isDirectory()) {
                    result = path;
                } else {
                    File[] files = file.listFiles(new TypeFileFilter(targetType));
                    if (files != null && files.length > 0) {
                        result = files[0].getPath();
                    }
                }
            } catch (SecurityException ex) {
                ex.printStackTrace();
            }
        } else {
            result = path;
        }
        return result;
    }

    public static String findImageByName(String rootPath, String imageName) {
        if (TextUtils.isEmpty(rootPath) || TextUtils.isEmpty(imageName)) {
            return null;
        }
        // Type 5 selects the .png suffix in TypeFileFilter; a null from the name search passes
        // through as null.
        int TYPE_IMAGE = 5;
        return findFirstFileByType(findFileByName(rootPath, imageName), TYPE_IMAGE);
    }

    public static String findFileByName(String rootPath, String fileName) {
        if (TextUtils.isEmpty(rootPath)) {
            return null;
        }
        File rootFile = new File(rootPath);
        if (!rootFile.exists()) {
            return null;
        }
        if (TextUtils.equals(rootFile.getName(), fileName)) {
            return rootFile.getPath();
        }
        if (!rootFile.isDirectory()) {
            return null;
        }
        File[] files = rootFile.listFiles();
        if (files != null && files.length > 0) {
            for (File file : files) {
                String found = findFileByName(file.getPath(), fileName);
                if (!TextUtils.isEmpty(found)) {
                    return found;
                }
            }
        }
        return null;
    }
}
