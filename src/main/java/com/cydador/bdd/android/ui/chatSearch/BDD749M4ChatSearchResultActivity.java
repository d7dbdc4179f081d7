/*
 * Shows the messages in one buddy or group chat that match a search keyword. Each row has the
 * sender name, a formatted time, an avatar and the message, with mentions parsed and the keyword
 * highlighted. The launchers put the keyword, the chat ids and a buddy flag into extras. onStart
 * calls loadData, which sets the action bar title and starts performSearch on a background thread;
 * the results reach showChatHistoryResults on the UI thread. Three parallel arrays hold each row's
 * name, time and image, and a broadcast receiver fills in empty names and avatars when a user
 * profile update arrives. Keyword and tid are stored in user preferences from onStop until
 * onDestroy, so a restart without extras can recover them.
 */
package com.cydador.bdd.android.ui.chatSearch;

import android.app.ActionBar;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.acc.android.ui.AccActivity;
import com.cydador.bdd.android.app.CacheUpdatedActionHelper;
import com.cydador.bdd.android.data.cache.Buddy;
import com.cydador.bdd.android.data.cache.BuddyDao;
import com.cydador.bdd.android.data.cache.Group;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.starter.MomentStarter;
import com.cydador.bdd.android.starter.Starter713;
import com.cydador.bdd.android.util.BddImageLoader;
import com.cydador.bdd.android.util.ChatSearchService;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.cydador.bdd.android.util.UiUtils;
import com.cydador.common.android.widget.mention.MentionUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.util.DateUtil;
import com.ralvovo.ama.util.UserDefaultPreference;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.ColorRes;

@EActivity(resName = "activity_chat_histories_search_result")
public class BDD749M4ChatSearchResultActivity extends AccActivity implements AdapterView.OnItemClickListener {
    /**
     * Preference key for the chat id; the keyword key is written as a literal string next to each
     * use of this one.
     */
    private static final String CHAT_SEARCH_TID = "chatSearch.tid";
    @ViewById
    ListView listView;
    @ViewById
    TextView header;
    @App
    CoreApplication app;
    @Extra
    String keyword;
    @Extra
    int count;
    /**
     * Passed to every name and photo lookup together with tid.
     */
    @Extra
    String did;
    /**
     * Holds the buddy tid or the group id, depending on isBuddy; it drives the title, the search,
     * name lookup, photo paths and the chat room that opens on click.
     */
    @Extra
    String tid;
    @Extra
    String uid;
    @Extra
    boolean isBuddy;

    @Bean
    BuddyDao buddyDao;
    @Bean
    GroupDao groupDao;
    @Bean
    ChatSearchService service;
    @Bean
    DisplayNameRetriever nameRetriever;
    /**
     * Color used to highlight the keyword inside message text.
     */
    @ColorRes(resName = "i2_textColor")
    int colorCode;
    /**
     * Backing list shared with the adapter; only setItems changes its content, and it does so in
     * place, so this object stays the one the adapter and onItemClick read.
     */
    private List<ChatSearchService.ChatHistoryResult> items = new ArrayList<>();
    private ChatHistoryAdapter adpater;
    /**
     * Parallel to items: entry i belongs to the row at position i, and all three arrays are
     * replaced together in showChatHistoryResults.
     */
    private String[] names;
    private String[] datetimes;
    private String[] images;
    /**
     * Maps a sender's user oid to a row index so a profile update can refresh that row; if a
     * sender has several rows, later puts replace earlier ones, so the last row's index is kept.
     */
    private ArrayMap<Integer, Integer> reverseIndex;
    /**
     * Queried once per activity in performSearch and reused on later searches.
     */
    private Buddy self;

