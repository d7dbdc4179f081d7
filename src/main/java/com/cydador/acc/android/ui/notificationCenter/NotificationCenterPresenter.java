/*
 * Drives the notification list screen. bind stores the view, list and domain id and sets the
 * title. initializeLoadNotifyList or onLoadMore then fetch one of three server lists, chosen by
 * the view's mode, through NotifyDataLoadCallback, whose results reach postNotifyListLoaded to
 * clear or append rows. lastUUId, updated after every non-empty render, is the cursor sent with
 * the next load-more request. Item clicks mark a notification read in the view at once and then
 * either send a read request or open the dispatcher activity, while a receiver registered in
 * onStart reports the request's outcome back to the view. bind must run before any load, since the
 * view, list and domain id are only set there.
 */
package com.cydador.acc.android.ui.notificationCenter;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.belvalia.bdd.api.android.data.NotificationListAttentionsArgData;
import com.belvalia.bdd.api.android.data.NotificationListMentionsArgData;
import com.belvalia.bdd.api.android.data.NotificationListNotificationArgData;
import com.belvalia.bdd.api.android.resource.BDD704MRsc;
import com.cydador.acc.android.data.chat.Domain;
import com.cydador.acc.android.notification.DeviceEvent;
import com.cydador.acc.android.notification.PushNotificationUtil;
import com.cydador.acc.android.notification.NotificationReadService;
import com.cydador.acc.android.service.SkyMessagingManagerProxy;
import com.cydador.acc.android.ui.NotificationDispatcherActivity;
import com.cydador.acc.android.util.BadgeCountUtil;
import com.cydador.bdd.android.provider.DomainDao;
import com.cydador.bdt.android.ui.BDT650M4TaskDetailFragment;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.NotifyData;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyListWrapper;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.http.BaseRestApiCallback;
import com.ralvovo.ama.http.CacheFirstApiCallback;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.Callback;
import com.ralvovo.ama.util.FlowController;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.SkyServiceUtil;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.widget.PDRListView;

import java.util.Collections;
import java.util.List;

import junit.framework.Assert;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.UiThread;
import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The injected fields (activity, app, domainDao, setting, badgeCountUtil) are filled by
 * NotificationCenterPresenter_, so instances come from its getInstance_; constructing this class
 * directly leaves them null.
 */
@EBean
public class NotificationCenterPresenter implements NotificationContract.Presenter {
	private static final Logger logger = LoggerFactory.getLogger(NotificationCenterPresenter.class);

	@RootContext
	FragmentActivity activity;
	@App
	CoreApplication app;
	@Bean
	DomainDao domainDao;
	@Bean
	SkyMobileSetting setting;
	@Bean
	BadgeCountUtil badgeCountUtil;

	/**
	 * Uuid of the last rendered notification, sent as notifUuid on load-more requests; an empty
	 * page leaves it unchanged.
	 */
	private String lastUUId;
	private PDRListView list;
	private NotificationContract.View view;
	private String domainId;

	FlowController itemClickController = new FlowController(700);

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// A click is ignored whenever control() reports true, so the read marking and navigation
		// below run only for clicks the controller lets through.
		if (itemClickController.control()) {
			return;
		}
		// Each row view carries its NotifyData as its tag; a row without one does nothing.
		NotifyData notifyData = (NotifyData)view.getTag();
		if(notifyData==null){
			return;
		}
		// A row whose notifyNotFound tag is true does nothing on click; a missing tag leaves the
		// row clickable.
		if(view.getTag(com.belvalia.bdd.R.id.notifyNotFound)!=null && (Boolean)view.getTag(com.belvalia.bdd.R.id.notifyNotFound)==true){
			return;
		}
		String uuid = parseUuid(notifyData, "uuid");
		// The row is marked read before any request goes out; if the read request fails, the
		// receiver from onStart calls rollbackReadStatus to set it back to false.
		this.view.updateHasRead(uuid, "true");

