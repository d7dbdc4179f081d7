/*
 * Shows a banner at the top of each resumed activity that reports the app's connection state to
 * the messaging service. start() registers activity lifecycle callbacks and a global chat-event
 * receiver, and seeds currentState from SkyMessagingManager. A resumed activity with a visible
 * action bar gets an inflated alert view, added to its content container and kept in viewMap with
 * its ViewHolder stored as the view's tag. State changes, retry timestamps, the countdown timer
 * and the close button all lead to setupAlertView, which picks the message or hides the banner,
 * mostly through updateLastAlertView for the most recently resumed activity. context and bam must
 * be assigned before start(), and stop() unregisters and detaches every view.
 */
package com.cydador.acc.android.service;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.acc.android.ui.SingleFragmentActivity;
import com.cydador.bdd.android.app.BuddyAccountManager;
import com.cydador.bdd.android.util.UiUtils;
import com.ralvovo.ama.CoreApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Class for showing alert while connection lost.
 */
public class NetworkStateAlert
{
    private static final boolean showConnecting = false;
    private static final Logger logger = LoggerFactory.getLogger(NetworkStateAlert.class);
    /**
     * Fallback whenever the messaging state is missing or matches no group; setupAlertView always
     * hides the banner in this state.
     */
    private static final AppConnectState DEFAULT_STATE = AppConnectState.ServiceNotAvailable;
    protected CoreApplication context;
    protected BuddyAccountManager bam;
    /**
     * View ids whose presence in a SingleFragmentActivity counts as a visible sub header, which
     * pushes the alert down.
     */
    private static List<Integer> subHeaderIdList = new ArrayList<>();
    static
    {
        subHeaderIdList.add(R.id.tools_radio_group);
    }

    /**
     * Activities implementing this let ViewHolder change their action bar title;
     * isPreventTitleChange lets them veto the change, and resetTitle asks them to restore their
     * own title.
     */
    public interface IShowConnectingState
    {
        boolean isPreventTitleChange();
        void resetTitle();
    }

    /**
     * Lets an activity report a sub header that the id lookup in hasSubHeader would not find.
     */
    public interface IHasSubHeader
    {
        boolean isSubHeaderVisible();
    }
    /**
     * Marker: onActivityStart skips any activity implementing it, so it never gets an alert and
     * never becomes lastActivity.
     */
    public interface IIgnore
    {
    }

    /**
     * Binds one activity to its alert view; the same holder is the tag of the root view and of the
     * close button, so the lifecycle code and the click listener can both find it.
     */
    private static class ViewHolder
    {
        private boolean titleHasBeenChanged;
        private View bt_close, customConnectingView;
        private TextView tv_msg;
        private View rootView;
        private Activity activity;
        public ViewHolder(Activity activity, View rootView)
        {
            this.activity = activity;
            this.rootView = rootView;
            this.bt_close = rootView.findViewById(R.id.bt_close);
            this.tv_msg = (TextView)rootView.findViewById(R.id.tv_msg);
        }

        void setupTitleTo(String title)
        {
            if (!UiUtils.isActivityAvailable(activity))
                return;
            ActionBar bar = activity.getActionBar();
            if (bar != null && activity instanceof IShowConnectingState)
            {
                if (((IShowConnectingState)activity).isPreventTitleChange())
                {
                    logger.debug("prevent title change state");
                }
                else
                {
                    logger.debug("setupTitleTo(), title: " + title);
                    bar.setDisplayShowCustomEnabled(false);
                    bar.setDisplayShowTitleEnabled(true);
                    bar.setTitle(title);
                }
                // Set even when the activity vetoed the change, so a later resetTitle still calls
                // the activity back.
                titleHasBeenChanged = true;
            }
            else
            {
                logger.debug("ActionBar is null");
            }
        }
        void setupTitleToConnectingView()
        {
            if (!UiUtils.isActivityAvailable(activity))
                return;
            ActionBar bar = activity.getActionBar();
            if (bar != null && activity instanceof IShowConnectingState)
            {
                if (((IShowConnectingState)activity).isPreventTitleChange())
                {
                    logger.debug("prevent title change state");
                }
                else
                {
                    logger.debug("setupTitleToConnectingView()");
                    // Inflated once per holder and reused on later calls.
                    if (customConnectingView == null)
                    {
                        customConnectingView = View.inflate(activity, R.layout.alert_network_connecting_state, null);
                    }
                    bar.setCustomView(customConnectingView);
                }
                titleHasBeenChanged = true;
            }
            else
            {
                logger.debug("ActionBar is null");
            }
        }
        void resetTitle()
        {
            if (!UiUtils.isActivityAvailable(activity))
                return;
            // Acts only after a setupTitle call marked a change; the flag is cleared first, so
            // repeated calls do nothing.
            if (titleHasBeenChanged && activity instanceof IShowConnectingState)
            {
                logger.debug("resetTitle()");
                titleHasBeenChanged = false;
                ActionBar bar = activity.getActionBar();
                if (bar != null)
                {
                    bar.setDisplayShowCustomEnabled(false);
                    bar.setDisplayShowTitleEnabled(true);
                }
                ((IShowConnectingState) activity).resetTitle();
            }
        }
        void setupAlertMsg(int resId)
        {
            tv_msg.setText(resId);
        }
        void setupAlertMsg(String msg)
        {
            tv_msg.setText(msg);
        }
        void showAlert(boolean show)
        {
            // Layout params are reapplied on every show or hide because the sub header can appear
            // or vanish between updates.
            fixPosition();
            rootView.setVisibility(show? View.VISIBLE: View.GONE);
        }
        void fixPosition()
        {
            // Full width, content height, pinned to the top centre of the parent.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);

            // push the alert below the sub header when one is shown
            if (hasSubHeader(activity))
            {
                int margin = (int)activity.getResources().getDimension(R.dimen.sub_header_radio_group_height);
                params.setMargins(0, margin, 0, 0);
            }
            rootView.setLayoutParams(params);
        }

    }

