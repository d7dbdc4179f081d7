package com.cydador.bdd.android.ui.social;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.belvalia.vcall.ui.BuddyCallStarter;
import com.cydador.acc.android.ui.Starter;
import com.cydador.acc.android.util.NoteInfoUtil_;
import com.cydador.bdd.android.starter.Starter713;
import com.cydador.bdd.android.ui.userInfoView.MemberViewStarter;
import com.ralvovo.ama.util.SwipeListAdapter;

import java.util.List;

/**
 * Rows of the social list for the checked tenant tab: groups and buddies, their pending requests and
 * the empty-tab row. My groups and my buddies swipe open to their wall, settings, members or call
 * buttons; a long press opens the same actions as the fragment's context menu. Clicks are handed to
 * the owning fragment, which opens the screens and clears the "new" markers.
 */
public class SocialListAdapter extends SwipeListAdapter<SocialListItem> {

    private final BDD750M1SocialListFragment fragment;
    private final GroupItemListenerImpl groupItemListener = new GroupItemListenerImpl();
    private final BuddyItemListenerImpl buddyItemListener = new BuddyItemListenerImpl();
    private final BuddyReqItemListenerImpl buddyReqItemListener = new BuddyReqItemListenerImpl();

    public SocialListAdapter(Context context, List<SocialListItem> items, BDD750M1SocialListFragment fragment) {
        super(context, 0, items);
        this.fragment = fragment;
    }

    /**
     * The Type ordinal is the view type, so a recycled view always matches the item's row class.
     */
    @Override
    public int getItemViewType(int position) {
        return getItem(position).getItemType().ordinal();
    }

    @Override
    public int getViewTypeCount() {
        return SocialListItem.Type.values().length;
    }

    /**
     * The empty-tab row is only a hint and cannot be clicked.
     */
    @Override
    public boolean isEnabled(int position) {
        return getItem(position).getItemType() != SocialListItem.Type.EMPTY_VIEW;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        SocialListItem item = getItem(position);
        // The divider under the last row would double the list's own bottom edge.
        boolean isLast = position == getCount() - 1;

        switch (item.getItemType()) {
            case MY_GROUP:
            case BizzGroup:
                if (v == null) {
                    v = GroupItemView_.build(getContext());
                    fragment.registerForContextMenu(v);
                }
                GroupItemView groupView = (GroupItemView) v;
                groupView.setListener(groupItemListener);
                groupView.update((SocialGroup) item);
                groupView.setDividerVisible(!isLast);
                break;
            case GROUP_INCOMING_REQ:
            case GROUP_OUTGOING_REQ:
                if (v == null) {
                    v = GroupItemView_.build(getContext());
                }
                GroupItemView reqGroupView = (GroupItemView) v;
                reqGroupView.setListener(groupItemListener);
                reqGroupView.update((SocialGroup) item, true);
                reqGroupView.setDividerVisible(!isLast);
                break;
            case MY_BUDDY:
                if (v == null) {
                    v = BuddyItemView_.build(getContext());
                    fragment.registerForContextMenu(v);
                }
                BuddyItemView buddyView = (BuddyItemView) v;
                buddyView.setBuddyItemListener(buddyItemListener);
                buddyView.update((SocialBuddy) item);
                buddyView.setDividerVisible(!isLast);
                break;
            case BUDDY_INCOMING_REQ:
            case BUDDY_OUTGOING_REQ:
                if (v == null) {
                    v = BuddyItemView_.build(getContext());
                }
                BuddyItemView reqBuddyView = (BuddyItemView) v;
                reqBuddyView.setBuddyReqItemListener(buddyReqItemListener);
                reqBuddyView.update((SocialBuddyReq) item);
                reqBuddyView.setDividerVisible(!isLast);
                break;
            case EMPTY_VIEW:
                if (v == null) {
                    v = SocialEmptyView_.build(getContext());
                }
                ((SocialEmptyView) v).bind((SocialEmptyItem) item);
                break;
            default:
                // The social list loader yields no other type; a new one needs a case here.
                throw new IllegalStateException("unexpected social list item " + item.getItemType());
        }
        return v;
    }

    /**
     * Only my own groups and buddies have the hidden button bars; requests and business groups stay
     * put.
     */
    private boolean isSwipeable(int position) {
        if (position < 0 || position >= getCount()) {
            return false;
        }
        SocialListItem.Type type = getItem(position).getItemType();
        return type == SocialListItem.Type.MY_GROUP || type == SocialListItem.Type.MY_BUDDY;
    }

    @Override
    public boolean canSwipeable(int position) {
        return isSwipeable(position);
    }

    @Override
    public boolean canSwipeLeft(int position) {
        return isSwipeable(position);
    }

    @Override
    public float getRightOffset(View v) {
        if (v instanceof GroupItemView) {
            return ((GroupItemView) v).getSwipeRightOffset();
        } else if (v instanceof BuddyItemView) {
            return ((BuddyItemView) v).getSwipeRightOffset();
        }
        return 0;
    }

