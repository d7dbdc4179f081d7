/*
 * Turns user actions into analytics events: each track method builds a fresh map of named
 * properties and hands it, with one fixed event name, to AmaAnalyticsUtil.track. The numbered
 * enums supply the allowed values for the Action and From properties. The number in each method
 * and enum matches the event constant it reports under, so track105A takes ActionEnum105A and
 * sends EVENT_NAME_105. Apart from the injected tracker, no state is kept between calls, so calls
 * can come in any order. The tracker is assigned in the init_ of the underscore subclasses, so
 * instances should come from their getInstance_ factories.
 */
package com.solrotor.abs.android;

import com.ralvovo.ama.util.AmaAnalyticsUtil;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import java.util.HashMap;
import java.util.Map;

@EBean
public class AbsCoreDataPoint {
    
    /**
     * The tracker receives these strings, not the constant names. Editing a string changes the
     * reported event name, while renaming a constant does not.
     */
    private static final String EVENT_NAME_101 = "InviteMember";
    private static final String EVENT_NAME_102 = "DoButton";
    private static final String EVENT_NAME_103 = "ClickDomainPage";
    private static final String EVENT_NAME_104 = "ClickDashboard";
    private static final String EVENT_NAME_105 = "ClickPlus";
    private static final String EVENT_NAME_106 = "ClickChats";
    private static final String EVENT_NAME_107 = "ClickMore";
    private static final String EVENT_NAME_108 = "ClickInGroup";
    private static final String EVENT_NAME_109 = "ClickInBuddy";
    private static final String EVENT_NAME_110 = "NoInviter";
    private static final String EVENT_NAME_111 = "ApplyWorkplace";
    private static final String EVENT_NAME_112 = "ErrorCode";
    private static final String EVENT_NAME_113 = "IMConnection";
    private static final String EVENT_NAME_114 = "PreLogin";
    private static final String EVENT_NAME_115 = "StartWorkDo";
    private static final String EVENT_NAME_116 = "MainPage";
    private static final String EVENT_NAME_117 = "DomainList";

    /**
     * Action values for the InviteMember event. Many of them come in pairs with a Back-suffixed
     * twin.
     */
    public static enum ActionEnum101A {
        VerifyDomainEmail, 
        VerifyDomainEmailBack,
        VerifyMobile,
        VerifyMobileBack,
        EnterMobile,
        EnterMobileBack,
        InviteMobile,
        InviteMobileBack,
        VerifyEmail,
        VerifyEmailBack,
        EnterEmail,
        EnterEmailBack,
        InviteEmail,
        InviteEmailBack,
        ScanQRCode,
        ScanQRCodeBack,
        AddGroupMembers,
        AddBuddy,
        FB,
        Line,
        Whatsapp,
        WeChat,
        SMS,
        Email,
        CopyInvitation,
        ReminderPage,
        ReminderPageLater,
        ReminderPageInvite,
        InviteMember
     };
     
     /**
      * Values for the From property of track101A. None is an ordinary constant, so callers can
      * pass it instead of null.
      */
     public static enum FromEnum101A {
        NewDomainFlow,
        ReferralLink,
        VerifyByDomainEmail,
        VerifyByMobile,
        VerifyByEmail,
        InviteMembers,
        AddGroupMembers,
        AddBuddy,
        None
     };
     
     /**
      * Sent as MemberRole, and only by track101A.
      */
     public static enum MemberRoleEnum101A {
        Member,
        Admin,
        Owner,
        AppManager, 
     };
    
     /**
      * Origin values for track102A. That event has no Action key, so this is its only enum-valued
      * property.
      */
     public static enum FromEnum102A {
        MainScreenDo,
        DomainMenuDo,
        GroupMenuDo,
        MainScreenPlus
    };
     
