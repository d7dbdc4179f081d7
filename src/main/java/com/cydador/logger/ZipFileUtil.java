/*
 * Packs every file under a folder into one zip file. compress2Zip creates the zip's parent
 * folders, opens the stream and hands the walk to addToZip. addToZip recurses through directories
 * and writes each regular file as an entry named by its path relative to the base folder,
 * reporting each entry to the optional progress fragment. Failures are printed and reported but
 * never thrown to the caller.
 */
package com.cydador.logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Packs a folder into a zip file.
 */
public class ZipFileUtil {

    /**
     * Copy buffer of 8192 bytes, allocated once per file.
     */
    private static final int BUFFER_SIZE = 8 * 1024;

    /**
     * Writes every file under srcDir into zipFile, named by its path relative to baseDir.
     *
     * @param progress when not null, each file added and any error are reported to it
     */
    public static void compress2Zip(File zipFile, File srcDir, File baseDir, LoggerTaskFragment progress) {
        File parent = zipFile.getParentFile();
        if (parent != null && !parent.exists()) {
            // The result of mkdirs is ignored; if the folder cannot be made, the FileOutputStream
            // below throws and the error is reported through the catch.
            parent.mkdirs();
        }
        String basePath = baseDir.getAbsolutePath();

        ZipOutputStream zos = null;
        try {
            // An existing file at zipFile is overwritten.
            zos = new ZipOutputStream(new FileOutputStream(zipFile));
            addToZip(zos, srcDir, basePath, progress);
            // Writes the zip's closing directory, so the size reported next counts the finished
            // archive.
            zos.finish();
            if (progress != null) {
                progress.appendMessageFG("zip done : " + zipFile.getAbsolutePath() + " (" + zipFile.length() + " bytes)");
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (progress != null) {
                progress.appendMessageFG(e);
            }
        } finally {
            if (zos != null) {
                try {
                    zos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Missing files are skipped. Directories get no entry of their own, so an empty directory does
     * not appear in the zip.
     */
    private static void addToZip(ZipOutputStream zos, File file, String basePath, LoggerTaskFragment progress) throws IOException {
        if (file == null || !file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            // listFiles returns null when the directory cannot be read; that branch is then
            // skipped.
            if (children == null) {
                return;
            }
            for (File child : children) {
                addToZip(zos, child, basePath, progress);
            }
            return;
        }

        String path = file.getAbsolutePath();
        // With basePath /data/logs and file /data/logs/app/a.txt this gives "/app/a.txt", and the
        // loop below makes it "app/a.txt". A file outside basePath is stored under its bare name,
        // and two such files with the same name make putNextEntry throw a ZipException, which ends
        // the whole run.
        String entryName = path.startsWith(basePath) ? path.substring(basePath.length()) : file.getName();
        while (entryName.startsWith(File.separator)) {
            entryName = entryName.substring(1);
        }
        if (progress != null) {
            progress.appendMessageFG("adding : " + entryName);
        }

        zos.putNextEntry(new ZipEntry(entryName));
        InputStream in = new FileInputStream(file);
        try {
            byte[] buffer = new byte[BUFFER_SIZE];
            int read;
            while ((read = in.read(buffer)) != -1) {
                zos.write(buffer, 0, read);
            }
        } finally {
            // Runs even if the copy fails, so the file handle is released and the entry is closed.
            in.close();
            zos.closeEntry();
        }
    }
}
