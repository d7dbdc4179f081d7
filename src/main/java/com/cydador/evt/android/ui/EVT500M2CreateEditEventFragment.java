/*
 * Drives a form that creates or edits a calendar event and sends it to the server. It holds the
 * form state: topic, start and end times, a location that is either a booked meeting room or a map
 * point, the invitees and the privacy setting. initView seeds that state from the event being
 * edited or from defaults, wires the date pickers and snapshots the form into changeCode so
 * isDataChange can detect edits. startUpdateOrCreateEbo validates the form, then sendNotification
 * builds an EventEbo. That object goes to the upload service when files are attached, and
 * otherwise to an AsyncTask that calls the create or update REST method. Each date change reloads
 * the list of free rooms.
 */
package com.cydador.evt.android.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.belvalia.bdc.android.wall.WallActivityIntf;
import com.belvalia.bdd.R;
import com.belvalia.map.ActivityWrapper;
import com.belvalia.map.LocationServiceProvider;
import com.belvalia.map.MapPickerResult;
import com.cydador.acc.android.data.GroupMemberData;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.acc.android.util.RecentPostPreferenceUtil;
import com.cydador.bdd.android.app.CacheUpdatedActionHelper;
import com.cydador.bdd.android.data.RecentPostData;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.data.cache.Member;
import com.cydador.bdd.android.ui.AssigneeInfoView;
import com.cydador.bdd.android.ui.BDDCustomCreateFragment;
import com.cydador.bdd.android.ui.BDDScvCreateActivity_;
import com.cydador.bdd.android.ui.SelectPrivacyView;
import com.cydador.bdt.android.ui.QuickAssigneeView;
import com.cydador.evt.android.data.EventEbo;
import com.cydador.evt.android.data.MemberTypeEnum;
import com.cydador.evt.android.data.PrivacyEnum;
import com.cydador.evt.android.resource.EVT500MRsc;
import com.cydador.evt.android.resource.EVT501MRsc;
import com.cydador.rms.android.data.BookingReqData;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.GeoPoint;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyListWrapper;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.DateUtil;
import com.ralvovo.ama.util.ErrorMessageUtil_;
import com.ralvovo.ama.util.PerformanceTuningUtils;
import com.ralvovo.ama.util.RequestCodeStore;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.widget.WheelView;
import com.ralvovo.ama.widget.datepicker.DatePickUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Fields such as tid, did, isFromMySelf, passNotice, fileList and changeCode are not declared in
 * this class, so they come from the base class.
 */
public class EVT500M2CreateEditEventFragment extends BDDCustomCreateFragment<BDDScvCreateActivity_> {
	private static final Logger logger = LoggerFactory.getLogger(EVT500M2CreateEditEventFragment.class);

	/**
	 * Scratch calendar shared by both date pickers and read by setDefaultDate for hour and minute;
	 * each picker sets every field from year down to millisecond, so earlier picks don't leak into
	 * later ones.
	 */
	private Calendar calendar;
	private EVT501MRsc evt501mRsc;
	private EVT500MRsc evt500mRsc;
	/**
	 * Uids of the chosen invitees; created once in onCreate and usually changed in place, but
	 * replaced by quick_assignee_view.getMember() for buddy groups.
	 */
	private ArrayList<String> assigneeList;
	/**
	 * Null means no invitee was chosen; validation rejects a null type when the uid list is also
	 * empty.
	 */
	private MemberTypeEnum assigneeType;

	/**
	 * Location mode flags: onSelectRoom and a place-picker result each set one flag and clear the
	 * other, while onDeleteRoom clears both.
	 */
	private boolean isBookedRoom = false;
	private boolean isSelectMap = false;
	/**
	 * True maps to PrivacyEnum.Private and false to Protected when the event is built.
	 */
	private boolean isOnlyAssignerShow = false;//privacy

	private String roomName;
	private Integer roomOid;
	/**
	 * Zero-based index into list_room, shared by the wheel picker and its confirm button.
	 */
	private int selectroomIndex = 0;

	/**
	 * Location text as loaded, used by isEventChanged as the baseline to compare against.
	 */
	private String eventPosition = "";//for compare create or edit position is changed
	private GeoPoint geoPoint;
	private String geoPlace;

	protected LinearLayout mEventStartDatetime;
	protected LinearLayout mEventEndDatetime;

	protected EditText mEventTopic;
	protected TextView mEventStartDate;
	protected TextView mEventStartTime;

	protected TextView mEventEndDate;
	protected TextView mEventEndTime;
	protected EditText mEventPosition;
	protected ImageView snapshot;
	/**
	 * Start and end are filled by editEventDetail or setDefaultDate before any picker or room
	 * query reads them; isValidDate requires start strictly before end.
	 */
	private Date mStartDate;
	private Date mEndDate;

	protected QuickAssigneeView quick_assignee_view;
	protected boolean mEdit;

