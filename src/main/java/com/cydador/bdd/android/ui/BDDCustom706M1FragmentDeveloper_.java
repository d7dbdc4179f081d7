/*
 * Subclass that plugs the developer-settings fragment into the AndroidAnnotations runtime: it
 * injects the base class's application, settings and message helpers, adopts or inflates the
 * content view, binds one text view and a set of click targets to base-class handlers, then calls
 * the base afterViews. Control runs onCreate → init_ (registers this object on its own view-change
 * notifier), onCreateView (stores the root), then onViewCreated (fires the notifier, which calls
 * onViewChanged). A viewDestroyed_ flag shared across these callbacks stops toasts once the view
 * is gone, and importUser is moved onto a background executor. The nested FragmentBuilder_ creates
 * instances and carries their arguments bundle.
 */
package com.cydador.bdd.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvalia.bdd.api.android.data.DomainReqInviteUsersArgData;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.util.MessageUtil_;
import com.ralvovo.ama.util.SkyMobileSetting_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDDCustom706M1FragmentDeveloper_ extends BDDCustom706M1FragmentDeveloper
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier: init_ registers this fragment on it and onViewCreated fires it, so
     * view lookups happen only once the root view exists.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bean store for the BeanHolder contract, keyed by class; it holds one value per key, and a
     * later put for the same class replaces the earlier one.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * Root view of the fragment, set in onCreateView and cleared in onDestroyView;
     * internalFindViewById searches only inside it.
     */
    private View contentView_;
    /**
     * Starts true, so toasts are ignored until a view exists, and stays false only between
     * onCreateView and onDestroyView. It is volatile so that a read from a worker thread, such as
     * one running the background import, sees the latest lifecycle state.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The library keeps one current notifier globally; swapping ours in makes the registration
        // inside init_ land on this fragment's notifier rather than on whichever one was current.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Injection runs before super.onCreate so the base class can already use mApp, settings
        // and messageUtil in its own onCreate.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restoring the previous notifier stops later components from registering on this
        // fragment's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, which is why every lookup in
        // onViewChanged is null-checked.
        return ((contentView_ == null)?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class may supply its own view; the declared layout is inflated only when it
        // returns null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself; attaching here would add it twice.
            contentView_ = inflater.inflate(com.belvalia.bdd.R.layout.bdd_custom706m1_developer, container, false);
        }
        // From here on, toast calls are passed through to the base class.
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the root and the bound TextView releases the destroyed view hierarchy while the
        // fragment instance itself may live on, for example on the back stack.
        contentView_ = null;
        currentUrl = null;
        viewDestroyed_ = true;
    }

    /**
     * Runs once per onCreate while this fragment's notifier is current; getActivity() is usable
     * here because onCreate runs after the fragment is attached.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        mApp = CoreApplication_.getInstance();
        settings = SkyMobileSetting_.getInstance_(getActivity());
        messageUtil = MessageUtil_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged(this) on each listener registered on this notifier, which includes
        // this fragment.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        // Returns a fresh builder on each call; its build method creates this subclass, so
        // fragments made with it get the injection and binding above.
        return new FragmentBuilder_();
    }

    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    @Override
    public<T >T getBean(Class<T> beanType) {
        // The cast is unchecked, but the map only holds what putBean stored under the same class,
        // so the value matches T; a class that was never put yields null.
        return ((T) beans_.get(beanType));
    }

    @Override
    public<T >void putBean(Class<T> beanType, T bean) {
        beans_.put(beanType, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // This is the only view kept in a field, because the base class reads it later; the others
        // are local since they are needed only to attach click listeners. The cast throws if the
        // id resolves to a view that is not a TextView.
        currentUrl = (TextView) hasViews.internalFindViewById(com.belvalia.bdd.R.id.current_url);
        View syncCacheView = hasViews.internalFindViewById(com.belvalia.bdd.R.id.sync_cache);
        View sendLogView = hasViews.internalFindViewById(com.belvalia.bdd.R.id.send_log);
        View imSystemConfigView = hasViews.internalFindViewById(com.belvalia.bdd.R.id.im_system_config);
        View logBrowserView = hasViews.internalFindViewById(com.belvalia.bdd.R.id.log_browser);
        View imStatusView = hasViews.internalFindViewById(com.belvalia.bdd.R.id.im);
        View networkQualityButton = hasViews.internalFindViewById(com.belvalia.bdd.R.id.buddyCallNetworkQuality);
        View chatRoomStatusView = hasViews.internalFindViewById(com.belvalia.bdd.R.id.chatRoomStatus);
        View webRTCStatusView = hasViews.internalFindViewById(com.belvalia.bdd.R.id.webrtcStatus);
        View startLoggerButton = hasViews.internalFindViewById(com.belvalia.bdd.R.id.start_logger);
        View getReqHeaderButton = hasViews.internalFindViewById(com.belvalia.bdd.R.id.get_req_header);
        View terminateSelfButton = hasViews.internalFindViewById(com.belvalia.bdd.R.id.terminate_self);
        View importUsersButton = hasViews.internalFindViewById(com.belvalia.bdd.R.id.importUserToCurrentDomain);
        View resetGuideState = hasViews.internalFindViewById(com.belvalia.bdd.R.id.reset_guide_state);
        View officialBizz = hasViews.internalFindViewById(com.belvalia.bdd.R.id.offcial_bizz_group);
        View invitationStatistics = hasViews.internalFindViewById(com.belvalia.bdd.R.id.invitation_statistics);
        View eventBenchmarkView = hasViews.internalFindViewById(com.belvalia.bdd.R.id.event_benchmark);
        View triggerForceCheckVersionStatusBtn = hasViews.internalFindViewById(com.belvalia.bdd.R.id.forceCheckVersionStatus);
        View httpRetryOnceBtn = hasViews.internalFindViewById(com.belvalia.bdd.R.id.httpRetryOnceErrorCodes);
        View contactList = hasViews.internalFindViewById(com.belvalia.bdd.R.id.contact_list);
        View customContactList = hasViews.internalFindViewById(com.belvalia.bdd.R.id.custom_contact_list);
        View dozeTestBtn = hasViews.internalFindViewById(com.belvalia.bdd.R.id.dozeTest);
        View installReferrerBtn = hasViews.internalFindViewById(com.belvalia.bdd.R.id.getInstallReferrerInfo);
        View groupCallBtn = hasViews.internalFindViewById(com.belvalia.bdd.R.id.groupCallTest);
        View hackCountryCodeBtn = hasViews.internalFindViewById(com.belvalia.bdd.R.id.hackCountryCode);
        View countryInfoBtn = hasViews.internalFindViewById(com.belvalia.bdd.R.id.countryInfo);
        View cpuInfoBtn = hasViews.internalFindViewById(com.belvalia.bdd.R.id.cpuInfo);
        View switchMockedLocationDetection = hasViews.internalFindViewById(com.belvalia.bdd.R.id.switchMockedLocationDetection);
        View replaceDatabase = hasViews.internalFindViewById(com.belvalia.bdd.R.id.replaceDatabase);
        View enablePerformanceTuning = hasViews.internalFindViewById(com.belvalia.bdd.R.id.enablePerformanceTuning);
        View clearGlideCacheButton = hasViews.internalFindViewById(com.belvalia.bdd.R.id.clearGlideCache);
        View updateAppListButton = hasViews.internalFindViewById(com.belvalia.bdd.R.id.updateAppList);
        View testSMSNotificationBtn = hasViews.internalFindViewById(com.belvalia.bdd.R.id.testEmailSMSNotification);
        View resetCCNButton = hasViews.internalFindViewById(com.belvalia.bdd.R.id.testCCNClock);
        View listAllNotificationBtn = hasViews.internalFindViewById(com.belvalia.bdd.R.id.listAllNotificationInfo);
        // Each id is optional: a layout that omits a control gets no listener for it instead of
        // failing on a null view. Every block below follows the same pattern and forwards a click
        // to one base-class handler that takes no arguments.
        if (syncCacheView!= null) {
            syncCacheView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // The qualified this targets the fragment rather than the anonymous listener,
                    // and the call dispatches through this subclass, so its overrides apply.
                    BDDCustom706M1FragmentDeveloper_.this.onClickSyncCache();
                }

            }
            );
        }
        if (sendLogView!= null) {
            sendLogView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDDCustom706M1FragmentDeveloper_.this.onClickSendLog();
                }

            }
            );
        }
        if (imSystemConfigView!= null) {
            imSystemConfigView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDDCustom706M1FragmentDeveloper_.this.onImSystemDataClick();
                }

            }
            );
        }
        if (logBrowserView!= null) {
            logBrowserView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDDCustom706M1FragmentDeveloper_.this.onLogBrowserClick();
                }

            }
            );
        }
        if (imStatusView!= null) {
            imStatusView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDDCustom706M1FragmentDeveloper_.this.onImStatusClick();
                }

            }
            );
        }
        if (networkQualityButton!= null) {
            networkQualityButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDDCustom706M1FragmentDeveloper_.this.onBuddyCallNetworkQualityClicked();
                }

            }
            );
        }
        if (chatRoomStatusView!= null) {
            chatRoomStatusView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDDCustom706M1FragmentDeveloper_.this.onChatRoomStatusClick();
                }

            }
            );
        }
        if (webRTCStatusView!= null) {
            webRTCStatusView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDDCustom706M1FragmentDeveloper_.this.onWebRTCStatusClick();
                }

            }
            );
        }
        if (startLoggerButton!= null) {
            startLoggerButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDDCustom706M1FragmentDeveloper_.this.onStartLoggerClicked();
                }

            }
            );
        }
        if (getReqHeaderButton!= null) {
            getReqHeaderButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDDCustom706M1FragmentDeveloper_.this.onGetReqHeader();
                }

            }
            );
        }
        if (terminateSelfButton!= null) {
            terminateSelfButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDDCustom706M1FragmentDeveloper_.this.onTerminateSelfClicked();
                }

            }
            );
        }
        if (importUsersButton!= null) {
            importUsersButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDDCustom706M1FragmentDeveloper_.this.importUserToCurrentDomain();
                }

            }
            );
        }
        if (resetGuideState!= null) {
            resetGuideState.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDDCustom706M1FragmentDeveloper_.this.onResetGuideStateClick();
                }

            }
            );
        }
        if (officialBizz!= null) {
            officialBizz.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDDCustom706M1FragmentDeveloper_.this.onOfficailBizzGroupClicked();
                }

            }
            );
        }
        if (invitationStatistics!= null) {
            invitationStatistics.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDDCustom706M1FragmentDeveloper_.this.onInviteeNumberClick();
                }

            }
            );
        }
        if (eventBenchmarkView!= null) {
            eventBenchmarkView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDDCustom706M1FragmentDeveloper_.this.onEventBenchmarkClick();
                }

            }
            );
        }
        if (triggerForceCheckVersionStatusBtn!= null) {
            triggerForceCheckVersionStatusBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDDCustom706M1FragmentDeveloper_.this.onForceCheckVersionStatusClick();
                }

            }
            );
        }
        if (httpRetryOnceBtn!= null) {
            httpRetryOnceBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDDCustom706M1FragmentDeveloper_.this.onHttpRetryOnceErrorCodesClick();
                }

            }
            );
        }
        if (contactList!= null) {
            contactList.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDDCustom706M1FragmentDeveloper_.this.onContactClicked();
                }

            }
            );
        }
        if (customContactList!= null) {
            customContactList.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDDCustom706M1FragmentDeveloper_.this.onCustomContactsClicked();
                }

            }
            );
        }
        if (dozeTestBtn!= null) {
            dozeTestBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDDCustom706M1FragmentDeveloper_.this.onDozeTestClicked();
                }

            }
            );
        }
        if (installReferrerBtn!= null) {
            installReferrerBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDDCustom706M1FragmentDeveloper_.this.onGetInstallReferrerInfoClicked();
                }

            }
            );
        }
        if (groupCallBtn!= null) {
            groupCallBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDDCustom706M1FragmentDeveloper_.this.onGroupCallTest();
                }

            }
            );
        }
        if (hackCountryCodeBtn!= null) {
            hackCountryCodeBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDDCustom706M1FragmentDeveloper_.this.onHackCountryCodeClicked();
                }

            }
            );
        }
        if (countryInfoBtn!= null) {
            countryInfoBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDDCustom706M1FragmentDeveloper_.this.onCountryInfoClicked();
                }

            }
            );
        }
        if (cpuInfoBtn!= null) {
            cpuInfoBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDDCustom706M1FragmentDeveloper_.this.onCpuInfoClicked();
                }

            }
            );
        }
        if (switchMockedLocationDetection!= null) {
            switchMockedLocationDetection.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDDCustom706M1FragmentDeveloper_.this.onSwitchMockedLocationDetection();
                }

            }
            );
        }
        if (replaceDatabase!= null) {
            replaceDatabase.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDDCustom706M1FragmentDeveloper_.this.onReplaceDatabaseClicked();
                }

            }
            );
        }
        if (enablePerformanceTuning!= null) {
            enablePerformanceTuning.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDDCustom706M1FragmentDeveloper_.this.onEnablePerformanceTuningClicked();
                }

            }
            );
        }
        if (clearGlideCacheButton!= null) {
            clearGlideCacheButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDDCustom706M1FragmentDeveloper_.this.onClearGlideCacheClicked();
                }

            }
            );
        }
        if (updateAppListButton!= null) {
            updateAppListButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDDCustom706M1FragmentDeveloper_.this.onUpdateAppListClicked();
                }

            }
            );
        }
        if (testSMSNotificationBtn!= null) {
            testSMSNotificationBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDDCustom706M1FragmentDeveloper_.this.onTestNotificationClicked();
                }

            }
            );
        }
        if (resetCCNButton!= null) {
            resetCCNButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDDCustom706M1FragmentDeveloper_.this.onResetCCNClockClicked();
                }

            }
            );
        }
        if (listAllNotificationBtn!= null) {
            listAllNotificationBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDDCustom706M1FragmentDeveloper_.this.onListAllNotificationClicked();
                }

            }
            );
        }
        // Runs last, so the base-class setup sees currentUrl bound and all click listeners
        // attached.
        afterViews();
    }

    @Override
    protected void showSuccessToast() {
        // A toast requested after onDestroyView, for example when a background result arrives
        // late, is dropped rather than shown for a screen that is gone.
        if (!viewDestroyed_) {
            super.showSuccessToast();
        }
    }

    @Override
    protected void showFailToast() {
        // Same lifecycle gate as the success toast.
        if (!viewDestroyed_) {
            super.showFailToast();
        }
    }

    @Override
    protected void showSuccessToast(final String message) {
        // Same gate for the variant that takes a custom message.
        if (!viewDestroyed_) {
            super.showSuccessToast(message);
        }
    }

    @Override
    protected void importUser(final DomainReqInviteUsersArgData arg, final String cacheCurrentDid) {
        // Moves the base import work off the calling thread; the task is queued with a zero delay,
        // so it starts as soon as the executor picks it up.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    // The super call is qualified with the outer class so it reaches the base
                    // implementation; an unqualified call would hit this override and only queue
                    // another task.
                    BDDCustom706M1FragmentDeveloper_.super.importUser(arg, cacheCurrentDid);
                } catch (Throwable e) {
                    // A failure is handed to the process-wide default handler, so it surfaces the
                    // way an uncaught exception on an ordinary thread would instead of ending
                    // inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * Builder whose inherited methods collect a Bundle of arguments; build returns the fragment
     * with that bundle attached.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<BDDCustom706M1FragmentDeveloper_.FragmentBuilder_, BDDCustom706M1FragmentDeveloper>
    {


        @Override
        public BDDCustom706M1FragmentDeveloper build() {
            // Creates the subclass, not the base type, so the injection and view binding above
            // take effect.
            BDDCustom706M1FragmentDeveloper_ fragment_ = new BDDCustom706M1FragmentDeveloper_();
            // Arguments have to be set before the fragment is added, so they are attached here at
            // creation.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
