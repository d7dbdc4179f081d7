/*
 * Keeps one XMPP session for the logged-in user and carries chat traffic over it, under a state
 * machine of ServiceState objects that is switched only through enterState and guarded by a fair
 * reentrant lock. Device broadcasts, Smack connection callbacks and public calls such as
 * initAsync, enableAsync, retryAsync and logoutAsync all go to the current state. Outgoing media
 * passes preSendingProcessing, compressionFileAsync and uploadMessageFileAsync, then reaches
 * doSendMessagePacketAsync, where HouseKeeper starts an echo timeout that forces a fresh
 * connection if it fires. Connecting walks a list of candidate IPs built by createNextConnect.
 * createNewConnection must run before prepareXMPPConnection, because the second one reuses the
 * builder that the first one stores.
 */
package com.cydador.acc.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;

import com.belvalia.bdd.R;
import com.belvalia.bdd.android.service.xmppext.DomainExtension;
import com.belvalia.bdd.api.android.data.AppVersionStatusData;
import com.belvalia.bdd.api.android.data.ChatUrlPreviewData;
import com.belvalia.bdd.api.android.data.NotificationCreateMentionsArgData;
import com.belvalia.bdd.api.android.data.XmppChatTypeEnum;
import com.belvalia.bdd.api.android.resource.BDD704MRsc;
import com.belvalia.bdd.api.android.resource.BDD778MRsc;
import com.belvalia.bdd.api.android.resource.BDD898MRsc;
import com.belvalia.bdd.conference.service.ConferenceManager;
import com.belvalia.bdd.vcall.service.VideoCallManager;
import com.belvalia.conference.ui.ResourceRetrieverImpl;
import com.belvalia.vcall.ui.CallScreenAudioManager;
import com.cydador.acc.android.data.ICESystemData;
import com.cydador.acc.android.data.IMSystemData;
import com.cydador.acc.android.data.chat.ChatMessage;
import com.cydador.acc.android.data.chat.ChatMessageType;
import com.cydador.acc.android.data.chat.DeliverStatus;
import com.cydador.acc.android.data.chat.Room;
import com.cydador.acc.android.data.chat.UploadState;
import com.cydador.acc.android.notification.PushNotificationUtil;
import com.cydador.acc.android.push.PushManager;
import com.cydador.acc.android.service.iqext.MucHistoryQueryResult;
import com.cydador.acc.android.service.iqext.P2pHistoryQueryResult;
import com.cydador.acc.android.service.xmppext.BadgeExtension;
import com.cydador.acc.android.service.xmppext.ComposingExtension;
import com.cydador.acc.android.service.xmppext.MuteExtension;
import com.cydador.acc.android.service.xmppext.PreviewUrlExtension;
import com.cydador.acc.android.service.xmppext.ReadReceiptExtension;
import com.cydador.acc.android.service.xmppext.RecallExtension;
import com.cydador.acc.android.service.xmppext.RemoveExtension;
import com.cydador.acc.android.service.xmppext.ReplyExtension;
import com.cydador.acc.android.service.xmppext.SelfExtension;
import com.cydador.acc.android.service.xmppext.SupplementExtension;
import com.cydador.acc.android.service.xmppext.TimeExtension;
import com.cydador.acc.android.service.xmppext.UTIDExtension;
import com.cydador.acc.android.ui.widget.AudioFocusManager_;
import com.cydador.bdd.android.app.AppWrapper;
import com.cydador.bdd.android.app.BuddyAccountManager;
import com.cydador.bdd.android.app.CountryRetrieverImpl;
import com.cydador.bdd.android.provider.ChatMessageDao;
import com.cydador.bdd.android.provider.DomainDao;
import com.cydador.bdd.android.provider.RoomDao;
import com.cydador.bdd.android.provider.StickerDao;
import com.cydador.bdd.android.receiver.DeviceIdleReceiver;
import com.cydador.bdd.android.service.AssertReportService;
import com.cydador.bdd.android.ui.ffmpeg.MediaEncodeManager;
import com.cydador.bdd.android.util.BddDataPoint;
import com.cydador.bdd.android.util.Utils;
import com.cydador.common.android.widget.mention.MentionUtils;
import com.google.common.base.Joiner;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.data.Email;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.NotifyData;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SizeLimitType;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.data.T3FileSet;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.exception.UserNotLoginException;
import com.ralvovo.ama.http.FileUploadCallback;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.http.SkyOkHttpClient;
import com.ralvovo.ama.resource.GeneralRsc;
import com.ralvovo.ama.ui.ImageUploadHelper;
import com.ralvovo.ama.util.AppType;
import com.ralvovo.ama.util.Callback;
import com.ralvovo.ama.util.CrashlyticsUtil;
import com.ralvovo.ama.util.DeviceUtil;
import com.ralvovo.ama.util.ErrorMessageUtil;
import com.ralvovo.ama.util.FileUtil;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.SkyServiceUtil;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.util.UserDefaultPreference;
import com.ralvovo.ama.util.WebLinkfy;
import com.solrotor.abs.android.AbsCoreDataPoint;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.api.BackgroundExecutor;
import org.jivesoftware.smack.AbstractXMPPConnection;
import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.SmackConfiguration;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.debugger.ReflectionDebuggerFactory;
import org.jivesoftware.smack.filter.StanzaFilter;
import org.jivesoftware.smack.iqrequest.IQRequestHandler;
import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smack.provider.ProviderManager;
import org.jivesoftware.smack.roster.Roster;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jivesoftware.smackx.debugger.android.AndroidDebugger;
import org.jivesoftware.smackx.ping.PingManager;
import org.jivesoftware.smackx.receipts.DeliveryReceipt;
import org.jivesoftware.smackx.receipts.DeliveryReceiptManager;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The main messaging manager.
 */
@EBean(scope = EBean.Scope.Singleton)
public class SkyMessagingManager {
  static final Logger logger = LoggerFactory.getLogger(SkyMessagingManager.class);

  @RootContext protected CoreApplication app;
  @Bean protected BuddyAccountManager bam;
  @Bean protected AppWrapper bddApplication;
  @Bean protected ChatEventUtils chatEventUtils;
  @Bean protected MailRoom mailRoom;
  @Bean protected BlackBox blackBox;

  @Bean protected ChatRoomMap roomMap;

  private IMConnectionStateLogger stateLogger = IMConnectionStateLogger.INSTANCE;
  /**
   * serviceStateList holds each state instance built in afterInject. connectedStateList is the
   * subset (connected, authenticating, authenticated, ready) that enterState reports to blackBox
   * as "connected" on every transition.
   */
  private List<ServiceState> serviceStateList;
  private List<ServiceState> connectedStateList;

  private HouseKeeper houseKeeper;
  private Runnable afterAllMessageReceived;

  private long myUserOid;
  private String myUid;
  /**
   * Loaded from the settings JSON by refreshUserData. getImSystemData reloads it when it is null,
   * but several methods read the field directly and so expect it to be loaded already.
   */
  private volatile IMSystemData imSystemData;
  private volatile ICESystemData iceSystemData;

  protected ChatMessageDao chatMessageDao = ChatMessageDao.INSTANCE;
  protected RoomDao roomDao = RoomDao.INSTANCE;
  DomainDao domainDao = DomainDao.INSTANCE;

  /**
   * Cleared on every connection close in handleConnectionClosed and set again by unlockP2PUtid.
   * saveP2pUtid persists nothing while it is false.
   */
  private volatile boolean allowModifyP2PUtid = false;
  @Bean protected StickerDao stickerDao;

  /**
   * Fair lock that guards mSvcState and every transition. It is reentrant, so enterState and the
   * other locked helpers can be called from code that already holds it, such as the authenticated
   * callback or establishNewConnectionAsync.
   */
  private ReentrantLock mSvcStateLock = new ReentrantLock(true);
  /**
   * Each state field is assigned once in afterInject. enterState compares states by identity, so
   * these single instances must be the ones passed around.
   */
  ServiceState STATE_WAIT_REINITIALIZE;
  ServiceState STATE_INITIALIZING;
  ServiceState STATE_DISABLED;
  ServiceState STATE_CONNECTING;
  ServiceState STATE_CONNECTED;
  ServiceState STATE_AUTHENTICATING;
  ServiceState STATE_AUTHENTICATED;
  ServiceState STATE_WAIT_RECONNECT;
  ServiceState STATE_WAIT_CONNECTIVITY;
  ServiceState STATE_READY;
  /**
   * volatile so that sendMessageAsync, resendMessageAsync, forwardMessageAsync and similar paths
   * can read the current state without taking mSvcStateLock.
   */
  private volatile ServiceState mSvcState;
  /**
   * Queue ids for BackgroundExecutor. cancelAllThread and clearOutboundQueue cancel pending and
   * running work by these ids, and MAIL_ROOM_JOB_QUEUE_ID is public for the same purpose.
   */
  private static final String EVENT_DISPATCHING_THREAD = "event_dispatching";
  private static final String BACKGROUND_WORKER_THREAD = "background_worker_thread";
  private static final String MESSAGE_SENDING_THREAD = "message_sending_thread";
  private static final String FILE_COMPRESSION_THREAD = "file_compression_thread";
  private static final String FILE_UPLOADING_THREAD = "file_uploading_thread";
  private static final String INTERFACE_THREAD = "interface_thread";
  private static final String MANAGER_THREAD = "manager_thread";
  public static final String MAIL_ROOM_JOB_QUEUE_ID = "mail_room";
  Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
  /**
   * Set by packetFilter for every stanza it inspects, whether the stanza is accepted or not.
   */
  private volatile long lastPacketProcessingNanoTime = 0L;
  /**
   * Device time minus server time, in milliseconds. It is zero until setServerTime runs, so until
   * then calculateServerTime returns plain device time.
   */
  private volatile long timeDiffWithServer = 0L;

  private VideoCallManager videoCallManager;
  private ConferenceManager conferenceManager;
  private CountDownLatch videoCompressionCountDown = new CountDownLatch(1);
  private volatile XMPPTCPConnectionConfiguration.Builder xmppConnectionBuilder;

  /**
   * -1 means nothing has been sent yet. doSendMessagePacketAsync uses it to keep at least
   * DELAY_MSG_SEND ms between two message packets.
   */
  private long lastMessageSendingTime = -1L;
  /**
   * Set true when authentication succeeds and false after every createNextConnect. While it is
   * true, the next connect reuses the IP that last worked instead of moving on.
   */
  private boolean isLastConnectionSuccess = false;
  /**
   * Candidate addresses in the order they are tried. lastConnectIpIndex points at the one tried
   * last and is -1 before the first selection.
   */
  private ArrayList<IpSet> ipList = new ArrayList<>();
  private int lastConnectIpIndex = -1;
  /**
   * Set when selecting an IP throws in connect(). isForceDelayNextRetry reads it once and clears
   * it.
   */
  private boolean forceDelayNextRetry = false;
  private String userLocation;
  /**
   * isIpResolved and dnsParseSpent describe the last IP-list rebuild and are only reported through
   * sendIMStateTrack.
   */
  private boolean isIpResolved = false;
  private int dnsParseSpent = 0;
  private int socketConnectSpent = 0;
  @Bean protected SkyMobileSetting settings;
  private volatile AbstractXMPPConnection xmppConnection;

  /**
   * One connection candidate: address, port, whether TLS is attempted, whether it is the gateway
   * entry, and whether it came from DNS rather than the configured list.
   */
  class IpSet {
    final String ip;
    final int port;
    final boolean enableTLS;
    final boolean isChinaGateway;
    final boolean isResolvedIp;

    public IpSet(final String ip, final int port, final boolean enableTLS, final boolean isChinaGateway, final boolean isResolvedIp) {
      this.ip = ip;
      this.port = port;
      this.enableTLS = enableTLS;
      this.isChinaGateway = isChinaGateway;
      this.isResolvedIp = isResolvedIp;
    }

    @Override
    public boolean equals(Object o) {
      // instanceof is also false for null, so equals(null) returns false without a null check.
      if (!(o instanceof IpSet))
        return false;

      final IpSet that = (IpSet) o;
      return this.ip.equals(that.ip) &&
              this.port == that.port &&
              this.enableTLS == that.enableTLS &&
              this.isChinaGateway == that.isChinaGateway &&
              this.isResolvedIp == that.isResolvedIp;
    }

    @Override
    public String toString() {
      StringBuilder r = new StringBuilder();
      r.append("{").append(this.ip).append(":").append(this.port);
      if (this.enableTLS)
        r.append(", tls");
      if (this.isChinaGateway)
        r.append(", gateway");

      r.append(", resolved: ").append(this.isResolvedIp);
      r.append("}");
      return r.toString();
    }
  }

  /**
   * Registered in prepareXMPPConnection as a synchronous listener behind packetFilter. Each
   * accepted stanza goes straight to mailRoom, which does the actual processing.
   */
  private StanzaListener stanzaListener = new StanzaListener() {
    public void processPacket(final Stanza packet) throws SmackException.NotConnectedException {
      mailRoom.onNewStanza(packet);
    }
  };

  /**
   * Drives the state machine from Smack events: connected leads to STATE_CONNECTED and
   * authenticated to STATE_AUTHENTICATED, while both close callbacks clean up. It is attached to
   * each new connection in prepareXMPPConnection and removed there before that connection is
   * replaced.
   */
  private ConnectionListener mConnectionListener = new ConnectionListener() {
    @Override
    public void reconnectingIn(final int seconds) {
      logger.debug("auto reconnect:" + seconds);
    }

    @Override
    public void reconnectionFailed(final Exception e) {
      stateLogger.logError("Reconnect failed", e);
      blackBox.setLastConnectionError(e);
    }

    public void reconnectionSuccessful() {
      logger.debug("reconnect successful");
    }

    // Besides Smack, prepareXMPPConnection calls this directly after removing the listener, so the
    // cleanup still runs once when a connected session is swapped out.
    public void connectionClosed() {
      stateLogger.logInfo("Connection graceful closed");
      // Conference state belongs to the old session, so it is cleared and announced before
      // handleConnectionClosed tears down the queues.
      roomMap.clearAllConferenceState();
      dispatchConferenceStateChangedEvent();
      handleConnectionClosed();
    }

    public void connected(XMPPConnection xmppConnection) {
      stateLogger.logInfo("On connected");
      blackBox.onConnected();
      enterState(STATE_CONNECTED);
    }

    // The lock makes starting the call managers, setting the success flag and the state change one
    // atomic step. stopLogNegotiate pairs with the startLogNegotiate call in connect().
    public void authenticated(XMPPConnection xmppConnection, boolean resumed) {
      mSvcStateLock.lock();
      try {
        BddSmackDebugger.stopLogNegotiate();
        blackBox.onAuthenticated();
        stateLogger.logInfo("On authenticated, resumed = " + resumed);
        videoCallManager.start();
        conferenceManager.start();
        // Makes the next createNextConnect reuse this IP rather than advancing through ipList.
        isLastConnectionSuccess = true;
        enterState(STATE_AUTHENTICATED);
      } finally {
        mSvcStateLock.unlock();
      }
    }

    // Same cleanup as connectionClosed, except that it records the error and lets the current
    // state react through onConnectionClosedOnError.
    public void connectionClosedOnError(Exception e) {
      stateLogger.logError("Connection closed on error", e);
      roomMap.clearAllConferenceState();
      dispatchConferenceStateChangedEvent();
      blackBox.setLastConnectionError(e);
      handleConnectionClosedOnErrorAsync();
    }
  };

