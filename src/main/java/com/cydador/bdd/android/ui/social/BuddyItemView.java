/*
 * Renders one row of a social buddy list and routes its taps to listeners. Both update overloads
 * first run setBuddyDisplayUI, which loads the photo, name and status line and stores the item for
 * the swipe actions. Each overload then wires its own click handlers: request rows report to the
 * BuddyReqItemListener and buddy rows to the BuddyItemListener. Most buddy-row handlers first call
 * onNewItemHandled while the item is still new. The child view fields are filled by the
 * BuddyItemView_ subclass after inflation, so update and the swipe offsets need that to have
 * happened first.
 */
package com.cydador.bdd.android.ui.social;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.data.cache.BuddyStatus;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.imageloader.source.UserPhotoSource;
import com.cydador.bdd.android.util.BddDataPoint;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.util.AppType;
import com.ralvovo.ama.util.DisplayUtil;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.StringUtil;
import com.solrotor.abs.android.AbsCoreDataPoint;

import java.util.HashMap;
import java.util.Map;

public class BuddyItemView extends LinearLayout implements SocialListSwipeItemAction {

    /**
     * Read only to pick the unread background color by app type.
     */
    protected CoreApplication app;

    protected RelativeLayout front;
    protected LinearLayout functionBar;
    protected LinearLayout appBar;
    protected ImageView buddyPhoto;
    protected TextView name;
    protected TextView statusText;
    protected TextView functionBtn;
    protected View wallBtn;
    protected View profileBtn;
    protected View makeCallBtn;
    protected View divider;

    /**
     * Supplies the screen width for the swipe offsets.
     */
    protected DisplayUtil displayUtil;
    protected SkyMobileSetting setting;

    /**
     * Last item bound by either update overload; the swipe callbacks below act on it.
     */
    private SocialBuddyInfo socialBuddyInfo;
    private BuddyItemListener<SocialBuddyInfo> buddyItemLister;
    private BuddyReqItemListener<SocialBuddyInfo> buddyReqItemLister;
    /**
     * Holds only the keys set through setActionVisibility; after initAfterViews these are Wall,
     * Setting and MakeCall, all true.
     */
    private Map<SocialListSwipeItem, Boolean> actionVisibility = new HashMap<>();

    public BuddyItemView(Context context) {
        super(context);
    }

    /**
     * Runs once the subclass has looked up every child view, so the swipe actions start visible.
     */
    protected void initAfterViews() {
        initActionVisibility();
    }

    private void initActionVisibility() {
        setActionVisibility(SocialListSwipeItem.Wall, true);
        setActionVisibility(SocialListSwipeItem.Setting, true);
        setActionVisibility(SocialListSwipeItem.MakeCall, true);
    }

    /**
     * Binds a pending buddy request; the status field decides between the outgoing and incoming
     * layouts.
     */
    public void update(final SocialBuddyReq req) {
        // A view with no context cannot load resources, so binding is skipped entirely.
        if (getContext() == null) return;

        setBuddyDisplayUI(req);
        // In the incoming branch the later setOnClickListener makes the button clickable again,
        // because Android's setOnClickListener sets clickable to true.
        functionBtn.setClickable(false);

        // An outgoing request gets the waiting text on an invisible button, so nothing on the row
        // invites a tap except the row itself.
        if (req.getStatus() == BuddyStatus.RequestSent) {
            functionBtn.setText(R.string.bdd_750m_1_btn_waiting);
            functionBtn.setVisibility(View.INVISIBLE);

            // The listener sits on this whole item view, not on front, so the entire row reports
            // the outgoing request.
            setOnClickListener(view -> buddyReqItemLister.onOutgoingReqClicked(req));
        } else {
            // The invite drawable serves as the button face, so its text is cleared. The status
            // line is forced visible with the new-invites text, replacing whatever
            // setBuddyDisplayUI showed.
            functionBtn.setText("");
            functionBtn.setBackgroundResource(R.drawable.btn_do_invite);
            statusText.setText(R.string.bdd_731m_2_info_newInvites);
            statusText.setVisibility(View.VISIBLE);

            // Same unread color rule as new buddies in update(SocialBuddy).
            int colorRes = AppType.isBuddyType(app) ?
                    R.color.noti_back_unread_bd :
                    R.color.noti_back_unread_wd;
            front.setBackgroundResource(colorRes);

            front.setOnClickListener(view -> buddyReqItemLister.onIncomingReqClicked(req));
            // The button and the row body both end in onIncomingReqClicked; only the button also
            // records the tracking data point.
            functionBtn.setOnClickListener(view -> {
                //Track.
                BddDataPoint.track103A(AbsCoreDataPoint.ActionEnum103A.BuddiesDo, setting.getCurrentDomainId());

               buddyReqItemLister.onIncomingReqClicked(req);
            });
        }
    }

