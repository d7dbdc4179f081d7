/*
 * Subclass that wires the parent's collaborators and makes every show method run on the main
 * thread. On its first call, getInstance_ builds the one shared instance from the application
 * context. It then fills app, bam, errorCodeStore and context and calls init, so the broadcast
 * manager exists before use. Each override calls the parent directly when already on the main
 * thread. Otherwise it posts the same call to the UI thread with no delay, so an off-thread caller
 * returns before anything is shown.
 */
package com.ralvovo.ama.util;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;

import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.exception.RestException;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ErrorMessageUtil_ extends ErrorMessageUtil {
	private Context context_;
	private Object rootFragment_;
	/**
	 * The one shared instance, handed to every caller once created.
	 */
	private static ErrorMessageUtil_ instance_;

	private ErrorMessageUtil_(Context context) {
		context_ = context;
	}

	private ErrorMessageUtil_(Context context, Object rootFragment) {
		context_ = context;
		rootFragment_ = rootFragment;
	}

	public static ErrorMessageUtil_ getInstance_(Context context) {
		if (instance_ == null) {
			// The current view notifier is set to null while the instance is built and restored
			// afterwards.
			OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
			// The application context is kept rather than the caller's, since the instance is kept
			// for the process.
			instance_ = new ErrorMessageUtil_(context.getApplicationContext());
			instance_.init_();
			OnViewChangedNotifier.replaceNotifier(previousNotifier);
		}
		return instance_;
	}

	private void init_() {
		app = CoreApplication_.getInstance();
		bam = BuddyAccountManager_.getInstance_(context_);
		errorCodeStore = ErrorCodeStore_.getInstance_(context_);
		// Must be assigned before init(), which reads context.
		context = context_;
		init();
	}

	@Override
	public void showRestExceptionMessage(final Context context, final RestException e) {
		// Compares threads to detect the main thread. ErrorMessageUtil_.super targets the parent
		// method, so the posted task does not loop back into this override.
		if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
			super.showRestExceptionMessage(context, e);
		} else {
			UiThreadExecutor.runTask("", new Runnable() {

				@Override
				public void run() {
					ErrorMessageUtil_.super.showRestExceptionMessage(context, e);
				}

			}, 0L);
		}
	}

	@Override
	public void showRestExceptionMessage(final Context context, final RestException e, final Boolean showDialog) {
		if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
			super.showRestExceptionMessage(context, e, showDialog);
		} else {
			UiThreadExecutor.runTask("", new Runnable() {

				@Override
				public void run() {
					ErrorMessageUtil_.super.showRestExceptionMessage(context, e, showDialog);
				}

			}, 0L);
		}
	}
	
	@Override
	public void showRestExceptionMessage(final Context context, final RestException e, final Callback<DialogInterface> onDialogShow) {
		if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
			super.showRestExceptionMessage(context, e, onDialogShow);
		} else {
			UiThreadExecutor.runTask("", new Runnable() {

				@Override
				public void run() {
					ErrorMessageUtil_.super.showRestExceptionMessage(context, e, onDialogShow);
				}

			}, 0L);
		}
	}
	
	/**
	 * The parent's shorter overloads reach this method through virtual dispatch. Since they
	 * already run on the main thread, the call goes straight to super.
	 */
	@Override
	public void showRestExceptionMessage(final Context context, final RestException e, final Boolean showDialog, final Callback<DialogInterface> onDialogShow) {
		if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
			super.showRestExceptionMessage(context, e, showDialog, onDialogShow);
		} else {
			UiThreadExecutor.runTask("", new Runnable() {

				@Override
				public void run() {
					ErrorMessageUtil_.super.showRestExceptionMessage(context, e, showDialog, onDialogShow);
				}

			}, 0L);
		}
	}

	@Override
	public void showMessageByClientErrorCode(final Context context, final int clientErrorCode, final String[] errorParams, final Callback<DialogInterface> onDialogShow) {
		if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
			super.showMessageByClientErrorCode(context, clientErrorCode, errorParams, onDialogShow);
		} else {
			UiThreadExecutor.runTask("", new Runnable() {

				@Override
				public void run() {
					ErrorMessageUtil_.super.showMessageByClientErrorCode(context, clientErrorCode, errorParams, onDialogShow);
				}

			}, 0L);
		}
	}
	
	@Override
	public void showMessageByClientErrorCode(final Context context, final int clientErrorCode, final String[] errorParams) {
		if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
			super.showMessageByClientErrorCode(context, clientErrorCode, errorParams);
		} else {
			UiThreadExecutor.runTask("", new Runnable() {

				@Override
				public void run() {
					ErrorMessageUtil_.super.showMessageByClientErrorCode(context, clientErrorCode, errorParams);
				}

			}, 0L);
		}
	}
}