     /**
      * Actions for the ClickDomainPage event, sent by track103A together with DomainName, Did and
      * DomainMemberCount.
      */
     public static enum ActionEnum103A {
        InviteMember, 
        CreateGroup,
        AddBuddy,
        ScanQRCode,
        DomainPhoto,
        Roster,
        PublicGroup,
        StarredTab,
        GroupsTab,
        GroupsDo,
        InGroup,
        GroupSwipeRight, 
        GroupLongPress,
        BuddiesTab,
        BuddiesDo,
        InBuddy,
        BuddySwipeRight, 
        BuddyLongPress,
        RecentTab
     };
     
     /**
      * Actions for the ClickDashboard event, reported through track104A.
      */
     public static enum ActionEnum104A {
        DashboardWall,
        Calendar,
        Notes,
        Albums,
        Tasks,
        Events,
        Polls,
        Files,
        Workflow,
        LVSOverview,
        LVEOverview,
        MyClockStats,
        Clocking,
        Statistics,
        Moments,
        Links
     };
     
     /**
      * Actions for ClickPlus through track105A. Plus and ClosePlus share the Action property with
      * the item constants.
      */
     public static enum ActionEnum105A {
        Notes,
        Tasks,
        Events,
        Albums,
        Files,
        Polls,
        Attendance,
        Leave,
        LeavePro,
        Expenses,
        Approvals,
        InviteMembers,
        CreateGroup,
        AddBuddy,
        ScanQRCode,
        CheckIn,
        Plus,
        ClosePlus
     };
     
     /**
      * Actions for the ClickChats event, reported through track106A.
      */
     public static enum ActionEnum106A {
        SortChat,
        NewChat,
        InChat, 
        SwipeLeft,
        SwipeRight,
        LongPress
     };
     
     /**
      * Actions for the ClickMore event, reported through track107A.
      */
     public static enum ActionEnum107A {
        MyQRCode,
        ScanQRCode,
        AppSettings,
        Accounts,
        ToolsIntro,
        QuickStart,
        FAQ,
        Recommended,
        Feedback,
        About,
        Profile, 
     };
     
     /**
      * Actions for ClickInGroup. track108A also sends isDomainGroup with them.
      */
     public static enum ActionEnum108A {
        Chats,
        Bell,
        GroupSettings, 
        WallTab,
        ChatTab,
        ToolTab
     };
     
     /**
      * Same constants as ActionEnum108A except BuddySettings. Because it is a separate type, a
      * group action cannot be passed to track109A.
      */
     public static enum ActionEnum109A {
        Chats,
        Bell,
        BuddySettings, 
        WallTab,
        ChatTab,
        ToolTab
     };
     
     /**
      * Actions for the NoInviter event, sent by track110A with no other properties.
      */
     public static enum ActionEnum110A {
        CreateWithDomainEmail,
        CreateWithDomainEmailSuccess,
        CreateWithFreeEmailBack,
        CreateWithFreeEmail,
        CreateWithFreeEmailSuccess,
        Later,
        JoinCreateWorkplace,
        JoinDemoWorkplace, 
        CreateCommunity,
        CreateCommunitySuccess,
        JoinCommunity,
        JoinCommunitySuccess,
        JoinDemoCommunity,       
        InviteMember,
        CreateGroup,
        CreateGroupSuccess,
        AddBuddy,
        AddBuddySuccess,
        ScanQRCode,
        Community, 
        Dashboard,
        Plus,
        Chats,
        More,
        OfficialAccount,
        DomainList,
        Search, 
        Bell,
        InviterCreated,
     };
     
     /**
      * Actions for the ApplyWorkplace event, sent alone by track111A.
      */
     public static enum ActionEnum111A {
        ApplyWorkplace,
        SubmitWithoutWarning,
        SubmitWithWarning,
        SubmitBack,
        VerifyEmail,
        VerifyEmailBack,
        CreateWorkplace,
        CreateWorkplaceBack,
     };
     
     /**
      * How an error was presented for the ErrorCode event. track112A sends it with both error
      * codes, the message and the locale.
      */
     public static enum ActionEnum112A {
        Dialog,
        Toast,
        Block
     };
     