    /**
     * For SingleFragmentActivity subclasses, returns true as soon as any listed id is found in the
     * view tree; otherwise, or when none is found, defers to IHasSubHeader and defaults to false.
     */
    private static boolean hasSubHeader(Activity activity)
    {
        boolean isFragmentActivity = SingleFragmentActivity.class.isAssignableFrom(activity.getClass());
        if (isFragmentActivity)
        {
            for (Integer id: subHeaderIdList)
            {
                if (activity.findViewById(id) != null)
                {
                    return true;
                }
            }
        }
        if (activity instanceof IHasSubHeader)
        {
            return ((IHasSubHeader)activity).isSubHeaderVisible();
        }
        return false;
    }

    private boolean canShowConnectingTitle(Activity activity)
    {
        if (activity instanceof IShowConnectingState)
            return true;
        return false;
    }

    private boolean useConnectingCustomView = false;

    /**
     * Runs the same attach-and-refresh path as a resume, creating the alert view if the activity
     * has none yet.
     */
    public void forceRedrawActionBar(Activity activity)
    {
        onActivityStart(activity);
    }

    /**
     * One alert view per attached activity; entries are removed on destroy or on stop().
     */
    private Map<Activity, View> viewMap = new HashMap<Activity, View>();
    private AppConnectState currentState = DEFAULT_STATE;
    /**
     * Wall-clock milliseconds of the next scheduled retry, -1 until the first schedule arrives;
     * drives the countdown in setupAlertView.
     */
    private long nextScheduledRetryTimestamp = -1;
    private static final long RECONNECT_TIMER_INTERVAL = 500;
    private Activity lastActivity = null;
    /**
     * Set by the close button to hide the banner; cleared only when the connection state actually
     * changes, so a new state shows again.
     */
    private boolean stateHide = false;

    public void start()
    {
        logger.debug("start");
        context.doRegisterActivityLifecycleCallbacks(activityLifecycleCallbacks);
        ChatEventUtils.registerGlobalEventReceiver(context, globalChatEventReceiver);

        SkyMessagingManager skyMessageService;
        // If the manager, its state or the state's mapping is missing, currentState falls back to
        // DEFAULT_STATE.
        skyMessageService = SkyMessagingManager.getInstanceOrNull();
        if (skyMessageService != null)
        {
            if (skyMessageService.getState() != null)
            {
                currentState = AppConnectState.getAppConnectState(skyMessageService.getState().getClass());
                if (currentState != null)
                {
                    logger.debug("Init AppConnectState with " + currentState.name());
                }
                else
                {
                    logger.debug("AppConnectState parsing failed");
                    currentState = DEFAULT_STATE; // set to default state if no state specified yet
                }
            }
            else
            {
                logger.debug("SkyMessageService.getState() is null");
                currentState = DEFAULT_STATE; // set to default state if no state specified yet
            }
        }
        else
        {
            logger.debug("SkyMessageService.getInstance() is null");
            currentState = DEFAULT_STATE; // set to default state if no state specified yet
        }
    }

