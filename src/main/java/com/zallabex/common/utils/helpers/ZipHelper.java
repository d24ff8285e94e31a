/*
 * Packs files and folders into one zip archive. zipFiles opens a single stream on the target and
 * hands each listed item to the recursive zipFile. zipFile writes a folder as a slash-ended entry
 * followed by its children, with the folder path as their prefix, and copies a file's bytes into
 * one entry.
 */
package com.zallabex.common.utils.helpers;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * 压缩工具
 */
public class ZipHelper {

    private static final int BUFFER_SIZE = 8 * 1024;

    /**
     * Writes the files into the zip file zipFile (replacing its content). A folder in the list is
     * stored with everything under it, under its own name.
     */
    public static void zipFiles(Collection<File> resFileList, File zipFile) throws IOException {
        // FileOutputStream truncates an existing zipFile; if any item fails, the finally block
        // still closes the stream, which leaves a partial archive.
        ZipOutputStream zipout = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipFile), BUFFER_SIZE));
        try {
            for (File resFile : resFileList) {
                zipFile(resFile, zipout, "");
            }
        } finally {
            zipout.close();
        }
    }

    private static void zipFile(File resFile, ZipOutputStream zipout, String rootpath) throws IOException {
        String entryName = rootpath + resFile.getName();
        if (resFile.isDirectory()) {
            File[] fileList = resFile.listFiles();
            // The slash-ended entry is written even for an empty folder, so the folder still
            // appears in the archive.
            zipout.putNextEntry(new ZipEntry(entryName + "/"));
            zipout.closeEntry();
            // listFiles returns null when the folder cannot be read; then only the folder's own
            // entry is kept.
            if (fileList != null) {
                for (File file : fileList) {
                    zipFile(file, zipout, entryName + "/");
                }
            }
        } else {
            byte[] buffer = new byte[BUFFER_SIZE];
            InputStream in = new BufferedInputStream(new FileInputStream(resFile), BUFFER_SIZE);
            try {
                zipout.putNextEntry(new ZipEntry(entryName));
                int realLength;
                while ((realLength = in.read(buffer)) != -1) {
                    zipout.write(buffer, 0, realLength);
                }
                zipout.closeEntry();
            } finally {
                in.close();
            }
        }
    }
}
