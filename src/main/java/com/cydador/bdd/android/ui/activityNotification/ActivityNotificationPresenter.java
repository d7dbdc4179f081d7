/*
 * Presents two settings checkboxes for one tid. start sets the title and enables both boxes only
 * when the user's group type identifies as owner or admin, then loads the current values through
 * the repository. Each checkbox change is sent to the repository, and if the update fails the box
 * is flipped back. Every repository callback returns early once the activity is gone or finishing,
 * and hides the loading indicator in a finally block. bind must come before start or any change
 * handler, since all of them dereference view and viewState.
 */
package com.cydador.bdd.android.ui.activityNotification;

import android.app.Activity;

import com.belvalia.bdd.api.android.data.ActNotifData;
import com.cydador.acc.android.data.TenantTypeEnum;
import com.cydador.bdd.android.data.DispGroupData;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.util.UserType;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EBean
public class ActivityNotificationPresenter implements ActivityNotificationContract.Presenter {
	private static final Logger logger = LoggerFactory.getLogger(ActivityNotificationPresenter.class);

	@RootContext
	Activity activity;

	@Bean
	GroupDao groupDao;

	@Bean
	ActivityNotificationRepository repository;

	private ActivityNotificationContract.View view;
	private ActivityNotificationContract.ViewState viewState;

	@Override
	public void bind(ActivityNotificationContract.View view, ActivityNotificationContract.ViewState viewState) {
		this.view = view;
		this.viewState = viewState;
	}

	@Override
	public void start() {
		view.setTitle(viewState.subtitle);
		view.setDescription();

		//enable/disable
		DispGroupData data = groupDao.queryMyDispGroupData(viewState.tid);
		// A missing group record counts as not allowed, so both boxes start disabled.
		boolean isEnable = data != null && UserType.identifyOwnerAdmin(data.getGroupUserType());
		view.enableCheckbox1(isEnable);
		view.enableCheckbox2(isEnable);
		// The TempChat wording is applied only when group data exists and its tenant type matches.
		if (data != null && TenantTypeEnum.TempChat.equals(data.getTenantType()))
			view.setTempChatWording();
		loadData();
	}

	@Override
	public void onCheckBox1Changed(boolean isChecked) {
		view.showLoadingIndicator(true);
		// The checkbox has already changed on screen when this runs, and isChecked is its new
		// value.
		repository.setMbrNotif(viewState.tid, isChecked, new ActivityNotificationRepository.SetMbrNotifCallback() {
			@Override
			public void onSetMbrNotif(ActNotifData data) {
				if (isFinished())
					return;
				try {
					view.showUpdateSuccess();
				} finally {
					view.showLoadingIndicator(false);
				}
			}

			@Override
			public void onSetMbrNotifException(Exception e) {
				if (isFinished())
					return;
				try {
					view.showUpdateFail(e);
					// Restores the value the box had before the failed update. switchCheckbox1
					// detaches the listener while setting it, so this does not start another
					// request.
					view.switchCheckbox1(!isChecked);
				} finally {
					view.showLoadingIndicator(false);
				}
			}
		});
	}

	@Override
	public void onCheckBox2Changed(boolean isChecked) {
		view.showLoadingIndicator(true);
		repository.setMbrBcst(viewState.tid, isChecked, new ActivityNotificationRepository.SetMbrBcstCallback() {
			@Override
			public void onSetMbrBcst(ActNotifData data) {
				if (isFinished())
					return;
				try {
					view.showUpdateSuccess();
				} finally {
					view.showLoadingIndicator(false);
				}
			}

			@Override
			public void onSetMbrBcstException(Exception e) {
				if (isFinished())
					return;
				try {
					view.showUpdateFail(e);
					view.switchCheckbox2(!isChecked);
				} finally {
					view.showLoadingIndicator(false);
				}
			}
		});
	}

	private void loadData() {
		view.showLoadingIndicator(true);
		repository.loadData(viewState.tid, new ActivityNotificationRepository.LoadActNotifCallback() {
			@Override
			public void onActNotifLoad(ActNotifData data) {
				if (isFinished())
					return;
				try {
					// A null entity means no settings came back. Both boxes are then forced on and
					// locked, overriding the enable state chosen in start.
					if(data != null) {
						view.switchCheckbox1(data.mbrNotif);
						view.switchCheckbox2(data.mbrBcst);
					} else {
						//no data: all cb values are true and cannot be modified
						view.switchCheckbox1(true);
						view.switchCheckbox2(true);

						view.enableCheckbox1(false);
						view.enableCheckbox2(false);
					}
					view.showItems();
				} finally {
					view.showLoadingIndicator(false);
				}
			}

			@Override
			public void onActNotifException(Exception e) {
				if (isFinished())
					return;
				try {
					// The failure path locks both boxes the same way as the null-data case, then
					// reports the error.
					logger.error("loadData() fails", e);

					//if load data fails, make all cb values true and disallow to modify
					view.switchCheckbox1(true);
					view.switchCheckbox2(true);

					view.enableCheckbox1(false);
					view.enableCheckbox2(false);

					//if loadData fails, also show items
					view.showItems();

					view.showLoadingFail(e);
				} finally {
					view.showLoadingIndicator(false);
				}
			}
		});
	}

	/**
	 * activity is null when the presenter was created with a non-Activity context. That case is
	 * treated like a finished activity, so the callbacks touch no view.
	 */
	private boolean isFinished() {
		return activity == null || activity.isFinishing();
	}
}