     /**
      * Outcome of an IMConnection attempt. track113A attaches the timing and connection details to
      * it.
      */
     public static enum ActionEnum113A {
        Ready,
        InitiateFailed,
        ConnectFailed
     };
     
     /**
      * PreLogin steps. These constants begin in lower case, and that spelling is what goes into
      * the map.
      */
     public static enum ActionEnum114A {
            openApp,
            signUp,
            verifySuccess,
            verifyFailed,
            verifyBack,
            signUpSuccess,
            signUpFailed,
            login,
            loginSuccess,
            loginFailed,
            beforeSetupProfile,
            setupProfileSuccess,
            setupProfileFailed
     };
     
     /**
      * Sign-in method for the From property of track114A.
      */
     public static enum FromEnum114A {
            FB,
            Google,
            WeChat,
            Email,
            Mobile, 
            None,
            Apple
     };
     
     /**
      * Actions for the StartWorkDo event, sent alone by track115A.
      */
     public static enum ActionEnum115A {
            startWorkDo,
            createWorkplace,
            joinWorkplace, 
            joinDemo,
            toolsIntro, 
            testimonies,
            createWorkplaceSuccess,
            createWorkplaceServerError,
            createWorkplaceClientError,
            applyWorkplaceSuccess,
            applyWorkplaceServerError, 
            applyWorkplaceClientError, 
            joinWorkplaceSuccess,
            joinWorkplaceServerError, 
            joinWorkplaceClientError, 
            joinDemoSuccess, 
            joinDemoError, 
     };
     
     /**
      * Actions for the MainPage event, sent alone by track116A.
      */
     public static enum ActionEnum116A {
            DomainList,
            Settings,
            Search,
            More,
            Workplace,
            Community, 
            Dashboard,
            Plus,
            Chats,
            Bell
     };
     
     /**
      * Actions for the DomainList event, sent alone by track117A.
      */
     public static enum ActionEnum117A {
            Network,
            AllUpcoming,
            PrivateSpace, 
            JoinCreate
     };
    
    /**
     * Every track method dereferences this tracker. It must be set by a subclass's init_ before
     * any call, or the call throws NullPointerException.
     */
    @Bean
    AmaAnalyticsUtil amaAnalyticsUtil;

    /**
     * Builds the InviteMember payload with seven keys. A null argument is stored as a null value,
     * which HashMap permits. The map is passed on as it is, without a copy being made here.
     */
    public void track101A(ActionEnum101A actionEnum, FromEnum101A fromEnum, String domainName, String did, Integer domainMemberCount, MemberRoleEnum101A memberRoleEnum, Integer domainBinding) {
        Map<String, Object> dataPoint = new HashMap<String, Object>();
        dataPoint.put("Action", actionEnum);
        dataPoint.put("From", fromEnum);
        dataPoint.put("DomainName", domainName);
        dataPoint.put("Did", did);
        dataPoint.put("DomainMemberCount", domainMemberCount);
        dataPoint.put("MemberRole", memberRoleEnum);
        dataPoint.put("DomainBinding", domainBinding);
        amaAnalyticsUtil.track(EVENT_NAME_101, dataPoint);
    }
    
    /**
     * Sends DoButton with From plus the three domain properties. This event has no Action key.
     */
    public void track102A(FromEnum102A fromEnum, String domainName, String did, Integer domainMemberCount) {
        Map<String, Object> dataPoint = new HashMap<String, Object>();
        dataPoint.put("From", fromEnum);
        dataPoint.put("DomainName", domainName);
        dataPoint.put("Did", did);
        dataPoint.put("DomainMemberCount", domainMemberCount);
        amaAnalyticsUtil.track(EVENT_NAME_102, dataPoint);
    }
    
