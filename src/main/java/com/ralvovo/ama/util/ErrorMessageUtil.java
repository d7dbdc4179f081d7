/*
 * Turns server and client error codes into localized messages and shows each one as a toast or as
 * a one-button dialog, logging a tracking point for each. showRestExceptionMessage asks
 * errorCodeStore whether a code is blocked, redirected to a client code, formatted from a
 * resource, or built from the exception's own text. It then appends the code or codes and picks
 * toast or dialog. A dialog whose text matches one still showing is not stacked. Each dialog
 * dismissal is broadcast locally to receivers added with register. init must run after context is
 * set.
 */
package com.ralvovo.ama.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.ActionEnum112AEnum;
import com.cydador.bdd.android.util.BddDataPoint;
import com.cydador.bdd.android.util.DialogHelper;
import com.cydador.bdd.android.util.Utils;
import com.cydador.bdd.android.versionupgrade.ForceUpgradeDialog;
import com.ralvovo.ama.data.DialogTypeEnum;
import com.ralvovo.ama.exception.RestException;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ErrorMessageUtil extends MessageUtil implements AmaErrorMessageInterface {

	/**
	 * The same string builds the dismissal intent and the receivers' filter, so both must keep
	 * using this constant for listeners to fire.
	 */
	private static final String ACTION_DISMISS = "errorMessageUtils.onDialogDismiss";
	private static Logger logger = LoggerFactory.getLogger(ErrorMessageUtil.class);

	ErrorCodeStore errorCodeStore;
	Context context;

	/**
	 * The weak reference does not keep a closed dialog alive. It is paired with
	 * lastErrorDialogCallbacks, the list that the showing dialog's dismiss listener drains.
	 */
	private WeakReference<DialogHelper> lastErrorDialog = null;
	private List<Callback<DialogInterface>> lastErrorDialogCallbacks = null;
	private LocalBroadcastManager localBroadcastManager;

	/**
	 * Reads context, so that field must already be set. Every broadcast method below uses the
	 * manager assigned here and fails until this has run.
	 */
	void init() {
		localBroadcastManager = LocalBroadcastManager.getInstance(context);
	}

	/**
	 * Two server codes take their single format argument from settings instead of errorParams.
	 * Every other code formats the resource the store maps it to, with errorParams as arguments.
	 * Returns null when there is no context.
	 */
	private String getErrorCodeMessage(Context context, int errorCode, String[] errorParams) {
		if (context == null)
			return null;

		if (errorCode == 11878) {
			return context.getString(errorCodeStore.getMessageStringResByServerErrorCode(errorCode), SkyMobileSetting_.getInstance_(context).getDomainNamingByAppType());
		} else if (errorCode == 13813) {
			return context.getString(errorCodeStore.getMessageStringResByServerErrorCode(errorCode), SkyMobileSetting_.getInstance_(context).getLowerDomainNamingByAppType());
		}

		return context.getString(getMessageStringRes(errorCode), (Object[]) errorParams);
	}

	/**
	 * Client-code counterpart of getErrorCodeMessage, with no special codes. errorParams are the
	 * format arguments.
	 */
	private String getErrorCodeMessageByClientErrorCode(Context context, int clientErrorCode, String[] errorParams) {
		if (context == null)
			return null;

		return context.getString(errorCodeStore.getMessageStringResByClientErrorCode(clientErrorCode), (Object[]) errorParams);
	}

	private int getMessageStringRes(int errorCode) {
		return errorCodeStore.getMessageStringResByServerErrorCode(errorCode);
	}

	private boolean isDialog(int errorCode) {
		return errorCodeStore.isDialog(errorCode);
	}

	private boolean isClientDialog(int clientErrorCode) {
		return errorCodeStore.isClientDialog(clientErrorCode);
	}

	private boolean isBlocked(int errorCode) {
		return errorCodeStore.isBlocked(errorCode);
	}

	private boolean isCustomMessage(int errorCode) {
		return errorCodeStore.isCustomMessage(errorCode);
	}

	public boolean isAssert(int errorCode) {
		return errorCodeStore.isAssert(errorCode);
	}

	/**
	 * Example: "Failed" with code 5003 gives "Failed (5003)".
	 */
	private String appendErrorCode(String message, int errorCode) {
		return message + " (" + errorCode + ")";
	}

	/**
	 * The client code is always shown, and the server code only for test users. Example: "Failed",
	 * 12, 5003 gives "Failed (12)", or "Failed (12) // (5003)" for a test user.
	 */
	private String appendErrorCode(String message, int clientErrorCode, int errorCode) {
		StringBuilder builder = new StringBuilder();
		builder.append(message).append(" (").append(clientErrorCode).append(")");
		if (bam.isTestUser())
			builder.append(" // (").append(errorCode).append(")");
		return builder.toString();
	}

	@Override
	public void showRestExceptionMessage(Context context, RestException e) {
		// Code 1963 goes only to ForceUpgradeDialog: no toast, no dialog, no tracking. Any other
		// code passes a null Boolean so that errorCodeStore chooses between toast and dialog.
		if (e.getErrorCode() == 1963)
			ForceUpgradeDialog.show();
		else
			showRestExceptionMessage(context, e, (Boolean) null);
	}

	public void showRestExceptionMessage(Context context, RestException e, Boolean isShowDialog) {
		showRestExceptionMessage(context, e, isShowDialog, null);
	}
	
	public void showRestExceptionMessage(Context context, RestException e, Callback<DialogInterface> callback) {
		showRestExceptionMessage(context, e, null, callback);
	}

	public void showRestExceptionMessage(Context context, RestException e, Boolean isShowDialog, Callback<DialogInterface> callback) {
		int errorCode = e.getErrorCode();

		// A blocked code hides the server text and shows a generic system-error toast with the
		// code appended, tracked as Block. The callback is never called on this path.
		if (isBlocked(errorCode)) {
			final String message = appendErrorCode(context.getString(R.string.bdd_system_common_msg_systemError), errorCode);
			showAToastNoTrack(context, message, () -> {
				BddDataPoint.track112A(ActionEnum112AEnum.Block, null, errorCode, message);
			});
			return;
		}

		String serverMsg;

		// A pushed code is replaced entirely by the store's one pushed client code. The
		// exception's params are not passed on.
		if (errorCodeStore.isHttpClientPushed(errorCode)) {
			showMessageByClientErrorCode(context, errorCodeStore.getHttpClientPushedErrorCode(), null, callback);
			return;
		} else if (isCustomMessage(errorCode)) {
			serverMsg = getErrorCodeMessage(context, errorCode, e.getParams());
		} else {
			serverMsg = buildServerErrorMessage(e);
		}

		// When a client code is mapped, it is shown in place of the server code. The server code
		// then appears only for test users.
		Integer clientErrorCode = errorCodeStore.toClientErrorCode(errorCode);
		String displayMessage = getDisplayMessage((clientErrorCode != null) ? appendErrorCode(serverMsg, clientErrorCode, errorCode) : appendErrorCode(serverMsg, errorCode));

		// An explicit isShowDialog overrides the store's per-code choice. Null means defer to the
		// store.
		boolean showDialog = isShowDialog == null ? isDialog(errorCode) : isShowDialog;

		if (showDialog) {
			// Code 703 is shown through the client-code path under the same number. It uses that
			// resource and that path's toast-or-dialog choice, not displayMessage.
			if(errorCode == 703) {
				showMessageByClientErrorCode(context, 703, null, callback);
			} else {
				showADialogWithTrack(context, displayMessage, () -> {
					BddDataPoint.track112A(ActionEnum112AEnum.Dialog, clientErrorCode, errorCode, displayMessage);
				}, callback);
			}
		} else {
			showAToastNoTrack(context, displayMessage, () -> {
				BddDataPoint.track112A(ActionEnum112AEnum.Toast, clientErrorCode, errorCode, displayMessage);
			});
			// A toast has no dismissal, so the callback runs at once with a null dialog and the
			// caller's flow continues.
			if(callback != null) callback.call(null);
		}
	}

	/**
	 * Formats the client code's resource and appends only the client code. The server code from
	 * toServerErrorCode may be null and serves only for tracking.
	 */
	public void showMessageByClientErrorCode(Context context, int clientErrorCode, String[] errorParams, Callback<DialogInterface> callback) {
		String serverMsg = getErrorCodeMessageByClientErrorCode(context, clientErrorCode, errorParams);
		String displayMessage = getDisplayMessage(appendErrorCode(serverMsg, clientErrorCode));
		Integer errorCode = errorCodeStore.toServerErrorCode(clientErrorCode);

		if (isClientDialog(clientErrorCode)) {
			showADialogWithTrack(context, displayMessage, () -> {
				BddDataPoint.track112A(ActionEnum112AEnum.Dialog, clientErrorCode, errorCode, displayMessage);
			}, callback);
		} else {
			showAToastNoTrack(context, displayMessage, () -> {
				BddDataPoint.track112A(ActionEnum112AEnum.Toast, clientErrorCode, errorCode, displayMessage);
			});
			if(callback != null) callback.call(null);
		}
	}

	@Override
	public void showMessageByClientErrorCode(Context context, int clientErrorCode, String[] errorParams) {
		showMessageByClientErrorCode(context, clientErrorCode, errorParams, null);
	}

	/**
	 * Builds the server text with the raw server code appended. It skips the blocked, custom,
	 * pushed and client-code handling done by showRestExceptionMessage.
	 */
	public String getErrorCodeMessageFromRestException(RestException e) {
		return buildServerErrorMessage(e) + " (" + e.getErrorCode() + ")";
	}

	private void showAToastNoTrack(Context context, String displayMessage, Runnable track) {
		// With a null context or message, nothing is shown and nothing is tracked.
		if (context == null || displayMessage == null)
			return;

		showAToastNoTrack(context, displayMessage);

		// The caller's track records the codes. Without it, a Toast point with no codes is logged.
		if (track != null)
			track.run();
		else
			BddDataPoint.track112A(ActionEnum112AEnum.Toast, null, null, displayMessage);
	}

	private DialogHelper showADialogWithTrack(Context context, String displayMessage, Runnable track, Callback<DialogInterface> callback ) {
		context = fixContext(context);
		if (context == null)
			return null;
		
		if (!canShowDialog(context))
			return null;

		// If the last dialog is still showing the same text, no new dialog opens and nothing is
		// tracked. The new callback joins that dialog's list and runs when it is dismissed.
		if (lastErrorDialog != null && lastErrorDialog.get() != null) {
			DialogHelper lastDialog = lastErrorDialog.get();
			TextView tv = lastDialog.getContentTextView();
			if (lastDialog.isShowing() && tv != null) {
				if (Utils.safeEqual(tv.getText(), displayMessage, false)) {
					logger.debug("A same dialog is showing: " + displayMessage);
					if (callback != null && lastErrorDialogCallbacks != null)
						lastErrorDialogCallbacks.add(callback);
					return lastDialog;
				}
			}
		}
		// The comparison above used the text before this further getDisplayMessage pass.
		displayMessage = getDisplayMessage(displayMessage);

		final DialogHelper messageDialog = DialogHelper.getMessageDialog(context, DialogTypeEnum.DialogType.One_Button_4_Message, null, displayMessage);
		// The button only dismisses. The callbacks and the broadcast run from the dismiss listener
		// below.
		messageDialog.setButtonListeners((v) -> {
			messageDialog.dismiss();
		});
		
		// Fires on every dismissal, button or otherwise, so each callback and the broadcast run exactly
		// once per dialog.
		final List<Callback<DialogInterface>> callbacks = new ArrayList<>();
		if (callback != null) callbacks.add(callback);
		messageDialog.setOnDismissListener(d -> {
			for (Callback<DialogInterface> c : callbacks) c.call(d);
			// Emptied so the singleton's reference to this list keeps no caller's callback alive.
			callbacks.clear();
			onDialogDismiss();
		});

		messageDialog.show();

		// Tracking happens only when a new dialog actually opens.
		if (track != null)
			track.run();
		else
			BddDataPoint.track112A(ActionEnum112AEnum.Dialog, null, null, displayMessage);

		// Both are kept so the next call can compare its text and append callbacks.
		lastErrorDialog = new WeakReference<DialogHelper>(messageDialog);
		lastErrorDialogCallbacks = callbacks;

		return messageDialog;
	}

	private void onDialogDismiss() {
		Intent intent = new Intent();
		intent.setAction(ACTION_DISMISS);
		// An empty Bundle is attached so that listeners receive non-null extras.
		intent.putExtras(new Bundle());
		localBroadcastManager.sendBroadcast(intent);
	}

	/**
	 * Each call adds a separate receiver, so registering one listener twice delivers every
	 * dismissal twice. Keep the returned receiver for unregister.
	 */
	public BroadcastReceiver register(final OnErrorDialogListener listener) {

		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(ACTION_DISMISS);

		BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
				if (ACTION_DISMISS.equals(intent.getAction())) {
					listener.onDismiss(intent.getExtras());
				}
			}
		};
		localBroadcastManager.registerReceiver(broadcastReceiver, intentFilter);

		return broadcastReceiver;
	}

	public void unregister(BroadcastReceiver broadcastReceiver) {
		// A null receiver is ignored.
		if (broadcastReceiver != null)
			localBroadcastManager.unregisterReceiver(broadcastReceiver);
	}

	/**
	 * Create a string where each {x} in the message is replaced with the matching param.
	 * 
	 * @param e
	 * @return
	 */
	private String buildServerErrorMessage(RestException e) {
		String serverMsg = e.getLocalizedMessage();
		
		// With no exception message, returns null and skips the replacements.
		if(serverMsg == null)
			return null;
		
		serverMsg = getDisplayMessage(serverMsg);
		
		// Example: "Limit {0} of {1}" with params ["3","5"] gives "Limit 3 of 5". A placeholder
		// with no matching param stays as written.
		if (e.getParams() != null && e.getParams().length > 0) {
			for (int i = 0; i < e.getParams().length; ++i) {
				if (serverMsg.contains("{" + String.valueOf(i) + "}")) {
					serverMsg = serverMsg.replace("{" + String.valueOf(i) + "}", e.getParams()[i]);
				}
			}
		}
		return serverMsg;
	}

	public static void handleException(Context context, Exception e) {
		SkyServiceUtil.handleException(context, e);
	}

	/**
	 * Get the exception message. For users who are not test users, the part
	 * from the first "//" mark on is cut off.
	 * 
	 * @param e
	 * @return
	 */
	public String getErrorMessage(RestException e) {
		String errMsg = null;
		// Example: "Bad input//detail" becomes "Bad input" for a non-test user. Test users, and
		// messages without "//", get the full text.
		if(!bam.isTestUser() && e.getLocalizedMessage() != null  && e.getLocalizedMessage().contains("//"))
			errMsg = e.getLocalizedMessage().substring(0, e.getLocalizedMessage().indexOf("//"));
		if (errMsg == null)
			errMsg = e.getLocalizedMessage();
		return errMsg;
	}

	/**
	 * Gets the extras of each dismissal broadcast. LocalBroadcastManager delivers them on the main
	 * thread.
	 */
	public interface OnErrorDialogListener {
		void onDismiss(Bundle extras);
	}

	/**
	 * A callback for the show methods that names its step: whatToDoNext runs once the message is
	 * closed, with a null dialog when the message was a toast.
	 */
	public static abstract class WhatToDoNextCallBack implements Callback<DialogInterface> {
		public abstract void whatToDoNext(DialogInterface dialog);

		@Override
		public void call(DialogInterface dialog) {
			whatToDoNext(dialog);
		}
	}
}
