/*
 * Lists the files of the app log folder and lets the user send them. A loader lists and sorts the
 * folder off the main thread, and onLoadFinished stores the result in files and shows each file's
 * name and modification time. After a storage permission check, the menu either zips all non-zip
 * logs in SendAllTask and sends the zip, or deletes the listed zip files after confirmation. Both
 * actions reload the list afterward so it matches the folder. The menu works from files as last
 * loaded, while SendAllTask lists the folder again itself.
 */
package com.cydador.bdd.android.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TwoLineListItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.ListFragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.AsyncTaskLoader;
import androidx.loader.content.Loader;

import com.belvalia.bdd.R;
import com.cydador.acc.android.ui.SingleFragmentActivity;
import com.cydador.logger.LoggerUtils;
import com.cydador.logger.ZipFileUtil;
import com.ralvovo.ama.util.FileUtil;
import com.ralvovo.ama.util.LogManager;
import com.ralvovo.ama.util.LongTermAsyncTask;
import com.ralvovo.ama.util.MessageUtil;
import com.ralvovo.ama.util.permission.OnPermCheckCallback;
import com.ralvovo.ama.util.permission.PermissionCheckUtil;
import com.ralvovo.ama.util.permission.PermissionType;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import org.apache.commons.io.FileUtils;

/**
 * Lists the application log files; clicking one sends it, the menu sends all of them as one zip.
 */

