/*
 * Renders one group row of a social list and sends its taps to a GroupItemListener. The
 * two-argument update lays the row out as a pending invitation or join request. The one-argument
 * update lays it out as a joined or business group, with a lower bar of icon and count badges
 * built by setLowerBarInfos. Badge views are created inside lowerBar on first use, keyed by the
 * ID_ constants as view ids, and later calls change only their visibility and text. Every handler
 * reads the socialGroup field set by the last update, and the view fields must be bound before any
 * update runs.
 */
package com.cydador.bdd.android.ui.social;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.acc.android.data.GroupTypeEnum;
import com.cydador.acc.android.data.TenantTypeEnum;
import com.cydador.acc.android.data.TenantUserTypeEnum;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.imageloader.source.GroupPhotoSource;
import com.cydador.bdd.android.util.BddDataPoint;
import com.cydador.bdd.android.util.UserType;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.util.AppType;
import com.ralvovo.ama.util.DisplayUtil;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.solrotor.abs.android.AbsCoreDataPoint;

import java.util.HashMap;
import java.util.Map;

public class GroupItemView extends LinearLayout implements
		SocialListSwipeItemAction {

	/**
	 * These are the view ids given to the badge children of lowerBar and used to find them again,
	 * so each must be distinct for findViewById to return the right badge.
	 */
	private static final int ID_NUM_OF_MEMBER = 2;
	private static final int ID_NUM_OF_JOIN_REQUEST = 3;
	private static final int ID_OWNER = 4;
	private static final int ID_NEW_NOTE = 5;
	private static final int ID_GROUP_TYPE = 6;
	private static final int ID_ADMIN = 7;
	private static final int ID_GROUP_TYPE_FAMILY = 8;
	private static final int ID_GROUP_TYPE_FRIENDS = 9;
	private static final int ID_GROUP_TYPE_BUDDY = 16;
	private static final int ID_GROUP_TYPE_DOMAIN = 17;
	private static final int ID_GROUP_NEW_JOINED = 18;
	private static final int ID_GROUP_BIZ = 19;

	protected CoreApplication app;

	protected RelativeLayout front;

	protected LinearLayout functionBar;

	protected LinearLayout appBar;

	protected ImageView groupPhoto;

	protected TextView groupName;

	protected LinearLayout lowerBar;

	protected TextView functionBtn;

	protected View wallBtn;

	protected View settingBtn;

	protected View memberListBtn;

	protected TextView statusText;
	
	protected View divider;

	protected DisplayUtil displayUtil;

	protected SkyMobileSetting settings;

	/**
	 * Holds the swipe actions this row offers. initActionVisibility sets Wall, Setting and
	 * MemberList to true, and the getter hands out this map itself.
	 */
	private Map<SocialListSwipeItem, Boolean> actionVisibility = new HashMap<SocialListSwipeItem, Boolean>();

	/**
	 * Passed as val for business groups, where -1 is the value setLowerBarInfos turns into the
	 * official account label.
	 */
	private Integer officialName = -1;
	private GroupItemListener listener;
	private SocialGroup socialGroup;

	public GroupItemView(Context context) {
		super(context);
	}

	/**
	 * Runs once the view fields are bound, so the swipe action defaults exist before the list asks
	 * for them.
	 */
	protected void initAfterViews() {
		initActionVisibility();
	}

	private void initActionVisibility() {
		setActionVisibility(SocialListSwipeItem.Wall, true);
		setActionVisibility(SocialListSwipeItem.Setting, true);
		setActionVisibility(SocialListSwipeItem.MemberList, true);
	}

	/**
	 * Both the whole row and the function button go to onPendingFuncClickListener. The button
	 * loses its text and shows the invite drawable, and the status text and the unread background
	 * are shown.
	 */
	public void update(final SocialGroup group, final boolean disableAction) {
		if (getContext() == null)
			return;

		// This must be set before setGroupDisplayUI, which reads this field rather than its
		// argument.
		this.socialGroup = group;
		setGroupDisplayUI(group);
		
		setOnClickListener(onPendingFuncClickListener);
		functionBtn.setOnClickListener(onPendingFuncClickListener);
		functionBtn.setText("");
		functionBtn.setBackgroundResource(R.drawable.btn_do_invite);
		statusText.setText(R.string.bdd_731m_2_info_newInvites);
		statusText.setVisibility(View.VISIBLE);
		front.setBackgroundResource(AppType.isBuddyType(app) ? R.color.noti_back_unread_bd
				: R.color.noti_back_unread_wd);
	}

	/**
	 * Does nothing if the view has no context.
	 */
	public void update(final SocialGroup group) {
		if (getContext() == null)
			return;

		// Hides the status text that the pending-item overload makes visible.
		statusText.setVisibility(View.GONE);
		this.socialGroup = group;

		setGroupDisplayUI(group);
		// The function button shows text only for statuses setFuncDescription does not hide, such
		// as MyGroup.
		setFuncDescription(getFunctionNameRes(this.socialGroup.getStatus()));
		groupPhoto.setOnClickListener(onPhotoClickListener);
		front.setOnClickListener(onFrontViewClickListener);

		// Business groups get a white background and only the official badge. The early return
		// skips the long-click handler, the count and type badges, and the function, wall, setting
		// and member list handlers. Other groups get the unread color when new, which differs in
		// the buddy app, and white otherwise.
		if (GroupTypeEnum.BizGroup == group.getStatus()) {
			front.setBackgroundResource(android.R.color.white);
			// Because val is -1, the official label shows whether or not the tenant type is
			// ForBiz.
			setLowerBarInfos(
					R.drawable.ic_official_20,
					officialName,
					ID_GROUP_BIZ,
					TenantTypeEnum.ForBiz.equals(this.socialGroup
							.getMobDispGroupData().getTenantType()), true);
			return;
		} else
			front.setBackgroundResource(group.isNewGroup() ? (AppType
					.isBuddyType(app) ? R.color.noti_back_unread_bd
					: R.color.noti_back_unread_wd) : android.R.color.white);

		front.setOnLongClickListener(onFrontViewLongClickListener);

		// Member count badge: a count of 0 hides it, and 12 members shows "12".
		setLowerBarInfos(R.drawable.ic_people, this.socialGroup
				.getMobDispGroupData().getNumOfMembers(), ID_NUM_OF_MEMBER,
				true, false);
		// The pending join request count shows only to users whose group user type is not Member,
		// and only when it is above 0.
		setLowerBarInfos(R.drawable.ic_approval, this.socialGroup
				.getMobDispGroupData().getPendingReqCnt(), ID_NUM_OF_JOIN_REQUEST,
				!TenantUserTypeEnum.Member.equals(this.socialGroup
						.getMobDispGroupData().getGroupUserType()), false);

		// The tenant type is one value compared with distinct constants, so at most one of the
		// work, family, friend and general icons is visible.
		setLowerBarInfos(
				R.drawable.icon_bdd731m_forwork,
				null,
				ID_GROUP_TYPE,
				TenantTypeEnum.ForWork.equals(this.socialGroup
						.getMobDispGroupData().getTenantType()), true);
		setLowerBarInfos(
				R.drawable.ic_bdd731m_forfamily,
				null,
				ID_GROUP_TYPE_FAMILY,
				TenantTypeEnum.ForFamily.equals(this.socialGroup
						.getMobDispGroupData().getTenantType()), true);
		setLowerBarInfos(
				R.drawable.ic_bdd731m_forfriend,
				null,
				ID_GROUP_TYPE_FRIENDS,
				TenantTypeEnum.ForFriend.equals(this.socialGroup
						.getMobDispGroupData().getTenantType()), true);

		// The General type icon is created only in the buddy app, so in other apps that badge
		// never exists in lowerBar.
		if (AppType.isBuddyType(app)) {
			setLowerBarInfos(
					R.drawable.ic_bdd731m_forpublic,
					null,
					ID_GROUP_TYPE_BUDDY,
					TenantTypeEnum.General.equals(this.socialGroup
							.getMobDispGroupData().getTenantType()), true);
		}
		// The owner and admin icons follow UserType's checks of the group user type.
		setLowerBarInfos(R.drawable.ic_owner, null, ID_OWNER, UserType
				.identifyOwner(this.socialGroup.getMobDispGroupData()
						.getGroupUserType()), true);
		setLowerBarInfos(R.drawable.ic_admin, null, ID_ADMIN, UserType
				.identifyAdmin(this.socialGroup.getMobDispGroupData()
						.getGroupUserType()), true);
		setLowerBarInfos(R.drawable.ic_new, null,
				ID_GROUP_NEW_JOINED, group.isNewGroup(), true);
		setLowerBarInfos(getDomainIconResId(), null,
				ID_GROUP_TYPE_DOMAIN, group.isDomainGroup(), true);

		// These are bound on every update of this kind and replace any earlier handlers on the
		// same views.
		functionBtn.setOnClickListener(onFuncClickListener);
		wallBtn.setOnClickListener(onWallClickListener);
		settingBtn.setOnClickListener(onSettingListener);
		memberListBtn.setOnClickListener(onMemberListListener);
	}

	private Integer getDomainIconResId() {
		AppType.isBuddyType(getContext());
		return R.drawable.ic_all;
	}

	public void setListener(final GroupItemListener itemListener) {
		this.listener = itemListener;
	}

	/**
	 * Shows the trimmed display name of socialGroup and its photo at Tiny size, keyed by its tid.
	 */
	private void setGroupDisplayUI(final SocialGroup group) {
		String displayName = this.socialGroup.getDisplayName();
		// load head photo
		BDDImageLoader.loadPhoto(groupPhoto,
				new GroupPhotoSource(this.socialGroup.getTid(),
						ImageSizeEnum.Tiny));
		groupName.setText(displayName.trim());

		// align to the parent's top
		View group_list_item_name_status_layout = findViewById(R.id.group_list_item_name_status_layout);
		// The cast requires the name and status layout to sit in a RelativeLayout, and the rule
		// pins it to the parent's top on each call.
		RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) group_list_item_name_status_layout
				.getLayoutParams();
		// In RelativeLayout a non-zero value enables a verb rule.
		p.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		group_list_item_name_status_layout.setLayoutParams(p);
	}

	public SocialGroup getSocialGroup() {
		return socialGroup;
	}

	/**
	 * Maps the group status to the function button text, and gives 0 for statuses not listed.
	 */
	private int getFunctionNameRes(GroupTypeEnum status) {
		int functionNameRes = 0;
		switch (status) {
		case BizGroup:
			functionNameRes = R.string.grouptypeenum_bizgroup;
			break;
		case MyGroup:
			functionNameRes = R.string.bdd_731m_1_btn_do;
			break;
		case JoinRequestGroup:
			functionNameRes = R.string.bdd_731m_1_separator_outgoing;
			break;
		case PendingInvitationGroup:
			functionNameRes = R.string.bdd_731m_1_separator_incoming;
			break;
		default:
			break;
		}
		return functionNameRes;
	}

	/**
	 * The incoming, outgoing and business text ids hide the button with INVISIBLE, which keeps its
	 * space in the layout. Any other id, such as MyGroup's, makes it visible with that text.
	 */
	private void setFuncDescription(final int functionNameRes) {
		if (R.string.bdd_731m_1_separator_incoming != functionNameRes
				&& R.string.bdd_731m_1_separator_outgoing != functionNameRes
				&& R.string.grouptypeenum_bizgroup != functionNameRes) {
			functionBtn.setVisibility(View.VISIBLE);
			functionBtn.setText(functionNameRes);
		} else {
			functionBtn.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * setup the info on LowerBar with the specified icon and the number value
	 * 
	 * @param iconId
	 *            the id of the icon
	 * @param val
	 *            the value shown beside the icon; if the value is null,
	 *            only the icon is shown
	 * @param tag
	 *            the index to distinct this data
	 * @param isShow
	 *            whether this data is visible
	 * @param addSpaces
	 *            false mean the distance between others is closer than them
	 *            others.
	 */
	public void setLowerBarInfos(int iconId, Integer val, int tag,
			boolean isShow, boolean addSpaces) {

		// A null val builds an icon-only ImageView, and any other value builds a TextView badge
		// with the icon as its left drawable.
		if (val == null) {

			// The lookup by tag means each badge is created once. iconId and spacing apply only on
			// that first call, and later calls only change visibility or text.
			ImageView imageView = (ImageView) lowerBar.findViewById(tag);
			if (null == imageView) {
				// draw the icon
				int size = (int) (tag == ID_GROUP_TYPE_DOMAIN ? this.displayUtil
						.getPxFromDp(18) : this.displayUtil.getPxFromDp(18));
				LayoutParams params = new LayoutParams(size, size);
				params.gravity = Gravity.CENTER_VERTICAL;
				imageView = new ImageView(getContext());
				imageView.setId(tag);
				imageView.setImageResource(iconId);

				// The first child of lowerBar gets no left margin. Later icons get 3 dp when
				// addSpaces is set and 0 otherwise.
				if (lowerBar.getChildCount() > 0) {
					if (addSpaces)
						params.leftMargin = (int) this.displayUtil
								.getPxFromDp(3);
					else
						params.leftMargin = (int) this.displayUtil
								.getPxFromDp(0);
				}

				lowerBar.addView(imageView, params);
			}
			imageView.setVisibility(isShow ? View.VISIBLE : View.GONE);
		} else {

			LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			TextView textView = (TextView) lowerBar.findViewById(tag);
			if (textView == null) {
				// Inflated with no root, so the params built above decide its size.
				textView = (TextView) LayoutInflater.from(getContext())
						.inflate(R.layout.bdd_731m_lowerbar_desc, null);
				Drawable drawable = getResources().getDrawable(iconId);
				// the size of the icon :(18, 18)
				int imgSize = (int) displayUtil.getPxFromDp(18);
				drawable.setBounds(0, 0, imgSize, imgSize);
				textView.setCompoundDrawables(drawable, null, null, null);
				textView.setCompoundDrawablePadding(0);
				textView.setGravity(Gravity.CENTER_VERTICAL);
				textView.setId(tag);

				// Text badges get 1 dp before them unless they come first, whatever addSpaces
				// says.
				if (lowerBar.getChildCount() > 0)
					params.leftMargin = (int) displayUtil.getPxFromDp(1);

				lowerBar.addView(textView, params);
			}

			// The badge shows the number only when val is above 0 and isShow holds, so 3 gives
			// "3". The value -1 shows the official account label even when isShow is false, and 0
			// or other values hide the badge.
			if (val.intValue() > 0 && isShow) {
				textView.setVisibility(View.VISIBLE);
				textView.setText(String.valueOf(val));
			} else if (val.intValue() == -1) {
				textView.setVisibility(View.VISIBLE);
				// show the official account label
				textView.setText(getContext().getString(R.string.bdd_system_common_listItem_officialAccount));
			} else
				textView.setVisibility(View.GONE);
		}
	}

	/**
	 * Returns how far the row must slide to uncover appBar, which is screen width minus bar width:
	 * a screen of 1080 and a bar of 300 give 780. It returns 0 before the bar is bound.
	 */
	public float getSwipeLeftOffset() {
		if (appBar == null)
			return 0;
		return this.displayUtil.getScreenWidth() - appBar.getWidth();
	}

	/**
	 * Same as the left offset, measured against functionBar instead.
	 */
	public float getSwipeRightOffset() {
		if (this.functionBar == null)
			return 0;
		return this.displayUtil.getScreenWidth() - this.functionBar.getWidth();
	}

	/**
	 * Callbacks for a joined-group row. It extends the pending-request callbacks so one listener
	 * serves both layouts.
	 */
	public interface GroupItemListener extends GroupReqItemListener {
		void onHeadPhotoClicked(SocialGroup item);

		void onFuncClicked(SocialGroup item);

		void onLongClicked(View anchor);

		void onFrontViewClicked(SocialGroup item);

		void onWallClicked(SocialGroup item);

		void onSettingClicked(SocialGroup item);

		void onMemberListClicked(SocialGroup item);
		
		void onNewItemHandled(SocialGroup item);
	}

	public interface GroupReqItemListener {
		void onIncomingReqClicked(SocialGroup item);

		void onOutgoingReqClicked(SocialGroup item);

		void onIncomingFuncClicked(SocialGroup item);

		void onOutgoingReqFuncClicked(SocialGroup item);
	}

	/**
	 * Records a GroupsDo data point for the current domain. It then routes pending invitations to
	 * onIncomingFuncClicked and every other status to onOutgoingReqFuncClicked.
	 */
	OnClickListener onPendingFuncClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			BddDataPoint.track103A(AbsCoreDataPoint.ActionEnum103A.GroupsDo,
					settings.getCurrentDomainId());
			if (socialGroup.getStatus() == GroupTypeEnum.PendingInvitationGroup)
				listener.onIncomingFuncClicked(socialGroup);
			else
				listener.onOutgoingReqFuncClicked(socialGroup);
		}
	};

	/**
	 * Each handler below first reports onNewItemHandled when the group data is new and of MyGroup
	 * type, then sends its own callback. Nothing happens while no listener is set.
	 */
	private OnClickListener onPhotoClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if (listener != null) {
				if (socialGroup.getMobDispGroupData().isNew() && GroupTypeEnum.MyGroup.equals(socialGroup.getMobDispGroupData().getGroupType())) {
					listener.onNewItemHandled(socialGroup);
				}
				listener.onHeadPhotoClicked(socialGroup);
			}
		}
	};

	private OnClickListener onFrontViewClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if (listener != null) {
				if (socialGroup.getMobDispGroupData().isNew() && GroupTypeEnum.MyGroup.equals(socialGroup.getMobDispGroupData().getGroupType())) {
					listener.onNewItemHandled(socialGroup);
				}
				listener.onFrontViewClicked(socialGroup);
			}
		}
	};

	/**
	 * Returning true consumes the long press so no click follows, and the listener gets this row
	 * view as the anchor.
	 */
	private OnLongClickListener onFrontViewLongClickListener = new OnLongClickListener() {
		@Override
		public boolean onLongClick(View v) {
			if (listener != null) {
				if (socialGroup.getMobDispGroupData().isNew() && GroupTypeEnum.MyGroup.equals(socialGroup.getMobDispGroupData().getGroupType())) {
					listener.onNewItemHandled(socialGroup);
				}
				listener.onLongClicked(GroupItemView.this);
			}
			return true;
		}
	};

	/**
	 * Like the pending button, this also records a GroupsDo data point before calling the
	 * listener.
	 */
	private OnClickListener onFuncClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			BddDataPoint.track103A(AbsCoreDataPoint.ActionEnum103A.GroupsDo,
					settings.getCurrentDomainId());
			if (listener != null) {
				if (socialGroup.getMobDispGroupData().isNew() && GroupTypeEnum.MyGroup.equals(socialGroup.getMobDispGroupData().getGroupType())) {
					listener.onNewItemHandled(socialGroup);
				}
				listener.onFuncClicked(socialGroup);
			}
		}
	};

	private OnClickListener onWallClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if (listener != null) {
				if (socialGroup.getMobDispGroupData().isNew() && GroupTypeEnum.MyGroup.equals(socialGroup.getMobDispGroupData().getGroupType())) {
					listener.onNewItemHandled(socialGroup);
				}
				listener.onWallClicked(socialGroup);
			}
		}
	};

	private OnClickListener onSettingListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if (listener != null) {
				if (socialGroup.getMobDispGroupData().isNew() && GroupTypeEnum.MyGroup.equals(socialGroup.getMobDispGroupData().getGroupType())) {
					listener.onNewItemHandled(socialGroup);
				}
				listener.onSettingClicked(socialGroup);
			}
		}
	};

	private OnClickListener onMemberListListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if (listener != null) {
				if (socialGroup.getMobDispGroupData().isNew() && GroupTypeEnum.MyGroup.equals(socialGroup.getMobDispGroupData().getGroupType())) {
					listener.onNewItemHandled(socialGroup);
				}
				listener.onMemberListClicked(socialGroup);
			}
		}
	};

	@Override
	public void onMakeCallClick() {

	}

	/**
	 * Swipe actions call the listener directly, without the onNewItemHandled step that the row's
	 * buttons perform.
	 */
	@Override
	public void onWallClick() {
		if (listener != null)
			listener.onWallClicked(socialGroup);
	}

	@Override
	public void onSettingClick() {
		if (listener != null)
			listener.onSettingClicked(socialGroup);
	}

	@Override
	public void onMemberListClick() {
		if (listener != null)
			listener.onMemberListClicked(socialGroup);
	}

	/**
	 * No-op when the layout has no divider.
	 */
	public void setDividerVisible(boolean visible) {
		if (divider != null)
			divider.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	@Override
	public Map<SocialListSwipeItem, Boolean> getActionVisibility() {
		return actionVisibility;
	}

	@Override
	public void setActionVisibility(SocialListSwipeItem index, boolean visible) {
		actionVisibility.put(index, visible);
	}
}
