/*
 * Test screen for local chat search. A keyword is searched in the current domain with one of two
 * search versions, and a dialog lists the matching chats with the time spent. Picking a chat
 * searches that chat's history in a second dialog, and picking a message there opens the chat room
 * at that message. Log lines from the search service are prepended to one shared text shown on the
 * main thread. The options menu can replace the app's "acc" database with a test file in Downloads
 * and later restore it from a backup. Page1Dialog calls back into the fragment through the static
 * instance set in onCreate.
 */
package com.cydador.bdd.android.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.bdd.provider.ConnectionSourceWrapper;
import com.cydador.acc.android.app.AccDatabaseHelper;
import com.cydador.acc.android.ui.SingleFragmentActivity;
import com.cydador.bdd.android.starter.Starter713;
import com.cydador.bdd.android.util.ChatSearchService;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.DaoManager;
import com.ralvovo.ama.util.LongTermAsyncTask;
import com.ralvovo.ama.util.MessageUtil;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.StringUtil;
import com.solrotor.android.sqlite.SQLiteMaintenanceUtil;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EFragment(resName = "fragment_chat_list_poc")
public class ChatListSearchPOCFragment extends Fragment implements ChatSearchService.OnChatMessageSearchUtilCallback {
    private static final Logger logger = LoggerFactory.getLogger(ChatListSearchPOCFragment.class);
    /**
     * Set in onCreate to the most recently created fragment, so the static Page1Dialog can start
     * searchPage2.
     */
    private static ChatListSearchPOCFragment instance;

    @ViewById(resName = "tv_log")
    protected TextView tv_log;
    @ViewById(resName = "et_keyword")
    protected EditText et_keyword;
    @ViewById(resName = "rb_v1")
    protected RadioButton rb_v1;

    @Bean
    protected ChatSearchService cmSearch;
    @Bean
    protected SkyMobileSetting setting;

