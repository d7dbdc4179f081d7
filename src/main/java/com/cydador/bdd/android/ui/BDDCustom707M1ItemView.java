/*
 * A row view for a buddy/block list that shows one BuddyBlockListEbo and forwards taps on its two
 * action views, and long presses on its front panel, to an ItemViewCallback. The subclass in this
 * package assigns the view and dependency fields and then calls initViews, which reads the current
 * domain id and hooks up the long press. update then binds each entry, choosing the role text,
 * whether the unbuddy view shows, and the name and photo. A per-view map records which swipe
 * actions (UnBuddy, UnBlock) are visible for the current entry.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.BuddyBlockListEbo;
import com.belvalia.bdd.api.android.data.BuddyStatusEnum;
import com.cydador.bdd.android.data.cache.UserExt;
import com.cydador.bdd.android.data.cache.UserExtDao;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.imageloader.source.UserPhotoSource;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.util.DisplayUtil;
import com.ralvovo.ama.util.SkyMobileSetting;

import java.util.HashMap;
import java.util.Map;

public class BDDCustom707M1ItemView extends RelativeLayout implements View.OnClickListener, View.OnLongClickListener, BDDCustom707M1ItemActions {

    RelativeLayout front;
    ImageView photo;
    TextView name;
    TextView role;
    View buddy;
    View block;

    protected UserExtDao userExtDao;

    protected DisplayUtil displayUtil;

    protected LinearLayout appBar;
    protected SkyMobileSetting setting;

    private ItemViewCallback callback;
    private BuddyBlockListEbo ebo;
    /**
     * Shared singleton used to resolve display names for the domain held in did.
     */
    DisplayNameRetriever displayNameRetriever = DisplayNameRetriever.INSTANCE;
    /**
     * Domain id used for name lookup, photo source and the user cache query; initViews seeds it
     * from setting and each update call overwrites it.
     */
    private String did;
    private int position;
    /**
     * Visibility per action for this row; an action never put in the map has no entry, so a lookup
     * on it gives null rather than false.
     */
    private Map<Action, Boolean> actionVisibility = new HashMap<Action, Boolean>();

    public BDDCustom707M1ItemView(Context context) {
        super(context);
    }

    /**
     * Needs setting and front to be assigned first, because it reads the domain id and attaches
     * the long-press listener.
     */
    void initViews() {
        did = setting.getCurrentDomainId();

        front.setOnLongClickListener(this);
        initActionVisibility();
    }

    /**
     * UnBlock is always offered; UnBuddy is decided later, per entry, by update.
     */
    private void initActionVisibility() {
        setActionVisibility(Action.UnBlock, true);
    }

    /**
     * The stored fields change even when ebo is null, but in that case no view is touched and the
     * row keeps what the last binding left.
     */
    public void update(String did, int position, BuddyBlockListEbo ebo) {
        this.did = did;
        this.position = position;
        this.ebo = ebo;

        if (ebo != null) {
            buddy.setTag(ebo);
            buddy.setOnClickListener(this);

            block.setTag(ebo);
            block.setOnClickListener(this);

            // With a null status the role text, the unbuddy view and the UnBuddy entry stay as
            // they were.
            if (ebo.buddyStatus != null) {
                this.role.setText(ebo.buddyStatus.toString(getContext()));
                if (ebo.buddyStatus != BuddyStatusEnum.MyBuddy) {
                    buddy.setVisibility(GONE);
                    setActionVisibility(Action.UnBuddy, false);

                    // Looks up the cached user by the buddy's account oid within the current
                    // domain; only when that user exists are name and photo set from its uid.
                    UserExt user = getGloalUser(ebo.buddyUserEbo.accountOid);
                    if (user != null) {
                        this.name.setText(displayNameRetriever.obtainUserDisplayName(user.uid, did, "A1225"));
                        displayPhoto(user.uid, photo);
                    }
                } else {
                    buddy.setVisibility(VISIBLE);
                    setActionVisibility(Action.UnBuddy, true);
                }
            }

            // Runs for every non-null ebo after the status branch, so the photo and name it sets
            // from the entry's own uids are what the row ends up showing.
            displayPhoto(ebo.buddyUserUid, photo);
            this.name.setText(displayNameRetriever.obtainUserDisplayName(ebo.buddyUid, did, "A1226"));
        }
    }

    @Override
    public void onClick(View view) {
        // Only the two action views are matched; a tap on any other view, or with no callback set,
        // does nothing.
        if (view.equals(buddy)) {
            if (callback != null) {
                callback.onUnBuddyClicked(buddy);
            }
        } else if (view.equals(block)) {
            if (callback != null) {
                callback.onUnBlockClicked(block);
            }
        }
    }

    @Override
    public boolean onLongClick(View view) {
        if (callback != null) {
            callback.onLongClicked(position, this);
        }
        // Returning true consumes the long press even with no callback, so no click follows it.
        return true;
    }

    private void displayPhoto(String uid, final ImageView view) {
        UserPhotoSource source = new UserPhotoSource(uid, did, ImageSizeEnum.Tiny);
        BDDImageLoader.loadPhoto(view, source);
    }

    private UserExt getGloalUser(long userOid) {
        return userExtDao.queryByUserOid(did, userOid);
    }

    public void setItemViewCallback(ItemViewCallback callback) {
        this.callback = callback;
    }

    public BuddyBlockListEbo getEbo() {
        return this.ebo;
    }

    /**
     * Horizontal distance for the swipe, derived from the screen width less the action bar width
     * and a 12 dp margin; e.g. 1080 px screen, 300 px bar, 12 dp at 3x density = 36 px gives 744.
     * Returns 0 until appBar is bound.
     */
    public float getSwipeLeftOffset() {
        if (appBar == null) {
            return 0;
        }
        return displayUtil.getScreenWidth() - (appBar).getWidth() - displayUtil.getPxFromDp(12);
    }

    /**
     * Swipe-menu counterpart of a tap on the unbuddy view; passes the same stored view so the
     * callback sees one source either way.
     */
    @Override
    public void onUnBuddyClick() {
        if (callback != null) {
            callback.onUnBuddyClicked(buddy);
        }
    }

    @Override
    public void onUnBlockClick() {
        if (callback != null) {
            callback.onUnBlockClicked(block);
        }
    }

    @Override
    public Map<Action, Boolean> getActionVisibility() {
        return actionVisibility;
    }

    @Override
    public void setActionVisibility(Action action, boolean visibility) {
        actionVisibility.put(action, visibility);
    }

    /**
     * Each action pairs a numeric id with the string resource of its button label.
     */
    public enum Action {
        UnBuddy(101, R.string.bdd_system_common_btn_unbuddy),
        UnBlock(102, R.string.bdd_system_common_btn_unblock);

        private final int id;
        private final int textRes;

        private Action(int id, int textRes) {
            this.id = id;
            this.textRes = textRes;
        }

        public int getId() {
            return id;
        }
        public int getTextRes() {
            return textRes;
        }
        /**
         * Linear search over the constants; 101 gives UnBuddy, 102 gives UnBlock, and any other id
         * gives null.
         */
        public static Action parseId(int id) {
            for (Action action : Action.values()) {
                if (action.getId() == id) {
                    return action;
                }
            }
            return null;
        }
    }

    /**
     * Receives the row's user actions; position is the index last passed to update.
     */
    public interface ItemViewCallback {

        void onUnBuddyClicked(View actionBtn);
        void onUnBlockClicked(View actionBtn);
        void onLongClicked(int position, View itemView);
    }
}