    public void stop()
    {
        logger.debug("stop");
        context.doUnregisterActivityLifecycleCallbacks(activityLifecycleCallbacks);
        ChatEventUtils.unregisterReceiver(context, globalChatEventReceiver);
        // Iterates over a copy because onActivityEnd removes entries from viewMap, which would
        // break iteration over the live key set.
        for (Activity activity: new ArrayList<Activity>(viewMap.keySet()))
        {
            onActivityEnd(activity);
        }
    }

    private ReconnectTimer reconnectTimer;


    private ChatEventUtils.GlobalEventBroadcastReceiver globalChatEventReceiver = new ChatEventUtils.GlobalEventBroadcastReceiver()
    {
        @Override
        public void onServiceStateChanged(Class<? extends ServiceState> newState)
        {
            super.onServiceStateChanged(newState);
            AppConnectState appState = AppConnectState.getAppConnectState(newState);
            logger.debug(String.format(Locale.getDefault(), "Service state: %s, AppConnectState: %s", newState == null? null: newState.getSimpleName(), appState.name()));
            // Repeated broadcasts of the same state keep a dismissed banner hidden.
            if (appState != currentState)
            {
                currentState = appState;
                stateHide = false;
                updateLastAlertView();
            }
        }

        @Override
        public void onScheduledServiceNextRetryTimestamp(long nextRetryTimestamp)
        {
            super.onScheduledServiceNextRetryTimestamp(nextRetryTimestamp);
            nextScheduledRetryTimestamp = nextRetryTimestamp;
            // The timer runs for the remaining delay plus one interval: a retry 5300 ms away gives
            // a 5800 ms timer ticking every 500 ms.
            updateLastAlertView();
            if (reconnectTimer != null)
            {
                // Cancelling the previous timer keeps a single countdown driving updates.
                reconnectTimer.cancel();
            }
            reconnectTimer = new ReconnectTimer(nextScheduledRetryTimestamp - System.currentTimeMillis());
            reconnectTimer.start();
            logger.debug("Next retry milli-sec: " + (nextScheduledRetryTimestamp - System.currentTimeMillis()));
        }
    };

    /**
     * Only resume and destroy are used: resume attaches or refreshes the alert and makes that
     * activity the one updates go to; destroy detaches it.
     */
    private Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks()
    {
        @Override
        public void onActivityPaused(Activity activity)
        {

        }

        @Override
        public void onActivityResumed(Activity activity)
        {
            onActivityStart(activity);
        }

        @Override
        public void onActivityDestroyed(Activity activity)
        {
            onActivityEnd(activity);
        }

        @Override
        public void onActivityStopped(Activity activity)
        {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState)
        {

        }

        @Override
        public void onActivityStarted(Activity activity)
        {

        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState)
        {

        }
    };

    private View createAlertView()
    {
        // Inflated with the application context and no parent; onActivityStart attaches it to an
        // activity.
        return View.inflate(context, R.layout.alert_network_state, null);
    }
    private boolean shouldBeIgnored(Activity activity)
    {
        if (activity instanceof IIgnore)
        {
            return true;
        }
        return false;
    }
    /**
     * Activities without a showing action bar, or marked IIgnore, are skipped and do not replace
     * lastActivity; an existing view is reused rather than added twice.
     */
    private void onActivityStart(Activity activity)
    {
        if ((activity.getActionBar() != null) && activity.getActionBar().isShowing())
        {
            if (shouldBeIgnored(activity))
                return;
            lastActivity = activity;
            ViewHolder holder;
            if (viewMap.containsKey(activity))
            {
                // The holder was stored as the view's tag when the view was created below.
                holder = (ViewHolder)viewMap.get(activity).getTag();
            }
            else
            {
                View view = createAlertView();
                holder = new ViewHolder(activity, view);
                view.setTag(holder);
                // The tag lets the click listener re-render the holder whose button was pressed.
                holder.bt_close.setTag(holder);
                holder.bt_close.setOnClickListener(onClickListener);
                ((ViewGroup)activity.getWindow().getDecorView().findViewById(android.R.id.content)).addView(view);
                viewMap.put(activity, view);
            }
            setupAlertView(holder);
        }
    }