    /**
     * Binds an accepted buddy and wires every tap target to the BuddyItemListener.
     */
    public void update(final SocialBuddy buddy) {
        if (getContext() == null) return;

        setBuddyDisplayUI(buddy);
        // Every bind sets the background, so a color left by an earlier bind of this view is
        // replaced: unread color for a new buddy, white otherwise.
        front.setBackgroundResource(buddy.isNewBuddy() ?
                (AppType.isBuddyType(app) ?
                        R.color.noti_back_unread_bd :
                        R.color.noti_back_unread_wd
                ) :
                android.R.color.white);

        // Only the photo gets this handler; bindListener accepts any number of views.
        bindListener(view -> {
            if(buddy.getDispBuddyData().isNew()) buddyItemLister.onNewItemHandled(buddy);
            buddyItemLister.onHeadPhotoClicked(buddy);
        }, buddyPhoto);

        front.setOnClickListener(view -> {
          if(buddy.getDispBuddyData().isNew()) buddyItemLister.onNewItemHandled(buddy);
          buddyItemLister.onFrontViewClicked(buddy);
        });

        // Returning true consumes the long press, so no ordinary click follows it. The listener
        // receives this view, and can read the item back through getSocialBuddyInfo.
        front.setOnLongClickListener(view -> {
            if(buddyItemLister!= null) {
                if(buddy.getDispBuddyData().isNew()) buddyItemLister.onNewItemHandled(buddy);
                buddyItemLister.onLongClicked(BuddyItemView.this);
            }
            return true;
        });

        // Restores the text, clickability and visibility that update(SocialBuddyReq) may have
        // changed on this same view.
        functionBtn.setText(R.string.bdd_system_common_btn_do);
        functionBtn.setClickable(true);
        functionBtn.setVisibility(View.VISIBLE);
        functionBtn.setOnClickListener(view ->  {
            //Track.
            BddDataPoint.track103A(AbsCoreDataPoint.ActionEnum103A.BuddiesDo, setting.getCurrentDomainId());

            if (buddyItemLister != null) {
                if(buddy.getDispBuddyData().isNew()) buddyItemLister.onNewItemHandled(buddy);
                buddyItemLister.onFuncClicked(buddy);
            }
        });

        wallBtn.setOnClickListener(view -> {
            if (buddyItemLister != null) {
                if(buddy.getDispBuddyData().isNew()) buddyItemLister.onNewItemHandled(buddy);
                buddyItemLister.onWallClicked(buddy);
            }
        });

        // The profile button reports through onSettingClicked.
        profileBtn.setOnClickListener(view -> {
            if (buddyItemLister != null) {
                if(buddy.getDispBuddyData().isNew()) buddyItemLister.onNewItemHandled(buddy);
                buddyItemLister.onSettingClicked(buddy);
            }
        });

        makeCallBtn.setOnClickListener(view -> {
            if (buddyItemLister != null) {
                if(buddy.getDispBuddyData().isNew()) buddyItemLister.onNewItemHandled(buddy);
                buddyItemLister.onMakeCallClicked(buddy);
            }
        });
    }

    public void setBuddyItemListener(BuddyItemListener buddyItemLister) {
        this.buddyItemLister = buddyItemLister;
    }

    public void setBuddyReqItemListener(BuddyReqItemListener buddyReqItemLister) {
        this.buddyReqItemLister = buddyReqItemLister;
    }

