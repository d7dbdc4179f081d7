/*
 * A debug screen that shows the live state of the IM connection, refreshed every two seconds, and
 * can wipe local chat data and pull history again. onResume starts a RefreshTask, which counts
 * stored messages off the main thread, fills every text view from blackbox, bam and settings, and
 * then posts the next run on the fragment's view. onPause cancels the running task and removes the
 * posted Runnable, which ends the chain. The reset button path goes from onImDataResetClick
 * through getDayOfHistory to ResetImDataTask. That task stops IM, waits for a service-stopped
 * broadcast, empties the room and message tables, moves sync timestamps back N days, syncs rooms
 * and then turns IM back on.
 */
package com.cydador.acc.android.service;

import android.content.Context;
import android.os.AsyncTask;
import android.text.Html;
import android.widget.Button;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.acc.android.data.chat.Room;
import com.cydador.acc.android.notification.event.EventJobQueueManager;
import com.cydador.acc.android.ui.SingleFragmentActivity_;
import com.cydador.bdd.android.app.BuddyAccountManager;
import com.cydador.bdd.android.data.cache.CacheRevampUtil;
import com.cydador.bdd.android.provider.ChatMessageDao;
import com.cydador.bdd.android.provider.RoomDao;
import com.cydador.bdd.android.util.DialogHelper;
import com.cydador.bdd.android.util.UnreadCountManager;
import com.ralvovo.ama.data.DialogTypeEnum;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.util.LongTermAsyncTask;
import com.ralvovo.ama.util.MessageUtil;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.UserDefaultPreference;
import com.ralvovo.ama.util.Views;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IMStatusFragment extends AmaFragment {

    private static final Logger logger = LoggerFactory.getLogger(IMStatusFragment.class);

    /**
     * Source of every connection figure shown on screen; a subclass assigns it in its init code,
     * and it must be set before the first refresh.
     */
    protected BlackBox blackbox;

    protected BuddyAccountManager bam;

    protected SkyMobileSetting settings;

    /**
     * View references assigned when the view is bound; they are null outside the view's lifetime,
     * so every UI write first checks getView().
     */
    TextView hostTx, hostIpTx, connectingIpTx, countryCodeTx, anyCodeExistTx, userOidTx, jidTx, firstConnectionDelayTx;

    Button stateBtn;

    TextView stateHasChanged, reconnectRemain, totalMsgCountTx,
            totalQueueSize, lastStateChange, lastLoginSpent, supportKeepAlive, unexceptedException,
            eventQueueSize, currentEventId, sendingQueueSize, lastMessageTime, lastConnectionError;

    protected TextView totalReceivedStanzaCountTx;

    @Override
    public void onResume() {
        super.onResume();
        // A zero delay runs the first refresh at once; each finished refresh schedules the next
        // one 2000 ms later, so the cycle lasts until onPause.
        startRefreshTask(0);
    }

    /**
     * Keeps the last delayed Runnable so that onPause can take it off the view's message queue
     * before it fires.
     */
    private Runnable refreshRunnable;

    @Override
    public void onPause() {
        super.onPause();
        // A cancelled AsyncTask gets onCancelled instead of onPostExecute, so a cancelled refresh
        // never reaches startRefreshTask and does not schedule another run.
        if (refreshTask != null) {
            refreshTask.cancel(true);
        }

        // Removing the pending Runnable stops a refresh that was posted but has not started yet,
        // which cancelling the task alone would miss.
        if (refreshRunnable != null && getView() != null) {
            getView().removeCallbacks(refreshRunnable);
        }
    }

    private RefreshTask refreshTask;

    private void startRefreshTask(int delay) {
        // Without a view there is nothing to post to or fill, so the method returns and the
        // refresh chain stops.
        if (getView() == null) return;

        if (delay > 0) {
            // The task is created inside the Runnable, so refreshTask only points at the new task
            // once the delay has passed.
            refreshRunnable = () ->
                (refreshTask = new RefreshTask())
                        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

            getView().postDelayed(refreshRunnable, delay);
        } else {
            (refreshTask = new RefreshTask())
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * One refresh cycle: the database count runs in the background, and the view updates and
     * rescheduling run on the main thread.
     */
    private class RefreshTask extends AsyncTask<Void, Void, Void> {
        private long totalCount;

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // If the query throws, totalCount keeps the default 0 of this new task, and the
                // screen shows a count of 0 for this cycle.
                totalCount = chatMessageDao.countAllMessage();
            } catch (SQLException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The view can be destroyed while the count is running; without this check the writes
            // below would hit null view fields.
            if (getView() == null) return;

            totalMsgCountTx.setText(String.format(Locale.getDefault(), "Total message count: %d", totalCount));
            bindDataToUI();
            startRefreshTask(2000);
        }
    }

    /**
     * Copies a snapshot of blackbox state into every text view; the IP list is built as HTML so
     * the active entry can be coloured.
     */
    private void bindDataToUI() {
        hostTx.setText(formatString("Host: %s", blackbox.getConnectingHost()));
        StringBuilder hostIpText = new StringBuilder("Host ip: ");
        ArrayList<SkyMessagingManager.IpSet> ipSets = blackbox.getIpList();
        int lastIdx = blackbox.getLastConnectIpIndex();
        String connectedIp = "";
        for (int i = 0; i < ipSets.size(); i++) {
            SkyMessagingManager.IpSet ipSet = ipSets.get(i);

            if (i > 0) {
                // Full-width spaces indent every line after the first, which carries the "Host ip:
                // " label.
                hostIpText.append("　　　　");
            }

            //highlight current connecting ip
            if (i == lastIdx) {
                // The red colour appears only while connected, but connectedIp is recorded either
                // way. If lastIdx matches no index, connectedIp stays empty.
                if (blackbox.isConnected()) {
                    hostIpText.append("<font color='red'>");
                }
                connectedIp = ipSet.ip + (ipSet.enableTLS ? " use TLS" : " no TLS");
            }

            hostIpText.append(ipSet.ip);
            hostIpText.append(" ");
            hostIpText.append(ipSet.enableTLS ? "use TLS" : "no TLS");

            // The labels are exclusive, and the gateway flag wins over the DNS flag.
            if (ipSet.isChinaGateway) {
                hostIpText.append(", cnGateway");
            } else if (ipSet.isResolvedIp) {
                hostIpText.append(" (DNS)");
            } else {
                hostIpText.append(" (Default)");
            }

            if (i == lastIdx && blackbox.isConnected()) {
                hostIpText.append("</font>");
            }
            if (i != ipSets.size() - 1) {
                hostIpText.append("<br/>");
            }
        }
        // Html.fromHtml turns the font tags into colour spans; the raw string would show the tags
        // as text.
        hostIpTx.setText(Html.fromHtml(hostIpText.toString()), TextView.BufferType.SPANNABLE);

        connectingIpTx.setText(formatString("Connecting ip: %s", connectedIp));

        countryCodeTx.setText(formatString("Current country from server: %s", blackbox.getCountryCode()));
        anyCodeExistTx.setText(formatString("Any call exist: %s",
                CallService.INSTANCE.checkAnyCallActive(false) ? "YES" : "NO"));
        userOidTx.setText(formatString("UserOid: %d", bam.getUserOid()));
        jidTx.setText(formatString("JID: %s", blackbox.getJid()));
        firstConnectionDelayTx.setText(formatString("XMPP connect delay time: %d ms",
                blackbox.getFirstConnectionBeginDelay()));

        stateBtn.setText(blackbox.getImServiceState());

        lastStateChange.setText(formatString("Last state change: %s", blackbox.getLastStateChangeTime()));
        stateHasChanged.setText(formatString("State has changed: %d s",
                blackbox.getStateHasChangedTime()));


        // A value of -1 means no login time has been measured, and it is shown as "N/A".
        String s = blackbox.getLastAuthTimeSpent() == -1 ? "N/A" : blackbox.getLastAuthTimeSpent() + " ms";
        lastLoginSpent.setText(formatString("Last login success: %s", s));

        supportKeepAlive.setText(
                formatString("Support keep-alive: %s, %s(reflection)",
                        String.valueOf(blackbox.isSupportKeepAlive()),
                        String.valueOf(blackbox.isSupportReflectionKeepAlive())
                ));

        // The code reads three slots in the order pack, p2p, muc, so the array must hold at least
        // three entries.
        int[] incomingQueueSize = blackbox.getIncomingQueueSize();
        totalQueueSize.setText(formatString("Queue size(pack, p2p, muc): %d, %d, %d",
                incomingQueueSize[0], incomingQueueSize[1], incomingQueueSize[2]));
        reconnectRemain.setText(formatString("Next reconnect remains: %d ms", blackbox.getReconnectRemain()));

        unexceptedException.setText(formatString("Exception: %s", blackbox.getImException()));

        eventQueueSize.setText(formatString("Event queue size: %d", blackbox.getEventQueueSize()));
        // When there is no current event, a null argument is formatted and shows as "null".
        currentEventId.setText(formatString("Last proc EventId: %s", blackbox.getCurrentEvent() != null ? blackbox.getCurrentEvent().toString() : null));

        sendingQueueSize.setText(formatString("Sending queue size: %d", blackbox.getMessageSendingQueueSize()));
        lastMessageTime.setText(formatString("Last recv message: %s", blackbox.getLastMessageTime()));
        lastConnectionError.setText(formatString("Last connection exception: %s", blackbox.getLastConnectionError()));

        totalReceivedStanzaCountTx.setText(formatString("Received stanza count: %d", blackbox.getReceivedStanzaCount()));
    }

    /**
     * Uses the device locale, so %d digits follow the user's number format.
     */
    private String formatString(String format, Object... args) {
        return String.format(Locale.getDefault(), format, args);
    }

    /**
     * A three-button dialog: the first runs a full reset (reSyncMode false), the second a reset
     * that tries a cache re-sync, and the third has no listener. Both reset paths drop out when
     * the day count is not positive; getDayOfHistory has already shown a toast in that case.
     */
    void onImDataResetClick() {
        logger.debug("onImDataResetClick()");
        DialogHelper d = DialogHelper.getMessageDialog(getActivity(),
                DialogTypeEnum.DialogType.Three_Button_Vertical,
                null, "Get chat message history?");
        d.setButtonText("Process all events", "Re-sync and filter events if needed", "Cancel");

        d.setButtonListeners(
                v -> {
                    d.dismiss();
                    int day = getDayOfHistory();
                    if (day <= 0) return;
                    new ResetImDataTask(getActivity(), day, false)
                            .executeParallel();
                },

                v -> {
                    d.dismiss();
                    int day = getDayOfHistory();
                    if (day <= 0) return;
                    new ResetImDataTask(getActivity(), day, true)
                            .executeParallel();
                }, null);
        d.show();
    }

    /**
     * Reads the et_days field and returns the parsed number, or -1 if it cannot be parsed. E.g.
     * "7" gives 7, "0" gives 0 with a toast, and "abc" or empty gives -1 with a toast.
     */
    private int getDayOfHistory() {
        final String dayStr = Views.getText(requireView(), R.id.et_days);
        try {
            int day = Integer.parseInt(dayStr);
            if (day <= 0) {
                MessageUtil.showToastNoTrack(getActivity(), "Give me a valid number! input="+dayStr);
            }
            return day;
        } catch (Throwable e) {
            logger.error("", e);
            MessageUtil.showToastNoTrack(getActivity(), "Give me a valid number! input="+dayStr);
        }
        return -1;
    }

    void onStateClicked() {
        logger.debug("onState()");
        // Opens the connection state log fragment inside a single-fragment host activity.
        SingleFragmentActivity_.intent(getActivity()).fragmentClass(IMConnectionStateLogFragment_.class.getCanonicalName()).start();
    }

    /**
     * Shared singletons used by both the refresh count and the reset task.
     */
    protected ChatMessageDao chatMessageDao = ChatMessageDao.INSTANCE;
    protected RoomDao roomDao = RoomDao.INSTANCE;
    private EventJobQueueManager eventJobQueueManager = EventJobQueueManager.getInstance();

    /**
     * Resets IM data in the background; the progress text is shown through the LongTermAsyncTask
     * progress tip.
     */
    private class ResetImDataTask extends LongTermAsyncTask<Void, String, Void> {

        /**
         * This default of 1 is always overwritten by the constructor.
         */
        private int dayOfHistory = 1;
        private String currentDid;
        private boolean reSyncMode;
        private Throwable resetError;

        ResetImDataTask(Context context, int dayOfHistory, boolean reSyncMode) {
            super(context);
            this.dayOfHistory = dayOfHistory;
            this.reSyncMode = reSyncMode;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The receiver is registered on the main thread before doInBackground starts, so a
            // stop broadcast caused by disableIM is not missed. currentDid is also read here,
            // before any reset work.
            ChatEventUtils.registerGlobalEventReceiver(IMStatusFragment.this.getActivity(), eventListener);
            currentDid = settings.getCurrentDomainId();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // The event queue is cleared both before and after stop, so events added while it
            // stops are dropped too; it then restarts empty.
            SkyMessagingManagerProxy.INSTANCE.disableIM();

            eventJobQueueManager.clearAll();
            eventJobQueueManager.stop();
            eventJobQueueManager.clearAll();
            eventJobQueueManager.start();

            try {
                // serviceStopped is read and written under the same task monitor: a stop that
                // arrived already skips the wait, and a later one wakes it through notify. The
                // wait has no timeout, so the reset goes on only after onServiceStopped.
                synchronized (this) {
                    if (!serviceStopped) {
                        publishProgress("logout out IM service");
                        wait();
                    }
                }

                blackbox.clearReceivedStanzaCount();
                // The cutoff is now minus dayOfHistory days, with seconds and milliseconds zeroed;
                // e.g. 10:15:42.500 with 3 days gives 10:15:00.000 three days earlier.
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.DAY_OF_YEAR, -dayOfHistory);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                settings.resetLoginTime(calendar.getTimeInMillis());

                publishProgress("clear room table");
                roomDao.deleteAll();

                publishProgress("clear message table");
                chatMessageDao.deleteAll();

                // Unread counts are rebuilt after the tables have been emptied, so the cached
                // counts do not point at deleted messages.
                UnreadCountManager.INSTANCE.release();
                UnreadCountManager.INSTANCE.prepare();

                // Re-sync mode moves the app-open time back to the cutoff. Otherwise it is set to
                // now and the full cache sync time is cleared to -1.
                if (reSyncMode) {
                    publishProgress("change latest app open time");
                    UserDefaultPreference.setLatestAppOpenedTime(calendar.getTimeInMillis());
                } else {
                    publishProgress("set latest app open time to current time");
                    UserDefaultPreference.setLatestAppOpenedTime(System.currentTimeMillis());
                    publishProgress("clear latest full cache sync time");
                    UserDefaultPreference.setLatestFullCacheSyncTime(-1);
                }

                // checkReSync is called only in re-sync mode, because of the short-circuit; if it
                // returns false, the rooms are synced from the server instead.
                if (reSyncMode && CacheRevampUtil.INSTANCE.checkReSync(currentDid, true)) {
                    publishProgress("ReSynced full cache");
                } else {
                    publishProgress("sync chat room");
                    roomDao.syncWithServer();
                }

                settings.setIMInitialized(false);

                UserDefaultPreference.removeLastMessageUTID();

                // Each room resumes from the later of the cutoff and its joinTime; e.g. cutoff
                // 1000 and joinTime 1500 give the UTID for 1500, so nothing before the join is
                // requested.
                long millis = calendar.getTimeInMillis();
                UserDefaultPreference.setLastMessageUTID(UtidUtils.millisToUtid(millis));

                List<Room> tRooms = roomDao.queryForAll();
                for (Room room : tRooms) {
                    room.lastMessageUTID =
                            UtidUtils.millisToUtid(Math.max(millis, room.joinTime));
                }
                roomDao.batchCreateOrUpdate(tRooms);

            } catch (Throwable e) {
                resetError = e;
                logger.error("IM data reset failed", e);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // Runs whether or not the reset failed, so IM always comes back on and the receiver is
            // always removed.
            SkyMessagingManagerProxy.INSTANCE.enableIM();
            ChatEventUtils.unregisterReceiver(IMStatusFragment.this.getActivity(), eventListener);
            if (resetError != null && IMStatusFragment.this.getActivity() != null) {
                MessageUtil.showToastNoTrack(IMStatusFragment.this.getActivity(),
                        "IM data reset failed, data may be incomplete: " + resetError);
            }
        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            // Only the first message of each publishProgress call is shown and logged.
            setProgressTip(null, values[0]);
            logger.debug(values[0]);
        }

        /**
         * Set by the receiver and read by doInBackground, always while holding this task's
         * monitor.
         */
        private boolean serviceStopped;
        /**
         * Called when the IM service reports it has stopped; it sets the flag and wakes the thread
         * waiting in doInBackground.
         */
        ChatEventUtils.GlobalEventBroadcastReceiver eventListener = new ChatEventUtils.GlobalEventBroadcastReceiver() {
            @Override
            public void onServiceStopped() {
                synchronized (ResetImDataTask.this) {
                    ResetImDataTask.this.serviceStopped = true;
                    ResetImDataTask.this.notify();
                }
            }
        };
    }
}