	/**
	 * Event being edited, or null when creating; when present, sendNotification writes the form
	 * into this same object.
	 */
	protected EventEbo mEventInviteeEbo;

	private Integer bookingOid;

	protected GroupDao groupDao;

	/**
	 * Free rooms from the server, each with a label and a Double value holding the room oid; null
	 * until the first successful getRoomData.
	 */
	private List<LabelValueBean> list_room;

	protected AssigneeInfoView assigneeInfoView;

	protected SelectPrivacyView selectPrivacyView;

	protected LinearLayout map_click;

	protected LinearLayout layout_add_room;

	protected ImageView img_clear_room;

	protected LocationServiceProvider mapUtils = LocationServiceProvider.INSTANCE;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Taken at creation, so setDefaultDate later reads the hour and minute of this moment.
		calendar = Calendar.getInstance();
		evt501mRsc = RestRscHolder.getObjectMap(EVT501MRsc.class);
		evt500mRsc = RestRscHolder.getObjectMap(EVT500MRsc.class);
		assigneeList = new ArrayList<String>();
	}

	@Override
	public void sendNotification(boolean passNotice) {
		this.passNotice = passNotice;
		// In edit mode the loaded event itself is changed, so onPostExecute compares against
		// lastUpdateTime from this same object, which this method does not touch.
		EventEbo eventEbo = (mEventInviteeEbo != null) ? mEventInviteeEbo : new EventEbo();
		eventEbo.geoPlace = mEventPosition.getText().toString().trim();
		eventEbo.geoPoint = geoPoint;
		eventEbo.roomName = roomName;
		eventEbo.roomOid = roomOid;
		eventEbo.bookingOid = bookingOid;
		eventEbo.topic = mEventTopic.getText().toString().trim();

		// Privacy is written only when the selector is shown; otherwise the event keeps its loaded
		// or default privacy.
		if(selectPrivacyView.getVisibility() == View.VISIBLE) {
			if(isOnlyAssignerShow) {
				eventEbo.privacy = PrivacyEnum.Private;
			} else {
				eventEbo.privacy = PrivacyEnum.Protected;
			}
		}

		// RSVP is requested for every target except the user's own space.
		if(!isFromMySelf)
			eventEbo.rsvp = true;
		else eventEbo.rsvp = false;

		if(tempInfo != null) {
			eventEbo.getFileInfoList().addAll(tempInfo);
		}

		if(mMemoContent != null) {
			eventEbo.detail = mMemoContent;
		}
		eventEbo.previewUrls = urlList;

		eventEbo.eventStartTime = mStartDate;
		eventEbo.eventEndTime = mEndDate;
		eventEbo.allDayEvent = false;

		// Both branches fill invitees the same way; editing additionally copies eventOidEnc and
		// eventOid so the update finds the right event. With Single or Multiple and an empty uid
		// list, inviteeList is left as it was.
		if (!mEdit) {
			eventEbo.memberType = assigneeType;

			if(assigneeType == MemberTypeEnum.Multiple || assigneeType == MemberTypeEnum.Single) {
				if(assigneeList != null && !assigneeList.isEmpty()) {
					if (eventEbo.inviteeList == null) eventEbo.inviteeList = new ArrayList<String>();
					else eventEbo.inviteeList.clear();

					eventEbo.inviteeList.addAll(assigneeList);
				}
			} else {
				eventEbo.inviteeList = null;
			}
		} else {
			eventEbo.eventOidEnc = mEventInviteeEbo.eventOidEnc;
			eventEbo.eventOid = mEventInviteeEbo.eventOid;
			eventEbo.memberType = assigneeType;

			if(assigneeType == MemberTypeEnum.Multiple || assigneeType == MemberTypeEnum.Single) {
				if(assigneeList != null && !assigneeList.isEmpty()) {
					if (eventEbo.inviteeList == null) eventEbo.inviteeList = new ArrayList<String>();
					else eventEbo.inviteeList.clear();

					eventEbo.inviteeList.addAll(assigneeList);
				}
			} else {
				eventEbo.inviteeList = null;
			}
		}

		eventEbo.tid = tid;
		eventEbo.passNotice = this.passNotice;

		// Attached files go through the upload service with the event; without files the task
		// posts the event directly.
		if(fileList != null && fileList.size() > 0) {
			startUploadService(eventEbo, "evt", "Event", "attFiles");
		} else {
			UpdateOrCreate500MTask task = new UpdateOrCreate500MTask(getActivity());
			task.execute(eventEbo);
			manageAsyncTask(task);
		}
	}

	private class UpdateOrCreate500MTask extends AccAsyncTask<EventEbo, Void,
	RestResult<EventEbo>> {

		UpdateOrCreate500MTask(Context context) {
			super(context);
		}

		@Override
		protected RestResult<EventEbo> doInBackground(EventEbo... params) {
			final EventEbo ebo = params[0];
			final String topic = ebo.topic;
			final Ids ids = new Ids().tid(tid);
			if(mEdit) {
				return evt501mRsc.saveFromUpdate501M4Sync(ebo, ids);
			} else {
				return PerformanceTuningUtils.INSTANCE.send((success, performanceValue) -> {
							if(success) {
								// prefix the topic with the performance value
								ebo.topic = performanceValue + "_" + topic;
								return RestRscHolder.getObjectMap(EVT501MRsc.class).saveFromCreate501M4Sync(
										ebo, ids);

							} else {
								return RestRscHolder.getObjectMap(EVT501MRsc.class).saveFromCreate501M4Sync(
										ebo,ids);
							}
						}
				);
			}
		}

		@Override
		protected void onPostExecute(RestResult<EventEbo> ret) {
			super.onPostExecute(ret);
			if(getActivity() == null) return;
			if (ret != null && ret.isSuccess()) {
			    if(!mEdit || (ret.getEntity() != null && !mEventInviteeEbo.lastUpdateTime.equals(ret.getEntity().lastUpdateTime))){
				    wallUtils.setNeedsRefresh(true);
			        wallUtils.setEventNeedsRefresh(true);
			    }

				Intent intent = new Intent();
				intent.putExtra("data", ret.getEntity());
				getActivity().setResult(Activity.RESULT_OK, intent);
				getActivity().finish();
			}
		}
	}

	@Override
	public void startUpdateOrCreateEbo() {
		if(StringUtil.isEmpty(mEventTopic.getText().toString())) {
			ErrorMessageUtil_.getInstance_(getContext()).showMessageByClientErrorCode(getContext(), 609, null);
			return;
		}

		if(mEventTopic.getText().length() > 512){
			showDialog(getString(R.string.evt_500m_common_msg_topicLong));
			return;
		}

		if((isBookedRoom && mEventPosition.getText().length() > 100) 
				|| (isSelectMap && mEventPosition.getText().length() > 512)){
			showDialog(getString(R.string.evt_500m_common_msg_locationLong));
			return;
		}

		if(isBookedRoom && !checkIsHaveSelectedRoom()){
			showDialog(getString(R.string.evt_500m_105_ppContent_roomUnavailable));
			return;
		}

		// For buddy groups the quick view is the source of invitees: 0 uids gives null, 1 gives
		// Single, 2 or more give Multiple.
		if(isBuddyGroup()) {
			assigneeList = quick_assignee_view.getMember();
			if(assigneeList.size() == 0)
				assigneeType = null;
			else if(assigneeList.size() == 1)
				assigneeType = MemberTypeEnum.Single;
			else
				assigneeType = MemberTypeEnum.Multiple;
		}

		// Only the case of a null type with no uids is rejected; type All with an empty list
		// passes.
		if(assigneeType == null && assigneeList.size() == 0) {
			showDialog(getString(R.string.evt_500m_common_ppContent_noInvitee));
			return;
		}
		if(!isValidDate()){
			onAfterValidDay();
			return;
		}

		// Users are asked about notifying invitees only when editing an event outside their own
		// space whose time or place changed; every other path sends with passNotice false.
		if(mEdit && !isFromMySelf && isEventChanged()){
			sendNotificationConfirm();
		}else{
			sendNotification(false);
		}

	}

	protected void getDefaultAssignee(){
		List<Member> assigneeMembers = null;

		// Default invitees are all members of a buddy group, sorted so the change code is stable.
		// A member with a null uid stops the loop early; the members already added stay selected.
		if(buddyDao.isBuddyGroup(tid)){
			assigneeMembers = memberDao.getAllMemberByTid(tid);
			if((assigneeMembers == null || assigneeMembers.size() == 0))
				return;
			else{
				for(int i=0; i<assigneeMembers.size(); i++){
					Member member = assigneeMembers.get(i);
					if(member != null && member.uid != null){
						assigneeList.add(member.uid);
						continue;
					}else break;
				}
				if(assigneeList.size() > 1)
					Collections.sort(assigneeList);
				// Multiple is set even when only one uid was collected. Groups that are not buddy
				// groups default to All with an empty list.
				assigneeType = MemberTypeEnum.Multiple;
			}
		}else assigneeType = MemberTypeEnum.All;
		setupAssigneeView();
		initChangeCode();
		initSelectPrivacyView();
	}

	/**
	 * Snapshot that isDataChange rebuilds and compares. It joins topic, type name, uids with no
	 * separator, and the displayed date, time and location texts. For example, topic "Sync", type
	 * Multiple and uids a and b begin the string as "SyncMultipleab". Dates are compared through
	 * their formatted text, not their Date values.
	 */
	private void initChangeCode() {
		String uidStr = "";
		if(assigneeList != null && assigneeList.size() > 0){
			for(String uid : assigneeList){
				uidStr += uid;
			}
		}

		changeCode = mEventTopic.getText().toString()
				+ assigneeType
				+ uidStr
				+ mEventStartDate.getText().toString()
				+ mEventStartTime.getText().toString()
				+ mEventEndDate.getText().toString()
				+ mEventEndTime.getText().toString()
				+ mEventPosition.getText().toString()
				;
	}

	/**
	 * Hidden for All, for the user's own space and for buddy groups. When editing, it shows the
	 * stored privacy, and any value other than Protected counts as only-assignee. Each call sets
	 * the click listener again.
	 */
	protected void initSelectPrivacyView(){
		if(assigneeType == MemberTypeEnum.All || isFromMySelf || isBuddyGroup()) {
			selectPrivacyView.setVisibility(View.GONE);
		} else {
			selectPrivacyView.setVisibility(View.VISIBLE);
			selectPrivacyView.setOnClickListener( view ->{
				showPrivacyDialog();
			});
			if(mEventInviteeEbo != null) {
				selectPrivacyView.setPrivacyInfo(mEventInviteeEbo.privacy.toString(getActivity()));
				isOnlyAssignerShow = (mEventInviteeEbo.privacy != PrivacyEnum.Protected);
			}
		}
	}

	/**
	 * Invitee summary is shown only for ordinary groups, with All shown as the whole group.
	 */
	protected void setupAssigneeView(){
		if(isFromMySelf || isBuddyGroup()){
			assigneeInfoView.setVisibility(View.GONE);
		} else {
			assigneeInfoView.setTid(tid);
			assigneeInfoView.setInviteText(getActivity().getString(R.string.evt_500m_105_btn_selectInvitees));
			assigneeInfoView.setAssigneeInfo(assigneeList, assigneeType == MemberTypeEnum.All);
		}
	}

	/**
	 * The picker returns with SELECT_ASSIGNEE and is handled in onActivityResult.
	 */
	protected void onAssigneeClicked() {
		goToAssignMember(
				-1,
				((assigneeType == MemberTypeEnum.All)),
				assigneeList,
				RequestCodeStore.SELECT_ASSIGNEE);
	}

	/**
	 * Opens the map at the current point when there is one; otherwise it passes the typed location
	 * text instead of coordinates.
	 */
	protected void onChoosePosition() {
		if(geoPoint != null)
			mapUtils.startMapPicker(new ActivityWrapper(this), RequestCodeStore.PLACE_PICKER,
					geoPoint.getX(), geoPoint.getY(), null);
		else
			mapUtils.startMapPicker(new ActivityWrapper(this), RequestCodeStore.PLACE_PICKER,
					null, null, mEventPosition.getText().toString().trim());
	}

	@Override
	protected void sendPrivacySelect(boolean isOnlyAssignerShow) {
		if(isOnlyAssignerShow){
			this.isOnlyAssignerShow = false;
			selectPrivacyView.setPrivacyInfo(PrivacyEnum.Protected.toString(getActivity()));
		} else {
			this.isOnlyAssignerShow = true;
			selectPrivacyView.setPrivacyInfo(PrivacyEnum.Private.toString(getActivity()));
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			case RequestCodeStore.PLACE_PICKER:
				// The clear button appears whenever data comes back, even if no result can be read
				// from it.
				if(data != null){
					img_clear_room.setVisibility(View.VISIBLE);
				MapPickerResult result = mapUtils.getMapPickerResult(data);
				if (result != null) {
					geoPlace = result.getStyle1String();
					// The typed text is replaced only by a non-empty place name. Latitude goes to
					// X and longitude to Y, matching the order onChoosePosition passes back to the
					// picker. A map choice drops any selected room.
					if(StringUtil.isNonEmpty(geoPlace))
						mEventPosition.setText(geoPlace);
					geoPoint = new GeoPoint();
					geoPoint.setX(result.getLat());
					geoPoint.setY(result.getLng());
					mapUtils.setupStaticMapView(getActivity(), snapshot, result.getLat(), result.getLng(), null, null);
					snapshot.setVisibility(View.VISIBLE);
					isBookedRoom = false;
					isSelectMap = true;
					roomName = null;
					roomOid = null;
				}
				}
				break;
			case RequestCodeStore.SELECT_ASSIGNEE:
				// A cancelled or empty result leaves the invitees unchanged.
				if(resultCode != Activity.RESULT_OK || data == null) {
					return;
				}
				ArrayList<String> uidList = (ArrayList<String>) data.getSerializableExtra(GroupMemberData.class.getCanonicalName());
				boolean isSelectAllMemberList = data.getBooleanExtra("isSelectAllMemberList", false);
				assigneeList.clear();
				if(!uidList.isEmpty()) {
					assigneeList.addAll(uidList);
				}
				// Select-all keeps the returned uids but sets type All; otherwise one or more uids
				// give Multiple and none gives null, which validation then rejects. Privacy is
				// refreshed first because it depends on the new type.
				if (isSelectAllMemberList) {
					assigneeType = MemberTypeEnum.All;
				} else {
					assigneeType = (assigneeList.size() >= 1) ? MemberTypeEnum.Multiple : null;
				}
				initSelectPrivacyView();
				setupAssigneeView();
				break;
			default:
				break;
		}
	}

	protected void setUpMapView(EventEbo _eventEbo){
		// A place name alone only shows the clear button; map mode and the snapshot are restored
		// only when the event has a geoPoint.
		if(StringUtil.isNonEmpty(_eventEbo.geoPlace)){
			img_clear_room.setVisibility(View.VISIBLE);
		}
		if(_eventEbo.geoPoint != null){
			isSelectMap = true;
			geoPoint = _eventEbo.geoPoint;
			mapUtils.setupStaticMapView(getActivity(), snapshot, _eventEbo.geoPoint.getX(), _eventEbo.geoPoint.getY(), null, null);
			snapshot.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public WallActivityIntf getDetailEbo() {
		return mEventInviteeEbo;
	}

	/**
	 * True only when the group for did lists the owner app code "rms".
	 */
	private boolean isDomainHaveMeetingRoom() {
		if(did != null && groupDao.queryGroup(did) != null && groupDao.queryGroup(did).getOwnerAppCodes() != null) {
			List<String> ownerAppCodes = groupDao.queryGroup(did).getOwnerAppCodes();
			if(ownerAppCodes == null || ownerAppCodes.size() == 0) 
				return false;
			for(int i=0 ; i<ownerAppCodes.size() ; i++) {
				if(ownerAppCodes.get(i).equals("rms"))
					return true;
			}
		}
		return false;
	}

	protected void initView() {
		// Room state is set up before editEventDetail runs, so a booked room's name is not
		// overwritten by the event's geoPlace.
		if(!mSettings.isBelvaLiaDomain(did)){
			if (!isDomainHaveMeetingRoom()) {
				layout_add_room.setVisibility(View.GONE);
			} else {
				layout_add_room.setVisibility(View.VISIBLE);
			}
			if(mEventInviteeEbo == null){
				onDeleteRoom();
			}else if(mEventInviteeEbo.roomName != null && !mEventInviteeEbo.roomName.equals("")){
				this.roomName = mEventInviteeEbo.roomName;
				this.roomOid = mEventInviteeEbo.roomOid;
				this.bookingOid = mEventInviteeEbo.bookingOid;
				onSelectRoom();
				eventPosition = (roomName == null) ? "" : roomName;
			}else{
				onDeleteRoom();
			}
		} else {
			layout_add_room.setVisibility(View.GONE);
		}

		mEventStartDatetime.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new DatePickUtil.Builder(EVT500M2CreateEditEventFragment.this.getActivity())
				.enableTimePicker(true)
				.setDefaultDate(mStartDate)
				.setCallback(new DatePickUtil.DatePickerCallback() {

					@Override
					public void pickDone(DatePicker datePicker, TimePicker timePicker) {
						calendar.set(Calendar.YEAR, datePicker.getYear());
						calendar.set(Calendar.MONTH, datePicker.getMonth());
						calendar.set(Calendar.DAY_OF_MONTH, datePicker.getDayOfMonth());
						calendar.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
						calendar.set(Calendar.MINUTE, timePicker.getCurrentMinute());
						calendar.set(Calendar.SECOND, 0);
						calendar.set(Calendar.MILLISECOND, 0);
						mStartDate = new Date(calendar.getTimeInMillis());
						setupStartDateView();

						// A new start on or after the end pushes the end to one hour after the new
						// start, for example a 10:30 start with a 10:00 end gives an 11:30 end.
						// Either way, free rooms are reloaded for the new range.
						if(!isValidDate()){
							calendar.add(Calendar.HOUR_OF_DAY, 1);
							mEndDate = new Date(calendar.getTimeInMillis());
							setupEndDateView();
						}
						getRoomData();
					}

					@Override
					public void clear() {

					}
				}).show();
			}
		});

		mEventEndDatetime.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new DatePickUtil.Builder(EVT500M2CreateEditEventFragment.this.getActivity())
				.enableTimePicker(true)
				.setDefaultDate(mEndDate)
				.setCallback(new DatePickUtil.DatePickerCallback() {

					@Override
					public void pickDone(DatePicker datePicker, TimePicker timePicker) {
						calendar.set(Calendar.YEAR, datePicker.getYear());
						calendar.set(Calendar.MONTH, datePicker.getMonth());
						calendar.set(Calendar.DAY_OF_MONTH, datePicker.getDayOfMonth());
						calendar.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
						calendar.set(Calendar.MINUTE, timePicker.getCurrentMinute());
						calendar.set(Calendar.SECOND, 0);
						calendar.set(Calendar.MILLISECOND, 0);
						Date tmpDate = new Date(calendar.getTimeInMillis());
						// An end equal to or before the start shows error 613 and keeps the
						// previous end.
						if(tmpDate.getTime() == mStartDate.getTime() || tmpDate.before(mStartDate)){
							ErrorMessageUtil_.getInstance_(getContext()).showMessageByClientErrorCode(getContext(), 613, null);
							return;
						}
						mEndDate = tmpDate;
						setupEndDateView();
						getRoomData();
					}

					@Override
					public void clear() {

					}
				}).show();
			}
		});


		if(mEdit && mEventInviteeEbo!=null){
			editEventDetail(mEventInviteeEbo);
			// For a room booking, eventPosition already holds the room name; otherwise the
			// baseline is the stored place text.
			if(!isBookedRoom)
				eventPosition = (mEventInviteeEbo.geoPlace != null) ? mEventInviteeEbo.geoPlace : "";
			getActivity().getActionBar().setTitle(R.string.evt_500m_106_header_edit);
		} else {
			getActivity().getActionBar().setTitle(R.string.evt_500m_105_header_create);
		}

		getActivity().getActionBar().setSubtitle(
				isFromMySelf ? tenantNameUtils.buildActionBarSubtitle(getString(R.string.bdd_system_common_btn_myShelf))
						: tenantNameUtils.getTenantOrBuddyName(tid));

		// Defaults apply only when a time is still missing. getRoomData needs both times, so it
		// runs after this.
		if(mEndDate == null || mStartDate == null){
			setDefaultDate();
		}
		getRoomData();

		setupStartDateView();
		setupEndDateView();

		mEventPosition.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Stops the parent from taking touches so the multi-line location field can scroll
				// itself; returning false still lets the EditText handle the event.
				v.getParent().requestDisallowInterceptTouchEvent(true);
				return false;
			}
		});
		
		if(mEventInviteeEbo != null) {
			// A stored event without a member type is treated as All. changeCode is taken only
			// after every field is filled so an untouched form reads as unchanged.
			if(mEventInviteeEbo.memberType != null)
				assigneeType = mEventInviteeEbo.memberType;
			else assigneeType = MemberTypeEnum.All;
			if(mEventInviteeEbo.inviteeList != null && !mEventInviteeEbo.inviteeList.isEmpty())
				assigneeList.addAll(mEventInviteeEbo.inviteeList);

			setupAssigneeView();
			setUpMapView(mEventInviteeEbo);
			initChangeCode();
			initSelectPrivacyView();
		} else {
			getDefaultAssignee();
		}


		// Buddy groups pick invitees inline through the quick view, seeded with the current uids;
		// other groups use the summary view, which is hidden for the user's own space.
		if(isBuddyGroup()){
			assigneeInfoView.setVisibility(View.GONE);
			quick_assignee_view.setVisibility(View.VISIBLE);
			quick_assignee_view.initData(tid, "evt", assigneeList);
		}else{
			if(!isFromMySelf)
				assigneeInfoView.setVisibility(View.VISIBLE);
			else assigneeInfoView.setVisibility(View.GONE);

			quick_assignee_view.setVisibility(View.GONE);
		}

	}

	protected void onCallCreateApi() {
		// Posts outside the user's own space are saved as the recent post target and announced
		// before the upload check.
		if(!isFromMySelf) {
			RecentPostPreferenceUtil.saveRecentPostData(new RecentPostData(did, tid));
			CacheUpdatedActionHelper.broadRecentBuddyGroupChange(getActivity());
		}
		checkReady2Upload();
	}

	protected void onAfterValidDay(){
		ErrorMessageUtil_.getInstance_(getContext()).showMessageByClientErrorCode(getContext(), 613, null);
	}

	/**
	 * Equal times are invalid as well as a start after the end, for example 10:00 to 10:00 returns
	 * false.
	 */
	private boolean isValidDate(){
		if(mStartDate.getTime() == mEndDate.getTime() || mStartDate.after(mEndDate))
			return false;
		return true;
	}

	protected void editEventDetail(EventEbo _eventEbo) {
		mEventTopic.setText(_eventEbo.topic);
		mStartDate = _eventEbo.eventStartTime;
		mEndDate = _eventEbo.eventEndTime;
		// Location fields are left alone in room mode, where the room name already fills the
		// position text.
		if(!isBookedRoom){
			mEventPosition.setText(_eventEbo.geoPlace);
			geoPoint = _eventEbo.geoPoint;
		}
	}

	private void setupStartDateView() {
		// Date and time are shown in separate views using two formats.
		mEventStartDate.setText(DateUtil.getFormatedTime(getActivity(), mStartDate, DateUtil.TIME_FORMAT_3));
		mEventStartTime.setText(DateUtil.getFormatedTime(getActivity(), mStartDate, DateUtil.TIME_FORMAT_6));
	}

	private void setupEndDateView() {
		mEventEndDate.setText(DateUtil.getFormatedTime(getActivity(), mEndDate, DateUtil.TIME_FORMAT_3));
		mEventEndTime.setText(DateUtil.getFormatedTime(getActivity(), mEndDate, DateUtil.TIME_FORMAT_6));
	}

	protected CalDate calendarDate;

	private void setDefaultDate() {
		// Starts from now, or from calendarDate if that day is later, keeping the hour and minute
		// held by calendar.
		Calendar dCal = Calendar.getInstance();
		if (calendarDate != null) {
			CalDate nowCalDate = new CalDate();
			if (calendarDate.after(nowCalDate)) {
				dCal.setTime(calendarDate);
				dCal.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY));
				dCal.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE));
			}
		}
		dCal.set(Calendar.SECOND, 0);
		dCal.set(Calendar.MILLISECOND, 0);
		// Moves the start to a whole or half hour about an hour ahead. When the minute is 40,
		// adding 60-40+30 turns 9:40 into 10:30; when the minute is 10, adding 30-10+30 turns 9:10
		// into 10:00. The end is one hour after the start.
		if(dCal.get(Calendar.MINUTE)/30 != 0) {
			dCal.add(Calendar.MINUTE, 60-calendar.get(Calendar.MINUTE)+30);
		} else {
			dCal.add(Calendar.MINUTE, 30-calendar.get(Calendar.MINUTE)+30);
		}
		mStartDate = new Date(dCal.getTimeInMillis());
		dCal.add(Calendar.MINUTE, 60);
		mEndDate = new Date(dCal.getTimeInMillis());
	}

	@Override
	protected boolean isDataChange() {
		// Builds the same string as initChangeCode; buddy groups read the quick view first so its
		// current selection is counted.
		if (isBuddyGroup()) {
			assigneeList = quick_assignee_view.getMember();
		}
		String uidStr = "";
		if(assigneeList != null && assigneeList.size() > 0){
			for(String uid : assigneeList){
				uidStr += uid;
			}
		}
		String compStr =
					mEventTopic.getText().toString()
					+ assigneeType
					+ uidStr
					+ mEventStartDate.getText().toString()
					+ mEventStartTime.getText().toString()
					+ mEventEndDate.getText().toString()
					+ mEventEndTime.getText().toString()
					+ mEventPosition.getText().toString()
					;
		return !changeCode.equals(compStr);	
	}

	protected void getRoomData(){
		// No room lookup is done for the isBelvaLiaDomain domain. The request is synchronous and
		// includes the current bookingOid. A failed request leaves the old list and skips the
		// check, and a null entity keeps the old list but still runs the check.
		if(mSettings.isBelvaLiaDomain(did))
			return;
		BookingReqData param = new BookingReqData();
		param.startTime = mStartDate;
		param.endTime = mEndDate;
		param.reqOid = this.bookingOid;
		RestResult<SkyListWrapper<LabelValueBean>> result = evt500mRsc.listAvailableRoomSync(
				param,
				new Ids().tid(tid));
		if (result.isSuccess()) {
			if(result.getEntity() != null){
				list_room = result.getEntity().getList();
			}
			checkHaveSelectedRoom();
		}
	}

	/**
	 * False outside room mode; otherwise true when the room's label is in the current free list.
	 */
	private boolean checkIsHaveSelectedRoom(){
		boolean isHave = false;
		if(isBookedRoom){
			if(roomName == null)
				return false;
			for(int i=0; i<getListRoomName().size(); i++){
				if(roomName.equals(getListRoomName().get(i))){
					isHave = true;
				}
			}
		}
		return isHave;
	}

	/**
	 * Position of the current room in the free list, or 0 when it is absent or not in room mode.
	 */
	private int checkSelectedRoomIndex(){
		if(isBookedRoom){
			if(roomName == null)
				return 0;
			for(int i=0; i<getListRoomName().size(); i++){
				if(roomName.equals(getListRoomName().get(i))){
					return 0+i;
				}
			}
		}
		return 0;
	}

	/**
	 * Names and oids are built in list_room order, so the same index pairs a room's name with its
	 * oid.
	 */
	private List<String> getListRoomName(){
		List<String> list_room_name = new ArrayList<String>();
		for(int i=0; i<list_room.size(); i++){
			list_room_name.add(list_room.get(i).getLabel().toString());
		}
		return list_room_name;
	}
	private List<Integer> getListRoomOid(){
		List<Integer> list_oid_name = new ArrayList<Integer>();
		for(int i=0; i<list_room.size(); i++){
			// The room value is cast to Double and truncated to an int oid.
			list_oid_name.add(stringToInt((Double)list_room.get(i).getValue()));
		}
		return list_oid_name;
	}

	/**
	 * Converts a Double such as 12.0 to 12, dropping any fraction; 1.0E7 gives 10000000.
	 */
	public int stringToInt(Double d) {
		return d.intValue();
	}

	private void onSelectRoom(){
		// Room mode locks the location field to the room name and drops any map point and
		// snapshot.
		isBookedRoom = true;
		mEventPosition.setEnabled(false);
		mEventPosition.setTextColor(Color.GRAY);
		logger.debug("roomname="+ roomName);
		mEventPosition.setText(roomName);
		img_clear_room.setVisibility(View.VISIBLE);
		if(isSelectMap){
			isSelectMap = false;
			geoPlace = null;
			geoPoint = null;
			if(snapshot.getVisibility() == View.VISIBLE)
				snapshot.setVisibility(View.GONE);
		}
	}

	private void onDeleteRoom(){
		// Resets both location modes, unlocks the field, empties it and hides the clear button.
		if(isBookedRoom){
			isBookedRoom = false;
			selectroomIndex = 0;
			roomName = null;
			roomOid = null;
		}
		if(isSelectMap){
			isSelectMap = false;
			geoPlace = null;
			geoPoint = null;
			if(snapshot.getVisibility() == View.VISIBLE)
				snapshot.setVisibility(View.GONE);
		}
		mEventPosition.setEnabled(true);
		mEventPosition.setTextColor(Color.GRAY);
		mEventPosition.setText("");
		img_clear_room.setVisibility(View.GONE);
	}

	protected void checkHaveSelectedRoom(){
		if(getActivity() == null)
			return;
	    // A booked room missing from the new free list triggers a warning and turns the location
	    // text red.
	    if(isBookedRoom && !checkIsHaveSelectedRoom()){
	    	showDialog(getString(R.string.evt_500m_105_ppContent_roomUnavailable));
	    	//red
	    	mEventPosition.setTextColor(Color.RED);
	    }else{
	    	//gray
	    	mEventPosition.setTextColor(Color.GRAY);
	    }
	}

	protected void clickAddRoom(){
		// With no free rooms loaded, error 610 is shown instead of the picker.
		if(list_room != null && list_room.size() != 0){
			selectroomIndex = checkSelectedRoomIndex();

			showRoomPicker();
		}else{
			ErrorMessageUtil_.getInstance_(getContext()).showMessageByClientErrorCode(getContext(), 610, null);
		}
	}

	protected void clickClearRoom(){
		onDeleteRoom();
	}

	private void showRoomPicker(){
		View	   view	   = LayoutInflater.from(getActivity()).inflate(R.layout.bdd_evt_wheelview_room, null);
		WheelView  wh_room = (WheelView) view.findViewById(R.id.wheelview);
		// With an offset of 1, the listener's index is one higher than the list position, so one
		// is subtracted, and a reported 2 selects the room at index 1.
		wh_room.setOffset(1);
		wh_room.setItems(getListRoomName());
		//default select
		wh_room.setSeletion(selectroomIndex);
		wh_room.setOnWheelViewListener(new WheelView.OnWheelViewListener(){
			@Override
		    public void onSelected(int selectedIndex, String item){
				selectroomIndex = selectedIndex-1;
		    }
		});
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(getString(R.string.evt_500m_105_ppHeader_selectRoom));
		builder.setView(view);
		builder.setPositiveButton(getString(R.string.bdd_system_common_btn_confirm),
				new DialogInterface.OnClickListener() {	
					@Override
					public void onClick(DialogInterface dialog, int which) {
						roomName = getListRoomName().get(selectroomIndex);
						roomOid = getListRoomOid().get(selectroomIndex);
						logger.debug("roomoid=" + String.valueOf(roomOid));
						onSelectRoom();
						dialog.dismiss();
					}
				});
		builder.setNegativeButton(getString(R.string.bdd_system_common_btn_cancel), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Cancelling resets the index to 0, so the next open starts from the current
				// room's position.
				selectroomIndex = 0;
				dialog.dismiss();
			}
		});
		builder.show();
	}

	/**
	 * Compares only start, end and location text with the loaded event; changes to the topic or
	 * invitees alone do not trigger the notify prompt.
	 */
	private boolean isEventChanged(){
		if(mEventInviteeEbo == null)
			return false;

		//start
		Date start = mEventInviteeEbo.eventStartTime;
		if(start != mStartDate)
			return true;

		//end
		Date end = mEventInviteeEbo.eventEndTime;
		if(end != mEndDate)
			return true;

		//geoPlace
		if(!mEventPosition.getText().toString().equals(eventPosition))
			return true;

		return false;
	}

	@Override
	public String getMenuTitle() {
		// "Save" is shown when editing a loaded event, and "Post" otherwise.
		return getString(mEdit && mEventInviteeEbo != null ? R.string.bdd_system_common_btn_save1 : R.string.bdd_system_common_btn_post);
	}

	@Override
	public void clearDetailEbo() {
	    // do nothing
	}
}
