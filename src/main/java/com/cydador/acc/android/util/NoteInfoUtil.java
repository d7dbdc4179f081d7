/*
 * Keeps red-dot flags as boolean entries in the shared CurrentStatePreference store, each keyed by
 * a prefix plus an id, along with two counters for the buddies and group tabs. AfterInject must
 * run first, because it assigns mPreference and seeds both counters with 0, and every other method
 * reads or writes mPreference. Buddy and group flags go through setBuddiesKey and setGroupKey,
 * which move the matching counter only when a flag is actually added or removed, so a tab dot
 * shows while its count is above zero. Note and per-item red-hot flags go through
 * setNotePreference and setRedHot, which store or remove the key without touching any counter.
 */
package com.cydador.acc.android.util;

import com.ralvovo.ama.util.CurrentStatePreference;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.StringUtil;

import java.util.Collection;

import net.grandcentrix.tray.provider.TrayItem;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NoteInfoUtil {

    /**
     * Supplies the current domain id for the single-argument wall and moment methods, so it must
     * be assigned before those are called; NoteInfoUtil_.init_ does this.
     */
    protected SkyMobileSetting settings;

    /**
     * Stays null until AfterInject runs, so any method called before then fails.
     */
    private CurrentStatePreference mPreference;

    private final static Logger logger = LoggerFactory.getLogger(NoteInfoUtil.class);

    /**
     * Default prefix used by the two-argument note methods; clearGroupAndBuddyRed also removes
     * keys that start with it.
     */
    private final String PREF_NOTE_PREFIX = "PREF_NOTE_";

    /**
     * MY_WALL_PREFIX and MOMENT_PREFIX get a domain id and "_" appended before the item id. The
     * prefixes from DOMAIN_INVITE_PREFIX down get one more "_", so FAQ item 12 is stored under
     * "PREF_FAQ__12". GROUP_PREFIX and BUDDY_PREFIX are used as they stand.
     */
    private final String MY_WALL_PREFIX = "PREF_MYWALL_";
    private final String GROUP_PREFIX = "PREF_GROUP_";
    private final String BUDDY_PREFIX = "PREF_BUDDY_";
    private final String MOMENT_PREFIX = "PREF_MOMENT_";
    private final String DOMAIN_INVITE_PREFIX = "PREF_DOMAIN_INVITE_";
    private final String CREATE_GROUP_PREFIX = "PREF_CREATE_GROUP_";
    private final String ADD_BUDDY_PREFIX = "PREF_ADD_BUDDY_";
    private final String SCAN_QR_CODE_PREFIX = "PREF_SCAN_QR_CODE_";
    private final String USER_INFO_PREFIX = "PREF_USER_INFO_";
    private final String MY_UPCOMING_PREFIX = "PREF_MY_UPCOMING_";
    private final String MY_SELF_PREFIX = "PREF_MY_SELF_";
    private final String MY_QR_CODE_PREFIX = "PREF_MY_QR_CODE_";
    private final String APP_SETTING_PREFIX = "PREF_APP_SETTING_";
    private final String ACCOUNTS_PREFIX = "PREF_ACCOUNTS_";
    private final String TOOL_INTRO_PREFIX = "PREF_TOOL_INTRO_";
    private final String QUICK_START_PREFIX = "PREF_QUICK_START_";
    private final String FAQ_PREFIX = "PREF_FAQ_";
    private final String RECOMMENDED_PREFIX = "PREF_RECOMMENDED_";

    /**
     * The flag keys are these strings with an id appended and no separator, e.g. "beInvitedReddot"
     * + 42 gives "beInvitedReddot42". That is why the clear methods can find every id of one kind
     * with startsWith. The two counter keys start with none of the flag prefixes, so the clears
     * never remove them.
     */
    interface Constants {
        String RECEIVED_GROUP_INVITATION = "receivedGroupInvitation";
        String JOIN_GROUP_ACCEPT = "joinGroupAccept";
        String BE_INVITE_REDDOT = "beInvitedReddot";
        String BE_ACCEPT_REDDOT = "beAcceptReddot";
        String NEW_ITEM = "newItemReddot";
        String TAB_BUDDIES_REDDOT_COUNT = "tabBuddiesReddotCount";
        String TAB_GROUP_REDDOT_COUNT = "tabGroupReddotCount";
    }

    /**
     * Seeds each counter only when its key is absent, so a count that is already stored is kept
     * rather than reset.
     */
    void AfterInject() {
        mPreference = CurrentStatePreference.getCurrentStatePreference();
        if (mPreference.getPref(Constants.TAB_BUDDIES_REDDOT_COUNT) == null) {
            mPreference.put(Constants.TAB_BUDDIES_REDDOT_COUNT, 0);
        }
        if (mPreference.getPref(Constants.TAB_GROUP_REDDOT_COUNT) == null) {
            mPreference.put(Constants.TAB_GROUP_REDDOT_COUNT, 0);
        }
    }

    /**
     * Removes every buddy invite, accept and new-item flag by key prefix and resets the buddies
     * counter to 0. Group flags and the group counter are left as they are.
     */
    public void clearReddot() {
        Collection<TrayItem> allItem = mPreference.getAll();
        for(TrayItem item:allItem){
            if(item.key().startsWith(NoteInfoUtil.Constants.BE_INVITE_REDDOT)){
                mPreference.remove(item.key());
            }
            if(item.key().startsWith(NoteInfoUtil.Constants.BE_ACCEPT_REDDOT)){
                mPreference.remove(item.key());
            }
            if(item.key().startsWith(NoteInfoUtil.Constants.NEW_ITEM)){
                mPreference.remove(item.key());
            }
        }
        mPreference.put(Constants.TAB_BUDDIES_REDDOT_COUNT, 0);
    }

    public Collection<TrayItem> listAllPref() {
        return mPreference.getAll();
    }

    /**
     * Reads 0 when the counter key is absent.
     */
    private int getBuddiesCount() {
        return mPreference.getInt(Constants.TAB_BUDDIES_REDDOT_COUNT,0);
    }

    private void increaseBuddiesCount(){
        int buddiesCount = getBuddiesCount();
        mPreference.put(Constants.TAB_BUDDIES_REDDOT_COUNT, (buddiesCount +1));
    }

    /**
     * Clamps at zero: a stored count of 0 becomes -1 here and is written back as 0.
     */
    private void decreaseBuddiesCount(){
        int buddiesCount = getBuddiesCount();
        buddiesCount = buddiesCount - 1;
        mPreference.put(Constants.TAB_BUDDIES_REDDOT_COUNT, (buddiesCount < 0) ? 0 : buddiesCount);
    }

    private int getGroupCount() {
        return mPreference.getInt(Constants.TAB_GROUP_REDDOT_COUNT,0);
    }

    private void increaseGroupCount(){
        int groupCount = getGroupCount();
        mPreference.put(Constants.TAB_GROUP_REDDOT_COUNT, (groupCount +1));
    }

    private void decreaseGroupCount(){
        int groupCount = getGroupCount();
        groupCount = groupCount - 1;
        mPreference.put(Constants.TAB_GROUP_REDDOT_COUNT, (groupCount < 0) ? 0 : groupCount);
    }

    /**
     * When show is true and the flag is already set, it returns without counting, so setting the
     * same key twice raises the count only once. When show is false, the count drops only if the
     * key existed. For example, set A, set A again, set B gives a count of 2, and clearing A then
     * gives 1.
     */
    private void setBuddiesKey(boolean show,String key){
        logger.debug("setBuddiesKey : key ="+key);
        if (show) {
            if(mPreference.getBoolean(key, false)){
                return;
            }
            mPreference.put(key, show);
            increaseBuddiesCount();
        } else {
            if (mPreference.getPref(key) != null) {
                mPreference.remove(key);
                decreaseBuddiesCount();
            }
        }
    }

    /**
     * Same add-once and remove-if-present rules as setBuddiesKey, applied to the group counter.
     */
    private void setGroupKey(boolean show,String key){
        logger.debug("setGroupKey : key ="+key);
        if (show) {
            if(mPreference.getBoolean(key, false)){
                return;
            }
            mPreference.put(key, show);
            increaseGroupCount();
        } else {
            if (mPreference.getPref(key) != null) {
                mPreference.remove(key);
                decreaseGroupCount();
            }
        }
    }

    public void setReceivedGroupInvitation(String groupID,boolean show) {
        // The group id is appended directly, so a null groupID yields the key
        // "receivedGroupInvitation" + "null".
        String key = Constants.RECEIVED_GROUP_INVITATION + groupID;
        setGroupKey(show,key);
    }

    public boolean isShowReceivedGroupInvitation(String groupID){
        String key = Constants.RECEIVED_GROUP_INVITATION + groupID;
        return mPreference.getBoolean(key, false);
    }

    public void setJoinGroupAccept(String groupID,boolean show) {
        String key = Constants.JOIN_GROUP_ACCEPT + groupID;
        setGroupKey(show,key);
    }

    public boolean isJoinGroupAccept(String groupID){
        String key = Constants.JOIN_GROUP_ACCEPT + groupID;
        return mPreference.getBoolean(key, false);
    }

    /**
     * The int id is appended as decimal text, e.g. user 7 gives "beInvitedReddot7".
     */
    public void setPrefBuddiesBeInvite(int invited_userId,boolean show) {
        String key = Constants.BE_INVITE_REDDOT + invited_userId;
        setBuddiesKey(show,key);
    }

    public boolean isShowBuddiesBeInvite(int invited_userId) {
        String key = Constants.BE_INVITE_REDDOT + invited_userId;
        return mPreference.getBoolean(key, false);
    }

    public void setPrefBuddiesBeAccept(int accept_userId,boolean show) {
        String key = Constants.BE_ACCEPT_REDDOT + accept_userId;
        setBuddiesKey(show,key);
    }

    public boolean isShowBuddiesBeAccept(int accept_userId) {
        String key = Constants.BE_ACCEPT_REDDOT + accept_userId;
        return mPreference.getBoolean(key, false);
    }

    public void setPrefBuddiesNewItem(String new_userId,boolean show) {
        String key = Constants.BE_ACCEPT_REDDOT + new_userId;
        setBuddiesKey(show,key);
    }

    public boolean isShowBuddiesNewItem(String new_userId) {
        String key = Constants.BE_ACCEPT_REDDOT + new_userId;
        return mPreference.getBoolean(key, false);
    }

    /**
     * Tab dots depend only on the counters, not on a scan of the individual flags.
     */
    public boolean isShowGroupTabReddot(){
        return (getGroupCount() > 0);
    }

    public boolean isShowBuddiesTabReddot(){
        return (getBuddiesCount() > 0);
    }

    /**
     * Stores the note flag under "PREF_NOTE_" + noteName.
     */
    public void setNotePreference(String noteName,boolean show) {
        setNotePreference(PREF_NOTE_PREFIX, noteName, show);
    }

    /**
     * The name is turned into text by string concatenation. Unlike the buddy and group setters,
     * this method changes no counter, and clearing an absent key is a no-op.
     */
    public void setNotePreference(String prefix, Object noteName, boolean show) {
        String key = prefix + noteName;
        if (show) {
            mPreference.put(key, show);
        } else {
            if (mPreference.getPref(key) != null) {
                mPreference.remove(key);
            }
        }
    }

    /**
     * Reads false when the note key was never set or has been removed.
     */
    public boolean isShoeNewNote(String noteName) {
        return this.isShoeNewNote(PREF_NOTE_PREFIX, noteName);
    }

    public boolean isShoeNewNote(String prefix, Object noteName) {
        String key = prefix + noteName;
        return mPreference.getBoolean(key, false);
    }

    /**
     * Resolves the domain from settings at call time, so the flag lands under whichever domain is
     * current.
     */
    public void setMyWallRedHot(long id, boolean enable) {
        this.setMyWallRedHot(settings.getCurrentDomainId(), id, enable);
    }

    /**
     * Returns without writing when the domain id is empty. Otherwise the key is "PREF_MYWALL_" +
     * did + "_" + tid, e.g. did "d1" and tid 5 give "PREF_MYWALL_d1_5", so the same tid in two
     * domains keeps separate flags.
     */
    public void setMyWallRedHot(String did, long tid, boolean enable) {
        if (StringUtil.isEmpty(did)) {
            return;
        }
        String prefix = MY_WALL_PREFIX + did + "_";
        this.setRedHot(prefix, tid, enable);
    }

    public boolean getMyWallRedHot(long id) {
        return this.getMyWallRedHot(settings.getCurrentDomainId(), id);
    }

    /**
     * Reads false for an empty domain id, matching the setter, which never writes in that case.
     */
    private boolean getMyWallRedHot(String did, long tid) {
        if (StringUtil.isEmpty(did)) {
            return false;
        }
        String prefix = MY_WALL_PREFIX + did + "_";
        return this.getRedHot(prefix, tid);
    }

    public void setMomentRedHot(long id, boolean enable) {
        this.setMomentRedHot(settings.getCurrentDomainId(), id, enable);
    }

    /**
     * Builds a per-domain key like the wall setter, e.g. "PREF_MOMENT_d1_5", and skips empty
     * domain ids.
     */
    public void setMomentRedHot(String did, long tid, boolean enable) {
        if (StringUtil.isEmpty(did)) {
            return;
        }
        String prefix = MOMENT_PREFIX + did + "_";
        this.setRedHot(prefix, tid, enable);
    }

    public boolean getMomentRedHot(long tid) {
        return this.getMomentRedHot(settings.getCurrentDomainId(), tid);
    }

    private boolean getMomentRedHot(String did, long tid) {
        if (StringUtil.isEmpty(did)) {
            return false;
        }
        String prefix = MOMENT_PREFIX + did + "_";
        return this.getRedHot(prefix, tid);
    }

    /**
     * 顯示從Invite空間來的訊息
     */
    public void setDomainInviteRedHot(long tid,boolean enable) {
        // Has no domain part, so one flag per tid is shared across all domains: tid 3 gives
        // "PREF_DOMAIN_INVITE__3".
        String prefix = DOMAIN_INVITE_PREFIX + "_";
        this.setRedHot(prefix, tid, enable);
    }

    public boolean getDomainInviteRedHot(long tid) {
        return this.getRedHot(DOMAIN_INVITE_PREFIX + "_", tid);
    }

    public void setCreateGroupRedHot(long tid,boolean enable) {
        String prefix = CREATE_GROUP_PREFIX + "_";
        this.setRedHot(prefix, tid, enable);
    }

    public boolean getCreateGroupRedHot(long tid) {
        return this.getRedHot(CREATE_GROUP_PREFIX + "_", tid);
    }

    public void setAddBuddyRedHot(long tid,boolean enable) {
        String prefix = ADD_BUDDY_PREFIX + "_";
        this.setRedHot(prefix, tid, enable);
    }

    public boolean getAddBuddyRedHot(long tid) {
        return this.getRedHot(ADD_BUDDY_PREFIX + "_", tid);
    }

    public void setScanQRCodeRedHot(long tid,boolean enable) {
        String prefix = SCAN_QR_CODE_PREFIX + "_";
        this.setRedHot(prefix, tid, enable);
    }

    public boolean getScanQRCodeRedHot(long tid) {
        return this.getRedHot(SCAN_QR_CODE_PREFIX + "_", tid);
    }

    public void setUserInfoRedHot(long tid,boolean enable) {
        String prefix = USER_INFO_PREFIX + "_";
        this.setRedHot(prefix, tid, enable);
    }

    public boolean getUserInfoRedHot(long tid) {
        return this.getRedHot(USER_INFO_PREFIX + "_", tid);
    }

    public void setMyUpcomingRedHot(long tid,boolean enable) {
        String prefix = MY_UPCOMING_PREFIX + "_";
        this.setRedHot(prefix, tid, enable);
    }

    public boolean getMyUpcomingRedHot(long tid) {
        return this.getRedHot(MY_UPCOMING_PREFIX + "_", tid);
    }

    public void setMySelfRedHot(long tid,boolean enable) {
        String prefix = MY_SELF_PREFIX + "_";
        this.setRedHot(prefix, tid, enable);
    }

    public boolean getMySelfRedHot(long tid) {
        return this.getRedHot(MY_SELF_PREFIX + "_", tid);
    }

    public void setMyQRCodeRedHot(long tid,boolean enable) {
        String prefix = MY_QR_CODE_PREFIX + "_";
        this.setRedHot(prefix, tid, enable);
    }

    public boolean getMyQRCodeRedHot(long tid) {
        return this.getRedHot(MY_QR_CODE_PREFIX + "_", tid);
    }

    public void setAppSettingRedHot(long tid,boolean enable) {
        String prefix = APP_SETTING_PREFIX + "_";
        this.setRedHot(prefix, tid, enable);
    }

    public boolean getAppSettingRedHot(long tid) {
        return this.getRedHot(APP_SETTING_PREFIX + "_", tid);
    }

    public void setAccountsRedHot(long tid,boolean enable) {
        String prefix = ACCOUNTS_PREFIX + "_";
        this.setRedHot(prefix, tid, enable);
    }

    public boolean getAccountsRedHot(long tid) {
        return this.getRedHot(ACCOUNTS_PREFIX + "_", tid);
    }

    public void setToolIntroRedHot(long tid,boolean enable) {
        String prefix = TOOL_INTRO_PREFIX + "_";
        this.setRedHot(prefix, tid, enable);
    }

    public boolean getToolIntroRedHot(long tid) {
        return this.getRedHot(TOOL_INTRO_PREFIX + "_", tid);
    }

    public void setQuickStartRedHot(long tid,boolean enable) {
        String prefix = QUICK_START_PREFIX + "_";
        this.setRedHot(prefix, tid, enable);
    }

    public boolean getQuickStartRedHot(long tid) {
        return this.getRedHot(QUICK_START_PREFIX + "_", tid);
    }

    public void setFaqRedHot(long tid,boolean enable) {
        String prefix = FAQ_PREFIX + "_";
        this.setRedHot(prefix, tid, enable);
    }

    public boolean getFaqRedHot(long tid) {
        return this.getRedHot(FAQ_PREFIX + "_", tid);
    }

    public void setRecommendedRedHot(long tid,boolean enable) {
        String prefix = RECOMMENDED_PREFIX + "_";
        this.setRedHot(prefix, tid, enable);
    }

    public boolean getRecommendedRedHot(long tid) {
        return this.getRedHot(RECOMMENDED_PREFIX + "_", tid);
    }

    /**
     * Adds no extra underscore: tid 9 gives "PREF_GROUP_9". These keys do not start with the
     * Constants prefixes, so clearGroupAndBuddyRed does not remove them.
     */
    public void setGroupRedHot(long tid,boolean enable) {
        String prefix = GROUP_PREFIX;
        this.setRedHot(prefix, tid, enable);
    }

    public boolean getGroupRedHot(long tid) {
        return this.getRedHot(GROUP_PREFIX, tid);
    }

    public void setBuddyRedHot(long tid,boolean enable) {
        String prefix = BUDDY_PREFIX;
        this.setRedHot(prefix, tid, enable);
    }

    public boolean getBuddyRedHot(long tid) {
        return this.getRedHot(BUDDY_PREFIX, tid);
    }

    /**
     * Enabling stores true. Disabling removes the key only when it is present. No counter is
     * touched.
     */
    private void setRedHot(String prefix, long tid, boolean enable) {
        String key = prefix + tid;
        if (enable) {
            mPreference.put(key, enable);
        } else {
            if (mPreference.getPref(key) != null) {
                mPreference.remove(key);
            }
        }
    }

    /**
     * A key that is absent or was removed reads as false.
     */
    private boolean getRedHot(String prefix, long tid) {
        String key = prefix + tid;
        return mPreference.getBoolean(key, false);
    }

    /**
     * Removes note flags, the group invitation and accept flags, and the buddy invite and accept
     * flags by prefix. Both tab counters and all red-hot keys built by setRedHot are kept.
     */
    public void clearGroupAndBuddyRed() {
        Collection<TrayItem> items = mPreference.getAll();
        if (!items.isEmpty()) {
            for (TrayItem item : items) {
                String key = item.key();
                if (key.startsWith(PREF_NOTE_PREFIX) ||
                    key.startsWith(Constants.RECEIVED_GROUP_INVITATION) ||
                    key.startsWith(Constants.JOIN_GROUP_ACCEPT) ||
                    key.startsWith(Constants.BE_INVITE_REDDOT) ||
                    key.startsWith(Constants.BE_ACCEPT_REDDOT)) {
                    mPreference.remove(key);
                }
            }
        }
    }

}
