package com.zallabex.common.utils.helpers;

import android.util.Log;

import java.io.File;
import java.io.IOException;

/**
 * 文件工具
 */
public class FileHelper {

    /**
     * Creates the folder dirPath (with its parents) when missing, and the empty file fileName in
     * it when missing. Returns the file, also when it could not be created (then writing to it
     * fails).
     */
    public static File creatFile(String dirPath, String fileName) {
        File dir = new File(dirPath);
        if (!dir.exists() && !dir.mkdirs()) {
            Log.e("FileHelper", "cannot create folder " + dirPath);
        }
        File file = new File(dir, fileName);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                Log.e("FileHelper", "cannot create file " + file, e);
            }
        }
        return file;
    }
}