    /**
     * Four-key shape (Action, DomainName, Did, DomainMemberCount), which track104A through
     * track107A and track109A repeat with their own event names.
     */
    public void track103A(ActionEnum103A actionEnum, String domainName, String did, Integer domainMemberCount) {
        Map<String, Object> dataPoint = new HashMap<String, Object>();
        dataPoint.put("Action", actionEnum);
        dataPoint.put("DomainName", domainName);
        dataPoint.put("Did", did);
        dataPoint.put("DomainMemberCount", domainMemberCount);
        amaAnalyticsUtil.track(EVENT_NAME_103, dataPoint);
    }
    
    public void track104A(ActionEnum104A actionEnum, String domainName, String did, Integer domainMemberCount) {
        Map<String, Object> dataPoint = new HashMap<String, Object>();
        dataPoint.put("Action", actionEnum);
        dataPoint.put("DomainName", domainName);
        dataPoint.put("Did", did);
        dataPoint.put("DomainMemberCount", domainMemberCount);
        amaAnalyticsUtil.track(EVENT_NAME_104, dataPoint);
    }
    
    public void track105A(ActionEnum105A actionEnum, String domainName, String did, Integer domainMemberCount) {
        Map<String, Object> dataPoint = new HashMap<String, Object>();
        dataPoint.put("Action", actionEnum);
        dataPoint.put("DomainName", domainName);
        dataPoint.put("Did", did);
        dataPoint.put("DomainMemberCount", domainMemberCount);
        amaAnalyticsUtil.track(EVENT_NAME_105, dataPoint);
    }
    
    public void track106A(ActionEnum106A actionEnum, String domainName, String did, Integer domainMemberCount) {
        Map<String, Object> dataPoint = new HashMap<String, Object>();
        dataPoint.put("Action", actionEnum);
        dataPoint.put("DomainName", domainName);
        dataPoint.put("Did", did);
        dataPoint.put("DomainMemberCount", domainMemberCount);
        amaAnalyticsUtil.track(EVENT_NAME_106, dataPoint);
    }
    
    public void track107A(ActionEnum107A actionEnum, String domainName, String did, Integer domainMemberCount) {
        Map<String, Object> dataPoint = new HashMap<String, Object>();
        dataPoint.put("Action", actionEnum);
        dataPoint.put("DomainName", domainName);
        dataPoint.put("Did", did);
        dataPoint.put("DomainMemberCount", domainMemberCount);
        amaAnalyticsUtil.track(EVENT_NAME_107, dataPoint);
    }
    
    /**
     * Adds a fifth key, isDomainGroup. It is an Integer rather than a boolean, so callers pass a
     * number.
     */
    public void track108A(ActionEnum108A actionEnum, String domainName, String did, Integer domainMemberCount, Integer isDomainGroup) {
        Map<String, Object> dataPoint = new HashMap<String, Object>();
        dataPoint.put("Action", actionEnum);
        dataPoint.put("DomainName", domainName);
        dataPoint.put("Did", did);
        dataPoint.put("DomainMemberCount", domainMemberCount);
        dataPoint.put("isDomainGroup", isDomainGroup);
        amaAnalyticsUtil.track(EVENT_NAME_108, dataPoint);
    }
    
    public void track109A(ActionEnum109A actionEnum, String domainName, String did, Integer domainMemberCount) {
        Map<String, Object> dataPoint = new HashMap<String, Object>();
        dataPoint.put("Action", actionEnum);
        dataPoint.put("DomainName", domainName);
        dataPoint.put("Did", did);
        dataPoint.put("DomainMemberCount", domainMemberCount);
        amaAnalyticsUtil.track(EVENT_NAME_109, dataPoint);
    }
    
    /**
     * One-key payload. track111A, track115A, track116A and track117A follow the same pattern with
     * their own event names.
     */
    public void track110A(ActionEnum110A actionEnum) {
        Map<String, Object> dataPoint = new HashMap<String, Object>();
        dataPoint.put("Action", actionEnum);
        amaAnalyticsUtil.track(EVENT_NAME_110, dataPoint);
    }
    