		NotificationReadPolicy notificationReadPolicy = new NotificationReadPolicy(notifyData);
		// A read request is sent only for business notifications with no page id whose "read"
		// param is "true"; every other notification opens the dispatcher activity instead.
		if (notificationReadPolicy.shouldSendNotificationRead() && notificationReadPolicy.validateData()) {

			NotificationReadService service = new NotificationReadService(notifyData, domainId);
			service.sendRequest();

			// Event id 11825 also opens the dispatcher after its read request; other events in
			// this branch stay on the list.
			if(notifyData.getEventId()==11825){
				Intent intent = NotificationDispatcherActivity.getStartIntent(activity, domainId, 0, notifyData, true);
				// getStartIntent can return null, and then nothing is started.
				if (intent != null) {
					activity.startActivity(intent);
				}
			}


		}else {
			if("bdt".equals(notifyData.getAppCode())){
				// This static field is set before navigating for the "bdt" app code and is not
				// reset here.
				BDT650M4TaskDetailFragment.FROM = 1;
			}
			Intent intent = NotificationDispatcherActivity.getStartIntent(activity, domainId, 0, notifyData, true);
			if (intent != null) {
				activity.startActivity(intent);
			}
		}
	}

	private String parseUuid(NotifyData notifyData, String key){
		// Returns null when the key is absent; validateData treats a missing "read" param as not
		// "true".
		return (notifyData != null ? notifyData.getNotifParamValue(key) : "");
	}

	/**
	 * Called from the read-status receiver when a request failed: the error goes to SkyServiceUtil
	 * and the row returns to unread.
	 */
	private void rollbackReadStatus(String notifKey, RestException restException) {
		SkyServiceUtil.handleException(activity, restException);
		view.updateHasRead(notifKey, "false");
	}

	/**
	 * Decides, from one NotifyData, whether a click sends a read request; both checks must pass.
	 */
	class NotificationReadPolicy{
		private NotifyData notifyData;

		NotificationReadPolicy(NotifyData notifyData) {
			this.notifyData = notifyData;
		}

		boolean shouldSendNotificationRead(){
			return notifyData.isForBiz() && TextUtils.isEmpty(notifyData.getPageId());
		}

		boolean validateData(){
			String read = parseUuid(notifyData, "read");
			// The match is exact and case-sensitive, so a null or "TRUE" value fails.
			return "true".equals(read);
		}
	}

	/**
	 * Shared by all three list modes; for full loads a cached result is shown first, then the server
	 * result replaces the list on success. Load-more shows no cache and appends the server result.
	 */
	class NotifyDataLoadCallback extends CacheFirstApiCallback<SkyListWrapper<NotifyData>>{
		/**
		 * True for full loads (initial or refresh) and false for load-more; loadNotifyListEtag
		 * passes isRefresh || !isIncrementalLoad.
		 */
		private boolean isRefresh;

		private NotifyDataLoadCallback(@NotNull FragmentActivity activity,boolean isRefresh){
			// The callback follows the lifecycle of the bound view, the list fragment.
			super((androidx.fragment.app.Fragment) view);
			this.isRefresh = isRefresh;
		}

		@Override
		public void onStart() {
			super.onStart();
			view.showProgressBar();
			// Counts requests in flight. With two overlapping loads it goes 1, 2, then back to 1
			// and 0, and only the finish that reaches 0 hides the bar.
			countListNotifyAPI++;
		}

		@Override
		public void onCacheFound(@NotNull RestResult<SkyListWrapper<NotifyData>> restResult) {
			// A cached page is shown only for full loads, so load-more never appends cached rows.
			if (isRefresh) {
				onCacheLoaded(isRefresh,restResult);
			}
		}

		@Override
		public void onSuccess(@NotNull RestResult<SkyListWrapper<NotifyData>> restResult) {
			if (isRefresh) {
				updateNotifyCenterUI(restResult);
			} else {
				// A result with no entity or no list leaves the screen as it is.
				List<NotifyData> moreList = getNotifyDatas(restResult);
				if (moreList != null) {
					postNotifyListLoaded(moreList, false, null);
				}
			}
		}

		@Override
		public void onFinished() {
			super.onFinished();
			countListNotifyAPI--;
			if(countListNotifyAPI==0){
				view.hideProgressBar();
			}
		}
	}

	@UiThread(propagation = UiThread.Propagation.REUSE)
	void notifyListRefresh() {
		view.notifyListRefresh();
	}

	private RestResult<SkyListWrapper<NotifyData>> eTagRestResult = null;
	/**
	 * Requests started and not yet finished, changed only in the callback's onStart and
	 * onFinished.
	 */
	private int countListNotifyAPI = 0;

	@UiThread(propagation = UiThread.Propagation.REUSE)
	void loadNotifyListEtag(boolean isIncrementalLoad,boolean isRefresh,String did) {
		// mode: 0 = all notifications, 1 = mentions, 2 = attentions
		int mode = view.getMode();
		Assert.assertTrue(mode>=0 && mode<=2);
		// Every list request is scoped to the domain id stored by bind.
		Ids ids = new Ids().did(domainId);
		eTagRestResult = null;
		switch (mode) {
			case 0:
				NotificationListNotificationArgData argData = new NotificationListNotificationArgData();
				// Only load-more sends the cursor; a full load leaves notifUuid unset.
				if (isIncrementalLoad) {
					argData.notifUuid = lastUUId;
				}
				RestRscHolder.getObjectMap(BDD704MRsc.class).
						listNotificationAsync(argData, ids, new NotifyDataLoadCallback(activity,isRefresh || !isIncrementalLoad));
				break;
			case 1:
				NotificationListMentionsArgData mentionsArgData = new NotificationListMentionsArgData();
				if (isIncrementalLoad) {
					mentionsArgData.notifUuid = lastUUId;
				}
				RestRscHolder.getObjectMap(BDD704MRsc.class).
						listMentionsAsync(mentionsArgData, ids, new NotifyDataLoadCallback(activity,isRefresh || !isIncrementalLoad));
				break;
			case 2:
				NotificationListAttentionsArgData attentionsArgData = new NotificationListAttentionsArgData();
				if (isIncrementalLoad) {
					attentionsArgData.notifUuid = lastUUId;
				}
				RestRscHolder.getObjectMap(BDD704MRsc.class).
						listAttentionsAsync(attentionsArgData, ids, new NotifyDataLoadCallback(activity,isRefresh || !isIncrementalLoad));
				break;
		}
	}

	/**
	 * Applies a full-load server result; a result without a list keeps whatever the cache step
	 * rendered.
	 */
	private void updateNotifyCenterUI(@NotNull RestResult<SkyListWrapper<NotifyData>> restResult){
		List<NotifyData> notifyDataList = getNotifyDatas(restResult);
		if (notifyDataList != null) {
			// Server results of full loads go through the refresh path, clearing the list; load-more
			// results are appended by the callback instead.
			postNotifyListLoaded(notifyDataList, true, null);
		}
	}

	/**
	 * Renders a cached page before the server answers, passing a callback that does nothing.
	 */
	private void onCacheLoaded(final boolean isRefresh, RestResult<SkyListWrapper<NotifyData>> restResult){
		boolean hasCache = restResult != null;
		if (hasCache) {
			List<NotifyData> list = hasCache ? getNotifyDatas(restResult) : null;
			postNotifyListLoaded(list, isRefresh, new Callback<Void>() {
				@Override
				public void call(Void result) {
				}
			});
		}else {
			if(view.getItemSize()==0){
				view.showEmptyNotificationView(true);
			}
		}
	}

	private BDD704MRsc notificationApi(){
		return app.getObjectMap(BDD704MRsc.class);
	}


	@Nullable
	private List<NotifyData> getNotifyDatas(RestResult<SkyListWrapper<NotifyData>> restResult) {
		// A null result, entity or list at any level yields null, which callers treat as nothing
		// to render.
		return (restResult == null) ? null : ((restResult.getEntity() == null) ? null :
				((restResult.getEntity().getList() == null) ? null : restResult.getEntity().getList()));
	}

	@Override
	public void onRefresh() {
		// Pull-to-refresh repeats the initial load, including clearing the badge count.
		initializeLoadNotifyList(true);
	}

	@Override
	public void onLoadMore() {
		// Sends the lastUUId cursor and appends the returned page.
		loadNotifyListEtag(true, false, domainId);
	}

	@Override
	public void bind(NotificationContract.View view, String did) {
		this.view = view;
		this.list = view.getListView();
		this.domainId = did;
		onBind();

	}

	private BaseRestApiCallback<SkyListWrapper<NotifyData>> loadDataCallback;

	/**
	 * The subtitle is the my-shelf string for that domain; otherwise, when
	 * setting.isWorkDoDomain() is false and the domain row exists, it is the decorated domain
	 * name; in every other case there is none.
	 */
	private void onBind() {
		String subTitle = null;
		if (setting.isMyShelf(domainId)) {
			subTitle = activity.getString(com.belvalia.bdd.R.string.bdd_system_common_txt_myShelf);
		} else if (!setting.isWorkDoDomain()) {
			Domain domainInfo = domainDao.queryDomainByDid(domainId);
			if (domainInfo != null) {
				subTitle = StringUtil.decorateSubTitle(domainInfo.name);
			}
		}
		view.setTitle(com.belvalia.bdd.R.string.bdd_704m_1_header_notifications, subTitle);

		loadDataCallback = new BaseRestApiCallback<SkyListWrapper<NotifyData>>(activity) {
			@Override
			public void onSuccessActivityNotFinished(RestResult<SkyListWrapper<NotifyData>> restResult) {
				super.onSuccessActivityNotFinished(restResult);
			}
		};
	}

	@Override
	public void initializeLoadNotifyList(boolean isRefresh) {
		// Load-more stays off until results arrive, and postNotifyListLoaded turns it back on for
		// a page of at least 20 items.
		list.setEnableLoadMore(false);
		list.showRefresh();
		// Runs on a background thread, so the list request below does not wait for it.
		clearBadgeCount(domainId);
		loadNotifyListEtag(false, isRefresh, domainId);
	}

	private BroadcastReceiver receiver;

	private BroadcastReceiver broadcastReceiver;

	@Override
	public void onStart() {
		if (broadcastReceiver == null) {
			// The callback applies each read request's outcome: an exception rolls the row back, a
			// null hasRead shows unread, and any other value shows read.
			receiver = NotificationReadService.registerReceiver(activity, new NotificationReadService.UpdateHasReadCallback() {
				@Override
				public void handle(String notifKey, String hasRead, RestException restException) {
					if (restException != null) {
						rollbackReadStatus(notifKey, restException);
					} else {
						view.updateHasRead(notifKey, (hasRead == null) ? "false" : "true");
					}
				}
			});
		}
	}


	@Override
	public void onStop() {
		// Unregisters the receiver saved in onStart, if one was registered.
		if (receiver != null) {
			NotificationReadService.unRegisterReceiver(activity, receiver);
		}
	}

	private int notificationCount;
	@UiThread(propagation = UiThread.Propagation.REUSE)
	void postNotifyListLoaded(List<NotifyData> results, boolean isRefresh, Callback<Void> callback) {
		// When the activity or the view is gone, nothing is rendered, but the callback still runs.
		if (activity == null || activity.isFinishing() || activity.isDestroyed()
				|| view == null || view.isViewDestroyed()) {
			if(callback!=null){
				callback.call(null);
			}
			return;
		}
		// A null list counts as empty, so a refresh then clears the rows and shows the empty view.
		if (results == null) {
			results = Collections.emptyList();
		}
		if(isRefresh){
			view.clearList();
			view.renderNotifyList(results);
			updateLastUuid(results);
		}else {
			view.renderNotifyList(results);
			updateLastUuid(results);
		}
		notificationCount = view.getItemSize();
		view.showEmptyNotificationView(notificationCount==0);
		// A page of 20 or more items enables load-more; a page of 19 turns it off, so no further
		// page is requested.
		view.setEnableLoadMore((results.size() < 20) ? false : true);

		if(callback!=null){
			callback.call(null);
		}
	}



	private void updateLastUuid(List<NotifyData> results) {
		if (!results.isEmpty()) {
			lastUUId = getLastUuid(results);
		}
	}

	private String getLastUuid(List<NotifyData> notifyEntityList) {
		// The cursor is the uuid of the page's last item, read through DeviceEvent.getUuid.
		return DeviceEvent.getUuid(notifyEntityList.get(notifyEntityList.size() - 1));
	}

	@Background
	void clearBadgeCount(String did) {
		// Sets the domain's cached unread count to zero. Only when that call reports an update are
		// the badge refreshed, non-IM notifications for the domain cancelled, the sync event sent
		// and the menu invalidated.
		Boolean isUpdate = domainDao.cacheNotificationUnreadCount(did, 0);
		if (isUpdate) {
			badgeCountUtil.updateBadgeCount();
			PushNotificationUtil.INSTANCE.cancelNonIMNotify(did, null);
			onAfterClearBadgeCount(did);
			invalidateOptionsMenu();
		}
	}

	void onAfterClearBadgeCount(String did) {
		SkyMessagingManagerProxy.INSTANCE.sendSyncEvent(2914, did);
	}

	@UiThread(propagation = UiThread.Propagation.REUSE)
	void invalidateOptionsMenu() {
		// Does nothing when the activity is null or finishing; it is reached through the UI-thread
		// wrapper because clearBadgeCount runs in the background.
		if (activity != null && ! activity.isFinishing()) {
			activity.invalidateOptionsMenu();
		}
	}
}