    /**
     * Timestamp format for log lines, e.g. 14:03:07.125.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss.SSS", Locale.getDefault());
    /**
     * Time, level and message, ending with CRLF, e.g. "14:03:07.125 E/ msg".
     */
    private static final String FORMAT_LOG = "%s %s/ %s\r\n";
    /**
     * Whole log text, newest line first; every call adds a line and none are removed.
     */
    private String logMsg = "";
    /**
     * Posts UI updates from the background methods and from the search service callback onto the
     * main thread.
     */
    private Handler mainThreadHandler = new Handler(Looper.getMainLooper());
    /**
     * Domain id read once in afterViews and used by every page-1 search.
     */
    private String currentDid;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        // The options menu is handed to the host only when it is a SingleFragmentActivity.
        if (getActivity() instanceof SingleFragmentActivity) {
            SingleFragmentActivity activity = (SingleFragmentActivity) getActivity();
            activity.setMenuListener(menuListener);
        }
    }

    @AfterViews
    protected void afterViews() {
        // Registers this fragment to receive onNewLog calls from the search service.
        cmSearch.setCallback(this);
        currentDid = setting.getCurrentDomainId();
    }

    @Click(resName = "bt_indexWithTimestamp")
    protected void onIndexWithTimestampClicked() {
        _migrate();
    }

    /**
     * Runs off the UI thread; any exception is printed and written to the on-screen log.
     */
    @Background
    protected void _migrate() {
        try {
            cmSearch.migrate();
        } catch (Exception e) {
            e.printStackTrace();
            onNewLog("E", e.getMessage());
        }
    }

    @Click(resName = "bt_match")
    protected void onMatchClicked() {
        _search(true);
    }

    @Click(resName = "bt_like")
    protected void onLikeClicked() {
        _search(false);
    }

    private void _search(boolean match) {
        String keyword = et_keyword.getText().toString();
        // An empty keyword starts no search.
        if (StringUtil.isNonEmpty(keyword)) {
            searchPage1(keyword);
        }
    }

    @Override
    public synchronized void onNewLog(String level, String msg) {
        logMsg = String.format(Locale.getDefault(), FORMAT_LOG, dateFormat.format(System.currentTimeMillis()), level, msg) + logMsg;
        final String text = logMsg;
        mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                tv_log.setText(text);
            }
        });
    }


    @Background
    protected void searchPage1(final String keyword) {
        long timeStart = System.currentTimeMillis();
        try {
            ChatSearchService.ChatResult results;
            // The radio button chooses the search version; both take the current domain id and the
            // keyword.
            if (rb_v1.isChecked()) {
                results = cmSearch.searchChatResult(currentDid, keyword);
            } else {
                results = cmSearch.searchChatResultV2(currentDid, keyword);
            }
            // Measures only the query, not building or showing the dialog.
            final long timeSpend = System.currentTimeMillis() - timeStart;
            final ChatSearchService.ChatResult finalResults = results;
            // The dialog is created and shown on the main thread, so the result is posted there.
            mainThreadHandler.post(new Runnable() {
                @Override
                public void run() {
                    Page1Dialog page1Dialog = new Page1Dialog();
                    page1Dialog.setResults(finalResults, keyword, timeSpend);
                    page1Dialog.show(getFragmentManager(), null);
                }
            });
        } catch (SQLException e) {
            // Only SQLException is caught here; its message goes to the on-screen log.
            onNewLog("E", e.getMessage());
            e.printStackTrace();
        }
    }

    @Background
    protected void searchPage2(final String keyword, final String tid) {
        long timeStart = System.currentTimeMillis();
        List<ChatSearchService.ChatHistoryResult> results = null;
        try {
            // Searches the history of the single chat tid for the keyword; no domain id is passed.
            results = cmSearch.searchChatHistoryResult(keyword, tid);
            final long timeSpend = System.currentTimeMillis() - timeStart;
            final List<ChatSearchService.ChatHistoryResult> finalResults = results;
            mainThreadHandler.post(new Runnable() {
                @Override
                public void run() {
                    Page2Dialog page2Dialog = new Page2Dialog();
                    page2Dialog.setResults(finalResults, tid, keyword, timeSpend);
                    page2Dialog.show(getFragmentManager(), null);
                }
            });
        } catch (SQLException e) {
            onNewLog("E", e.getMessage());
            e.printStackTrace();
        }
    }

    public static class Page2Dialog extends DialogFragment {
        /**
         * Display rows numbered from 1, in the same order as data, so a clicked position indexes
         * data directly.
         */
        private List<String> results = new ArrayList<>();
        private List<ChatSearchService.ChatHistoryResult> data;

        private long spentTime;
        private String tid;
        private String keyword;
        /**
         * Opens the chat room for tid positioned at the clicked message, passing the keyword
         * along.
         */
        private DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                final String msgId = data.get(which).msgId;
                logger.debug("Click msgId:" + msgId);
                Starter713.startChatRoomFromSearch(getActivity(), tid, keyword, msgId);
            }
        };

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            AlertDialog.Builder ab = new AlertDialog.Builder(getActivity());
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_single_choice, results);
            // -1 leaves no row preselected.
            ab.setSingleChoiceItems(adapter, -1, onClickListener);
            ab.setTitle("Page2[" + tid + "] search spent1:" + spentTime + "ms");
            ab.setNegativeButton("close", null);
            return ab.create();
        }

        /**
         * Must be called before show because onCreateDialog builds the list from results; two
         * results give rows "1: ..." and "2: ...", and a second call appends to the existing rows.
         */
        public void setResults(List<ChatSearchService.ChatHistoryResult> data, String tid, String keyword, long spentTime) {
            this.spentTime = spentTime;
            this.data = data;
            this.tid = tid;
            this.keyword = keyword;
            int i = 0;
            for (ChatSearchService.ChatHistoryResult result : data) {
                results.add(++i + ": " + result.msg);
            }
        }
    }

    public static class Page1Dialog extends DialogFragment {
        private List<String> results = new ArrayList<>();
        /**
         * Row text: chat id, match count, display name.
         */
        private static final String FORMAT_ROW = "tid:%s, count:%s, name:%s";
        private ChatSearchService.ChatResult data;
        private String keyword;

        private long spentTime;
        private DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Maps the clicked row back to chatHistories by index and starts the page-2 search
                // on the fragment held in instance.
                final String tid = data.chatHistories[which].tid;
                logger.debug("Click tid:" + tid);
                instance.searchPage2(keyword, tid);
            }
        };

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            AlertDialog.Builder ab = new AlertDialog.Builder(getActivity());
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_single_choice, results);
            ab.setSingleChoiceItems(adapter, -1, onClickListener);
            ab.setTitle("Page1 search spent: " + spentTime + "ms");
            ab.setNegativeButton("close", null);
            return ab.create();
        }

        /**
         * Rows follow chatHistories order, which keeps list positions aligned with the array read
         * on click.
         */
        public void setResults(ChatSearchService.ChatResult data, String keyword, long spentTime) {
            this.spentTime = spentTime;
            this.data = data;
            this.keyword = keyword;
            for (ChatSearchService.ChatResultItem result : data.chatHistories) {
                results.add(String.format(Locale.getDefault(), FORMAT_ROW, result.tid, result.count, result.displayName));
            }
        }
    }

    private String getCurrentDatabaseName() {
        // Name of the database that the menu tasks overwrite and restore.
        return "acc";
    }

    private File getCurrentDatabaseFile() {
        return getActivity().getDatabasePath(getCurrentDatabaseName());
    }

    private File getOriBackupDatabaseFile() {
        // The backup and test files are both read from the public Downloads folder.
        File downloadFilesFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        File dbFile = new File(downloadFilesFolder, "backupAcc");
        return dbFile;
    }

    private File getTestDatabaseFile() {
        File downloadFilesFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        File dbFile = new File(downloadFilesFolder, "testAcc");
        return dbFile;
    }


    private SingleFragmentActivity.MenuListener menuListener = new SingleFragmentActivity.MenuListener() {
        @Override
        public boolean onCreateOptionsMenu(Menu menu) {
            getActivity().getMenuInflater().inflate(R.menu.fragment_chat_list_poc, menu);
            return true;
        }

        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
            int id = item.getItemId();
            if (id == R.id.menu_loadTestDB) {
                _loadTestDb();
            } else if (id == R.id.menu_restoreOriDB) {
                _restoreOriDb();
            }
            // Returns false even after handling one of the items.
            return false;
        }

        @Override
        public boolean onPrepareOptionsMenu(Menu menu) {
            return true;
        }
    };

    private void _loadTestDb() {
        LoadTestDbTask task = new LoadTestDbTask(getActivity());
        task.execute();
    }

    private void _restoreOriDb() {
        RestoreOriDbTask task = new RestoreOriDbTask(getActivity());
        task.execute();
    }

    public class LoadTestDbTask extends LongTermAsyncTask<Void, String, String> {

        public LoadTestDbTask(Context context) {
            super(context);
        }

        @Override
        protected String doInBackground(Void... params) {
            try {
                File testDbFile = getTestDatabaseFile();

                // A missing test file ends the task with a message that onPostExecute shows as a
                // toast.
                if (!testDbFile.exists()) {
                    return "Test db file not found in path " + getTestDatabaseFile().getAbsolutePath();
                }

                //1. backup db
                publishProgress("Start backup current database");
                // The backup is taken only if none exists, so repeated test loads keep the first
                // backup and a restore brings back the database from before the first load since
                // the last restore.
                if (!getOriBackupDatabaseFile().exists()) {
                    FileUtils.copyFile(getCurrentDatabaseFile(), getOriBackupDatabaseFile());
                }

                publishProgress("Copy test db file");
                // The open helper is released in finally even if overwriting throws.
                AccDatabaseHelper helper = OpenHelperManager.getHelper(ChatListSearchPOCFragment.this.getActivity(), AccDatabaseHelper.class);
                try {
                    // After the live database file is replaced, the connection source is reset and
                    // the DAO cache cleared, so later database access goes through the new file.
                    SQLiteMaintenanceUtil.overwriteCurrentDatabaseFile(getContext(), helper, getTestDatabaseFile(), getCurrentDatabaseName());
                    ((ConnectionSourceWrapper) helper.getConnectionSource()).reset();
                    com.j256.ormlite.dao.DaoManager.clearCache();
                } finally {
                    OpenHelperManager.releaseHelper();
                }
            } catch (IOException e) {
                e.printStackTrace();
                return e.getMessage();
            }
            // Null means success, so onPostExecute shows no toast.
            return null;
        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            // Each progress message replaces the task's progress tip.
            setProgressTip(null, values[0]);
        }

        @Override
        protected void onPostExecute(String msg) {
            super.onPostExecute(msg);
            if (StringUtil.isNonEmpty(msg)) {
                MessageUtil.showToastWithoutMixpanel(ChatListSearchPOCFragment.this.getActivity(), msg);
            }
        }
    }

    public class RestoreOriDbTask extends LongTermAsyncTask<Void, String, String> {

        public RestoreOriDbTask(Context context) {
            super(context);
        }

        @Override
        protected String doInBackground(Void... params) {
            try {
                File backupDbFile = getOriBackupDatabaseFile();

                // With no backup there is nothing to restore; the message is shown as a toast.
                if (!backupDbFile.exists()) {
                    return "Db backup file not found in path " + getOriBackupDatabaseFile().getAbsolutePath();
                }

                publishProgress("Restore backup db file");
                AccDatabaseHelper helper = OpenHelperManager.getHelper(ChatListSearchPOCFragment.this.getActivity(), AccDatabaseHelper.class);
                try {
                    SQLiteMaintenanceUtil.overwriteCurrentDatabaseFile(getContext(), helper, getOriBackupDatabaseFile(), getCurrentDatabaseName());
                    ((ConnectionSourceWrapper) helper.getConnectionSource()).reset();
                    DaoManager.clearCache();
                } finally {
                    OpenHelperManager.releaseHelper();
                }
                // The backup is deleted only after the overwrite succeeded, so the next test load
                // takes a fresh backup; an IOException returns before this line and keeps it.
                FileUtils.deleteQuietly(backupDbFile);
            } catch (IOException e) {
                e.printStackTrace();
                return e.getMessage();
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            setProgressTip(null, values[0]);
        }

        @Override
        protected void onPostExecute(String msg) {
            super.onPostExecute(msg);
            if (StringUtil.isNonEmpty(msg)) {
                MessageUtil.showToastWithoutMixpanel(ChatListSearchPOCFragment.this.getActivity(), msg);
            }
        }
    }
}