  /**
   * Accepts Message stanzas of type normal, groupchat, chat and error, the two history query
   * results, and every Presence. Anything else, for example a headline message or another IQ,
   * returns false and never reaches mailRoom.
   */
  private StanzaFilter packetFilter = new StanzaFilter() {
    @Override
    public boolean accept(Stanza stanza) {
      lastPacketProcessingNanoTime = System.nanoTime();

      if (stanza instanceof Message) {
        final Message msg = (Message) stanza;
        switch (msg.getType()) {
          case normal:
          case groupchat:
          case chat:
          case error:
            return true;
          // Message types outside the four above leave the switch and reach the final return
          // false.
          default:
            // fall through
        }
      } else if (stanza instanceof MucHistoryQueryResult || stanza instanceof P2pHistoryQueryResult) {
        return true;
      } else if(stanza instanceof Presence) {
        return true;
      }

      return false;
    }
  };

  /**
   * Turns device broadcasts into manager calls. Actions not handled in the switch are ignored.
   */
  private BroadcastReceiver mDeviceEventReceiver = new BroadcastReceiver() {
    public void onReceive(Context context, Intent intent) {
      String action = intent.getAction();
      if (action == null)
        return;

      logger.debug("Got action: " + action);
      switch (action) {
        case ConnectivityManager.CONNECTIVITY_ACTION:
          // Adjust the currently connect state based on the current network state
          if (!intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)) {
            PushManager.INSTANCE.checkToken(true);

            stateLogger.logInfo("Received connectivity recovered");
            dispatchNetworkAvailable();

          } else {
            stateLogger.logInfo("Received lost connectivity");
            dispatchLostConnectivity();
          }
          break;

        case Intent.ACTION_SCREEN_ON:
        case Intent.ACTION_USER_PRESENT:
          // Screen-on and user-present only trigger a retry while the state is
          // WaitConnectivityState, and otherwise do nothing.
          retryAsyncIfWaiting();
          break;

        case Intent.ACTION_TIME_CHANGED:
        case Intent.ACTION_TIMEZONE_CHANGED:
          // A clock or time zone change restarts an authenticated session through logout and
          // enable. In any other state it has no effect.
          reconnectAsyncIfConnected();
          break;

        // This action is not in iFilter, so it can only arrive through the DeviceIdleReceiver
        // registration of the same receiver.
        case "ACTION_DEVICE_WAKE":
          wakeUpAsync();
          break;
      }
    }
  };

  /**
   * Handles REST failures reported by notifyWorkerStoppedOnException. A network exception forces a
   * new connection, and every other kind logs the service out.
   */
  private SkyServiceUtil.UtilCallback resetExceptionHandler = new SkyServiceUtil.UtilCallback() {
    public void onSessionInvalid(RestException e) {
      logoutAsync();
    }

    public void onVersionUpgrade(RestException e) {
      logoutAsync();
    }

    public void onServerLogicException(RestException e) {
      logoutAsync();
    }

    public void onServerRuntimeException(RestException e) {
      logoutAsync();
    }

    public void onPermissionException(RestException e) {
      logoutAsync();
    }

    public void onDomainOwnerLeaveException(RestException e) {
      logoutAsync();
    }

    public void onSystemMaintenanceException(RestException e) {
      logoutAsync();
    }

    public void onNonRestException(Exception e) {
      logoutAsync();
    }

    public void onNetworkException(RestException e) {
      establishNewConnectionAsync();
    }
  };

  /**
   * Not final. ensureChatRoomAndMyProfile subtracts this many days from the first-login time to
   * choose where a newly fetched room's history starts.
   */
  public static int DAY_OF_HISTORY = 1;
  public static final String ECHO_ONLY_SYS = "EchoOnlySys";
  /**
   * Minimum gap in milliseconds between two message packets, enforced by sleeping in
   * doSendMessagePacketAsync.
   */
  public static final long DELAY_MSG_SEND = 200;

  /**
   * Set in afterInject. getInstanceOrNull returns null until then, whereas getInstance goes
   * through the generated singleton factory.
   */
  private static SkyMessagingManager _instance;

  /**
   * Builds each state and starts in STATE_DISABLED, points Smack at BddSmackDebugger, creates the
   * call and conference managers, starts the housekeeper thread and registers for device
   * broadcasts. States are created before the receiver is registered because every receiver path
   * calls getState().
   */
  @AfterInject
  protected void afterInject() {
    logger.info("afterInject()");
    _instance = this;

    serviceStateList = new ArrayList<ServiceState>();
    serviceStateList.add(STATE_WAIT_REINITIALIZE = new WaitReinitializeState(this));
    serviceStateList.add(STATE_INITIALIZING = new InitializingState(this));
    serviceStateList.add(STATE_DISABLED = new DisableState(this));
    serviceStateList.add(STATE_CONNECTING = new ConnectingState(this));
    serviceStateList.add(STATE_WAIT_RECONNECT = new WaitReconnect(this));
    serviceStateList.add(STATE_WAIT_CONNECTIVITY = new WaitConnectivityState(this));
    serviceStateList.add(STATE_CONNECTED = new ConnectedState(this));
    serviceStateList.add(STATE_AUTHENTICATING = new AuthenticatingState(this));
    serviceStateList.add(STATE_AUTHENTICATED = new AuthenticatedState(this));
    serviceStateList.add(STATE_READY = new ReadyState(this));
    // enterState calls leaveState on the old state, so mSvcState must never be null. DISABLED is
    // the starting point.
    mSvcState = STATE_DISABLED;

    connectedStateList = new ArrayList<ServiceState>();
    connectedStateList.add(STATE_CONNECTED);
    connectedStateList.add(STATE_AUTHENTICATING);
    connectedStateList.add(STATE_AUTHENTICATED);
    connectedStateList.add(STATE_READY);

    // Connections with the debugger enabled (test users, see createNewConnection) use
    // BddSmackDebugger. Disabling AndroidDebugger keeps Smack from loading that class.
    ReflectionDebuggerFactory.setDebuggerClass(BddSmackDebugger.class);
    SmackConfiguration.addDisabledSmackClass(AndroidDebugger.class);

    videoCallManager = new VideoCallManager(getContext(), CallService.INSTANCE);
    videoCallManager.setAudioFocusManager(AudioFocusManager_.getInstance_(getContext()));
    videoCallManager.setCallScreenAudioManager(CallScreenAudioManager.getInstance(getContext()));
    conferenceManager = new ConferenceManager(getContext(), CallService.INSTANCE, new ResourceRetrieverImpl(getContext()));

    HandlerThread housekeeperThread = new HandlerThread("Housekeeper");
    housekeeperThread.start();
    // The latest-message hook is empty here, so when the 10-second latest-message task fires it
    // only clears its tracking flag.
    houseKeeper = new HouseKeeper(SkyMessagingManager.this, housekeeperThread) {
      @Override
      void onLatestMessageReceived() {
      }
    };

    // Register for receiving device related events.
    IntentFilter iFilter = new IntentFilter();
    iFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
    iFilter.addAction(Intent.ACTION_SCREEN_ON);
    iFilter.addAction(Intent.ACTION_USER_PRESENT);
    iFilter.addAction(Intent.ACTION_TIME_CHANGED);
    iFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);

    // Both registrations must be undone in stop(). Registering twice without stopping would
    // deliver each broadcast twice.
    getContext().registerReceiver(mDeviceEventReceiver, iFilter);
    DeviceIdleReceiver.registerReceiver(getContext(), mDeviceEventReceiver);
    DeviceIdleReceiver.start(getContext());
  }

  public void start() {
    logger.debug("SkyMessageHandler start()");
    logger.debug("IM onCreate() finished");
  }

  /**
   * Undoes the registrations made in afterInject. Calling it twice makes unregisterReceiver throw
   * IllegalArgumentException, because the receiver is no longer registered.
   */
  public void stop() {
    DeviceIdleReceiver.stop(getContext());

    getContext().unregisterReceiver(mDeviceEventReceiver);
    DeviceIdleReceiver.unregisterReceiver(getContext(), mDeviceEventReceiver);
  }

  public static SkyMessagingManager getInstance() {
    return SkyMessagingManager_.getInstance_(CoreApplication_.getInstance());
  }

  public static SkyMessagingManager getInstanceOrNull() {
    return _instance;
  }

  public Context getContext() {
    return app;
  }

  /**
   * Stops call handling and trackers, disconnects, then cancels the mail room and all background
   * queues and empties the room map. The connection listener stays attached, so disconnect() also
   * triggers the connectionClosed cleanup, and the explicit calls below cover the case where the
   * connection was not connected.
   */
  public void shutdown() {
    stateLogger.logInfo("Shutdown IM service");
    houseKeeper.cancelTrackingLatestMessage();
    videoCallManager.stop();
    conferenceManager.stop();

    printConnectionState();

    if (xmppConnection != null) {
      // Detaching the stanza listener first stops stanzas that arrive during the disconnect from
      // reaching mailRoom.
      xmppConnection.removeSyncStanzaListener(stanzaListener);
      try {
        if (xmppConnection.isConnected()) {
          disconnect();
          logger.debug("chat service logged out");
        }
      } catch (Exception e) {
        logger.debug("ignore exception", e);
      }
    }

    shutdownMailRoom();
    cancelAllThread();

    houseKeeper.cancelEchoTimeoutTracking();
    // The room map is cleared last because handleConnectionClosed, triggered by the disconnect
    // above, still iterates the rooms.
    getRoomMap().clear();
  }

  public void cancelAndRetryImmediately() {
    if (houseKeeper != null)
      houseKeeper.cancelAndRetryImmediately();
  }

  /**
   * Calculate time difference between this device and server
   *
   * @param serverMilliseconds Server time in millisecond
   */
  public void setServerTime(final long serverMilliseconds) {
    // Example: device time 1,000,500 ms and server time 1,000,000 ms give a difference of 500, so
    // calculateServerTime later subtracts 500 from device time.
    this.timeDiffWithServer = System.currentTimeMillis() - serverMilliseconds;
    logger.info("Server time: " + serverMilliseconds + ", diff with server: " + this.timeDiffWithServer);
    logger.info("Calculate server time: " + calculateServerTime());
  }

  /**
   * Calculate relative server time.
   * This method only get precise server time after {@link #setServerTime(long)} was called at least once,
   *
   * @return System time with difference in millisecond between this device and server.
   */
  public long calculateServerTime() {
    return System.currentTimeMillis() - this.timeDiffWithServer;
  }

  public VideoCallManager getVideoCallManager() {
    return videoCallManager;
  }

  public ConferenceManager getConferenceManager() {
    return conferenceManager;
  }

  /**
   * Both overloads go through SkyMessagingManagerProxy. The single-id form wraps its id in a
   * one-element array.
   */
  public static void removeChatRoomByTid(String cmIds) {
    logger.debug("removeChatRoomByTid = " + cmIds);
    SkyMessagingManagerProxy.INSTANCE.removeChatRoom(new String[]{cmIds});
  }

  public static void removeChatRoomByTid(String[] cmIds) {
    logger.debug("removeChatRoomByTid = " + Arrays.toString(cmIds));
    SkyMessagingManagerProxy.INSTANCE.removeChatRoom(cmIds);
  }
  public static void markVideoMsgPlayFailed(String videoMsgId, boolean isPlayFailed) {
    logger.debug("markVideoMsgPlayFailed, cmId: {}", videoMsgId);
    SkyMessagingManagerProxy.INSTANCE.markVideoMessagePlayFailed(videoMsgId, isPlayFailed);
  }

  /**
   * Returns true, meaning "treat the room as present", when tid is empty, when no instance exists
   * or when the room map is still empty. It returns false only when the map holds rooms but not
   * this tid, for example a map with rooms A and B checked for C.
   */
  public static boolean checkRoomMapExist(String tid) {
    if (StringUtil.isEmpty(tid)) {
      logger.error(
          "tid should not be null or empty when checking room map exist, " +
              "ignore room map checking.", new IllegalArgumentException("tid is " + tid));
      return true;
    }

    SkyMessagingManager instance = getInstance();
    if (instance == null) {
      logger.error("SkyMessageService not found, ignore room map checking");
      return true;
    }

    if (instance.getRoomMap().getAllRoom().size() == 0) {
      logger.warn("Room map is not initialized, ");
      return true;
    }

    if (instance.getRoomMap().getChatRoomById(tid) == null) {
      logger.warn("tid[" + tid + "] not found in room map");
      return false;
    }

    return true;
  }

  /**
   * Example: with the fixed resource id "2" the result is "2_" followed by the hardware id.
   */
  public String getXmppResource() {
    return getXmppResourceId() + "_" + DeviceUtil.getClientHwId(getContext());
  }

  /**
   * Reads the field without getImSystemData's reload, so system data must already be loaded.
   */
  public String getXmppUserName() {
    return imSystemData.username;
  }

  public AbstractXMPPConnection getConnection() {
    return xmppConnection;
  }

  /**
   * Tells each room's UI that there is no network, then lets the current state react and drops the
   * connection, all while holding the lock.
   */
  protected void dispatchLostConnectivity() {
    logger.debug("dispatchLostConnectivity()");
    mSvcStateLock.lock();
    dispatchNoNetworkEvent();
    try {
      getState().onLostConnectivity();
      disconnect();
    } finally {
      mSvcStateLock.unlock();
    }
  }

  protected void dispatchNetworkAvailable() {
    logger.debug("dispatchNetworkAvailable()");
    mSvcStateLock.lock();
    try {
      getState().onNetworkAvailable();
    } finally {
      mSvcStateLock.unlock();
    }
  }

  /**
   * Runs only for a logged-in user. A UserNotLoginException from the state's init falls back to
   * STATE_DISABLED.
   */
  public void initAsync() {
    mSvcStateLock.lock();
    try {
      if (bam.isUserLogin()) {
        try {
          getState().init();
        } catch (UserNotLoginException e) {
          stateLogger.logError("User not login", e);
          enterState(STATE_DISABLED);
        }
      }
    } finally {
      mSvcStateLock.unlock();
    }
  }

  protected void retryAsyncIfWaiting() {
    if (getState() instanceof WaitConnectivityState)
      retryAsync();
  }

  /**
   * logoutAsync and enableAsync each take the lock on their own. Together they drop the current
   * session and start a new one.
   */
  protected void reconnectAsyncIfConnected() {
    if (getState() instanceof AuthenticatedState) {
      // Cancel the current connection and retry immediately
      logoutAsync();
      enableAsync();
    }
  }

  public void retryAsync() {
    mSvcStateLock.lock();
    try {
      logger.debug("Start to retry");
      getState().retry();
    } finally {
      mSvcStateLock.unlock();
    }
  }

  /**
   * Marks the room as read first, which can send read receipts, then compresses or prepares media
   * before handing the message to the current state. An IOException during preparation cancels the
   * message, but only if it already has an id.
   */
  public void sendMessageAsync(final ChatMessage msg) {
    try {
      readAllMessageAsync(msg.roomId);

      try {
        preSendingProcessing(msg);

        mSvcState.sendMessage(msg);
      } catch (IOException e) {
        stateLogger.logError("Send message failed: " + e.getMessage(), e);
        cancelMessageAndNotify(msg);
      }
    } catch (SQLException e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * The current state decides whether the extension stanza can be sent now. No lock is taken.
   */
  public void sendExtensionStanzaAsync(final String roomId, final ExtensionElement... exts) {
    mSvcState.sendExtensionStanza(roomId, exts);
  }

  /**
   * Messages without a sticker id are ignored. Otherwise the sticker is replaced by the stored
   * record looked up by that id before the message goes out through sendMessageAsync.
   */
  public void sendStickerAsync(final ChatMessage msg) {
    if (msg.sticker == null || msg.sticker.stickerId == null)
      return;

    try {
      msg.sticker = stickerDao.queryForId(msg.sticker.stickerId).toStickerFile();
      sendMessageAsync(msg);
    } catch (SQLException e) {
      logger.warn("", e);
    }
  }

  /**
   * Builds a stanza marked with SelfExtension that removes either one message (cmId given) or
   * everything since the room's deleteSince (cmId null). It is wrapped as an ExtStanza
   * ChatMessage, so it travels the normal send path.
   */
  public void syncMessageDeletionAsync(final String roomId, final String cmId) {
    final ChatRoom room = roomMap.getChatRoomById(roomId);
    if (room == null) {
      logger.debug("room not found, ignore message deletion, tid = " + roomId + ", msg id = " + cmId);
      return;
    }

    Message p = room.newEmptyStanza();
    p.addExtension(new SelfExtension());

    if (cmId != null) {
      p.addExtension(new RemoveExtension(cmId));
    } else {
      // refreshRoomData reloads the room. Without deleteSince there is no range to remove, so
      // nothing is sent.
      Room data = room.refreshRoomData();
      if (data.deleteSince == null) {
        logger.error("syncMessageDeletionAsync(): Room.deleteSince is null, roomId:" + roomId);
        return;
      }
      p.addExtension(new RemoveExtension(data.deleteSince));
    }

    ChatMessage msg = new ChatMessage();
    msg.type = ChatMessageType.ExtStanza;
    msg.roomId = room.getRoomId();
    // The stanza is stored as XML text in the message, so later sending can rebuild it from the
    // database row.
    msg.stanza = p.toXML().toString();
    sendMessageAsync(msg);
  }

  /**
   * Holds the lock so the message goes to a stable state. createEchoOnlyMsg returns null when
   * system data is missing, and then nothing is sent.
   */
  public void sendEventAsync(final int eventId, String did) {
    mSvcStateLock.lock();
    try {
      ChatMessage msg = createEchoOnlyMsg(eventId, did);
      if (msg != null)
        getState().sendMessage(msg);
    } catch (SQLException e) {
      throw new RuntimeException(e);
    } finally {
      mSvcStateLock.unlock();
    }
  }

  public void resendMessageAsync(final String cmId) {
    try {
      mSvcState.resendMessage(cmId);
    } catch (SQLException e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * When asked, it first stamps the message with the current time through fixSendingTime, then
   * resends it as usual.
   */
  public void resendMessageAsync(final String cmId, boolean shouldModifySendingTime) {
    if (shouldModifySendingTime) {
      try {
        fixSendingTime(cmId);
      } catch (SQLException e) {
        throw new RuntimeException(e);
      }
    }

    resendMessageAsync(cmId);
  }

  /**
   * Raises the sending-queue counter. doSendMessagePacketAsync lowers it in finally on every path,
   * including early returns and exceptions.
   */
  public void sendMessagePacketAsync(final String cmId) {
    blackBox.increaseMessageSendingQueueSize();
    doSendMessagePacketAsync(cmId);
  }

  /**
   * Throttles on the calling thread. Example: last send at 1000 ms, now 1120 ms, DELAY_MSG_SEND
   * 200 gives a sleep of 80 ms. An interrupt ends the sleep early and the send still proceeds.
   */
  protected void doSendMessagePacketAsync(final String cmId) {
    // Check and sleep to prevent message send too fast
    long now = System.currentTimeMillis();
    if (this.lastMessageSendingTime + DELAY_MSG_SEND > now) {
      // Message sent too fast, schedule this message send
      long newDelay = this.lastMessageSendingTime + DELAY_MSG_SEND - now;
      try {
        logger.warn("Message send too fast, sleep " + newDelay + " ms");
        Thread.sleep(newDelay);
      } catch (InterruptedException e) {
        if (AppType.isGoVersion(this.app)) {
          e.printStackTrace();
        }
      }
    }
    // The timestamp is taken after any sleep, so the next message measures its gap from the actual
    // send.
    this.lastMessageSendingTime = System.currentTimeMillis();

    try {
      final ChatMessage cm = this.chatMessageDao.queryForId(cmId);
      // A message deleted from the database is simply skipped, and the finally block still lowers
      // the counter.
      if (cm == null)
        return;

      try {
        final ChatRoom room = this.roomMap.getChatRoomById(cm.roomId);
        if (room != null) {
          // Start to track this message
          this.houseKeeper.trackingEchoTimeout(cm.id, this.imSystemData.echoTimeout);
          room.sendMessage(cm);
        }
      } catch (XMPPException e) {
        houseKeeper.cancelEchoTracking(cm.id);
        CMLog.e(logger, cm, "doMessageTransfer(): server error: " + e.getMessage());
        this.chatMessageDao.cancel(cm.id);
      } catch (SmackException.NotConnectedException e) {
        houseKeeper.cancelEchoTracking(cm.id);
        CMLog.e(logger, cm, "doMessageTransfer(): NotConnectedException");
      } catch (Throwable t) {
        houseKeeper.cancelEchoTracking(cm.id);
        handleThrowable(t);
      }
    } catch (SQLException e) {
      throw new RuntimeException(e);
    } finally {
      blackBox.decreaseMessageSendingQueueSize();
    }
  }

  /**
   * Does nothing for a null or empty array or an unknown room. A missing connection is only
   * logged.
   */
  public void sendExtensionStanzaPacketAsync(final String roomId, final ExtensionElement[] exts) {
    if (exts == null || exts.length == 0)
      return;

    try {
      final ChatRoom room = this.roomMap.getChatRoomById(roomId);
      if (room != null)
        room.sendExtensionStanza(exts);

    } catch (SmackException.NotConnectedException e) {
      stateLogger.logError("Send ext stanza failed", e);
    }
  }

  public void sendReadReceiptPacketAsync(final String cmId, int totalUnread, int totalInbox) {
    blackBox.increaseMessageSendingQueueSize();
    doSendReadReceiptPacketAsync(cmId, totalUnread, totalInbox);
  }

  /**
   * Every return and exception lowers the sending-queue counter through the finally block.
   */
  protected void doSendReadReceiptPacketAsync(final String cmId, int totalUnread, int totalInbox) {
    try {
      final ChatMessage cm = this.chatMessageDao.queryForId(cmId);
      if (cm == null)
        return;

      // ensure chat message have a receipt id
      if (cm.receiptStanzaId == null) {
        cm.receiptStanzaId = createMessageId();
        this.chatMessageDao.update(cm);
      }

      final ChatRoom room = this.roomMap.getChatRoomById(cm.roomId);
      if (room == null)
        return;

      List<ExtensionElement> extensionElementList = new ArrayList<>();

      // A negative count means "query it here". For example, -1 for both values runs both database
      // counts, while readAllMessageAsync passes precomputed counts once for a whole batch.
      if (totalUnread < 0)
        totalUnread = RoomDao.INSTANCE.queryTotalUnreadCount();
      if (totalInbox < 0)
        totalInbox = domainDao.countNotificationForAllDomain();
      extensionElementList.add(new BadgeExtension(totalUnread, totalInbox));

      // Start to track this message
      this.houseKeeper.trackingEchoTimeout(cm.receiptStanzaId, this.imSystemData.echoTimeout);
      room.sendReadReceipt(cm, extensionElementList);
      logger.debug("sent read receipt: " + cm);
    } catch (SQLException e) {
      houseKeeper.cancelEchoTracking(cmId);
      throw new RuntimeException(e);
    } catch (SmackException.NotConnectedException e) {
      houseKeeper.cancelEchoTracking(cmId);
    } catch (Throwable t) {
      houseKeeper.cancelEchoTracking(cmId);
      stateLogger.logError("Send read receipt failed", t);
      handleThrowable(t);
    } finally {
      blackBox.decreaseMessageSendingQueueSize();
    }
  }

  public void sendXep184ReceiptAsync(Message packet) {
    blackBox.increaseMessageSendingQueueSize();
    doSendXep184ReceiptAsync(packet);
  }

  /**
   * Replies only when the incoming message asks for a delivery receipt. The reply goes back to the
   * sender with the original stanza id and copies the sender's utid extension when present.
   */
  public void doSendXep184ReceiptAsync(Message packet) {
    try {
      if (!DeliveryReceiptManager.hasDeliveryReceiptRequest(packet))
        return;

      final Message response = new Message(packet.getFrom());
      response.addExtension(new DeliveryReceipt(packet.getStanzaId()));

      UTIDExtension ext = (UTIDExtension) packet.getExtension("utid", "urn:bdd:utid");
      if (ext != null)
        response.addExtension(ext);

      try {
        // Without a connection the receipt is dropped, because NotConnectedException is only
        // logged.
        xmppConnection.sendStanza(response);
        logger.debug("sent XEP-814 receipt, packet id = " + packet.getStanzaId());
      } catch (SmackException.NotConnectedException e) {
        logger.debug("No connection, ignore XEP-184 receipt");
      } catch (Throwable e) {
        logger.error("Send xep184 receipt failed", e);
        handleThrowable(e);
      }
    } finally {
      blackBox.decreaseMessageSendingQueueSize();
    }
  }

  public void readMessageAsync(final String cmId) {
    try {
      mSvcState.readMessage(cmId);
    } catch (SQLException e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * The seen state is written to the database in every state, but receipts are sent only while
   * authenticated. The two badge counts are computed once and shared by every receipt in the loop.
   */
  public void readAllMessageAsync(final String roomId) {
    try {
      // always update seen state
      List<String> cmToReport = this.chatMessageDao.updateSeenStateForAll(roomId);

      if (getState() instanceof AuthenticatedState) {
        logger.debug("readAllMessageAsync(), seen size: " + cmToReport.size());
        int totalUnread = RoomDao.INSTANCE.queryTotalUnreadCount();
        int totalInbox = domainDao.countNotificationForAllDomain();
        for (String cm : cmToReport) {
          logger.debug("Send read receipt from read all, cmId: " + cm);
          sendReadReceiptPacketAsync(cm, totalUnread, totalInbox);
        }
      }

      // Clears this room's system notifications and raises the global read event even when no
      // receipt was sent.
      PushNotificationUtil.INSTANCE.cancelIMNotify(roomId, null, null);
      this.chatEventUtils.notifyGlobalMessageRead();

    } catch (SQLException e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * If the service is not authenticated, the recall fails at once with a recall error event.
   * Otherwise it is echo-tracked and sent. A missing message or room does nothing.
   */
  public void sendRecallMessageAsync(String cmId) {
    try {
      final ChatMessage chatMessage = chatMessageDao.queryForId(cmId);
      if (chatMessage == null)
        return;

      if (!(getState() instanceof AuthenticatedState)) {
        dispatchRecallError(chatMessage);
      } else {
        final ChatRoom chatRoom = roomMap.getChatRoomById(chatMessage.roomId);
        if (chatRoom == null)
          return;

        this.houseKeeper.trackingEchoTimeout(chatMessage.id, this.imSystemData.echoTimeout);
        chatRoom.sendRecall(chatMessage);
        logger.debug("send sendRecall: " + chatMessage);
      }
    } catch (SQLException e) {
      houseKeeper.cancelEchoTracking(cmId);
      throw new RuntimeException(e);
    } catch (SmackException.NotConnectedException e) {
      houseKeeper.cancelEchoTracking(cmId);
    } catch (Throwable t) {
      houseKeeper.cancelEchoTracking(cmId);
      handleThrowable(t);
    }
  }

  /**
   * Creates a new message in targetTid from the stored original. The target room must already be
   * in the room map, and message types not listed in the switch are logged and dropped.
   */
  public void forwardMessageAsync(String targetTid, String originCmId) {
    try {
      ChatMessage original = chatMessageDao.queryForId(originCmId);
      if (original == null)
        return;

      if (roomMap.getChatRoomById(targetTid) == null) {
        logger.debug("forwardMessageAsync, room[" + targetTid + "] not in room map");
        return;
      }

      ChatMessage msg = null;
      switch (original.type) {
        case PlainText:
        case PreviewUrlText:
          // Mention markup in the original text is converted to plain text using the original
          // message's tid before it goes into the new message.
          String normalMsg =
              MentionUtils.parserMentionStringForNormalText(getContext(), original.message, original.tid);
          msg = ChatMessage.createPlainTextMessage(targetTid, normalMsg);
          break;

        case Photo:
          // Media forwards reuse the already-uploaded file. Presetting uploadState to Done keeps
          // fillBasicChatInfo from marking them InProgress.
          msg = ChatMessage.createPhotoMessage(targetTid, original.image);
          msg.status = DeliverStatus.Sending;
          msg.uploadState = UploadState.Done;
          break;

        case AudioFile:
          msg = ChatMessage.createAudioMessage(targetTid, original.audioFile);
          msg.status = DeliverStatus.Sending;
          msg.uploadState = UploadState.Done;
          break;

        case VideoFile:
          msg = ChatMessage.createVideoMessage(targetTid, original.videoFile);
          msg.status = DeliverStatus.Sending;
          msg.uploadState = UploadState.Done;
          break;

        case Location:
          msg = ChatMessage.createLocationMessage(targetTid, original.geoLocation);
          break;

        default: {
          logger.error(String.format(Locale.getDefault(), "Can not forward %s message, cmId: %s", original.type.name(), originCmId));
          return;
        }
      }

      // The forwarded message goes to the current state without the read-marking and media
      // preparation done in sendMessageAsync.
      mSvcState.sendMessage(msg);

    } catch (SQLException e) {
      logger.warn("", e);
    }
  }

  public void startChatAsync(String roomId) {
    try {
      mSvcState.startChat(roomId);
    } catch (SQLException e) {
      throw new RuntimeException(e);
    }
  }

  public void stopChatAsync(String roomId) {
    mSvcState.stopChat(roomId);
  }

  /**
   * The callback gets the room data, or null when the room could not be obtained. A RestException
   * also forces a new connection after the callback has run.
   */
  public void downloadChatRoomDataAsync(String roomId, Callback<Room> cb) {
    try {
      ChatRoom room =
          ensureChatRoomAndMyProfile(roomId, "From SkyMessageService.downloadChatRoomDataAsync()");
      if (cb != null) {
        if (room == null)
          cb.call(null);
        else
          cb.call(room.getData());
      }
    } catch (RestException e) {
      stateLogger.logError("Download chat room data failed", e);

      if (cb != null)
        cb.call(null);

      establishNewConnectionAsync();
    }
  }

  public void removeChatRoomAsync(String[] roomIds) {
    for (String roomId : roomIds) {
      // Passing null as joinTime skips the join-time check, so each listed room is deleted
      // completely.
      fullDeleteChatRoom(roomId, null);
    }
  }

  public void logoutAsync() {
    mSvcStateLock.lock();
    try {
      stateLogger.logInfo("Start to logout service");
      getState().logout();
    } finally {
      mSvcStateLock.unlock();
    }
  }

  public void enableAsync() {
    mSvcStateLock.lock();
    try {
      stateLogger.logInfo("Start to enable service");
      mSvcState.enable();
    } catch (SQLException e) {
      handleThrowable(e);
    } finally {
      mSvcStateLock.unlock();
    }
  }

  /**
   * Only for logged-in users. It resets the retry count so backoff starts from zero, then pings
   * the server domain with a 3000 ms timeout, and a false result or an exception forces a new
   * connection. The lock is held during the ping, so other transitions wait for it.
   */
  public void wakeUpAsync() {
    if (!bam.isUserLogin())
      return;

    mSvcStateLock.lock();
    stateLogger.logInfo("Recheck IM connection");

    if (this.houseKeeper != null)
      this.houseKeeper.resetRetryCount();

    try {
      boolean connected = false;
      final AbstractXMPPConnection conn = this.xmppConnection;
      if (conn != null) {
        try {
          connected = PingManager.getInstanceFor(conn).ping(this.imSystemData.domain, 3000);
        } catch (Exception e) {
          stateLogger.logError("Ping IM server failed", e);
        }
      }

      if (!connected) {
        stateLogger.logInfo("Ping IM server failed, establish new connection");
        this.establishNewConnectionAsync();
        return;
      }

      logger.debug("ping success, ignore wake up operation");
    } finally {
      mSvcStateLock.unlock();
    }
  }

  /**
   * Run on the housekeeper thread when the echo timer fires. Any id still tracked counts as a
   * timeout: every sending message is failed and a new connection is forced.
   */
  public void handleMessageTrackingTask() {
    mSvcStateLock.lock();
    try {
      if (houseKeeper.isTrackingStanzasEmpty()) {
        logger.debug("echo check success");
      } else {
        logger.debug("echo timeout");

        // Set the message state to failure
        updateToFailStateForAllSendingCm();

        // Force to create new connection
        establishNewConnectionAsync();
      }
    } catch (SQLException e) {
      throw new RuntimeException(e);
    } finally {
      mSvcStateLock.unlock();
    }
  }

  /**
   * Of the rows updateFailStateForAll returns, only those that ended up Cancel get an event here.
   */
  void updateToFailStateForAllSendingCm() throws SQLException {
    for (ChatMessage cm : this.chatMessageDao.updateFailStateForAll()) {
      if (cm.status == DeliverStatus.Cancel) {
        dispatchMessageCancel(cm.roomId, cm);
      }
    }
  }

  /**
   * Runs under the lock when a session ends. It stops UTID updates, cancels pending outbound work,
   * drops echo tracking so the timer cannot fire for stanzas that will never be echoed, shuts down
   * the mail room and tells each room.
   */
  private void handleConnectionClosed() {
    mSvcStateLock.lock();
    try {
      allowModifyP2PUtid = false;
      this.clearOutboundQueue();
      houseKeeper.cancelEchoTimeoutTracking();
      this.shutdownMailRoom();

      for (ChatRoom room : roomMap.getAllRoom()) {
        room.onConnectionClosed();
      }
    } finally {
      mSvcStateLock.unlock();
    }
  }

  /**
   * Clean up after the connection was closed on an error and let the current state react to it.
   */
  protected void handleConnectionClosedOnErrorAsync() {
    logger.debug("handle connection closed on error");
    mSvcStateLock.lock();
    try {
      // Cleanup happens before the state reacts, and the reentrant lock lets
      // handleConnectionClosed lock again inside this one.
      handleConnectionClosed();
      getState().onConnectionClosedOnError();
    } finally {
      mSvcStateLock.unlock();
    }
  }

  /**
   * Mark the video message play failed flag, because the file can not be play for a certain reason.
   *
   * @param cmId wish play failed message id
   * @param playFail play failed state
   */
  protected void markVideoMsgPlayFailedAsync(String cmId, boolean playFail) {
    // An empty id does nothing. The database is written and the event raised only when the stored
    // flag actually changes.
    if (StringUtil.isNonEmpty(cmId)) {
      try {
        ChatMessage msg = this.chatMessageDao.queryForId(cmId);
        if (msg != null && msg.videoFile != null) {
          if (msg.videoFile.isPlayFailed != playFail) {
            msg.videoFile.isPlayFailed = playFail;
            this.chatMessageDao.update(msg);
            this.chatEventUtils.notifyOnVideoPlayFailedStateChanged(msg.roomId, cmId, playFail);
          }
        }
      } catch (SQLException e) {
        logger.warn("", e);
      }
    }
  }

  //region dispatchXXXEvent()
  public void dispatchNewMessageEvent(List<ChatMessage> cmList, String tid) {
    // An empty list does nothing. Every message raises a room event and a global event.
    if (cmList.size() == 0)
      return;

    for (ChatMessage cm : cmList) {
      logger.debug("notify chat room, msg id = " + cm.id + ", room = " + cm.roomId);
      this.chatEventUtils.notifyOnNewMessage(cm.roomId, cm);
      this.chatEventUtils.notifyGlobalNewMessge(cm);
    }

    List<ChatMessage> filteredCMList = new ArrayList<>();
    for (ChatMessage chatMessage : cmList) {
      // A system push notification needs all four conditions: an online message, an unmuted room,
      // a sender other than this user, and a type outside NO_BADGE_TYPES_LIST.
      boolean shouldNotify = chatMessage.wrapper.isOnlineMessage()
          && !chatMessage.wrapper.isMute()
          && chatMessage.sentByOthers(this.myUserOid)
          && !ChatMessageType.NO_BADGE_TYPES_LIST.contains(chatMessage.type);
      if (shouldNotify) {
        filteredCMList.add(chatMessage);
      }
    }

    for (ChatMessage chatMessage : filteredCMList) {
      PushNotificationUtil.INSTANCE.announceIMNotification(chatMessage);
    }
  }

  public void dispatchPreviewUrlMessageRead(List<ChatMessage> cm) {
    List<String> cmIdList = new ArrayList<>(cm.size());
    for (ChatMessage chatMessage : cm) {
      cmIdList.add(chatMessage.id);
    }
    // Only messages in the room currently open in the UI raise the preview event. The rest are
    // ignored.
    String curTid = UserDefaultPreference.getChattingRoom();
    for (ChatMessage message : cm) {
      if (message.roomId != null && message.roomId.equals(curTid))
        this.chatEventUtils.notifyOnMessagePreviewUrl(message);
    }

  }

  public void dispatchConferenceStopEvent(List<ChatMessage> cmList) {
    String curTid = UserDefaultPreference.getChattingRoom();
    for (ChatMessage message : cmList) {
      if (message.roomId != null && message.roomId.equals(curTid))
        this.chatEventUtils.notifyOnMessageConferenceStop(message);
    }
  }

  public void dispatchConferenceStateChangedEvent() {
    this.chatEventUtils.notifyGlobalConferenceStateChanged();
  }

  /**
   * Room events go only to the currently open room, but the global recall event fires whenever the
   * list is not empty.
   */
  public void dispatchRecallMessageEvent(List<ChatMessage> cmList) {
    if (cmList.size() == 0)
      return;

    String curTid = UserDefaultPreference.getChattingRoom();
    for (ChatMessage message : cmList) {
      if (message.roomId != null && message.roomId.equals(curTid)) {
        this.chatEventUtils.notifyOnMessageRecall(message);
      }
    }
    this.chatEventUtils.notifyGlobalMessageRecall();
  }

  public void dispatchRecallError(ChatMessage chatMessage) {
    this.chatEventUtils.notifyOnMessageRecallError(chatMessage);
    this.chatEventUtils.notifyGlobalMessageRecallError();
  }

  public void dispatchMessageRead(String readerJid, String tid, int unreadCount) {
    this.chatEventUtils.notifyOnMessageRead(readerJid, tid, unreadCount);
    this.chatEventUtils.notifyGlobalMessageRead();
  }

  public void dispatchReadSince(String tid, Long time) {
    this.chatEventUtils.notifyReadSince(tid, time);
  }

  /**
   * After the ack events, a stored text message can trigger a URL preview request and a mention
   * notification. Both are synchronous REST calls on the calling thread.
   */
  public void dispatchMessageAck(String tid, String cmId, long ack) {
    this.chatEventUtils.notifyOnMessageAck(tid, cmId, ack);
    this.chatEventUtils.notifyGlobalMessageAck();

    try {
      ChatMessage chatMessage = this.chatMessageDao.queryForId(cmId);
      if (chatMessage != null && chatMessage.message != null) {
        sendUrlPreviewRequestAsyncIfNeeded(tid, cmId, chatMessage.message);
        createMentionsNotification(chatMessage);
      }
    } catch (SQLException e) {
      logger.warn("", e);
    }
  }

  private void sendUrlPreviewRequestAsyncIfNeeded(String tid, String cmId, String message) {
    List<String> urls = WebLinkfy.getFixedUrlList(message);
    if (urls == null)
      return;
    Iterator<String> iterator = urls.iterator();
    String url;
    while (iterator.hasNext()) {
      url = iterator.next();
      if (Email.isEmailValid(url)) {
        continue;
      } else {
        this.sendUrlPreviewRequestAsync(tid, cmId, url);
        break;
      }
    }
  }

  /**
   * A parse failure or an empty uid list sends nothing. Otherwise the message id and the mentioned
   * uids go to the notification API with the message's did and tid.
   */
  void createMentionsNotification(ChatMessage cm) {
    List<String> uidList;
    try {
      uidList = MentionUtils.getUidList(cm.message);
    } catch (Exception e) {
      return;
    }
    if (uidList == null || uidList.size() == 0)
      return;

    NotificationCreateMentionsArgData notificationCreateMentionsArgData = new NotificationCreateMentionsArgData();
    Ids ids = new Ids().did(cm.did).tid(cm.tid);
    notificationCreateMentionsArgData.msgId = cm.id;
    notificationCreateMentionsArgData.uidList = uidList;
    getNotificationApi().createMentionsSync(notificationCreateMentionsArgData, ids);
  }

  private BDD704MRsc getNotificationApi(){
    return RestRscHolder.getObjectMap(BDD704MRsc.class);
  }

  public void dispatchMessageCancel(String tid, ChatMessage cm) {
    this.chatEventUtils.notifyOnMessageCancel(tid, cm);
  }

  public void dispatchHistoryDelete(String tid) {
    this.chatEventUtils.notifyOnHistoryDelete(tid);
  }

  public void dispatchMessageDelete(String tid, ChatMessage cm) {
    this.chatEventUtils.notifyOnMessageDelete(tid, cm);
  }

  public void dispatchMessageFail(String tid, ChatMessage cm) {
    this.chatEventUtils.notifyOnMessageFail(tid, cm);
  }

  public void dispatchMessageSending(String tid, ChatMessage cm) {
    this.chatEventUtils.notifySendingMessage(cm.roomId, cm);
  }

  public void dispatchMessageError(String tid, ChatMessage cm, Exception e) {
    this.chatEventUtils.notifyOnMessageError(tid, cm, e);
  }
  //endregion

  public boolean isAllowModifyP2PUtid() {
    return allowModifyP2PUtid;
  }

  public void unlockP2PUtid() {
    this.allowModifyP2PUtid = true;
  }

  /**
   * Photos are compressed and measured, and videos get a preview image. Other types pass through
   * unchanged, and a photo without a url is left as it is.
   */
  private void preSendingProcessing(final ChatMessage msg) throws IOException {
    switch (msg.type) {
      case Photo:
        CMLog.d(logger, msg, "scaling down image");

        final String myImageUrl = msg.image.url;
        if (myImageUrl == null) {
          CMLog.e(logger, msg, "No image url in chat msg");
          return;
        }

        // A content Uri is resolved to a file path when possible. Otherwise the raw url string is
        // used as the path.
        final String photoMsgFilePath = FileUtil.getPathFromUri(getContext(), Uri.parse(myImageUrl));
        final String srcImagePath = photoMsgFilePath != null ? photoMsgFilePath : myImageUrl;

        msg.image.url = ImageUploadHelper.compressImage(getContext(), srcImagePath).toString();
        CMLog.d(logger, msg, "image scaling down finish: " + msg.image.url);

        final BitmapFactory.Options opts = new BitmapFactory.Options();
        // inJustDecodeBounds reads only the image size, without allocating pixels. The compressed
        // image also serves as the small image.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(Uri.parse(msg.image.url).getPath(), opts);
        msg.image.smallUrl = msg.image.url;
        msg.image.width = opts.outWidth;
        msg.image.height = opts.outHeight;
        break;

      case VideoFile:
        produceVideoPreview(msg);
        break;
    }
  }

  /**
   * For an .mp4 file it first writes a JPEG thumbnail (quality 100) from FileUtil to the cache
   * directory. If the extension differs, no bitmap is produced or writing fails, it falls back to
   * MediaEncodeManager. When both fail, imageUrl keeps its old value.
   */
  private void produceVideoPreview(ChatMessage msg) {
    CMLog.d(logger, msg, "create video preview image");
    String videoPath = msg.videoFile.videoUrl.getPath();
    String fileExt = FileUtil.getFileExtension(videoPath);
    if (fileExt != null && fileExt.toLowerCase().contains("mp4")) {
      FileOutputStream out = null;
      // The millisecond timestamp in the name keeps thumbnails from different calls from
      // overwriting each other.
      File thumbnailFile = new File(this.app.getCacheDir(), "video_thumbnail_" + System.currentTimeMillis() + ".jpg");
      Bitmap bitmap = FileUtil.getVideoThumbnail(new File(videoPath));
      if (bitmap != null) {
        try {
          out = new FileOutputStream(thumbnailFile);
          bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
          msg.videoFile.imageUrl = Uri.fromFile(thumbnailFile);
          msg.videoFile.width = bitmap.getWidth();
          msg.videoFile.height = bitmap.getHeight();
          CMLog.d(logger, msg, "create video preview image finished");
          // The return skips the encoder fallback. The finally block still closes the stream.
          return;
        } catch (Exception e) {
          logger.warn("", e);
        } finally {
          try {
            if (out != null) {
              out.close();
            }
          } catch (IOException e) {
            logger.warn("", e);
          }
        }
      }
    }

    // Fall back to extracting the thumbnail with the media encoder
    try {
      File thumbnailFile = MediaEncodeManager.INSTANCE.extractVideoThumbnailSync(videoPath);
      if (thumbnailFile != null && thumbnailFile.exists()) {
        msg.videoFile.imageUrl = Uri.fromFile(thumbnailFile);
        int[] size = FileUtil.getImageSize(thumbnailFile);
        // getImageSize is read as [width, height].
        msg.videoFile.width = size[0];
        msg.videoFile.height = size[1];
      }
    } catch (Throwable e) {
      logger.warn("", e);
    }
  }

  /**
   * Full delete a room, all related resources are deleted: room database,
   * message database, file cache...etc.
   *
   * @param tid room id
   * @param joinTime delete time to compare with the join time, may be null
   */
  void fullDeleteChatRoom(String tid, Date joinTime) {
    // A null tid or the SYSTEM room is never deleted.
    if (tid == null)
      return;

    if (SkyMessagingManager.SYSTEM_USER.equals(tid)) {
      String errMsg = "Someone try to delete system chat room, roomId = " + tid;
      IllegalArgumentException e = new IllegalArgumentException(errMsg);
      logger.error(errMsg, e);
      return;
    }

    if (joinTime != null) {
      // When the deletion predates the join time, only messages from before the join are removed
      // and the room stays.
      if (!this.roomDao.checkDeleteTimeIsAfterJoinTime(tid, joinTime)) {
        logger.debug("Delete time is before join time, clear chat messages that are before the join time.");
        this.chatMessageDao.deleteRoomMessagesBeforeJoinTime(tid);
        return ;
      }
    }

    try {
      logger.debug("delete chat room, room id = " + tid);
      this.roomMap.fullDeleteRoom(tid);
      PushNotificationUtil.INSTANCE.cancelIMNotify(tid, null, null);
    } catch (SQLException e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Sends a read receipt for every message the database reports as not yet replied in this room,
   * sharing one pair of badge counts.
   */
  void scheduleAllUnRepliedReceipt(String tid) throws SQLException {
    List<String> cmToReport = this.chatMessageDao.queryNotRepliedMessages(tid);
    if (cmToReport.isEmpty())
      return;

    logger.debug("scheduleAllUnRepliedReceipt(), not replied size: " + cmToReport.size());
    int totalUnread = RoomDao.INSTANCE.queryTotalUnreadCount();
    int totalInbox = domainDao.countNotificationForAllDomain();
    for (String cm : cmToReport) {
      logger.debug("Send read receipt from schedule all, cmId: " + cm);
      sendReadReceiptPacketAsync(cm, totalUnread, totalInbox);
    }
  }

  private void handleThrowable(Throwable t) {
    // Interrupts are swallowed and everything else is rethrown wrapped. Thread.interrupted() also
    // clears the interrupt flag, and it is evaluated only when t is not an InterruptedException.
    if (!(t instanceof InterruptedException) && !Thread.interrupted()) {
      throw new RuntimeException(t);
    }
  }

  private void dispatchNoNetworkEvent() {
    for (ChatRoom chatRoom : roomMap.getAllRoom()) {
      this.chatEventUtils.notifyOnNoActivedNetwork(chatRoom.getRoomId());
    }
  }

  String getMyJid() {
    return getImSystemData().username + "@" + imSystemData.domain;
  }

  public static final String SYSTEM_USER = "SYSTEM";
  public static final long SYSTEM_USER_OID = -999;

  public String getSystemJid() {
    final IMSystemData systemData = this.imSystemData;
    if (systemData == null || !StringUtil.isNonEmpty(systemData.domain))
      return null;

    return SYSTEM_USER + "@" + systemData.domain;
  }

  String getEchoOnlySysJid() {
    final IMSystemData systemData = this.imSystemData;
    if (systemData == null || !StringUtil.isNonEmpty(systemData.domain))
      return null;

    return ECHO_ONLY_SYS + "@" + systemData.domain;
  }

  /**
   * Someone asks to force a reconnection (usually happen in case of network not available)
   */
  protected void establishNewConnectionAsync() {
    mSvcStateLock.lock();
    try {
      if (getState() instanceof DisableState) {
        stateLogger.logInfo("Current is DisableState, ignore force reconnect action");
        return;
      }

      stateLogger.logInfo("Force reconnect");
      printConnectionState();
      if (xmppConnection != null && xmppConnection.isConnected()) {
        disconnect();
      }
      enterState(STATE_CONNECTING);
    } finally {
      mSvcStateLock.unlock();
    }
  }

  /**
   * Records the exception, then routes it through resetExceptionHandler, which either logs out or
   * forces a new connection.
   */
  protected void notifyWorkerStoppedOnException(RestException e) {
    mSvcStateLock.lock();
    try {
      stateLogger.logError("StanzaWorker stopped on an exception", e);

      blackBox.setUnexpectedException(e);

      SkyServiceUtil.handleException(getContext(), e, resetExceptionHandler, true);
    } finally {
      mSvcStateLock.unlock();
    }
  }

  /**
   * Disconnects only a live connection. Otherwise it just logs whether a connection object exists.
   */
  void disconnect() {
    logger.debug("Disconnect() called");
    AbstractXMPPConnection conn = getConnection();
    if (conn != null && conn.isConnected()) {
      conn.disconnect();
    } else {
      printConnectionState();
    }
  }

  private void printConnectionState() {
    AbstractXMPPConnection conn = getConnection();
    if (conn == null) {
      logger.info("The connection instance does not exist");
    } else {
      logger.info("The connection instance is connected: " + conn.isConnected());
    }
  }

  /**
   * A live connection goes straight to STATE_CONNECTED. Otherwise the next IP is chosen, the
   * connection rebuilt and connected. Any Exception, including a failed IP choice, leads to
   * STATE_WAIT_RECONNECT, while an already-logged-in error is logged with no state change.
   */
  void connect() {
    try {
      if (xmppConnection != null && xmppConnection.isConnected()) {
        logger.debug("Already connected");
        enterState(STATE_CONNECTED);
      } else {
        try {
          createNextConnect();
        } catch (Throwable e) {
          // Force to delay next connection
          this.forceDelayNextRetry = true;
          // The rethrown exception lands in the Exception catch below. Errors that are not
          // Exceptions propagate out of connect().
          throw e;
        }
        logger.debug("prepare for connection");

        // all on-connection related states are invalid from now
        roomMap.clearAllConferenceState();
        dispatchConferenceStateChangedEvent();

        // mark for later analysis
        blackBox.onConnectionBegin();

        stateLogger.logInfo("Start connection");
        // Negotiation logging starts here and stops in the authenticated callback.
        BddSmackDebugger.startLogNegotiate();
        xmppConnection.connect();
      }
    } catch (SmackException.AlreadyLoggedInException e) {
      stateLogger.logInfo("Ignore already logged in exception", e);
    } catch (Exception e) {
      stateLogger.logError("Connection failed", e);
      blackBox.setLastConnectionError(e);
      enterState(STATE_WAIT_RECONNECT);
    }
  }

  /**
   * Rebuilds the room map from scratch: it empties the map, prepares system data for the current
   * domain, then adds one ChatRoom per stored Room.
   */
  void prepareImData() throws RestException, SQLException {
    logger.debug("prepareImData() called");
    roomMap.clear();

    logger.debug("prepareImData() Start prepareSystemData");
    this.bddApplication.prepareSystemData(
        settings.getCurrentDomainIdCheckedS33(), "A1013", false);
    logger.debug("prepareImData() End prepareSystemData");

    logger.debug("prepareImData() Start query room list");
    List<Room> rooms = roomDao.queryForAll();
    logger.debug("prepareImData() End query room list");

    logger.debug("prepareImData() Start add chat room list");
    for (Room chatRoomData : rooms) {
      roomMap.addChatRoom(this, chatRoomData);
    }

    logger.debug("prepareImData() End add chat room list");
  }

  /**
   * Example: username u1 gives an id like u1: followed by a random UUID, so ids stay unique across
   * users and devices.
   */
  public String createMessageId() {
    // ensure producing the global unique id
    return getImSystemData().username + ":" + UUID.randomUUID().toString();
  }

  /**
   * Stamps the stored message with the current time before a resend.
   */
  private void fixSendingTime(String cmId) throws SQLException {
    final ChatMessage cm = this.chatMessageDao.queryForId(cmId);

    // ensure current time is recorded
    cm.sendingTimestamp = System.currentTimeMillis();
    this.chatMessageDao.update(cm);
  }

  /**
   * Completes a message before it is stored or sent. The room is loaded or downloaded when
   * missing, and the method throws when roomId is missing or the room cannot be obtained.
   */
  void fillBasicChatInfo(ChatMessage msg, boolean needGenerateMsgId) throws SQLException, RestException {
    if (msg.roomId == null)
      throw new IllegalArgumentException("roomId missing");

    ChatRoom chatRoom = roomMap.getChatRoomById(msg.roomId);
    if (chatRoom == null) {
      // the room is not in the room map yet, try to load or download it
      chatRoom = ensureChatRoomAndMyProfile(msg.roomId, msg);
      if (chatRoom == null) {
        CrashlyticsUtil.INSTANCE.log("User not in ChatRoom: " + msg.toString());
        throw new IllegalStateException("User not in ChatRoom:" + msg.roomId);
      }
    }

    if (needGenerateMsgId) {
      msg.id = createMessageId();
    }

    msg.from = this.bam.getUserOid();
    msg.tid = chatRoom.getTid();
    msg.fromJid = imSystemData.username + "@" + imSystemData.domain;
    // Compressing is kept so the message still waits for compressionFileAsync. Any other status
    // becomes Sending.
    if (msg.status != DeliverStatus.Compressing) {
      msg.status = DeliverStatus.Sending; // mark this as available message
    }

    // Only an unset time (0) is filled in, so times set earlier, for example by fixSendingTime,
    // are kept.
    if (msg.sendingTimestamp == 0L) {
      msg.sendingTimestamp = System.currentTimeMillis();
    }

    // Only one-to-one rooms get a recipient oid.
    if (chatRoom.hasSingleRecipient()) {
      msg.to = chatRoom.getData().toUserOid;
    }

    msg.protocol = chatRoom.getProtocol();

    // Only types in UploadRequired with no upload state yet are marked InProgress, so a preset
    // Done, as in forwarding, is kept.
    if (msg.uploadState == null && ChatMessageType.UploadRequired.contains(msg.type)) {
      msg.uploadState = UploadState.InProgress;
    }
  }

  /**
   * Create a new message and get it fail right away
   *
   * @param msg message to create as failed
   */
  void createFailMessageAndNotify(final ChatMessage msg) {
    // Fills in the details with a new id, stores the message directly as failed and raises the
    // fail event. A REST failure while getting the room is shown to the user instead.
    logger.debug("createFailMessageAndNotify():" + msg);
    try {
      fillBasicChatInfo(msg, true);
      this.chatMessageDao.createFailMessage(msg);
      dispatchMessageFail(msg.roomId, msg);
    } catch (SQLException e) {
      throw new RuntimeException(e);
    } catch (RestException e) {
      stateLogger.logError("create failed message failed", e);
      ErrorMessageUtil.handleException(getContext(), e);
    }
  }

  /**
   * Only cancels the row in the database and returns it. Callers that need the cancel event call
   * dispatchMessageCancel themselves.
   */
  ChatMessage cancelMessageAndNotify(ChatMessage msg) {
    // If message is not even created at all. simply return.
    if (msg.id == null)
      return msg;

    try {
      return this.chatMessageDao.cancel(msg.id);
    } catch (SQLException e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Builds an Event message for the SYSTEM room whose JSON payload names this user as sender and
   * carries a "count" of "0" and the given did. It returns null without system data and throws for
   * any event id other than 2914.
   */
  private ChatMessage createEchoOnlyMsg(final int eventId, String did) throws SQLException {
    NotifyData notifyData = new NotifyData();
    notifyData.setEventId(eventId);
    notifyData.setType(NotifyData.NotifTypeEnum.Event);

    NotifyData.Sender sender = new NotifyData.Sender();
    if (this.imSystemData == null)
      return null;

    sender.setSenderUserJid(getMyJid());
    notifyData.setSender(sender);

    if (eventId != 2914) {
      throw new IllegalArgumentException("wrong event id: " + eventId);
    }
    notifyData.addNotifParam("count", "0");
    notifyData.did = did;
    ChatMessage echoEventCm = new ChatMessage();
    echoEventCm.type = ChatMessageType.Event;
    echoEventCm.roomId = SYSTEM_USER;
    echoEventCm.notifJson = this.gson.toJson(notifyData);
    return echoEventCm;
  }

  /**
   * A groupchat room is reported as Group and any other room as P2P. The REST call runs
   * synchronously, and an unknown room sends nothing.
   */
  public void sendUrlPreviewRequestAsync(String tid, String cmId, String url) {
    try {
      ChatUrlPreviewData data = new ChatUrlPreviewData();
      ChatRoom room = getRoomMap().getChatRoomById(tid);
      if (room == null)
        return;
      if (room.getMessageStanzaType() == Message.Type.groupchat) {
        data.chatType = XmppChatTypeEnum.Group;
      } else {
        data.chatType = XmppChatTypeEnum.P2P;
      }
      data.msgId = cmId;
      data.fromJid = getMyJid();
      data.toJid = room.getToAddress();
      data.url = url;
      Ids userIds = new Ids().tid(room.getTid());
      RestRscHolder.getObjectMap(BDD778MRsc.class).chatUrlPreviewSync(data, userIds);
    } catch (SmackException.NotConnectedException e) {
      logger.error("", e);
    }
  }

  protected void cancelVideoCompressionTask(String cmId) {
    // Cancels whichever encoder task is running, whatever message it belongs to.
    if (MediaEncodeManager.INSTANCE.isRunning()) {
      MediaEncodeManager.INSTANCE.cancelRunningTask();
    }
  }

  /**
   * Skips missing or deleted messages. Otherwise it compresses the video while forwarding progress
   * events, which are registered only for the length of the compression. If compression yields
   * nothing, the original path is recorded as finished.
   */
  protected void compressionVideo(final String cmId) {
    try {
      ChatMessage chatMessage = chatMessageDao.queryForId(cmId);
      if (chatMessage == null || chatMessage.delete) {
        logger.error("Chat message has been marked delete or missing, cmId:" + cmId);
        return;
      }

      String path = FileUtil.getPathFromUri(getContext(), chatMessage.videoFile.videoUrl);
      if (path == null) {
        path = chatMessage.videoFile.videoUrl.getPath();
      }

      // The original size is taken from the Uri path and is used only for the size log below.
      long originVideoSize = new File(chatMessage.videoFile.videoUrl.getPath()).length();
      final String roomId = chatMessage.roomId;
      Function1<Float, Unit> progressCallback = progress -> {
        this.chatEventUtils.notifyOnMediaCompressionProgress(roomId, cmId, progress);
        return null;
      };


      MediaEncodeManager.INSTANCE.registerProgressCallback(progressCallback);
      File compressedFile;
      try {
        compressedFile = MediaEncodeManager.INSTANCE.compressVideoSync(path);
      } finally {
        MediaEncodeManager.INSTANCE.unregisterProgressCallback(progressCallback);
      }

      if (compressedFile != null) {
        chatMessage = chatMessageDao.updateCompressionFinished(cmId, ChatMessageType.VideoFile, compressedFile.getAbsolutePath());
        if (chatMessage != null) {
          long compressedVideoSize = new File(chatMessage.videoFile.videoUrl.getPath()).length();
          logger.info("Compressed video file length from " + originVideoSize + " to " + compressedVideoSize);
        }
      } else {
        try {
          this.chatMessageDao.updateCompressionFinished(cmId, ChatMessageType.VideoFile, path);
        } catch (SQLException e) {
          logger.warn("", e);
        }
      }
    } catch (SQLException e) {
      throw new RuntimeException(e);
    }
  }

  protected void tuningAudio(final String cmId) {
    try {
      ChatMessage chatMessage = chatMessageDao.queryForId(cmId);
      if (chatMessage == null || chatMessage.delete) {
        logger.error("Chat message has been marked delete or missing, cmId:" + cmId);
        return;
      }

      // A content Uri is resolved to a path when possible, with the raw Uri path as fallback.
      String path = FileUtil.getPathFromUri(getContext(), chatMessage.audioFile.uri);
      if (path == null) {
        path = chatMessage.audioFile.uri.getPath();
      }

      final File compressedFile = MediaEncodeManager.INSTANCE.
          turnUpAudioVolume(path, 10, true);
      // The adjusted audio file becomes the message's file, and its compression is recorded as
      // finished.
      chatMessageDao.updateCompressionFinished(cmId, ChatMessageType.AudioFile, compressedFile.getAbsolutePath());
    } catch (SQLException e) {
      logger.warn("", e);
    }
  }

  /**
   * Prepares the file by message type, reloads the row because the helpers changed it, and then,
   * if the message still exists, announces it as sending and uploads it. Types other than audio
   * and video are only marked finished as Photo.
   */
  protected void compressionFileAsync(final String cmId) {
    try {
      ChatMessage cm = this.chatMessageDao.queryForId(cmId);
      if (!isCMAvailable(cm)) {
        return;
      }

      switch (cm.type) {
        case AudioFile:
          tuningAudio(cm.id);
          cm = chatMessageDao.queryForId(cmId);
          break;

        case VideoFile:
          compressionVideo(cm.id);
          cm = chatMessageDao.queryForId(cmId);
          break;

        default:
          cm = this.chatMessageDao.updateCompressionFinished(cmId, ChatMessageType.Photo);
      }

      if (isCMAvailable(cm)) {
        dispatchMessageSending(cm.roomId, cm);
        uploadMessageFileAsync(cmId);
      }
    } catch (SQLException e) {
      logger.warn("", e);
    } catch (Throwable t) {
      handleThrowable(t);
    }
  }

  /**
   * Uploads the file for one message type. Each branch checks the local file (a missing file
   * cancels the message), uploads while reporting progress, and stores the server file. Only a
   * message still present afterwards is sent, and unsupported types throw into handleThrowable.
   */
  protected void uploadMessageFileAsync(final String cmId) {
    try {
      ChatMessage msg = this.chatMessageDao.queryForId(cmId);

      if (!isCMAvailable(msg))
        return;

      final String roomId = msg.roomId;
      switch (msg.type) {
        case Photo:
          final Uri localImageUri = Uri.parse(msg.image.url);
          if (!checkFileExistsAndCancelCM(msg, localImageUri)) {
            String logMessage = "Photo file not found: " + localImageUri.toString();
            logger.error(logMessage);
            return;
          }

          // The length is a float so progress is a fraction. Example: 512 of 2048 bytes sent
          // reports 0.25.
          final float targetPhotoFileLength = new File(localImageUri.getPath()).length();
          RestResult<T3File> rs =
              this.app.getGeneralRsc().uploadT3File(
                  localImageUri, (int) bam.getUserOid(), msg.tid,
                  GeneralRsc.MediaType.Image, new FileUploadCallback() {
                @Override
                public void updatePregress(long current) {
                  chatEventUtils.notifyOnMediaUploadProgress(
                      roomId, cmId, UploadState.InProgress, (float) current / targetPhotoFileLength);
                }
              }, null);

          if (!rs.isSuccess()) {
            handleUploadMessageFileFailed(msg, rs.getRestException());
            return;
          }
          final T3File image = rs.getEntity();
          chatEventUtils.notifyOnMediaUploadProgress(roomId, cmId, UploadState.Done, 1f);
          CMLog.d(logger, msg, "T3File upload finished");

          msg = this.chatMessageDao.updateImageFile(cmId, image);
          CMLog.d(logger, msg, "update image info");
          break;

        case AudioFile:
          final Uri audioUri = msg.audioFile.uri;
          if (!checkFileExistsAndCancelCM(msg, audioUri)) {
            String logMessage = "Audio file not found: " + audioUri.toString();
            logger.error(logMessage);
            return;
          }

          float targetAudioFileLength = new File(audioUri.getPath()).length();
          rs = this.app.getGeneralRsc().uploadT3File(
              audioUri, (int) this.bam.getUserOid(), msg.tid,
              GeneralRsc.MediaType.Audio, new FileUploadCallback() {
                @Override
                public void updatePregress(long current) {
                  chatEventUtils.notifyOnMediaUploadProgress(
                      roomId, cmId, UploadState.InProgress, (float) current / targetAudioFileLength);
                }
              }, null);
          if (!rs.isSuccess()) {
            handleUploadMessageFileFailed(msg, rs.getRestException());
            return ;
          }

          T3File audioFile = rs.getEntity();
          this.chatEventUtils.notifyOnMediaUploadProgress(roomId, cmId, UploadState.Done, 1f);
          CMLog.d(logger, msg, "T3File upload finished");

          msg = this.chatMessageDao.updateAudioFile(msg.id, audioFile);
          break;

        case VideoFile:
          if (!checkFileExistsAndCancelCM(msg, msg.videoFile.videoUrl)) {
            String logMessage = "Video file not found: " + msg.videoFile.videoUrl;
            logger.error(logMessage);
            return;
          }

          // A missing preview is rebuilt once. If it is still missing, the message is cancelled,
          // and otherwise the new preview is stored before the upload.
          if (!checkFileExists(msg.videoFile.imageUrl)) {
            logger.error("Video preview not found, try to reproduce once.");
            produceVideoPreview(msg);
            if (!checkFileExistsAndCancelCM(msg, msg.videoFile.imageUrl)) {
              String logMessage = "Video preview not found: " + msg.videoFile.imageUrl;
              logger.error(logMessage);
              return;
            }
            msg = chatMessageDao.createOrUpdate(msg);
          }

          File originFile = new File(msg.videoFile.videoUrl.getPath());
          // Videos over the size limit are cancelled with global failure code 303, the video type
          // label and the limit in MB as arguments.
          if (originFile.length() > settings.getFileSizeLimitBytes(SizeLimitType.Video)) {
            final int maxVideSizeInMb = settings.getFileSizeLimitMB(SizeLimitType.Video);
            logger.error("file size[" + originFile.length() + "] is larger then limitation[" + maxVideSizeInMb + "] MB");
            ChatMessage cancelledMesage = cancelMessageAndNotify(msg);
            this.chatEventUtils.notifyGlobalUploadFailed(cancelledMesage, 303,
                new String[]{getContext().getString(R.string.bdd_system_common_txt_fileTypeVideo), String.valueOf(maxVideSizeInMb)});
            return;
          }

          String videoTyoe = FileUtil.getMimeType(originFile);
          // Only video/mp4 is accepted. Any other MIME type cancels the message with failure code
          // 503.
          if (!"video/mp4".equalsIgnoreCase(videoTyoe)) {
            logger.error("Video mime type [" + videoTyoe + "] is not video/mp4");
            ChatMessage cancelledMesage = cancelMessageAndNotify(msg);
            this.chatEventUtils.notifyGlobalUploadFailed(cancelledMesage, 503, null);
            return;
          }

          // The preview and the video go up in one call, so progress is measured against their
          // combined size.
          final float totalVideoLength = new File(msg.videoFile.imageUrl.getPath()).length() +
              new File(msg.videoFile.videoUrl.getPath()).length();

          this.chatEventUtils.notifySendingMessage(msg.roomId, msg);
          List<Uri> files = new ArrayList<Uri>();
          files.add(msg.videoFile.imageUrl);
          files.add(msg.videoFile.videoUrl);

          RestResult<T3FileSet> rs2 =
              this.app.getGeneralRsc().uploadT3Files(
                  files,
                  (int) bam.getUserOid(),
                  msg.tid,
                  GeneralRsc.MediaType.Video,
                  new FileUploadCallback() {
                    @Override
                    public void updatePregress(long current) {
                      chatEventUtils.notifyOnMediaUploadProgress(
                          roomId, cmId, UploadState.InProgress, (float) current / totalVideoLength);
                    }
                  },
                  null);
          if (!rs2.isSuccess()) {
            handleUploadMessageFileFailed(msg, rs2.getRestException());
            return;
          }
          final T3FileSet result = rs2.getEntity();
          this.chatEventUtils.notifyOnMediaUploadProgress(roomId, cmId, UploadState.Done, 1f);
          CMLog.d(logger, msg, "T3File upload finished");
          msg = this.chatMessageDao.updateVideoFile(msg.id, result);
          break;

        default:
          throw new UnsupportedOperationException("unsupported type of message, type = " + msg.type);
      }

      // The message may be deleted while it uploads. Only one that still exists is queued for
      // sending.
      if (isCMAvailable(msg)) {
        // Message upload done, request the current messaging thread to send this message
        sendMessagePacketAsync(cmId);
      }
    } catch (SQLException e) {
      throw new RuntimeException(e);
    } catch (Throwable t) {
      handleThrowable(t);
    }
  }

  /**
   * A missing exception becomes "Unknown", and progress -1 resets the UI. A domain that may not
   * upload files cancels the message; otherwise it is failed, then resent if it stays Fail or
   * announced if it turned Cancel. The error event uses the latest row when there is one.
   */
  private void handleUploadMessageFileFailed(ChatMessage msg, RestException e) throws SQLException {
    if (e == null) {
      e = new RestException("Unknown");
    }

    CMLog.e(logger, msg, "upload fail: " + e.getMessage());
    chatEventUtils.notifyOnMediaUploadProgress(msg.roomId, msg.id, null, -1);
    if (SkyServiceUtil.isDomainCannotUploadFilesOrPhotos(e.getErrorCode())) {
      cancelMessageAndNotify(msg);
      dispatchMessageCancel(msg.roomId, msg);
    } else {
      msg = chatMessageDao.updateFailState(msg.id);
      if (msg != null) {
        if (msg.status == DeliverStatus.Fail) {
          resendMessageAsync(msg.id);
        } else if (msg.status == DeliverStatus.Cancel) {
          dispatchMessageCancel(msg.roomId, msg);
        }
      }
    }

    if (msg != null) {
      dispatchMessageError(msg.roomId, msg, e);
    }
  }

  private boolean isCMAvailable(ChatMessage cm) {
    return cm != null && !cm.delete;
  }

  private boolean checkFileExists(Uri uri) {
    return uri != null && (new File(uri.getPath())).exists();
  }

  /**
   * A missing or absent file cancels the message, raises the cancel event and raises a
   * FileNotFoundException error with a type-specific text, then returns false.
   */
  private boolean checkFileExistsAndCancelCM(ChatMessage cm, Uri uri) {
    if (!checkFileExists(uri)) {
      logger.debug("File not found, " + (uri == null ? null : uri.getPath()));
      cancelMessageAndNotify(cm);
      dispatchMessageCancel(cm.roomId, cm);

      String errorMessage;
      switch (cm.type) {
        case Photo:
          errorMessage = getContext().getString(R.string.bdd_system_common_msg_uploadImageFailed);
          break;

        case AudioFile:
          errorMessage = getContext().getString(R.string.bdd_system_common_msg_uploadAudioFailed);
          break;

        case VideoFile:
          errorMessage = getContext().getString(R.string.bdd_761m_1_ppContent_videoNotExist);
          break;

        default:
          errorMessage = "Unknown type file not found";
      }
      dispatchMessageError(cm.roomId, cm, new FileNotFoundException(errorMessage));
      return false;
    }

    return true;
  }

  /**
   * Taking the lock makes a reader wait for a transition in progress instead of seeing a
   * half-finished change.
   */
  ServiceState getState() {
    mSvcStateLock.lock();
    try {
      return mSvcState;
    } finally {
      mSvcStateLock.unlock();
    }
  }

  /**
   * Leave the current state and enter the given one, notifying listeners of the change.
   *
   * @param newState The state to enter.
   */
  void enterState(final ServiceState newState) {
    mSvcStateLock.lock();
    try {
      if (newState == mSvcState)
        return;

      ServiceState oldState = mSvcState;
      mSvcState = newState;
      blackBox.onStateChange(newState.getClass().getSimpleName(), connectedStateList.contains(newState));

      oldState.leaveState();
      // getStateDuration of the old state is logged after leaveState has run.
      stateLogger.logState(oldState + " > " + newState + ", time: " + oldState.getStateDuration() + " ms");
      this.chatEventUtils.notifyGlobalServiceStateChanged(newState.getClass());
      newState.enterState(oldState);
    } finally {
      mSvcStateLock.unlock();
    }
  }

  /**
   * Throws NotConnectedException when no connection exists or it has no user yet, which is the
   * case before authentication.
   */
  String getUserFullJid() throws SmackException.NotConnectedException {
    if (xmppConnection == null) {
      throw new SmackException.NotConnectedException();
    }
    String user = xmppConnection.getUser();
    if (!StringUtil.isNonEmpty(user)) {
      throw new SmackException.NotConnectedException();
    }
    return user;
  }

  /**
   * These helpers throw NotConnectedException when no connection object exists, while the removal
   * helpers below do nothing in that case.
   */
  void addStanzaListener(StanzaListener stanzaListener, StanzaFilter stanzaFilter)
      throws SmackException.NotConnectedException {
    if (xmppConnection == null) {
      throw new SmackException.NotConnectedException();
    }
    logger.debug("listener stanza on xmppConnection: " + xmppConnection);
    xmppConnection.addSyncStanzaListener(stanzaListener, stanzaFilter);
  }

  void registerIQHandler(IQRequestHandler iqRequestHandler) throws SmackException.NotConnectedException {
    if (xmppConnection == null) {
      throw new SmackException.NotConnectedException();
    }
    logger.debug("listener IQ on xmppConnection: " + xmppConnection);
    xmppConnection.registerIQRequestHandler(iqRequestHandler);
  }

  void sendStanza(Stanza stanza) throws SmackException.NotConnectedException {
    if (xmppConnection == null) {
      throw new SmackException.NotConnectedException();
    }
    xmppConnection.sendStanza(stanza);
  }

  void removeSyncStanzaListener(StanzaListener stanzaListener) {
    if (xmppConnection != null) {
      xmppConnection.removeSyncStanzaListener(stanzaListener);
    }
  }

  void unregisterIQHandler(IQRequestHandler iqRequestHandler) {
    if (xmppConnection != null) {
      xmppConnection.unregisterIQRequestHandler(iqRequestHandler);
    }
  }

  public void stopService() {
    logoutAsync();
    KeepBackgroundService.stop(this.app);
  }

  /**
   * Fetches a Room when it is not in the local database. Each ensureChatRoomAndMyProfile overload
   * supplies its own download call.
   */
  private interface RoomCacheFixer {
    Room fixCache() throws RestException, SQLException;
  }

  /**
   * The overloads differ only in how the room is fetched, which debug text is attached to failure
   * reports, and the api code passed to fixRelatedCache.
   */
  ChatRoom ensureChatRoomAndMyProfile(final StanzaWrapper wrapper, final String wid) throws RestException {
    return ensureChatRoomAndMyProfile(
        wrapper.getRoomId(),
        new RoomCacheFixer() {
          @Override
          public Room fixCache() throws RestException, SQLException {
            return roomDao.downloadChatRoomData(wrapper, wid);
          }
        },
        _parseWrapperToInfo(wrapper),
        "A1038"
    );
  }

  ChatRoom ensureChatRoomAndMyProfile(final String tid, final StanzaWrapper wrapper) throws RestException {
    return ensureChatRoomAndMyProfile(
        tid,
        new RoomCacheFixer() {
          @Override
          public Room fixCache() throws RestException, SQLException {
            return roomDao.downloadChatRoomData(tid);
          }
        },
        _parseWrapperToInfo(wrapper),
        "A1039"
    );
  }

  ChatRoom ensureChatRoomAndMyProfile(final String tid, final ChatMessage message) throws RestException {
    return ensureChatRoomAndMyProfile(
        tid,
        new RoomCacheFixer() {
          @Override
          public Room fixCache() throws RestException, SQLException {
            return roomDao.downloadChatRoomData(tid);
          }
        },
        _parseCmToInfo(message),
        "A1040"
    );
  }

  ChatRoom ensureChatRoomAndMyProfile(final String tid, String debugInfo) throws RestException {
    return ensureChatRoomAndMyProfile(
        tid,
        new RoomCacheFixer() {
          @Override
          public Room fixCache() throws RestException, SQLException {
            return roomDao.downloadChatRoomData(tid);
          }
        },
        debugInfo,
        "A1041"
    );
  }

  /**
   * Debug text preference: the wrapper's stanza, then the stored stanza XML, then the message's
   * own toString.
   */
  private String _parseCmToInfo(ChatMessage chatMessage) {
    if (chatMessage.wrapper != null && chatMessage.wrapper.getStanza() != null) {
      return _parseWrapperToInfo(chatMessage.wrapper);
    } else if (StringUtil.isNonEmpty(chatMessage.stanza)) {
      return chatMessage.stanza;
    } else {
      return chatMessage.toString();
    }
  }

  private String _parseWrapperToInfo(StanzaWrapper wrapper) {
    if (wrapper == null) {
      return "Wrapper is null";
    }

    if (wrapper.getStanza() != null) {
      return wrapper.getStanza().toString();
    } else {
      return "None stanza found in wrapper";
    }
  }

  /**
   * Load the chat room from the local cache, or fetch it with the given fixer, and register it in the room map.
   *
   * @param tid Room id
   * @return chat room instance
   */
  ChatRoom ensureChatRoomAndMyProfile(final String tid, RoomCacheFixer cacheFixer, String debugInfo, String apiCode)
      throws RestException {

    // An empty tid returns null. Otherwise the local Room is used, the SYSTEM room is created
    // locally, or any other room is fetched through cacheFixer. The room is then registered in the
    // map and activated when a connection exists. RestExceptions are sorted into rethrow or null
    // as below.
    if (StringUtil.isEmpty(tid))
      return null;

    try {
      // The HTTP client is switched for the duration of the lookup, and the finally block always
      // switches it back.
      SkyOkHttpClient.INSTANCE.setThrowRuntimeException(true);
      Room data = this.roomDao.queryForId(tid);
      if (data == null) {
        if (SkyMessagingManager.SYSTEM_USER.equals(tid)) {
          data = this.roomDao.createSystemChatRoom(this.imSystemData.domain);
        } else {
          data = cacheFixer.fixCache();
          if (data == null) {
            return null;
          }

          Calendar historyDateTime = Calendar.getInstance();
          historyDateTime.setTimeInMillis(settings.getFirstLoginTime());

          // History starts at the later of (first login minus DAY_OF_HISTORY days) and the join
          // time. Example: first login on day 10 with DAY_OF_HISTORY 1 gives day 9, and a join on
          // day 9.5 moves the start to 9.5.
          historyDateTime.add(Calendar.DAY_OF_YEAR, -DAY_OF_HISTORY);
          data.lastMessageUTID = UtidUtils.
              millisToUtid(Math.max(historyDateTime.getTimeInMillis(), data.joinTime));
          this.roomDao.update(data);
        }
      }

      ChatRoom chatRoom = this.roomMap.getChatRoomById(data.id);
      if (chatRoom == null) {
        chatRoom = this.roomMap.addChatRoom(this, data);
        // Without a connection the room stays inactive.
        if  (getConnection() != null) {
          chatRoom.activate();
        }
      }

      // The related cache fix and the room-create event run on every call, even when the room was
      // already cached and mapped.
      data.fixRelatedCache(getContext(), apiCode);
      this.chatEventUtils.notifyGlobalRoomCreate(data);
      return chatRoom;

    } catch (SQLException e) {
      throw new RuntimeException(e);
    } catch (RestException e) {
      stateLogger.logError("Download chat room data failed", e);
      this.chatEventUtils.notifyGlobalRoomCreateFail(tid);
      int errorCode = e.getErrorCode();
      int responseCode = e.getHttpResponseCode();
      // Error code -4 is rethrown without a report. An HTTP 500 with code 1963 is reported as
      // critical and rethrown, and with code 11810 returns null unreported. Any other 500 falls
      // through to a non-critical report and null. Outside 500, a negative code or non-200
      // response is reported as critical and rethrown, and the rest end in a non-critical report
      // and null.
      if (errorCode == -4) {
        throw e;
      } else if (responseCode == HttpURLConnection.HTTP_INTERNAL_ERROR) {
        if (errorCode == 1963) {
          reportRoomCreationFail(e, true, debugInfo);
          throw e;

        } else if (errorCode == 11810) {
          return null;
        }
      } else if (errorCode < 0 || responseCode != HttpURLConnection.HTTP_OK) {
        reportRoomCreationFail(e, true, debugInfo);
        throw e;
      }

      reportRoomCreationFail(e, false, debugInfo);
      return null;
    } finally {
      SkyOkHttpClient.INSTANCE.setThrowRuntimeException(false);
    }
  }

  private void reportRoomCreationFail(RestException e, boolean critical, String debugInfo) {
    // Critical reports are tagged "500" and the rest "501". &quot; in the debug text is turned
    // back into a double quote.
    String clw = critical ? "500" : "501";

    Map<String, String> customMsg = new HashMap<>();
    String msgFormatter = "fail to query chat room data, errorCode = %1$d, rspCode = %2$d, error = %3$s";
    String msg = String.format(Locale.getDefault(), msgFormatter, e.getErrorCode(), e.getHttpResponseCode(), e.getMessage());
    customMsg.put("Custom msg", msg);

    if (StringUtil.isNonEmpty(debugInfo)) {
      customMsg.put("Debug info", debugInfo.replace("&quot;", "\""));
    }

    AssertReportService.report(getContext(), e, clw, customMsg);
  }

  /**
   * Does nothing when logged out. Otherwise it reloads the user ids, parses IM system data from
   * settings (empty settings give null) and gets ICE data from settings or, when missing, from a
   * synchronous version-status call whose result is saved. blackBox then gets the ICE host and
   * port, with 0 when no port is set.
   */
  void refreshUserData() {
    if (!this.bam.isUserLogin())
      return;

    this.myUserOid = this.bam.getUserOid();
    this.myUid = this.bam.getUid();

    if (this.bam.isUserLogin()) {
      if (StringUtil.isEmpty(this.settings.getImSystemData())) {
        this.imSystemData = null;
      } else {
        Gson gson = new Gson();
        this.imSystemData = gson.fromJson(this.settings.getImSystemData(), IMSystemData.class);
      }
    } else {
      this.imSystemData = null;
    }

    this.iceSystemData = this.settings.getICESystemData();
    if (this.iceSystemData == null) {
      AppVersionStatusData status = RestRscHolder.getObjectMap(BDD898MRsc.class).checkVersionStatusSync(null).getEntity();
      if (status != null) {
        // Save the sys data for migration
        settings.setICESystemData(status.iceSystemData);
        this.iceSystemData = status.iceSystemData;
        logger.debug("migration of ICE system data success: " + this.iceSystemData);
      }
    }

    if (this.iceSystemData != null) {
      this.blackBox.setWebRTCHost(this.iceSystemData.host);
      this.blackBox.setWebRTCPort(this.iceSystemData.port != null ? this.iceSystemData.port : 0);
    }
  }

  boolean hasActivedNetwork() {
    // True only when an active network exists and is connected.
    ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
    return (activeNetwork != null) && activeNetwork.isConnected();
  }

  /**
   * Cancels the outbound queues plus the event and worker queues. The true argument also
   * interrupts tasks that are already running.
   */
  void cancelAllThread() {
    this.clearOutboundQueue();

    BackgroundExecutor.cancelAll(EVENT_DISPATCHING_THREAD, true);
    logger.debug("notification thread was cancelled");

    BackgroundExecutor.cancelAll(BACKGROUND_WORKER_THREAD, true);
    logger.debug("background worker thread was cancelled");
  }

  /**
   * Cancelled tasks that never started will never lower the sending-queue counter, so the counter
   * is reset here.
   */
  private void clearOutboundQueue() {
    BackgroundExecutor.cancelAll(INTERFACE_THREAD, true);
    logger.debug("cancel pending tasks for interface thread");

    BackgroundExecutor.cancelAll(FILE_COMPRESSION_THREAD, true);
    logger.debug("cancel pending file compression task");

    BackgroundExecutor.cancelAll(FILE_UPLOADING_THREAD, true);
    logger.debug("cancel pending file uploading task");

    BackgroundExecutor.cancelAll(MESSAGE_SENDING_THREAD, true);
    blackBox.clearMessageSendingQueueSize();
    logger.debug("cancel pending message transferring task");
  }

  public static void cancelManagerThread() {
    BackgroundExecutor.cancelAll(MANAGER_THREAD, true);
    logger.debug("cancel manager thread");
  }

  /**
   * Reloads lazily. The result is still null after the reload when the user is logged out or
   * settings hold no system data.
   */
  IMSystemData getImSystemData() {
    if (this.imSystemData == null)
      refreshUserData();
    return this.imSystemData;
  }

  ICESystemData getIceSystemData() {
    if (this.iceSystemData == null)
      refreshUserData();
    return this.iceSystemData;
  }

  HouseKeeper getHouseKeeper() {
    return this.houseKeeper;
  }

  ChatRoomMap getRoomMap() {
    return this.roomMap;
  }

  /**
   * Get day of history to initial load.
   */
  public int getDayOfHistory() {
    return SkyMessagingManager.DAY_OF_HISTORY;
  }

  public BlackBox getBlackBox() {
    return blackBox;
  }

  /**
   * Handler on the dedicated housekeeper thread. It owns the reconnect backoff, the single
   * echo-timeout timer over a set of tracked stanza ids, and the latest-message timer.
   */
  abstract static class HouseKeeper extends Handler {
    private static final int MIN_RETRY_DELAY = 1000 * 5;
    private static final int MAX_RETRY_DELAY = 1000 * 60 * 5;

    private static final int ACTION_RETRY = 0;
    private static final int ACTION_RETRY_IMMEDIATELY = 1;

    private final HandlerThread thread;
    private final SkyMessagingManager messagingHandler;
    private final IMConnectionStateLogger stateLogger = IMConnectionStateLogger.INSTANCE;
    private volatile int retryCount = 0;

    private HashSet<String> trackingStanzas = new HashSet<>();
    private boolean isTrackingLatestMessage = false;

    HouseKeeper(SkyMessagingManager messagingHandler, HandlerThread thread) {
      super(thread.getLooper());
      this.thread = thread;
      this.messagingHandler = messagingHandler;
    }

    /**
     * A simple delay schedule algorithm, the delay grows linearly with the retry count up to a maximum.
     */
    private long getRetryDelay(int retryCount) {
      // Delay is min(5000 × retryCount, 300000) ms. Example: count 0 gives 0 ms, count 3 gives 15
      // s, and count 60 or more is capped at 5 minutes.
      return Math.min(MIN_RETRY_DELAY * retryCount, MAX_RETRY_DELAY);
    }

    /**
     * A scheduled retry raises the count before retrying and an immediate retry does not, so only
     * scheduled retries lengthen the next delay. Both call retryAsync on this thread.
     */
    public void handleMessage(final android.os.Message msg) {
      super.handleMessage(msg);
      switch (msg.what) {
        case ACTION_RETRY:
          this.retryCount++;
          // fall through
        case ACTION_RETRY_IMMEDIATELY:
          this.messagingHandler.retryAsync();
          break;
      }
    }

    public int getRetryCount() {
      return this.retryCount;
    }

    /**
     * Keeps one pending scheduled retry: an older ACTION_RETRY is removed before the new one is
     * queued. The count rises only when a retry fires, so scheduling again before then reuses the
     * same delay.
     */
    public void scheduleRetry() {
      long delay = getRetryDelay(retryCount);
      stateLogger.logInfo("Retry action will be executed after " + (delay / 1000) + " seconds");

      messagingHandler.blackBox.setNextRetryDelay(delay);

      android.os.Message msg = obtainMessage(ACTION_RETRY);
      this.removeMessages(ACTION_RETRY);
      this.sendMessageDelayed(msg, delay);

      ChatEventUtils_.getInstance_(this.messagingHandler.getContext())
          .notifyGlobalScheduledServiceNextRetryTimestamp(System.currentTimeMillis() + delay);
    }

    public void retryImmediately() {
      sendMessage(obtainMessage(ACTION_RETRY_IMMEDIATELY));
    }

    /**
     * Resets backoff to zero, drops the pending retry and broadcasts -1 as the next-retry
     * timestamp.
     */
    public void cancelRetrySchedule() {
      retryCount = 0;
      this.removeMessages(ACTION_RETRY);

      logger.debug("Cancel retry schedule");
      ChatEventUtils_.getInstance_(this.messagingHandler.getContext())
          .notifyGlobalScheduledServiceNextRetryTimestamp(-1);
    }

    /**
     * Only one retry schedule is allowed to be existed, if we want to retry immediately, have to discard
     * the previous schedule.
     */
    public void cancelAndRetryImmediately() {
      // Immediate retries are not removed here, so they can still stack up when called repeatedly.
      cancelRetrySchedule();
      retryImmediately();
    }

    public void resetRetryCount() {
      this.retryCount = 0;
    }

    //region IM 113A handlers
    private Runnable echoTimeoutTrackingTask = new Runnable() {
      @Override
      public void run() {
        messagingHandler.handleMessageTrackingTask();
      }
    };

    /**
     * One shared timer serves all tracked ids, and each new id restarts it. Example: echo timeout
     * 10 s with sends at t=0 and t=8 fires at t=18, and only then, if any id remains,
     * handleMessageTrackingTask forces a reconnect.
     */
    public synchronized void trackingEchoTimeout(String messageId, int echoTimeoutInSeconds) {
      this.trackingStanzas.add(messageId);
      removeCallbacks(echoTimeoutTrackingTask);
      postDelayed(echoTimeoutTrackingTask, echoTimeoutInSeconds * 1000);
      logger.debug("message tracking scheduled, id = " + messageId);
    }

    /**
     * Returns whether the id was tracked. The timer keeps running and, when it fires, only checks
     * whether the set is empty.
     */
    public synchronized boolean cancelEchoTracking(String messageId) {
      boolean cancelSuccess = this.trackingStanzas.remove(messageId);
      if (cancelSuccess)
        logger.debug("tracking canceled, id = " + messageId);

      return cancelSuccess;
    }

    public synchronized void cancelEchoTimeoutTracking() {
      removeCallbacks(echoTimeoutTrackingTask);
      this.trackingStanzas.clear();
    }

    /**
     * Pushes the timer forward only while something is tracked, so an empty set never re-arms it.
     */
    public synchronized void postponeEchoTimeoutTracking(int echoTimeoutInSeconds) {
      if (!isTrackingStanzasEmpty()) {
        removeCallbacks(echoTimeoutTrackingTask);
        postDelayed(echoTimeoutTrackingTask, echoTimeoutInSeconds * 1000);
      }
    }

    boolean isTrackingStanzasEmpty() {
      return this.trackingStanzas.isEmpty();
    }

    //endregion

    //region IM 113B capturer
    abstract void onLatestMessageReceived();

    /**
     * Fires 10 s after tracking starts. Each rescheduleLatestMessageReceivedTask call while
     * tracking moves it 10 s past that call, so it fires after a 10 s quiet period.
     */
    private Runnable latestMessageReceivedTask = () -> {
      logger.debug("latestMessageReceivedTask fired!");
      isTrackingLatestMessage = false;
      onLatestMessageReceived();
    };

    void startTrackingLatestMessage() {
      isTrackingLatestMessage = true;
      postDelayed(latestMessageReceivedTask, TimeUnit.SECONDS.toMillis(10));
    }

    void cancelTrackingLatestMessage() {
      isTrackingLatestMessage = false;
      removeCallbacks(latestMessageReceivedTask);
    }

    public void rescheduleLatestMessageReceivedTask() {
      if (isTrackingLatestMessage) {
        removeCallbacks(latestMessageReceivedTask);
        postDelayed(latestMessageReceivedTask, TimeUnit.SECONDS.toMillis(10));
      }
    }
    //endregion
  }

  public void activateMailRoom() {
    // The mail room gets this manager and blackBox, and from then on handles the stanzas that
    // stanzaListener hands it.
    mailRoom.activate(this, blackBox);
  }

  public void shutdownMailRoom() {
    this.mailRoom.shutdown();
  }

  /**
   * Save the given P2P UTID if it is newer than the stored one.
   *
   * @param utid the p2p history stanza utid.
   */
  public void saveP2pUtid(final String utid) {
    // Ignores empty values. While updates are allowed, it stores the UTID only when it is strictly
    // newer than the saved one according to UtidUtils.lessThan.
    if (StringUtil.isEmpty(utid)) {
      logger.error("[UpdateP2PUTID] ignore empty UTID value: " + utid);
      return;
    }

    if (isAllowModifyP2PUtid()) {
      String lastUtid = UserDefaultPreference.getLastMessageUTID();
      if (UtidUtils.lessThan(lastUtid, utid)) {
        UserDefaultPreference.setLastMessageUTID(utid);
        logger.debug("[UpdateP2PUTID] save P2P UTID = " + utid);
      } else {
        logger.debug("[UpdateP2PUTID] ignore UTID that smaller than current value = " + utid);
      }
    }
  }

  /**
   * Reports each state's duration and the socket details of the last attempt. The total is
   * computed only for Ready and leaves out the initializing time. Without a selected IpSet,
   * gateway is reported false and TLS true.
   */
  void sendIMStateTrack(AbsCoreDataPoint.ActionEnum113A action) {
    Integer preInit = STATE_INITIALIZING .getStateDuration();
    Integer connecting = STATE_CONNECTING.getStateDuration();
    Integer connected = STATE_CONNECTED.getStateDuration();
    Integer preSynchronize = STATE_AUTHENTICATING.getStateDuration();
    Integer synchronizing = STATE_AUTHENTICATED.getStateDuration();
    Integer totalDuration = null;

    if (action == AbsCoreDataPoint.ActionEnum113A.Ready) {
      totalDuration = Utils.safeSum(connecting, connected, preSynchronize, synchronizing);
      stateLogger.logInfo("Total time: " + totalDuration + " ms");
    }

    Integer socketCreateSpent = blackBox.getLastSocketCreationSpent();
    BddDataPoint.SocketStatus socketStatus = blackBox.getLastSocketStatus();
    IpSet ipSet = getLastIpSet();
    boolean isGatewayConnected = ipSet != null ? ipSet.isChinaGateway : false;
    boolean isTLSConnected = ipSet == null || ipSet.enableTLS;

    BddDataPoint.track113A(action,
        preInit, connecting, connected, preSynchronize, synchronizing, totalDuration,
        socketCreateSpent, dnsParseSpent,
        isGatewayConnected, isTLSConnected, userLocation, isIpResolved, socketStatus);
  }

  public boolean isLastIp() {
    // True when the list is empty or the last tried index is the final entry. Example: 3 entries
    // and index 2 gives true.
    return this.ipList.size() == 0 || this.lastConnectIpIndex == this.ipList.size() - 1;
  }

  public boolean isForceDelayNextRetry() {
    // One-shot flag: reading it clears it, so only the next retry sees true.
    boolean v = this.forceDelayNextRetry;
    if (v) {
      this.forceDelayNextRetry = false;
    }

    return v;
  }

  public boolean isConferenceStarted(String roomId) {
    return this.roomMap.hasConference(roomId);
  }

  /**
   * Returns null for a null list, an unknown room, a room missing from the map or a database
   * error. Otherwise the array has one JID per oid, in the same order.
   */
  public String[] getUserJids(String tid, String[] oidList) {
    if (oidList == null)
      return null;

    try {
      Room room = this.roomDao.queryByTid(tid);
      if (room != null) {
        ChatRoom chatRoom = this.roomMap.getChatRoomById(room.id);
        if (chatRoom != null) {
          String[] jids = new String[oidList.length];
          for (int i = 0; i < oidList.length; i++) {
            jids[i] = chatRoom.getUserJid(oidList[i]);
          }
          return jids;
        }
      }
    } catch (SQLException e) {
      logger.warn("", e);
    }

    return null;
  }

  public String getXmppResourceId() {
    return "2";
  }

  /**
   * Builds and stores the shared connection builder. The host falls back to the domain and the
   * port to 5222, presence is off, a custom socket factory is used, below API 23 a custom SSL
   * context is added, and the debugger is on only for test users. prepareXMPPConnection later
   * replaces the connection created here.
   */
  void createNewConnection() {
    IMSystemData imData = this.getImSystemData();
    XMPPTCPConnectionConfiguration.Builder builder = XMPPTCPConnectionConfiguration.builder();

    String host = imData.host != null ? imData.host : imData.domain;
    int port = imData.port != null ? imData.port : 5222;
    blackBox.updateConnectingHost(host, port);
    blackBox.updateJid(this.getMyJid());
    logger.debug("XMPP server info: host=" + host + ", port=" + port + ", service name=" + imData.domain);

    // ProviderManager registrations are process-wide, so running this again replaces the same
    // entries.
    ProviderManager.addExtensionProvider("utid", "urn:bdd:utid", UTIDExtension.Provider);
    ProviderManager.addExtensionProvider("receipt", "urn:bdd:receipt", ReadReceiptExtension.Provider);
    ProviderManager.addExtensionProvider("domain", "urn:bdd:domain", DomainExtension.Provider);
    ProviderManager.addExtensionProvider("self", "urn:bdd:self", SelfExtension.Provider);
    ProviderManager.addExtensionProvider("remove", "urn:bdd:remove", RemoveExtension.Provider);
    ProviderManager.addExtensionProvider("supplement", "urn:bdd:supplement", SupplementExtension.Provider);
    ProviderManager.addExtensionProvider("previewurl", "urn:bdd:previewurl", PreviewUrlExtension.Provider);
    ProviderManager.addExtensionProvider("recall", "urn:bdd:recall", RecallExtension.Provider);
    ProviderManager.addExtensionProvider("mute", "urn:bdd:mute", MuteExtension.Provider);
    ProviderManager.addExtensionProvider("time", "urn:xmpp:time", TimeExtension.PROVIDER);
    ProviderManager.addExtensionProvider("composing", "http://jabber.org/protocol/chatstates", ComposingExtension.Provider);
    ProviderManager.addExtensionProvider("reply", "urn:bdd:reply", ReplyExtension.getProvider());

    ProviderManager.addIQProvider("query", "jabber:iq:bdd:muc:history", MucHistoryQueryResult.Provider);
    ProviderManager.addIQProvider("query", "jabber:iq:bdd:history", P2pHistoryQueryResult.Provider);

    builder.setSendPresence(false);

    logger.debug("Create new IM connection with user name: " + imData.username);
    builder.setUsernameAndPassword(imData.username, imData.password);
    builder.setServiceName(imData.domain);
    builder.setResource(getXmppResource());
    builder.setHost(host);
    builder.setPort(port);
    builder.setSocketFactory(new EjabberdSocketFactory(imData, blackBox));
    // Devices below API 23 use a custom SSL context
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
      try {
        builder.setCustomSSLContext(EjabberdSSLContextBuilder.createSSLContext(this.app.getApplicationContext()));
      } catch (Exception e) {
        logger.error("Setup custom SSL context with error", e);
      }
    }
    // connTimeout is in seconds. Example: 30 becomes 30000 ms.
    builder.setConnectTimeout(imData.connTimeout * 1000);

    if (this.bam.isTestUser()) {
      builder.setDebuggerEnabled(true);
    }

    this.xmppConnectionBuilder = builder;
    xmppConnection = new XMPPTCPConnection(builder.build());
    logger.debug("Pre-set xmppConnection: " + this.xmppConnection);
  }

  /**
   * Replaces any existing connection with a new one for ipSet, reusing the stored builder. A
   * connected old session has its listener removed before the disconnect and connectionClosed
   * called by hand, so cleanup runs once and synchronously. The new connection gets the reply
   * timeout, listeners, receipt settings and an unloaded roster, and is handed to the room map.
   */
  private void prepareXMPPConnection(IpSet ipSet) {
    stateLogger.logInfo("Connect to XMPP server, ip: " + ipSet.ip + ", port: " + ipSet.port + ", enableTLS: " + ipSet.enableTLS);

    xmppConnection = getConnection();
    printConnectionState();

    if (xmppConnection != null) {
      if (xmppConnection.isConnected()) {
        logger.info("Remove connection listener #1");
        xmppConnection.removeConnectionListener(mConnectionListener);
        disconnect();
        // Manually notification about connection closed since we have removed the listener
        mConnectionListener.connectionClosed();
      } else {
        logger.info("Remove connection listener #2");
        xmppConnection.removeConnectionListener(mConnectionListener);
      }
      xmppConnection = null;
    }

    // Set only by createNewConnection, which must therefore have run before the first call here.
    XMPPTCPConnectionConfiguration.Builder builder = this.xmppConnectionBuilder;
    builder.setHost(ipSet.ip);
    builder.setPort(ipSet.port);
    // TLS entries use TLS when the server offers it, other entries disable it, and blackBox
    // records which mode was used.
    if (ipSet.enableTLS) {
      builder.setSecurityMode(ConnectionConfiguration.SecurityMode.ifpossible);
      blackBox.setSecurityMode(ConnectionConfiguration.SecurityMode.ifpossible.name());
    } else {
      builder.setSecurityMode(ConnectionConfiguration.SecurityMode.disabled);
      blackBox.setSecurityMode(ConnectionConfiguration.SecurityMode.disabled.name());
    }

    xmppConnection = new XMPPTCPConnection(builder.build());
    // respTimeout is in seconds and is converted to milliseconds here.
    xmppConnection.setPacketReplyTimeout(this.imSystemData.respTimeout * 1000);

    logger.info("Add connection listener");
    xmppConnection.addConnectionListener(mConnectionListener);

    xmppConnection.addSyncStanzaListener(stanzaListener, packetFilter);

    DeliveryReceiptManager deliveryReceiptManager = DeliveryReceiptManager.getInstanceFor(xmppConnection);
    // Outgoing messages do not request receipts by themselves, but incoming receipt requests are
    // answered automatically.
    deliveryReceiptManager.dontAutoAddDeliveryReceiptRequests();
    deliveryReceiptManager.setAutoReceiptMode(DeliveryReceiptManager.AutoReceiptMode.always);

    Roster roster = Roster.getInstanceFor(xmppConnection);
    roster.setRosterLoadedAtLogin(false);

    // Set the connection to chat room map
    roomMap.updateXMPPConnection(xmppConnection);
  }

  private IpSet getLastIpSet() {
    // Returns null when the list is empty or the index is out of range, including -1 before the
    // first selection.
    if (this.ipList.size() > 0 && this.lastConnectIpIndex >= 0 && this.ipList.size() > this.lastConnectIpIndex) {
      return this.ipList.get(this.lastConnectIpIndex);
    }
    return null;
  }

  /**
   * Chooses the next IP and prepares a connection for it. It reuses the last IP after a successful
   * login, otherwise moves to the next entry, and once the list is used up rebuilds it. Example:
   * DNS returns 2 addresses and the user is in China with a gateway set, giving 4 entries tried as
   * indexes 0, 1, 2, 3 before a rebuild.
   */
  private void createNextConnect() throws UnknownHostException {
    // Reset socket creation related status, because the method below maybe run into exception
    // and not able to update the status any more, we need to reset the status to initial
    this.blackBox.setLastSocketCreationSpent(0);
    this.blackBox.setLastSocketStatus(BddDataPoint.SocketStatus.Error);

    this.dnsParseSpent = 0;

    // Every entry uses the configured port, or 5222 when none is set.
    int port = this.imSystemData.port != null ? this.imSystemData.port : 5222;
    IpSet ipSet = getLastIpSet();

    if (this.isLastConnectionSuccess && ipSet != null) {
      logger.debug("createNextConnect(), The last connection is successful, use the latest IP address.");

    } else if (this.ipList.size() > 0 && this.lastConnectIpIndex < this.ipList.size() - 1) {
      logger.debug("createNextConnect(), Current connected IP(" + (this.lastConnectIpIndex + 1) + "/" + this.ipList.size() + ") is not the latest, use next IP.");
      ipSet = this.ipList.get(++this.lastConnectIpIndex);

    } else {
      // Reload the IP list again:
      // 1. First time create connection
      // 2. use IPs as many as possible for connection
      logger.debug("createNextConnect(), Current connected IP(" + (this.lastConnectIpIndex + 1) + "/" + this.ipList.size() + ") is the latest or the IP list has not been initialized, prepare IP list again.");

      this.ipList.clear();
      String host = this.imSystemData.host != null ?
          this.imSystemData.host : this.imSystemData.domain;
      InetAddress[] addresses = null;

      final long startDns = System.currentTimeMillis();
      try {
        addresses = InetAddress.getAllByName(host);
      } catch (Throwable e) {
        stateLogger.logError("Failed to retrieve IP from host: " + host, e);
      } finally {
        // The DNS time is recorded in finally, so a failed lookup still reports how long it took.
        this.dnsParseSpent = (int) (System.currentTimeMillis() - startDns);
      }

      logger.debug("createNextConnect(), Host ip found: " + Arrays.toString(addresses));

      if (addresses != null && addresses.length > 0) {
        this.isIpResolved = true;
        for (InetAddress inetAddress : addresses) {
          String ip = inetAddress.getHostAddress();
          // DNS entries are marked resolved and try TLS. Entries from the configured ipList below
          // are used only when DNS yields nothing, and are marked unresolved.
          this.ipList.add(new IpSet(ip, port, true, false, true));
        }
      } else {
        this.isIpResolved = false;
        if (this.imSystemData.ipList != null) {
          logger.debug("Use imSystemData.ipList: " + Joiner.on(", ").join(this.imSystemData.ipList));

          for (String ip : this.imSystemData.ipList) {
            // Use TLS connection default
            this.ipList.add(new IpSet(ip, port, true, false, false));
          }
        } else {
          logger.debug("No imSystemData.ipList found");
        }
      }

      logger.debug("createNextConnect(), Is IP resolved: " + this.isIpResolved);

      String chinaGateway = this.imSystemData.cnGatewayHost;
      // The gateway is added twice, first with TLS and then without, after all other entries. The
      // country check runs only during a rebuild.
      if (getIsInChina() && StringUtil.isNonEmpty(chinaGateway)) {
        logger.debug("createNextConnect(), Append china proxy for China users.");
        this.ipList.add(new IpSet(chinaGateway, port, true, true, false));
        this.ipList.add(new IpSet(chinaGateway, port, false, true, false));
      }

      logger.debug("createNextConnect(), prepared IP addresses(" + ipList.size() + "): " + Arrays.toString(ipList.toArray()));

      if (ipList.size() > 0) {
        this.lastConnectIpIndex = 0;
        ipSet = this.ipList.get(0);

      } else {
        logger.warn("createNextConnect(), No ip found on host address: " + host);
        // With no candidates at all, this exception ends up in connect()'s catch and leads to
        // STATE_WAIT_RECONNECT.
        throw new UnknownHostException("No ip found on host address: " + host);
      }
    }

    if (this.blackBox != null) {
      this.blackBox.setConnectedInfo(ipSet.ip + ":" + port);
      this.blackBox.setIpList(this.ipList);
      this.blackBox.setLastConnectIpIndex(this.lastConnectIpIndex);
    }
    logger.debug("createNextConnect(), Select IP(" + (this.lastConnectIpIndex + 1) + "/" + this.ipList.size() + "): " + ipSet.toString());

    prepareXMPPConnection(ipSet);
    // Cleared after every selection, so an IP is reused only once per successful authentication.
    this.isLastConnectionSuccess = false;
  }

  /**
   * On even non-zero retry counts (2, 4, …) the country is fetched again from the network.
   * Otherwise a country is fetched only when none is stored yet, for example count 1 keeps the
   * stored value. The result also goes to blackBox.
   */
  private boolean getIsInChina() {
    // Reset location information, for example, when user put his phone to another country
    int retryCount = this.houseKeeper.getRetryCount();
    logger.debug("getIsInChina(), retryCount: " + retryCount);
    if (retryCount > 0 && retryCount % 2 == 0) {
      logger.debug("Force retrieve new country code from network");
      this.userLocation = CountryRetrieverImpl.INSTANCE.getCountry(false, false);
    } else if (StringUtil.isEmpty(this.userLocation)) {
      logger.debug("Retrieve new country code from cache");
      this.userLocation = CountryRetrieverImpl.INSTANCE.getCountry(true, false);
    }

    logger.debug("User location: " + this.userLocation);
    this.blackBox.setCountryCode(this.userLocation);
    return CountryRetrieverImpl.INSTANCE.isLocateAtChina(this.userLocation);
  }
}
