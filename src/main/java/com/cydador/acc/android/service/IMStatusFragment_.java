/*
 * A concrete subclass of IMStatusFragment that fills in its dependencies and views. onCreate puts
 * its own notifier in place so that init_ registers this fragment and looks up the blackbox, bam
 * and settings singletons, then restores the previous notifier. onCreateView inflates
 * frag_im_status when the parent returns no view. onViewCreated then fires the notifier, so
 * onViewChanged binds each view by id and attaches the two button handlers. onDestroyView clears
 * those references, and builder() creates instances with arguments.
 */
package com.cydador.acc.android.service;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.ralvovo.ama.util.SkyMobileSetting_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class IMStatusFragment_ extends IMStatusFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * A notifier owned by this instance; it holds this fragment as the listener that onViewCreated
     * triggers.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap must wrap init_, because registerOnViewChangedListener adds to whichever
        // notifier is current; restoring afterwards leaves other components' notifiers untouched.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before the view exists or after it is destroyed; view lookups then give
        // null, and the button null checks rely on that.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The layout is inflated only when the parent class supplies no view of its own.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.frag_im_status, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping every view reference lets the destroyed view hierarchy be freed, and it makes
        // the parent's getView() checks the guard against stale writes.
        contentView_ = null;
        hostTx = null;
        hostIpTx = null;
        connectingIpTx = null;
        countryCodeTx = null;
        anyCodeExistTx = null;
        userOidTx = null;
        jidTx = null;
        firstConnectionDelayTx = null;
        stateBtn = null;
        stateHasChanged = null;
        reconnectRemain = null;
        totalMsgCountTx = null;
        totalReceivedStanzaCountTx = null;
        totalQueueSize = null;
        lastStateChange = null;
        lastLoginSpent = null;
        supportKeepAlive = null;
        unexceptedException = null;
        eventQueueSize = null;
        currentEventId = null;
        sendingQueueSize = null;
        lastMessageTime = null;
        lastConnectionError = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The three dependencies are looked up from the host activity, so getActivity() must not
        // be null when onCreate runs.
        blackbox = BlackBox_.getInstance_(getActivity());
        bam = BuddyAccountManager_.getInstance_(getActivity());
        settings = SkyMobileSetting_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds the views only after the parent's onViewCreated, when contentView_ is already set.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> key) {
        // An unchecked cast from a class-keyed map; it returns null for a class that was never
        // stored.
        return ((T) beans_.get(key));
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup may return null if the id is missing from the layout; only the two buttons
        // are checked before use.
        hostTx = ((TextView) hasViews.internalFindViewById(R.id.host));
        hostIpTx = ((TextView) hasViews.internalFindViewById(R.id.hostIp));
        connectingIpTx = ((TextView) hasViews.internalFindViewById(R.id.connectingIp));
        countryCodeTx = ((TextView) hasViews.internalFindViewById(R.id.countryCode));
        anyCodeExistTx = ((TextView) hasViews.internalFindViewById(R.id.anyCodeExist));
        userOidTx = ((TextView) hasViews.internalFindViewById(R.id.userOid));
        jidTx = ((TextView) hasViews.internalFindViewById(R.id.jid));
        firstConnectionDelayTx = ((TextView) hasViews.internalFindViewById(R.id.first_connection_delay));
        stateBtn = ((Button) hasViews.internalFindViewById(R.id.btn_state));
        stateHasChanged = ((TextView) hasViews.internalFindViewById(R.id.state_has_changed));
        reconnectRemain = ((TextView) hasViews.internalFindViewById(R.id.reconnect_remain));
        totalMsgCountTx = ((TextView) hasViews.internalFindViewById(R.id.total_message_count));
        totalReceivedStanzaCountTx = ((TextView) hasViews.internalFindViewById(R.id.total_received_stanza_count));
        totalQueueSize = ((TextView) hasViews.internalFindViewById(R.id.total_queue_size));
        lastStateChange = ((TextView) hasViews.internalFindViewById(R.id.last_state_change));
        lastLoginSpent = ((TextView) hasViews.internalFindViewById(R.id.last_login_spent));
        supportKeepAlive = ((TextView) hasViews.internalFindViewById(R.id.support_keep_alive));
        unexceptedException = ((TextView) hasViews.internalFindViewById(R.id.unexcepted_exception));
        eventQueueSize = ((TextView) hasViews.internalFindViewById(R.id.event_queue_size));
        currentEventId = ((TextView) hasViews.internalFindViewById(R.id.current_event_id));
        sendingQueueSize = ((TextView) hasViews.internalFindViewById(R.id.sending_queue_size));
        lastMessageTime = ((TextView) hasViews.internalFindViewById(R.id.last_message_time));
        lastConnectionError = ((TextView) hasViews.internalFindViewById(R.id.last_connection_error));
        {
            // The reset button has no field and is used only to attach its click handler.
            View view = hasViews.internalFindViewById(R.id.btn_reset_im_data);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        IMStatusFragment_.this.onImDataResetClick();
                    }

                });
            }
        }
        if (stateBtn!= null) {
            stateBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    IMStatusFragment_.this.onStateClicked();
                }

            });
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, IMStatusFragment>
    {


        @Override
        public IMStatusFragment build() {
            // Builds the concrete subclass, so a fragment made by the builder gets its
            // dependencies and views bound.
            IMStatusFragment_ fragment_ = new IMStatusFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