    /**
     * Groups service state classes into five display states; getAppConnectState returns the first
     * group, in declaration order, whose list contains the exact class.
     */
    private enum AppConnectState
    {
        ConnectionSuccessful(AuthenticatedState.class, ReadyState.class), //connected
        Connecting(InitializingState.class, ConnectingState.class, ConnectedState.class, AuthenticatingState.class), //connecting... not ready yet
        ConnectionLost(WaitReinitializeState.class, WaitReconnect.class),
        NoNetwork(WaitConnectivityState.class),
        ServiceNotAvailable(DisableState.class);
        private List<Class<? extends ServiceState>> containsState;
        @SafeVarargs
        AppConnectState(Class<? extends ServiceState>... states)
        {
            containsState = Arrays.asList(states);
        }
        /**
         * For example, ConnectedState maps to Connecting, while null or an unlisted class maps to
         * ServiceNotAvailable; the result is never null.
         */
        static AppConnectState getAppConnectState(Class<? extends ServiceState> state)
        {
            if (state == null)
                return DEFAULT_STATE;
            for (AppConnectState ret: AppConnectState.values())
            {
                if (ret.containsState.contains(state))
                    return ret;
            }
            return DEFAULT_STATE;
        }
    }

    /**
     * Clearing lastActivity stops timer and broadcast updates from going to a destroyed activity.
     */
    private void onActivityEnd(Activity activity)
    {
        if (viewMap.containsKey(activity))
        {
            View view = viewMap.remove(activity);
            if (view.getParent() instanceof ViewGroup)
            {
                ((ViewGroup)view.getParent()).removeView(view);
            }
        }
        if (lastActivity == activity)
        {
            lastActivity = null;
        }
    }

    /**
     * Refreshes the countdown text every 500 ms; the extra interval added to the total lets the
     * last refresh fall after the retry time, when the message switches off.
     */
    private class ReconnectTimer extends CountDownTimer
    {

        ReconnectTimer(long countdownMillis)
        {
            super(countdownMillis + RECONNECT_TIMER_INTERVAL, RECONNECT_TIMER_INTERVAL);
        }

        @Override
        public void onTick(long millisUntilFinished)
        {
            updateLastAlertView();
        }

        @Override
        public void onFinish()
        {
            // Drops the reference before the final render so a finished timer is not cancelled
            // later.
            reconnectTimer = null;
            updateLastAlertView();
        }
    }

    /**
     * Refreshes only lastActivity's alert; does nothing when it is null or has no view.
     */
    private void updateLastAlertView()
    {
        if (viewMap.containsKey(lastActivity))
        {
            setupAlertView((ViewHolder)viewMap.get(lastActivity).getTag());
        }
    }

    private View.OnClickListener onClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            if (v.getId() == R.id.bt_close)
            {
                // Hides the banner until the next state change, then also re-renders the clicked
                // button's own holder in case it does not belong to lastActivity.
                stateHide = true;
                updateLastAlertView();
                if ((v.getTag() != null) && (v.getTag() instanceof ViewHolder))
                {
                    setupAlertView((ViewHolder)v.getTag());
                }
            }

        }
    };

    /**
     * The banner is hidden when dismissed, when the user is not logged in, or when the service is
     * not available; otherwise the message depends on currentState.
     */
    private synchronized void setupAlertView(ViewHolder holder)
    {
        if ((!stateHide) && bam.isUserLogin() && (currentState != AppConnectState.ServiceNotAvailable))
        {
            int msgRes;
            int remainsConnectingSeconds = 0;
            switch (currentState)
            {
                case NoNetwork:
                {
                    msgRes = R.string.bdd_system_common_msg_deviceOffline;
                }
                break;
                case ServiceNotAvailable:
                {
                    msgRes = R.string.bdd_system_common_msg_offline;
                }
                break;
                case ConnectionLost:
                {
                    // Integer division truncates: a retry 7400 ms away gives 7 seconds, and one
                    // 900 ms away gives 0, which hides the message.
                    remainsConnectingSeconds = (int)((nextScheduledRetryTimestamp - System.currentTimeMillis()) / 1000);
                    if (remainsConnectingSeconds > 0)
                    {
                        msgRes = R.string.bdd_system_common_msg_reconSoon;
                    }
                    else
                    {
                        msgRes = 0;
                    }
                }
                break;
                case ConnectionSuccessful:
                case Connecting:
                default:
                {
                    // Connected and connecting states show no banner.
                    msgRes = 0;
                }
                break;
            }
            if (msgRes != 0)
            {
                if (currentState == AppConnectState.ConnectionLost && remainsConnectingSeconds > 0)
                {
                    // The remaining seconds are formatted into the reconnect string.
                    holder.setupAlertMsg(context.getString(msgRes, Integer.valueOf(remainsConnectingSeconds)));
                }
                else
                {
                    holder.setupAlertMsg(msgRes);
                }
                holder.showAlert(true);
            }
            else
            {
                holder.showAlert(false);
            }
        }
        else
        {
            holder.showAlert(false);
        }
    }
}