    @AfterViews
    void onViewInjected(){
        header.setText(getString(R.string.bdd_749m_1_msg_foundChatRecord, keyword));
        adpater = new ChatHistoryAdapter(this, items);
        listView.setAdapter(adpater);
        listView.setOnItemClickListener(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        // Registered here and unregistered in onStop, so profile updates are only handled between
        // those two calls.
        CacheUpdatedActionHelper.registerReceiver(this, receiver, "ACTION_updateGlobalUserProfile");
        // loadData runs on every onStart, so results are searched again each time the screen
        // returns to the foreground.
        loadData();
    }

    private void loadData()
    {
        // Extras can be empty when the activity comes back without them; the values saved in
        // onStop are used then, with the current value as the default.
        if (TextUtils.isEmpty(keyword) || TextUtils.isEmpty(tid)) {
            UserDefaultPreference preference = this.settings.getUserPreference();
            this.keyword = preference.getString("chatSearch.keyword", keyword);
            this.tid    = preference.getString(CHAT_SEARCH_TID, tid);
        }

        // Without both a keyword and a chat id there is nothing to search, so the title and the
        // list are left unchanged.
        if (TextUtils.isEmpty(keyword) || TextUtils.isEmpty(tid)) {
            return;
        }

        try {
            if(isBuddy) {
                String tenantName = nameRetriever.obtainBuddyDisplayName(tid);
                getActionBar().setTitle(tenantName);
            }else{
                Group group = groupDao.queryForId(tid);
                String tenantName = nameRetriever.obtainGroupName(group);
                getActionBar().setTitle(tenantName);
            }

        } catch (SQLException e) {
            // A failed lookup only skips the title; the search below still runs.
            e.printStackTrace();
        }
        performSearch();
    }

    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final long userOid = intent.getExtras().getLong("EXTRA_user_oid");

            try {
                onUserDataUpdate(userOid);
            } catch (SQLException e) {
            }
        }
    };

    /**
     * Fills in only a missing name or avatar for the user named in the broadcast; existing values
     * are kept, and the list is redrawn only when something changed.
     */
    void onUserDataUpdate(long userOid) throws SQLException {
        boolean needUpdate = false;

        // No search result yet
        if (reverseIndex == null || names == null) {
            return;
        }

        // The long oid is narrowed to int to match the Integer keys built from fromUserOid;
        // senders not in the current results give null and are ignored.
        final Integer idx = reverseIndex.get((int) userOid);
        if (idx == null || idx < 0 || idx >= names.length) {
            return;
        }

        if (names[idx] == null || names[idx].isEmpty()) {
            names[idx] = nameRetriever.obtainDisplayName(tid, userOid, did);
            needUpdate = true;
        }
        if (images[idx] == null || images[idx].isEmpty()) {
            images[idx] = computePhotoPath(isBuddy, ((int) userOid));
            needUpdate = true;
        }
        if (needUpdate) {
            adpater.notifyDataSetChanged();
        }
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        // Saved before the receiver is unregistered so that loadData can restore keyword and tid
        // if the activity later returns without extras.
        saveData();
        CacheUpdatedActionHelper.unregisterReceiver(this, receiver);
    }

    private void saveData() {
        UserDefaultPreference preference = this.settings.getUserPreference();
        preference.put("chatSearch.keyword", keyword);
        preference.put(CHAT_SEARCH_TID, tid);
    }

    @Override
    protected void onDestroy()
    {
        // Removes the saved keyword and tid, so a later launch with empty extras makes loadData
        // return without searching.
        clearData();
        super.onDestroy();
    }

    private void clearData() {
        UserDefaultPreference preference = this.settings.getUserPreference();
        preference.put("chatSearch.keyword", null);
        preference.put(CHAT_SEARCH_TID, null);
    }

    @Override
    protected void onActionBarReady(@NonNull ActionBar actionBar) {
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        // A transparent drawable hides the icon but keeps the up arrow enabled above.
        actionBar.setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
    }

    @Background
    void performSearch()
    {
        try {
            // Looked up only on the first search and kept afterwards.
            if (self == null) {
                self = buddyDao.queryByTid(tid);
            }
            List<ChatSearchService.ChatHistoryResult> chatHistoryResults = service.searchChatHistoryResult(keyword, tid);
            String[] names = new String[chatHistoryResults.size()];
            String[] datetimes = new String[chatHistoryResults.size()];
            String[] images = new String[chatHistoryResults.size()];

            int idx = 0;
            for (ChatSearchService.ChatHistoryResult chatHistoryResult : chatHistoryResults) {
                CharSequence msg = chatHistoryResult.msg;

                // The message is replaced on the result object itself, so the adapter shows the
                // highlighted text without a separate array.
                chatHistoryResult.msg = mentionWithHighlight(msg);
                // The format code is passed straight to DateUtil.
                datetimes[idx] = DateUtil.getFormatedTime(this, new Date(chatHistoryResult.timestamp), DateUtil.TIME_FORMAT_9);
                // Same index as datetimes and images, so all three line up with the result list
                // passed on below.
                names[idx] = nameRetriever.obtainDisplayName(tid, chatHistoryResult.fromUserOid, did);
                images[idx] = computePhotoPath(isBuddy, chatHistoryResult.fromUserOid);
                idx++;
            }
            showChatHistoryResults(chatHistoryResults, names, datetimes, images);
        } catch (SQLException e) {
            // Any SQL failure drops the whole batch; no partial arrays are published.
            showErrorInfo(e);
        }
    }

    private CharSequence mentionWithHighlight(CharSequence msg) {
        // Mentions are parsed for this chat first, then the keyword is highlighted on the
        // resulting spannable; keyword is never empty here because loadData returns before
        // searching without one.
        Spannable spannable = MentionUtils.parserMentionStringForTextView(this, msg.toString(), tid);
        return UiUtils.highlight(spannable, this.keyword, this.keyword.length(), this.colorCode);
    }

    private String computePhotoPath(boolean isBuddy, int fromUserOid) throws SQLException {
        // Buddy chats use the user's own photo path; group chats use the member photo path scoped
        // to the group in tid; both request the tiny size.
        return isBuddy ? app.getGeneralRsc().getUserPhotoPath(did, Long.valueOf(fromUserOid), ImageSizeEnum.Tiny)
            : app.getGeneralRsc().getMemberPhotoPath(did, tid, Long.valueOf(fromUserOid), ImageSizeEnum.Tiny);
    }

    @UiThread
    void showChatHistoryResults(List<ChatSearchService.ChatHistoryResult> chatHistoryResults, String[] names,
                                String[] datetimes, String[] images) {
        this.names = names;
        this.datetimes = datetimes;
        this.images = images;
        // Example: rows from oids 7, 9, 7 give the map {7→2, 9→1}.
        ArrayMap<Integer, Integer> reverseIndex = new ArrayMap<>(chatHistoryResults.size());
        for (int i = 0; i < chatHistoryResults.size(); i++) {
            reverseIndex.put(chatHistoryResults.get(i).fromUserOid, i);
        }
        this.reverseIndex = reverseIndex;
        adpater.setItems(chatHistoryResults);
        // Rebuilds the header with the result count appended in brackets, which createSepTitle
        // highlights.
        header.setText(ChatResultProcessor.createSepTitle(this
            , getString(R.string.bdd_749m_1_msg_foundChatRecord, keyword), chatHistoryResults.size()));
    }

    @UiThread
    void showErrorInfo(SQLException e) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean r;
        // The up button behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            r = true;
        } else {
            r = super.onOptionsItemSelected(item);
        }

        return r;
    }

    /**
     * Draws rows from the outer activity's items list and parallel arrays; the list passed to the
     * constructor is not kept.
     */
    private class ChatHistoryAdapter extends BaseAdapter {
        private BDD749M4ChatSearchResultActivity activity;

        public ChatHistoryAdapter(BDD749M4ChatSearchResultActivity activity, List<ChatSearchService.ChatHistoryResult> items) {
            this.activity = activity;
        }

        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Views are inflated once and cached in a ViewHolder tag; recycled rows reuse that
            // holder instead of calling findViewById again.
            if (convertView == null) {
                convertView = activity.getLayoutInflater().inflate(R.layout.chat_result2_item, parent, false);
                holder = new ViewHolder();
                convertView.setTag(holder);
                holder.avatar = (RoundedImageView) convertView.findViewById(R.id.rtv_avatar);
                holder.name = (TextView) convertView.findViewById(R.id.name);
                holder.datetime = (TextView) convertView.findViewById(R.id.datetime);
                holder.message = (TextView) convertView.findViewById(R.id.message);
            } else {
                holder = (BDD749M4ChatSearchResultActivity.ViewHolder) convertView.getTag();
            }

            // The position indexes items and the three arrays alike, which match because
            // showChatHistoryResults sets them together.
            ChatSearchService.ChatHistoryResult chatHistoryResult = items.get(position);

            holder.message.setText(chatHistoryResult.msg);
            holder.name.setText(names[position]);
            holder.datetime.setText(datetimes[position]);
            BddImageLoader.displayImage(images[position], new ImageViewAware(holder.avatar));
            return convertView;
        }

        /**
         * Copies into the shared list instead of replacing it, then notifies the list view to
         * redraw.
         */
        public void setItems(List<ChatSearchService.ChatHistoryResult> chatHistoryResults) {
            items.clear();
            items.addAll(chatHistoryResults);
            this.notifyDataSetChanged();
        }
    }

    static class ViewHolder {
        public RoundedImageView avatar;
        public TextView name;
        public TextView datetime;
        public TextView message;

    }

    /**
     * SINGLE_TOP reuses an instance already at the top of the task instead of stacking a new one.
     */
    public static void startBuddy(Activity activity, String keyword, String did, String tid, String uid, int count) {
        BDD749M4ChatSearchResultActivity_.intent(activity)
                .flags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .keyword(keyword)
                .isBuddy(true)
                .did(did)
                .tid(tid)
                .uid(uid)
                .count(count)
                .start();
    }

    /**
     * Group variant: the group id goes into the tid extra, and uid is left unset.
     */
    public static void startGroup(Activity activity, String keyword, String did, String gid, int count) {
        BDD749M4ChatSearchResultActivity_.intent(activity)
                .flags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .keyword(keyword)
                .isBuddy(false)
                .did(did)
                .tid(gid)
                .count(count)
                .start();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position maps straight into items because the list view has no header rows.
        ChatSearchService.ChatHistoryResult result = items.get(position);
        startChatRoom(result);
    }

    private void startChatRoom(ChatSearchService.ChatHistoryResult result) {
        try {
            // The biz group check runs for every chat; biz groups open through the moment starter
            // with the group name, and all other chats open the chat room at the clicked message
            // with the keyword.
            if (groupDao.isBizGroup(tid))
                MomentStarter.viewBizzGroupChat(this, tid, nameRetriever.obtainGroupName(tid), result.msgId);
            else{
                Starter713.startChatRoomFromSearch(this, tid, keyword, result.msgId);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