    public void track111A(ActionEnum111A actionEnum) {
        Map<String, Object> dataPoint = new HashMap<String, Object>();
        dataPoint.put("Action", actionEnum);
        amaAnalyticsUtil.track(EVENT_NAME_111, dataPoint);
    }
    
    /**
     * Each code, the message and the locale get their own key. Passing null for one leaves that
     * key present with a null value.
     */
    public void track112A(ActionEnum112A actionEnum, Integer clientErrorCode, Integer serverErrorCode, String errorMessage, String locale) {
        Map<String, Object> dataPoint = new HashMap<String, Object>();
        dataPoint.put("Action", actionEnum);
        dataPoint.put("ClientErrorCode", clientErrorCode);
        dataPoint.put("ServerErrorCode", serverErrorCode);
        dataPoint.put("ErrorMessage", errorMessage);
        dataPoint.put("Locale", locale);
        amaAnalyticsUtil.track(EVENT_NAME_112, dataPoint);
    }
    
    /**
     * Carries thirteen values besides Action: eight Integer timings, then five Strings, including
     * the gateway and TLS flags. HashMap keeps no insertion order, so the put order here has no
     * effect on the payload.
     */
    public void track113A(ActionEnum113A actionEnum, Integer initiateTime, Integer connectingTime, Integer connectedTime, Integer authenticating, Integer authenticated, Integer readyTime, Integer socketConnectedTime, Integer dnsParseIpTime, String useGateway, String useTLS, String countryCode, String ipResolved, String socketStatus) {
        Map<String, Object> dataPoint = new HashMap<String, Object>();
        dataPoint.put("Action", actionEnum);
        dataPoint.put("InitiateTime", initiateTime);
        dataPoint.put("ConnectingTime", connectingTime);
        dataPoint.put("ConnectedTime", connectedTime);
        dataPoint.put("Authenticating", authenticating);
        dataPoint.put("Authenticated", authenticated);
        dataPoint.put("ReadyTime", readyTime);
        dataPoint.put("SocketConnectedTime", socketConnectedTime);
        dataPoint.put("DnsParseIpTime", dnsParseIpTime);
        dataPoint.put("UseGateway", useGateway);
        dataPoint.put("UseTLS", useTLS);
        dataPoint.put("CountryCode", countryCode);
        dataPoint.put("IpResolved", ipResolved);
        dataPoint.put("SocketStatus", socketStatus);
        amaAnalyticsUtil.track(EVENT_NAME_113, dataPoint);        
    }
    
    /**
     * Adds From, DeviceID and Duration to the Action. Duration is an Integer whose unit is set by
     * the caller.
     */
    public void track114A(ActionEnum114A actionEnum, FromEnum114A fromEnum, String deviceId, Integer duration) {
        Map<String, Object> dataPoint = new HashMap<String, Object>();
        dataPoint.put("Action", actionEnum);
        dataPoint.put("From", fromEnum);
        dataPoint.put("DeviceID", deviceId);
        dataPoint.put("Duration", duration);
        amaAnalyticsUtil.track(EVENT_NAME_114, dataPoint); 
    }
    
    public void track115A(ActionEnum115A actionEnum ) {
        Map<String, Object> dataPoint = new HashMap<String, Object>();
        dataPoint.put("Action", actionEnum);
        amaAnalyticsUtil.track(EVENT_NAME_115, dataPoint); 
    }
    
    public void track116A(ActionEnum116A actionEnum ) {
        Map<String, Object> dataPoint = new HashMap<String, Object>();
        dataPoint.put("Action", actionEnum);
        amaAnalyticsUtil.track(EVENT_NAME_116, dataPoint); 
    }
    
    public void track117A(ActionEnum117A actionEnum ) {
        Map<String, Object> dataPoint = new HashMap<String, Object>();
        dataPoint.put("Action", actionEnum);
        amaAnalyticsUtil.track(EVENT_NAME_117, dataPoint); 
    }
}
