/*
 * Headless fragment, kept across configuration changes, that performs a log-collection run and
 * holds its progress text. startLog resets the text and runs startLogBG on a background thread.
 * That method clears the files folder, dumps two logcat buffers, writes an info file, copies
 * selected data folders of every package sharing this app's UID along with cached .log files, then
 * compresses everything into a timestamped zip. Progress lines are appended on the UI thread, and
 * the whole text is pushed to the attached activity through MessageListener. The kept zip
 * reference lets the activity enable sharing.
 */
package com.cydador.logger;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.util.Date;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.apache.commons.io.FileUtils;

@EFragment
public class LoggerTaskFragment extends Fragment {
    
    /////////////////////////////////////////////////////////////////////////
    // Static Methods
    /////////////////////////////////////////////////////////////////////////
    public static LoggerTaskFragment get(final FragmentManager fm) {
        final String tag = LoggerTaskFragment.class.getCanonicalName();
        LoggerTaskFragment result = (LoggerTaskFragment)fm.findFragmentByTag(tag);
        if (result == null) {
            result = LoggerTaskFragment_.builder().build();
            fm.beginTransaction().add(result, tag).commit();
        }
        return result;
    }
    
    /////////////////////////////////////////////////////////////////////////
    // Members
    /////////////////////////////////////////////////////////////////////////
    private MessageListener mMessageListener;
    /**
     * Accumulated progress text. startLog and cleanFiles replace it with a new buffer rather than
     * clearing it.
     */
    private StringBuffer mVerboseBuffer = new StringBuffer();
    /**
     * Set by startZipFilesBG and cleared by cleanFiles; null means there is nothing to share.
     */
    private File mZipFile;
    /**
     * Read only on the first attach. If the package lookup fails it stays null, and info.txt then
     * shows "appVersion = [null]".
     */
    private String mAppVersion;
    
    
    /////////////////////////////////////////////////////////////////////////
    // Constructor 
    /////////////////////////////////////////////////////////////////////////
    public LoggerTaskFragment() {
        super();
        // Keeps this object and its fields when the activity is recreated, so a background run and
        // its text survive a rotation.
        setRetainInstance(true);
    }

    
    /////////////////////////////////////////////////////////////////////////
    // implemented
    /////////////////////////////////////////////////////////////////////////
    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        // The listener is re-pointed at each newly attached activity. An activity that does not
        // implement MessageListener causes an exception.
        if (mAppVersion == null) {
            try {
                mAppVersion = activity.getPackageManager().getPackageInfo(this.getActivity().getPackageName(), 0).versionName;
            } catch (final PackageManager.NameNotFoundException e) {
                // Ignored
            }
        }
        if (!(activity instanceof MessageListener)) {
            throw new IllegalStateException(activity.getClass() + " must implement " + MessageListener.class);
        }
        mMessageListener = (MessageListener) activity;
    }
    
    
    /////////////////////////////////////////////////////////////////////////
    // Public methods
    /////////////////////////////////////////////////////////////////////////
    public void startLog() {
        // Fresh text for the new run before the background work starts.
        mVerboseBuffer = new StringBuffer();
        startLogBG();
    }
    
    public void cleanFiles() {
        // cleanFiles runs on the calling thread. It deletes the whole root, zips included, so the
        // zip reference is dropped first.
        mZipFile = null;
        
        mVerboseBuffer = new StringBuffer();
        try {
            Consts.cleanAllFiles(this.getActivity());
            this.appendMessageFG("All files has been removed.");
        } catch (final IOException e) {
            Toast.makeText(this.getActivity(), "File to access file : 73", Toast.LENGTH_LONG).show();
            this.getActivity().finish();
        }
    }
    
    public void shareZipFile() {
        try{
            // Sends the zip with ACTION_SEND, an optional CC, and a subject holding the current
            // date. The file goes as a FileProvider content URI, and the read-permission flag lets
            // the receiving app open it. Any exception, including one from the URI lookup, ends in
            // the same toast.
            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.setType("*/*");
            if(LoggerUtils.getEmailCC() != null){
                shareIntent.putExtra(android.content.Intent.EXTRA_CC, LoggerUtils.getEmailCC());
            }

            shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "CydaDorLogger on " + new Date().toString());
            shareIntent.putExtra(Intent.EXTRA_STREAM,getFileProviderUri(this.getActivity(),mZipFile));
            shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(shareIntent);
        } catch (Exception e) {
            Toast.makeText(this.getActivity(), "Could not find Activity to share files !", Toast.LENGTH_LONG)
                    .show();
        }
    }

    private static Uri getFileProviderUri(Context context, File file) {
        // The authority is the package name plus ".fileProvider"; FileProvider requires it to
        // match a provider declared for the app.
        return FileProvider.getUriForFile(context,context.getPackageName() + ".fileProvider", file);
    }

    /**
     * Opens an uninstall prompt for this package first, then one for each other package that
     * shares this app's UID.
     */
    public void uninstallCydaDorApps() {
        final Context context = this.getActivity();
        if (context == null) {
            throw new IllegalStateException("Activity has been detached");
        }
        final String currentPackage = context.getPackageName();
        final PackageManager myPackageManager = context.getPackageManager();
        final String[] packages = myPackageManager.getPackagesForUid(android.os.Process.myUid());
        final Uri currentPackageUri = Uri.parse("package:" + currentPackage);
        this.startActivity(new Intent(Intent.ACTION_UNINSTALL_PACKAGE, currentPackageUri));
        for (String packageName: packages) {
            if (!currentPackage.equals(packageName)) {
                final Uri packageUri = Uri.parse("package:" + packageName);
                final Intent uninstallIntent = new Intent(Intent.ACTION_UNINSTALL_PACKAGE, packageUri);
                this.startActivity(uninstallIntent);
            }
        }
    }
    
    
    /////////////////////////////////////////////////////////////////////////
    // Implementations
    /////////////////////////////////////////////////////////////////////////
    @Background
    protected void startLogBG() {
        try {
            File loggerDir = Consts.mLoggerDir;
            appendMessageFG("removing old files : " + loggerDir.getAbsolutePath());
            FileUtils.deleteDirectory(loggerDir);
            // Recreates the files folder that was just deleted.
            Consts.initLoggerDir(this.getActivity());
            startLogcatBG();
            startOutputInfoBG();
            startCopyPackageFolders();
            startCopyLoggerFiles();
            startZipFilesBG();
        } catch (final Exception e) {
            this.appendMessageFG(e);
        } finally {
            finishLogFG();
        }
    }
    
    protected void startCopyPackageFolders() {
        final Context context = this.getActivity();
        if (context == null) {
            throw new IllegalStateException("Activity has been detached");
        }
        final PackageManager myPackageManager = context.getPackageManager();
        // Every package sharing this app's UID is a candidate, this app included.
        final String[] packages = myPackageManager.getPackagesForUid(android.os.Process.myUid());
        
        for (String packageName : packages) {
            appendMessageFG("Found package : " + packageName);
            Context packageContext = null;
            try {
                packageContext = context.createPackageContext(packageName, 0);
                PackageInfo packageInfo = myPackageManager.getPackageInfo(packageName, 0);
                this.startCopyDataFolder(packageContext, packageInfo);
            } catch (PackageManager.NameNotFoundException e) {
                // A failed lookup for one package is reported, and the loop moves on to the next
                // package.
                this.appendMessageFG("Shall not happen : " + e.getMessage());
            }
        }
    }
    
    protected void startCopyDataFolder(final Context packageContext, final PackageInfo packageInfo) {
        // The filter is applied to every entry at every depth. A path is kept only if it starts
        // with dataDir followed by /app_databases, /databases or /shared_prefs. For example,
        // dataDir/databases/main.db is copied, while dataDir/cache/x is not, nor is anything under
        // it.
        final String dataDir = packageInfo.applicationInfo.dataDir;
        File srcDir = new File(dataDir);
        File destDir = new File(Consts.mLoggerDir, packageContext.getPackageName());
        appendMessageFG("Copy Data folder (from) : " + srcDir.getAbsolutePath());
        appendMessageFG("Copy Data folder (to)   : " + destDir.getAbsolutePath());
        
        try {
            FileUtils.copyDirectory(srcDir, destDir, new FileFilter() {
                @Override
                public boolean accept(File pathname) {
                    if (pathname.getAbsolutePath().contains(":")) {
                        // Skip paths containing a colon
                        return false;
                    }
                    if (pathname.getAbsolutePath().startsWith(dataDir + "/app_databases")) {
                        return true;
                    }
                    if (pathname.getAbsolutePath().startsWith(dataDir + "/databases")) {
                        return true;
                    }
                    if (pathname.getAbsolutePath().startsWith(dataDir + "/shared_prefs")) {
                        return true;
                    }
                    return false;
                }
            });
        } catch (final IOException e) {
            // Wrapping the IOException aborts the whole run through startLogBG's catch.
            throw new IllegalStateException(e);
        }
        
        try {
            // The leading slash in the child path still resolves under dataDir. Both single-file
            // copies are optional, and a missing file or failed copy is ignored.
            FileUtils.copyFileToDirectory(
                    new File(dataDir, "/files/CacheManager"),
                    destDir);
        } catch(final IOException e) {
            // ignore
        }
        try {
            FileUtils.copyFileToDirectory(
                    new File(dataDir, "/files/last_uncaught_exception.txt"),
                    destDir);
        } catch(final IOException e) {
            // ignore
        }
    }
    
    protected void startCopyLoggerFiles() {
        appendMessageFG("Starting copy Logger files");
        final File cacheDir = this.getActivity().getCacheDir();
        // Takes only regular files ending in .log from cache/log. listFiles returns null when that
        // folder does not exist, and the step then ends with a message.
        final File[] loggerFiles = new File(cacheDir, "log").listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                return !pathname.isDirectory() && pathname.getAbsolutePath().endsWith(".log");
            }
        });
        if (loggerFiles == null) {
            appendMessageFG("Logger folder not found");
            return;
        }
        File destDir = new File(Consts.mLoggerDir, "Loggers");
        appendMessageFG("Loggers dest folder: " + destDir.getAbsolutePath());
        for (File loggerFile: loggerFiles) {
            try {
                appendMessageFG("Copy logger file: " + loggerFile.getAbsolutePath());
                FileUtils.copyFileToDirectory(loggerFile, destDir);
            } catch (final IOException e) {
                // A failed copy is printed to standard error, and the remaining files are still
                // copied.
                e.printStackTrace();
            }
        }
    }
    
    protected void startZipFilesBG() {
        final File zipDir = Consts.mZipDir;
        // The name holds the current epoch milliseconds. The archive sits in the zip folder,
        // outside the files folder being compressed.
        mZipFile = new File(zipDir, "log_" + System.currentTimeMillis() + ".zip");
        appendMessageFG("compressing files to : " + mZipFile.getAbsolutePath());
        ZipFileUtil.compress2Zip(mZipFile, Consts.mLoggerDir, Consts.mRootDir, this);
    }

    /**
     * Dumps the main buffer and then the events buffer, each to its own timestamped file in the
     * files folder.
     */
    protected void startLogcatBG() throws IOException {
        final File loggerDir = Consts.mLoggerDir;
        
        appendMessageFG("starting logcat ...");
        
        final Runtime runtime = Runtime.getRuntime();
        
        String outputFileName = new File(loggerDir, "logcat_main_" + System.currentTimeMillis() + ".txt").getAbsolutePath();
        appendMessageFG("writing : " + outputFileName);
        // -d dumps the buffer and exits, -v time adds timestamps, -b picks the buffer and -f
        // writes to the file. Any lines the process prints are echoed to the progress text.
        final Process process = runtime.exec("/system/bin/logcat -d -v time -b main -f " + outputFileName);
        
        String line = null;
        final BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
        try {
            while ((line = reader.readLine()) != null) {
                appendMessageFG("runtime.exec : " + line);
            }
        } finally {
            reader.close();
            // The reader is consumed to the end before the process is destroyed, and the finally
            // block runs even if reading fails.
            process.destroy();
        }
        
        outputFileName = new File(loggerDir, "logcat_events_" + System.currentTimeMillis() + ".txt").getAbsolutePath();
        appendMessageFG("writing : " + outputFileName);
        final Process eventProcess = runtime.exec("/system/bin/logcat -d -v time -b events -f " + outputFileName);
        
        String eventLine = null;
        final BufferedReader eventReader = new BufferedReader(new InputStreamReader(eventProcess.getInputStream()));
        try {
            while ((eventLine = eventReader.readLine()) != null) {
                appendMessageFG("runtime.exec : " + eventLine);
            }
        } finally {
            eventReader.close();
            eventProcess.destroy();
        }
    }
    
    /**
     * Writes info.txt as four lines of the form key = [value]: app version, hardware id, OS and
     * model.
     */
    protected void startOutputInfoBG() throws IOException {
        final File loggerDir = Consts.mLoggerDir;
        appendMessageFG("outputing info ...");
        
        final Runtime runtime = Runtime.getRuntime();
        
        String outputFileName = new File(loggerDir, "info.txt").getAbsolutePath();
        appendMessageFG("writing : " + outputFileName);
        final BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(outputFileName)));
        writer.write("appVersion = [" + mAppVersion + "]");
        writer.newLine();
        
        writer.write("clientHwId = [" + LoggerUtils.getClientHwId() + "]");
        writer.newLine();
        
        writer.write("clientOs = [" + LoggerUtils.getClientOS() + "]");
        writer.newLine();
        
        writer.write("clientModel = [" + LoggerUtils.getClientModel() + "]");
        writer.newLine();
        
        writer.close();
    }
    
    @UiThread
    public void finishLogFG() {
        appendMessageFG("Done !");
        mMessageListener.onFinished();
    }
    
    public String getMessage() {
        return mVerboseBuffer.toString();
    }
    
    @UiThread
    void appendMessageFG(final String message) {
        mVerboseBuffer.append(message);
        mVerboseBuffer.append("\n");
        mMessageListener.onUpdateMessage(mVerboseBuffer.toString());
    }
    
    @UiThread
    void appendMessageFG(final Exception e) {
        // The stack trace is printed into a byte buffer, decoded with the platform's default
        // charset, and appended as one message.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        e.printStackTrace(new PrintStream(baos));
        this.appendMessageFG(new String(baos.toByteArray()));
    }

    public boolean hasZipFile() {
        return mZipFile != null;
    }

    /////////////////////////////////////////////////////////////////////////
    // interface
    /////////////////////////////////////////////////////////////////////////
    public interface MessageListener {
        /**
         * Receives the full accumulated text, not just the newest line.
         */
        void onUpdateMessage(final String message);
        /**
         * Called on the UI thread once at the end of every run, even when a step failed.
         */
        void onFinished();
        void loggerIsRunning();
    }
}
