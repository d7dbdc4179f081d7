/*
 * Defines the contract for a screen with two settings checkboxes. The presenter drives the view
 * through the View methods and receives checkbox changes through its own handlers. ViewState
 * carries the tid and subtitle that the presenter reads.
 */
package com.cydador.bdd.android.ui.activityNotification;

import com.google.common.base.Preconditions;

import java.io.Serializable;

public interface ActivityNotificationContract {
	interface View {
		void setTitle(String title);

		void setDescription();

		void showItems();

		void enableCheckbox1(boolean enable);

		void enableCheckbox2(boolean enable);

		void switchCheckbox1(Boolean checked);

		void switchCheckbox2(Boolean checked);

		void showLoadingIndicator(boolean show);

		void showLoadingFail(Exception e);

		void setTempChatWording();

		void showUpdateSuccess();

		void showUpdateFail(Exception e);
	}

	interface Presenter {
		void bind(View view, ViewState viewState);

		void start();

		void onCheckBox1Changed(boolean isChecked);

		void onCheckBox2Changed(boolean isChecked);
	}

	class ViewState implements Serializable {
		String tid;
		String subtitle;

		/**
		 * Both values are required: checkNotNull throws NullPointerException for a null tid or
		 * subtitle, so a ViewState never holds nulls. It is Serializable so it can be passed as a
		 * fragment argument.
		 */
		public ViewState(String tid, String subtitle) {
			this.tid = Preconditions.checkNotNull(tid);
			this.subtitle = Preconditions.checkNotNull(subtitle);
		}
	}
}
