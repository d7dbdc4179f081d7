/*
 * Holds a debug switch and three static directories under the activity's cache directory: a root
 * folder, a files subfolder and a zip subfolder. initLoggerDir must run before the directory
 * fields are read, since they start null. cleanAllFiles removes the whole tree and rebuilds it
 * through the same method.
 */
package com.cydador.logger;

import android.app.Activity;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

public class Consts {
    //////////////////////////////////////////////
    // Static Finals
    //////////////////////////////////////////////
    public static final boolean DEBUG = true;
    
    
    //////////////////////////////////////////////
    // Class Members 
    //////////////////////////////////////////////
    /**
     * rootDir is the folder to manage all the used files.
     * It is created in the folder : getCacheDir()
     */
    public static File mRootDir;
    /**
     * the folder to store the copied files
     * 
     */
    public static File mLoggerDir;
    public static File mZipDir;
    
    
    /**
     * Creates each directory only when it is missing. The root comes first because the subfolders
     * are made with mkdir, which does not create parents. On the first failure it shows a toast,
     * finishes the activity and returns, so fields after the failing one are not assigned in this
     * call.
     */
    public static void initLoggerDir(final Activity context) {
        final File parentDir = context.getCacheDir();
        
        mRootDir = new File(parentDir, "CydaDorLogger");
        if (!mRootDir.exists()) {
            if (!mRootDir.mkdir()) {
                Toast.makeText(context, "Fail to create root folder : " + mRootDir.getAbsolutePath(), Toast.LENGTH_LONG).show();
                context.finish();
                return;
            }
        }
        
        mLoggerDir = new File(mRootDir, "files");
        if (!mLoggerDir.exists()) {
            if (!mLoggerDir.mkdir()) {
                Toast.makeText(context, "Fail to create logger folder : " + mLoggerDir.getAbsolutePath(), Toast.LENGTH_LONG).show();
                context.finish();
                return;
            }
        }
        
        mZipDir = new File(mRootDir, "zip");
        if (!mZipDir.exists()) {
            if (!mZipDir.mkdir()) {
                Toast.makeText(context, "Fail to create zip folder : " + mZipDir.getAbsolutePath(), Toast.LENGTH_LONG).show();
                context.finish();
                return;
            }
        }
    }
    
    /**
     * Needs an earlier initLoggerDir call so that mRootDir points at the tree to delete; deleting
     * the root also removes any zip archives before the three folders are recreated.
     */
    public static void cleanAllFiles(final Activity context) throws IOException {
        FileUtils.deleteDirectory(mRootDir);
        Consts.initLoggerDir(context);
    }
    
}
