/*
 * Renders one row of a blocked-members list and forwards its taps to an ItemViewCallback.
 * initViews reads the current domain id and must run before update, which uses that id to fill the
 * name and photo from the row's GroupBlockListEbo and wires the photo and unblock views. Photo
 * taps, unblock taps and onUnBuddyClick report the stored ebo, the last two with its position; a
 * long press on the front view reports the whole item view. A per-Action visibility map starts
 * with UnBuddy visible, and getSwipeLeftOffset gives how far the front can slide to uncover the
 * back bar.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.GroupBlockListEbo;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.imageloader.source.UserOidPhotoSource;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.util.DisplayUtil;
import com.ralvovo.ama.util.SkyMobileSetting;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

import java.util.HashMap;
import java.util.Map;

@EViewGroup(R.layout.member_block_list_item)
public class BDD744M1BlockGroupMembersItemView extends LinearLayout implements View.OnClickListener, View.OnLongClickListener, BDD744M1BlockGroupMembersItemActions {
    @Bean
    protected SkyMobileSetting settings;
    @Bean
    protected DisplayUtil displayUtil;

    DisplayNameRetriever displayNameRetriever = DisplayNameRetriever.INSTANCE;

    @ViewById(R.id.photo)
    ImageView photo;
    @ViewById(R.id.member_item_name)
    TextView name;
    @ViewById(R.id.unBlock)
    View block;
    @ViewById(R.id.front)
    View front;
    @ViewById(R.id.swipeLeftBack)
    protected LinearLayout appBar;

    @App
    CoreApplication app;

    private GroupBlockListEbo blockListEbo;
    private int position;

    private ItemViewCallback callback;

    /**
     * Domain id read once in initViews; update passes it to both the name lookup and the photo
     * source, so it is still null if update runs before the views are bound.
     */
    private String did;

    /**
     * Visibility flag per Action, seeded by initActionVisibility; getActionVisibility hands out
     * this same map, so callers can change it.
     */
    private Map<Action, Boolean> actionVisibility = new HashMap<Action, Boolean>();

    public BDD744M1BlockGroupMembersItemView(Context context) {
        super(context);
    }

    @AfterViews
    void initViews() {
        did = settings.getCurrentDomainId();
        // Only the front view gets a long-click listener; the photo and unblock views get click
        // listeners later in update.
        front.setOnLongClickListener(this);
        initActionVisibility();
    }

    private void initActionVisibility() {
        this.setActionVisibility(Action.UnBuddy, true); // default
    }

    public void update(int pos, GroupBlockListEbo ebo) {
        position = pos;
        blockListEbo = ebo;
        // For a null ebo the position and field are still stored, but the views keep whatever
        // text, photo and listeners they last had.
        if (ebo != null) {
            // userOid is unboxed here and below, so a non-null ebo must also carry a non-null
            // userOid.
            name.setText(displayNameRetriever.obtainUserDisplayName(ebo.userOid.intValue(), did, "A1222"));
            UserOidPhotoSource source = new UserOidPhotoSource(ebo.userOid.intValue(), did, ImageSizeEnum.Tiny);

            BDDImageLoader.loadPhoto(photo, source);

            // The tags hold the ebo, while onClick itself reads the blockListEbo field.
            block.setTag(ebo);
            photo.setTag(ebo);
            block.setOnClickListener(this);
            photo.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.equals(photo)) {
            if (callback != null) {
                callback.onPhotoClicked(blockListEbo);
            }
        } else if (view.equals(block)) {
            if (callback != null) {
                callback.onUnBuddyClicked(position, blockListEbo);
            }
        }
    }

    @Override
    public boolean onLongClick(View view) {
        if (callback != null) {
            callback.onLongClicked(position, this);
        }
        // Returning true consumes the long press even when no callback is set.
        return true;
    }

    public void setItemViewCallback(ItemViewCallback itemViewCallback) {
        callback = itemViewCallback;
    }

    public GroupBlockListEbo getBlockListEbo() {
        return blockListEbo;
    }

    /**
     * Distance in pixels: screen width minus the back bar width minus 12 dp. For a 1080 px screen,
     * a 300 px bar and a density of 3, it is 1080 - 300 - 36 = 744. Before the views are bound
     * appBar is null and the offset is 0.
     */
    public float getSwipeLeftOffset() {
        if (appBar == null) {
            return 0;
        }
        return displayUtil.getScreenWidth() - appBar.getWidth() - displayUtil.getPxFromDp(12);
    }

    /**
     * Same report as a tap on the unblock view, so both paths reach onUnBuddyClicked with the
     * current position.
     */
    @Override
    public void onUnBuddyClick() {
        if (callback != null) {
            callback.onUnBuddyClicked(position, blockListEbo);
        }
    }

    @Override
    public Map<Action, Boolean> getActionVisibility() {
        return actionVisibility;
    }

    @Override
    public void setActionVisibility(Action action, boolean visible) {
        // Put replaces any earlier flag for the same action.
        actionVisibility.put(action, visible);
    }

    public interface ItemViewCallback {
        void onUnBuddyClicked(int position, GroupBlockListEbo ebo);

        void onPhotoClicked(GroupBlockListEbo ebo);

        void onLongClicked(int position, View itemView);
    }

    /**
     * Each action pairs a numeric id with the string resource for its label.
     */
    public enum Action {
        UnBuddy(101, R.string.bdd_system_common_btn_unblock),
        ;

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
         * Linear scan over values(); returns UnBuddy for 101 and null for any id with no match.
         */
        public static Action parseId(int id) {
            for (Action a : values()) {
                if (a.getId() == id) {
                    return a;
                }
            }
            return null;
        }
    }
}