    /**
     * Assigns one shared listener to each given view; with no views it does nothing.
     */
    private void bindListener(View.OnClickListener listener, View... views) {
        for (View view : views) view.setOnClickListener(listener);
    }

    /**
     * Fills the parts common to requests and buddies. The local statusText hides the field of the
     * same name, hence the explicit this.statusText below.
     */
    private void setBuddyDisplayUI(SocialBuddyInfo socialBuddyInfo) {
        this.socialBuddyInfo = socialBuddyInfo;

        // The tiny photo is keyed by the user id together with the current domain.
        UserPhotoSource source = new UserPhotoSource(socialBuddyInfo.getUid(), setting.getCurrentDomainId(), ImageSizeEnum.Tiny);
        BDDImageLoader.loadPhoto(buddyPhoto, source);

        String displayName = socialBuddyInfo.getDisplayName();
        name.setText(displayName);

        String statusText = socialBuddyInfo.getStatusText();

        boolean isNewBuddy = socialBuddyInfo.isNewBuddy();
        boolean hasStatusText = !StringUtil.isEmpty(statusText);

        // The new badge is drawn at the right end of the status line, independent of its text.
        if (isNewBuddy) {
            this.statusText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_new, 0);
        } else {
            this.statusText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        if (hasStatusText) {
            this.statusText.setText(statusText);
        } else {
            this.statusText.setText("");
        }

        // The line is hidden only when there is neither badge nor text. A new buddy with an empty
        // status shows just the badge; an old buddy with an empty status shows nothing.
        this.statusText.setVisibility(!isNewBuddy && !hasStatusText ? View.GONE : View.VISIBLE);
    }

    /**
     * Distance the row may slide to uncover the function bar. For example, a 1080 px screen and a
     * 300 px bar give 780. Returns 0 when the bar is absent from the layout.
     */
    public float getSwipeRightOffset() {
        if(functionBar == null) return 0;
        return displayUtil.getScreenWidth()-functionBar.getWidth();
    }

    /**
     * Same calculation for the left swipe against the app bar.
     */
    public float getSwipeLeftOffset() {
        if(appBar == null) return 0;
        return displayUtil.getScreenWidth()-appBar.getWidth();
    }

    public SocialBuddyInfo getSocialBuddyInfo() {
        return socialBuddyInfo;
    }

    public interface BuddyItemListener <T> {

        void onFuncClicked(T t);

        void onWallClicked(T t);

        void onSettingClicked(T t);

        void onMakeCallClicked(T t);

        void onHeadPhotoClicked(T t);

        void onFrontViewClicked(T t);

        void onLongClicked(View view);

        void onNewItemHandled(T t);
    }

    public interface BuddyReqItemListener<T> {
        void onIncomingReqClicked(T t);

        void onOutgoingReqClicked(T t);
    }

    /**
     * Buddy rows have no member list, so this swipe action does nothing.
     */
    @Override
    public void onMemberListClick() {
    }

    /**
     * Unlike the button handlers, the swipe callbacks pass the stored item and do not call
     * onNewItemHandled first.
     */
    @Override
    public void onWallClick() {
        if (buddyItemLister != null) {
            buddyItemLister.onWallClicked(socialBuddyInfo);
        }
    }

    @Override
    public void onSettingClick() {
        if (buddyItemLister != null) {
            buddyItemLister.onSettingClicked(socialBuddyInfo);
        }
    }

    @Override
    public void onMakeCallClick() {
        if (buddyItemLister != null) {
            buddyItemLister.onMakeCallClicked(socialBuddyInfo);
        }
    }

    /**
     * Returns the live map itself, so changes made by the caller affect this view.
     */
    @Override
    public Map<SocialListSwipeItem, Boolean> getActionVisibility() {
        return actionVisibility;
    }

    @Override
    public void setActionVisibility(SocialListSwipeItem swipeItem, boolean visible) {
        actionVisibility.put(swipeItem, visible);
    }

    /**
     * The divider may be missing from the layout, hence the null check.
     */
    public void setDividerVisible(boolean visible) {
        if (divider != null) {
            divider.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