    @Override
    public float getLeftOffset(View v) {
        if (v instanceof GroupItemView) {
            return ((GroupItemView) v).getSwipeLeftOffset();
        } else if (v instanceof BuddyItemView) {
            return ((BuddyItemView) v).getSwipeLeftOffset();
        }
        return 0;
    }

    @Override
    public void swipeRight(int position) {
        // Opening only reveals the buttons; their clicks do the work.
    }

    @Override
    public void swipeLeft(int position) {
        // Opening only reveals the buttons; their clicks do the work.
    }

    private FragmentActivity getActivity() {
        return fragment.getActivity();
    }

    /**
     * The long-pressed row was registered with the fragment, whose onCreateContextMenu lists the
     * row's visible actions.
     */
    private void showActions(View anchor) {
        if (anchor != null && fragment.isAdded()) {
            anchor.showContextMenu();
        }
    }

    private class GroupItemListenerImpl implements GroupItemView.GroupItemListener {

        @Override
        public void onHeadPhotoClicked(SocialGroup item) {
            fragment.openGroupView(item);
        }

        @Override
        public void onFuncClicked(SocialGroup item) {
            fragment.openGroupDoPage(item);
        }

        @Override
        public void onLongClicked(View anchor) {
            showActions(anchor);
        }

        @Override
        public void onFrontViewClicked(SocialGroup item) {
            fragment.openGroupDoPage(item);
        }

        @Override
        public void onWallClicked(SocialGroup item) {
            Starter713.startBDD713M1(getActivity(), item.getTid());
        }

        @Override
        public void onSettingClicked(SocialGroup item) {
            Starter.startBDDCustomInGroupSetting(getActivity(), item.getTid(), item.getMobDispGroupData());
        }

        @Override
        public void onMemberListClicked(SocialGroup item) {
            Starter.startBDDCustom737M1GroupsMemberListFragment(getActivity(), item.getTid());
        }

        @Override
        public void onNewItemHandled(SocialGroup item) {
            fragment.bgUnmarkGroupIsNew(item.getTid(), item.getDid());
        }

        @Override
        public void onIncomingReqClicked(SocialGroup item) {
            fragment.openGroupView(item);
        }

        @Override
        public void onOutgoingReqClicked(SocialGroup item) {
            fragment.openGroupView(item);
        }

        @Override
        public void onIncomingFuncClicked(SocialGroup item) {
            fragment.openGroupView(item);
        }

        @Override
        public void onOutgoingReqFuncClicked(SocialGroup item) {
            fragment.openGroupView(item);
        }
    }

    /**
     * My buddies only come as SocialBuddy rows, so the cast in each callback holds.
     */
    private class BuddyItemListenerImpl implements BuddyItemView.BuddyItemListener<SocialBuddyInfo> {

        @Override
        public void onFuncClicked(SocialBuddyInfo info) {
            fragment.openBelvaLiaPage((SocialBuddy) info);
        }

        @Override
        public void onWallClicked(SocialBuddyInfo info) {
            Starter713.startBuddyWall(getActivity(), ((SocialBuddy) info).getDispBuddyData());
        }

        @Override
        public void onSettingClicked(SocialBuddyInfo info) {
            SocialBuddy buddy = (SocialBuddy) info;
            Starter.startBDDCustom709M1BuddySettingsFragment(getActivity(), buddy.getDid(), buddy.getUid());
        }

        @Override
        public void onMakeCallClicked(SocialBuddyInfo info) {
            SocialBuddy buddy = (SocialBuddy) info;
            if (BuddyCallStarter.checkBeforeStart(getActivity(), buddy.getTid(), buddy.getDid())) {
                BuddyCallStarter.startBuddyCall(getActivity(), buddy.getTid(), null);
            }
        }

        @Override
        public void onHeadPhotoClicked(SocialBuddyInfo info) {
            fragment.openBuddyView((SocialBuddy) info);
        }

        @Override
        public void onFrontViewClicked(SocialBuddyInfo info) {
            fragment.openBelvaLiaPage((SocialBuddy) info);
        }

        @Override
        public void onLongClicked(View view) {
            showActions(view);
        }

        @Override
        public void onNewItemHandled(SocialBuddyInfo info) {
            fragment.bgUnmarkBuddyIsNew(info.getUid(), ((SocialBuddy) info).getDid());
        }
    }

    private class BuddyReqItemListenerImpl implements BuddyItemView.BuddyReqItemListener<SocialBuddyInfo> {

        @Override
        public void onIncomingReqClicked(SocialBuddyInfo info) {
            SocialBuddyReq req = (SocialBuddyReq) info;
            // Seeing the invitation clears its red dot; the int cast keeps the low 32 bits of the
            // oid, as the note preference key does elsewhere.
            NoteInfoUtil_.getInstance_(getContext()).setPrefBuddiesBeInvite((int) req.getUserOid(), false);
            MemberViewStarter.startFromSocialListOrChatList(getActivity(), req.getDid(), req.getUid());
        }

        @Override
        public void onOutgoingReqClicked(SocialBuddyInfo info) {
            SocialBuddyReq req = (SocialBuddyReq) info;
            MemberViewStarter.startFromSocialListOrChatList(getActivity(), req.getDid(), req.getUid());
        }
    }
}
