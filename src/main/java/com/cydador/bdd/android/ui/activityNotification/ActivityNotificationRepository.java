/*
 * Wraps three REST calls for a tid: fetching the activity-notification data, and setting the
 * mbrNotif and mbrBcst flags. Each public method is marked @Background, runs its call
 * synchronously, then posts one callback to the UI thread through runOnUIThread. That callback is
 * the success method when isSuccess is true, and the exception method otherwise. The api field is
 * set in init after injection and must be set before any call.
 */
package com.cydador.bdd.android.ui.activityNotification;

import com.belvalia.bdd.api.android.data.ActNotifData;
import com.belvalia.bdd.api.android.data.TenantExtGetActNotifArgData;
import com.belvalia.bdd.api.android.data.TenantExtSetMbrBcstArgData;
import com.belvalia.bdd.api.android.data.TenantExtSetMbrNotifArgData;
import com.belvalia.bdd.api.android.resource.BDD708MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.RestRscHolder;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EBean;
import org.androidannotations.api.UiThreadExecutor;

@EBean
public class ActivityNotificationRepository {
	private BDD708MRsc api;

	public interface LoadActNotifCallback {
		void onActNotifLoad(ActNotifData actNotifData);
		void onActNotifException(Exception e);
	}

	public interface SetMbrNotifCallback {
		void onSetMbrNotif(ActNotifData actNotifData);
		void onSetMbrNotifException(Exception e);
	}

	public interface SetMbrBcstCallback {
		void onSetMbrBcst(ActNotifData actNotifData);
		void onSetMbrBcstException(Exception e);
	}

	@AfterInject
	protected void init() {
		// Looks up the BDD708MRsc resource once per instance, and all three methods use it.
		api = RestRscHolder.getObjectMap(BDD708MRsc.class);
	}

	@Background
	public void loadData(final String tid, final LoadActNotifCallback callback) {
		TenantExtGetActNotifArgData arg = new TenantExtGetActNotifArgData();
		arg.tid = tid;

		// Blocks until the response arrives, so it must run off the UI thread. The tid goes both
		// into the argument and into the Ids.
		final RestResult<ActNotifData> actNotifDataRr = api.getActNotifSync(arg, new Ids().tid(tid));
		if (actNotifDataRr.isSuccess()) {
			// The entity may be null even on success, and the presenter treats that as no data.
			runOnUIThread(() -> callback.onActNotifLoad(actNotifDataRr == null ? null : actNotifDataRr.getEntity()));
		} else {
			runOnUIThread(() -> callback.onActNotifException(actNotifDataRr.getRestException()));
		}
	}

	@Background
	public void setMbrNotif(final String tid, final boolean isChecked, final SetMbrNotifCallback callback) {
		TenantExtSetMbrNotifArgData arg = new TenantExtSetMbrNotifArgData();
		arg.tid = tid;
		arg.mbrNotif = isChecked;

		// Unlike the load, no Ids object is passed here.
		final RestResult<ActNotifData> actNotifDataRr = api.setMbrNotifSync(arg, null);
		if (actNotifDataRr.isSuccess()) {
			runOnUIThread(() -> callback.onSetMbrNotif(actNotifDataRr == null ? null : actNotifDataRr.getEntity()));
		} else {
			runOnUIThread(() -> callback.onSetMbrNotifException(actNotifDataRr.getRestException()));
		}
	}

	@Background
	public void setMbrBcst(final String tid, final boolean isChecked, final SetMbrBcstCallback callback) {
		TenantExtSetMbrBcstArgData arg = new TenantExtSetMbrBcstArgData();
		arg.tid = tid;
		arg.mbrBcst = isChecked;

		final RestResult<ActNotifData> actNotifDataRr = api.setMbrBcstSync(arg, null);
		if (actNotifDataRr.isSuccess()) {
			runOnUIThread(() -> callback.onSetMbrBcst(actNotifDataRr == null ? null : actNotifDataRr.getEntity()));
		} else {
			runOnUIThread(() -> callback.onSetMbrBcstException(actNotifDataRr.getRestException()));
		}
	}

	/**
	 * Posts with zero delay under this class's id, so callbacks run on the main thread, where view
	 * updates are allowed.
	 */
	private void runOnUIThread(Runnable runnable) {
		UiThreadExecutor.runTask("ActivityNotificationRepository", runnable, 0L);
	}
}
