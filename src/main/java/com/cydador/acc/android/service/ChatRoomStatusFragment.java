/*
 * Debug screen that lists every stored room with its tid, name, message count, live state name and
 * last UTID. afterViews wires up the adapter and the long-click handler, then starts GetDataTask.
 * That task reads the database off the UI thread and hands a list back to onPostExecute. The
 * adapter and the long-click handler both read dataList, which only onPostExecute replaces. A long
 * press copies one row's full text to the clipboard, including the formatted UTID time.
 */
package com.cydador.acc.android.service;

import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.acc.android.data.chat.Room;
import com.cydador.acc.android.data.chat.RoomType;
import com.cydador.acc.android.util.ClipBoardUtil;
import com.cydador.bdd.android.provider.ChatMessageDao;
import com.cydador.bdd.android.provider.RoomDao;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.util.StringUtil;

import java.sql.SQLException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ChatRoomStatusFragment extends AmaFragment {
    protected ListView lv_chatRoomStatusList;

    private Logger logger = LoggerFactory.getLogger(ChatRoomStatusFragment.class);

    protected RoomDao roomDao = RoomDao.INSTANCE;

    protected ChatMessageDao chatMessageDao = ChatMessageDao.INSTANCE;

    private ChatRoomStatusListAdapter adapter;

    /**
     * Backing list shared by the adapter and the long-click handler; only onPostExecute changes
     * it, on the UI thread.
     */
    private List<ChatRoomStatus> dataList = new ArrayList<ChatRoomStatus>();

    /**
     * lv_chatRoomStatusList must already be bound when this runs. The adapter is created before
     * the task starts so that onPostExecute can notify it.
     */
    protected void afterViews() {
        adapter = new ChatRoomStatusListAdapter();
        lv_chatRoomStatusList.setAdapter(adapter);
        lv_chatRoomStatusList.setOnItemLongClickListener(onItemLongClickListener);

        new GetDataTask().execute();
    }

    private AdapterView.OnItemLongClickListener onItemLongClickListener = new AdapterView.OnItemLongClickListener() {

        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            // Ignores positions outside dataList but still reports the click as consumed.
            if (position < 0 || position >= dataList.size())
                return true;

            ChatRoomStatus status = dataList.get(position);
            if (status != null) {
                String content = status.toString();
                logger.info("Content copied: " + content);
                ClipBoardUtil.setPrimaryClip("ChatRoom status", content);
            }

            return true;
        }
    };

    private class GetDataTask extends AsyncTask<Void, Void, List<ChatRoomStatus>> {
        /**
         * Each task gets its own formatter, and only that task's background thread uses it,
         * because SimpleDateFormat is not thread-safe.
         */
        private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());

        @Override
        protected List<ChatRoomStatus> doInBackground(Void... params) {
            try {
                // Rows come back ordered by tid, and the list keeps that order.
                List<Room> rooms = roomDao.queryForAllOrderByTid();
                List<ChatRoomStatus> returnList = new ArrayList<ChatRoomStatus>();

                // The manager may be absent; then every row's status stays null.
                SkyMessagingManager handler = SkyMessagingManager.getInstance();
                ChatRoomMap roomMap = null;
                if (handler != null) {
                    roomMap = handler.getRoomMap();
                }

                // Counts are fetched once for all tids; a room with no messages keeps messageCount
                // 0.
                Map<String, Integer> countMap = chatMessageDao.countAllMessageGroupByTid();
                for (Room room : rooms) {
                    ChatRoomStatus status = new ChatRoomStatus();
                    status.tid = room.tid;
                    status.name = room.name;

                    if (countMap.containsKey(room.tid)) {
                        status.messageCount = countMap.get(room.tid);
                    }

                    if (roomMap != null) {
                        ChatRoom chatRoom = roomMap.getChatRoomById(room.tid);
                        if (chatRoom != null) {
                            RoomState state = chatRoom.getState();
                            if (state != null) {
                                status.status = state.toString();
                            }
                        }
                    }

                    // BuddyP2P rooms never show a last UTID. For other types the UTID is converted
                    // to milliseconds and formatted with the pattern above; that time appears only
                    // in the copied text, not in the list row.
                    if (room.type != RoomType.BuddyP2P) {
                        if (StringUtil.isNonEmpty(room.lastMessageUTID)) {
                            status.lastUtid = room.lastMessageUTID;
                            status.lastUtidTime = dateFormat.format(new Date(UtidUtils.utidToMilliseconds(status.lastUtid)));
                        }
                    }

                    returnList.add(status);
                }

                return returnList;
            } catch (SQLException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(List<ChatRoomStatus> result) {
            super.onPostExecute(result);
            if (result != null) {
                dataList.clear();
                dataList.addAll(result);
                adapter.notifyDataSetChanged();
            }

        }
    }

    private class ChatRoomStatusListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return dataList.size();
        }

        @Override
        public Object getItem(int position) {
            return dataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Items have no stable ids; every position reports 0.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled: a reused view carries its ViewHolder as its tag, so findViewById
            // runs only when a row is first inflated.
            ViewHolder holder = null;
            if (convertView != null) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                convertView = View.inflate(getActivity(), R.layout.list_item_chatroom_status, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }

            ChatRoomStatus item = (ChatRoomStatus) getItem(position);
            holder.tv_name.setText(item.name);
            holder.tv_tid.setText(item.tid);
            holder.tv_count.setText(String.valueOf(item.messageCount));
            holder.tv_status.setText(item.status);
            // An empty or null UTID is shown as the literal text (null).
            holder.tv_lastUtid.setText( StringUtil.isNonEmpty(item.lastUtid)?item.lastUtid:"(null)");
            return convertView;
        }

        private class ViewHolder {
            private TextView tv_name;
            private TextView tv_tid;
            private TextView tv_count;
            private TextView tv_status;
            private TextView tv_lastUtid;

            public ViewHolder(View view) {
                tv_name = (TextView) view.findViewById(R.id.tv_name);
                tv_tid = (TextView) view.findViewById(R.id.tv_tid);
                tv_count = (TextView) view.findViewById(R.id.tv_count);
                tv_status = (TextView) view.findViewById(R.id.tv_status);
                tv_lastUtid = (TextView) view.findViewById(R.id.tv_lastUtid);
            }
        }
    }

    /**
     * Plain row record. Its toString is the text a long press copies, and null fields print as
     * null.
     */
    private class ChatRoomStatus {
        public String tid;
        public String name;
        public long messageCount;
        public String status;
        public String lastUtid;
        public String lastUtidTime;

        @Override
        public String toString() {
            return String.format(Locale.getDefault(), "[tid: %s, name: %s, messageCount: %d, status: %s, lastUtid: %s, lastUtidTime: %s]", tid,
                                 name, messageCount, status, lastUtid, lastUtidTime);
        }
    }
}