public class LogFileListFragment extends ListFragment implements LoaderManager.LoaderCallbacks<File[]> {
    /**
     * Last loaded listing; it is null until the first load finishes and never null after that.
     */
    private File[] files;
    /**
     * These menu callbacks are attached through the hosting SingleFragmentActivity in onCreate;
     * with any other host they are not installed here.
     */
    private SingleFragmentActivity.MenuListener menuListener =
            new SingleFragmentActivity.MenuListener() {

        @Override
        public boolean onCreateOptionsMenu(Menu menu) {
            requireActivity().getMenuInflater().inflate(R.menu.log_file_list, menu);
            return true;
        }

        @Override
        public boolean onPrepareOptionsMenu(Menu menu) {
            return true;
        }

        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
            int id = item.getItemId();
            if (id == R.id.menu_sendAll) {
                PermissionCheckUtil.checkWithAlert(getActivity(), new OnPermCheckCallback() {
                    @Override
                    public void onAllowed() {
                        // Checking the last loaded list keeps SendAllTask from starting when there
                        // was no file to take its folder from.
                        if (files != null && files.length > 0) {
                            // After sending, the loader restarts so the newly created zip appears
                            // in the list.
                            SendAllTask task = new SendAllTask(getActivity(), () -> {
                                getLoaderManager().restartLoader(0, null, LogFileListFragment.this);
                            });
                            // A SingleFragmentActivity host is also given the task to manage.
                            if (getActivity() instanceof SingleFragmentActivity) {
                                ((SingleFragmentActivity) getActivity()).manageAsyncTask(task);

                            }
                            task.execute();
                        } else {
                            MessageUtil.showToastNoTrack(getActivity(), "No file found");
                        }
                    }
                }, PermissionType.ACCESS_STORAGE);
                return true;
            }
            if (id == R.id.menu_deleteZips) {
                PermissionCheckUtil.checkWithAlert(getActivity(), new OnPermCheckCallback() {
                    @Override
                    public void onAllowed() {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setMessage("Do you want to delete all zip files?");
                        // Deletion and reload happen only on Yes; Cancel leaves the files alone.
                        builder.setPositiveButton("Yes", (dialog, which) -> {
                            deleteAllZipFiles();
                            getLoaderManager().restartLoader(0, null , LogFileListFragment.this);
                        });
                        builder.setNegativeButton("Cancel", null);
                        builder.show();
                    }
                }, PermissionType.ACCESS_STORAGE);
                return true;
            }
            return false;
        }
    };

    /**
     * Deletes only entries of the last loaded list whose path ends in .zip, in any letter case; a
     * file that cannot be deleted is logged and the rest are still tried.
     */
    private void deleteAllZipFiles() {
        if (files != null) {
            for (File file : files) {
                if (file.getAbsolutePath().toLowerCase().endsWith(".zip")) {
                    try {
                        FileUtils.forceDelete(file);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requireActivity().setTitle("App Log Browser");
        // Loader id 0 is the same id every restartLoader call here uses.
        getLoaderManager().initLoader(0, null, this);
        if (getActivity() instanceof SingleFragmentActivity) {
            ((SingleFragmentActivity) getActivity()).setMenuListener(menuListener);
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // Items are the File objects from the adapter's array.
        File item = (File) l.getItemAtPosition(position);
        FileUtil.sendIt(requireActivity(), item, "Application Log");
    }

    @NonNull
    @Override
    public Loader<File[]> onCreateLoader(int id, @Nullable Bundle args) {
        return new AsyncTaskLoader<File[]>(requireContext()) {
            @Override
            public File[] loadInBackground() {
                return getLogFiles();
            }

            @Override
            protected void onStartLoading() {
                super.onStartLoading();
                // Forces a fresh load each time the loader starts, because no earlier result is
                // kept.
                forceLoad();
            }
        };
    }

    @NonNull
    private static File[] getLogFiles() {
        File[] files;
        try {
            // listFiles returns null when the folder is missing; an empty array is used then.
            files = LogManager.INSTANCE.getLogFolder().listFiles(pathname -> !pathname.isDirectory());
            if (files == null) {
                files = new File[0];
            }
            // File ordering compares path names, so within the one folder the list is alphabetical
            // by name.
            Arrays.sort(files);
        } catch (IOException e) {
            e.printStackTrace();
            files = new File[0];
        }
        return files;
    }

    @Override
    public void onLoadFinished(@NonNull Loader<File[]> loader, File[] data) {
        if (data == null) {
            files = new File[0];
        } else {
            files = data;
        }
        // getView casts each row to TwoLineListItem, so the row layout must keep that root type.
        setListAdapter(new ArrayAdapter<File>(requireActivity(),
                android.R.layout.simple_list_item_2, android.R.id.text1, files){
            // One formatter per adapter, used only from getView on the main thread.
            private SimpleDateFormat format =
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            @NonNull
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TwoLineListItem view = (TwoLineListItem) super.getView(position, convertView, parent);
                TextView text1 = view.getText1();
                TextView text2 = view.getText2();
                File file = getItem(position);
                if (file != null) {
                    text1.setText(file.getName());
                    text2.setText("last modified: " + format.format(new Date(file.lastModified())));
                } else {
                    text1.setText("null");
                    text2.setText("null");
                }
                return view;
            }
        });
    }

    /**
     * Nothing to release: the adapter keeps its own reference to the array.
     */
    @Override
    public void onLoaderReset(@NonNull Loader<File[]> loader) {

    }

    public interface OnSentCallback {
        void onSent();
    }

    /**
     * Zips renamed copies of the log files in the background, then sends the zip and calls the
     * callback on the main thread.
     */
    public static class SendAllTask extends LongTermAsyncTask<Void, Void, File> {
        private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault());
        private static final String zipFolderName = "logs";
        private OnSentCallback callback;

        SendAllTask(Context context, OnSentCallback callback) {
            super(context);
            this.callback = callback;
        }

        @Override
        protected File doInBackground(Void... voids) {
            // The folder is listed again here; files[0] is read, so the listing must hold at least
            // one file, and its parent is used as the log folder for both the staging folder and
            // the zip.
            File[] files = getLogFiles();
            String parent = files[0].getParent();
            File folder = new File(parent, zipFolderName);
            // Named from the current time plus "-logs.zip", e.g. <yyyy-MM-dd-HH-mm-ss>-logs.zip.
            File zipFile = new File(parent, dateFormat.format(System.currentTimeMillis()) + "-" + zipFolderName + ".zip");
            File cacheFolder = new File(getContext().getCacheDir(), "LogBrowser");
            // Clean
            try {
                // Leftover copies from an earlier run are removed so they do not end up in the new
                // zip.
                FileUtils.deleteDirectory(folder);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // If the staging folder cannot be created, null is returned and nothing is zipped.
            if (folder.exists() || folder.mkdirs()) {
                for (File file : files) {
                    try {
                        // Existing zips are skipped here by a case-sensitive suffix check; a
                        // failed copy leaves that file out and the loop continues.
                        if (!file.getAbsolutePath().endsWith(".zip")) {
                            FileUtils.copyFile(file, getNewFilePath(folder, file));
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                return null;
            }
            // The cache folder only gates this step; the zip itself is written into the log
            // folder.
            if (cacheFolder.exists() || cacheFolder.mkdirs()) {
                ZipFileUtil.compress2Zip(zipFile, folder, new File(parent), null);
                try {
                    // Staging copies are removed after compressing, leaving only the zip.
                    FileUtils.deleteDirectory(folder);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return zipFile;
            } else {
                return null;
            }
        }

        @Override
        protected void onPostExecute(File file) {
            super.onPostExecute(file);
            // Runs on the main thread with the result of doInBackground; the subject line carries
            // the current time.
            FileUtil.sendItWithCC(getContext(), file, "App log browser on " + (new Date().toString()), LoggerUtils.getEmailCC());
            if (callback != null) {
                callback.onSent();
            }
        }

        private File getNewFilePath(File destinationFolder, File source) {
            // Example: a file named app becomes app-<yyyy-MM-dd-HH-mm-ss of its last change>.log.
            String newName = source.getName() + "-" + dateFormat.format(source.lastModified()) + ".log";
            return new File(destinationFolder, newName);
        }
    }
}
