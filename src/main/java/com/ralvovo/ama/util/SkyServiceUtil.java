/*
 * Turns an exception from a service call into a call on a UtilCallback, chosen by the
 * RestException error code. Handling runs on the main thread unless the caller asks to run it
 * directly. BaseUtilCallback is the default callback. Before showing anything, each of its
 * handlers checks for a null context or a finishing activity, and most also check whether the app
 * is in the background. A force-upgrade error also records the current app version as the lock
 * version and switches the shared HTTP client into force-upgrade mode.
 */
package com.ralvovo.ama.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.util.Log;
import android.view.WindowManager;

import com.belvalia.bdd.R;
import com.cydador.acc.android.data.chat.Domain;
import com.cydador.acc.android.service.SkyMessagingManagerProxy;
import com.cydador.bdd.android.app.BuddyAccountManager;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.bdd.android.provider.DomainDao;
import com.cydador.bdd.android.versionupgrade.ForceUpgradeDialog;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.http.SkyOkHttpClient;

import java.util.List;

import org.androidannotations.api.UiThreadExecutor;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SkyServiceUtil {
    private static final Logger logger = LoggerFactory.getLogger(SkyServiceUtil.class);

	/**
	 * Passes runDirectly as false, so a call from a worker thread is posted to the main thread
	 * instead of being handled in place.
	 */
	public static void handleException(final Context context, final Exception e, final UtilCallback utilCallback) {
		handleException(context, e, utilCallback, false);
	}

	/**
	 * @param runDirectly if true, the exception is handled on the calling thread
	 * 		instead of being posted to the main thread.
	 */
	public static void handleException(final Context context, final Exception e, final UtilCallback utilCallback, final boolean runDirectly) {
		if (runDirectly) {
			doHandling(context, e, utilCallback);
		} else if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
			doHandling(context, e, utilCallback);
		} else {
			// Posts with an empty id and no delay, so this method returns before any callback
			// method has run.
			UiThreadExecutor.runTask("", new Runnable() {
				public void run() {
					doHandling(context, e, utilCallback);
				}
			}, 0L);
		}
	}

	private static void doHandling(Context context, final Exception e, UtilCallback utilCallback) {
		try {
			if (e instanceof RestException) {
				RestException r = (RestException) e;

				// Maps each code to exactly one callback method. For example, 401, 403 and 2903
				// all reach onSessionInvalid, and any code not listed, including 11891 and 11892,
				// reaches onServerLogicException.
				switch (r.getErrorCode()) {
					case 503:
					case 703:
						// Replaces the server's message with the local maintenance text before the
						// callback, so a callback that displays r's message shows that text.
						r.setLocalizedMessage(CoreApplication_.getInstance().getString(R.string.bdd_system_common_msg_systemMaintenance));
						utilCallback.onSystemMaintenanceException(r);
						break;
					case -4:
						utilCallback.onNetworkException(r);
						break;
					case 403:
					case 401:
					case 2903:
						// The code and request URI are written to both the log and Crashlytics
						// before the callback runs.
						String message = "[SkyServiceUtil#doHandling()] SessionInvalid found: [" + r.getErrorCode() + "] " + r.getUri();
						logger.error(message, e);
						CrashlyticsUtil.INSTANCE.log(message);
						utilCallback.onSessionInvalid(r);
						break;
					case 1963: // Below is special case for force upgrade.
						String currentAppVersion = PackageUtils.getVersionName(CoreApplication_.getInstance());
						logger.debug("kh r.getLocalizedMessage() is " +r.getLocalizedMessage());
						// A message of "-1", in any case, skips saving the lock version and the
						// upgrade switch, but onVersionUpgrade is still called.
						if (!r.getLocalizedMessage().equalsIgnoreCase("-1")) {
							saveUpgradeCode(currentAppVersion);
						}
						utilCallback.onVersionUpgrade(r);
						break;
					case 2940:
						utilCallback.onDomainOwnerLeaveException(r);
						break;
					case 1000:
						utilCallback.onServerRuntimeException(r);
						break;
					case 1946:
						utilCallback.onPermissionException(r);
						break;
					default:
						utilCallback.onServerLogicException(r);
						break;
				}
			} else {
				utilCallback.onNonRestException(e);
			}
		} catch (WindowManager.BadTokenException e1) {
			logger.warn("" + e1.toString());
		}
	}

	/**
	 * Uses a BaseUtilCallback built from the given context, and the same main-thread rule as the
	 * three-argument form.
	 */
	public static void handleException(final Context context, final Exception e) {
		BaseUtilCallback utilCallback = new BaseUtilCallback(context);
		handleException(context, e, utilCallback);
	}
	
	/**
	 * Stores the app version that is running now, not a version sent by the server, and turns on
	 * the force-upgrade switch on the shared OkHttp client instance.
	 */
	private static void saveUpgradeCode(String lockVersion) {
		CurrentStatePreference.setPrefLockVersion(lockVersion);
		SkyOkHttpClient.INSTANCE.setForceUpgradeSwitch(true);
		logger.debug("kh lockVersion is  "+lockVersion,"");
	}

	@SuppressWarnings("deprecation")
    public interface UtilCallback {
		void onSessionInvalid(RestException r);
		void onSystemMaintenanceException(RestException r);
		void onVersionUpgrade(RestException r);
		void onNetworkException(RestException r);
		void onServerLogicException(RestException r);
		void onNonRestException(Exception e);

		void onServerRuntimeException(RestException r);

		void onPermissionException(RestException r);

		void onDomainOwnerLeaveException(RestException r);
	}

	/**
	 * Any context that is not an Activity passes the finishing check, so a service or application
	 * context still shows messages.
	 */
	public static class BaseUtilCallback implements UtilCallback {
        private static final Logger logger = LoggerFactory.getLogger(BaseUtilCallback.class);

        private final ErrorMessageUtil errorMessageUtil;

		private final Context context;
		private final CoreApplication coreApp;

		protected BaseUtilCallback(Context context) {
			this.context = context;
            coreApp = CoreApplication_.getInstance();
            errorMessageUtil = ErrorMessageUtil_.getInstance_(context);
		}

		Context getContext() {
			return context;
		}

        @Override
        public void onSessionInvalid(RestException r) {
            // The IM shutdown and the session-invalid flag are applied before the activity check,
            // so they take effect even when no dialog can be shown.
            SkyMessagingManagerProxy.INSTANCE.disableIM();
            CurrentStatePreference.setSessionInvalid();
            if (isActivityFinishingOrNull()) {
                logger.debug("onSessionInvalid() is called but activity is null or finishing");
                return;
            }

            showSessionInvalidDialog();
        }

		private boolean isActivityFinishingOrNull() {
            if (context == null) {
                return true;
            }
			if (context instanceof Activity) {
				Activity a = (Activity) context;
				return a.isFinishing();
			} else {
				return false;
			}
		}

		void showSessionInvalidDialog() {
			// Checks again because this package-private method can be called without going through
			// onSessionInvalid.
			if (isActivityFinishingOrNull()) {
				logger.debug("showSessionInvalidDialog() is called but activity is null or finishing");
				return;
			}
			// Shows client error 324 with no arguments; its callback restarts the whole
			// application.
			ErrorMessageUtil_.getInstance_(context).showMessageByClientErrorCode(context, 324, null, new Callback<DialogInterface>() {
				public void call(DialogInterface dialog) {
					coreApp.restart();
				}
			});
		}

		public void onVersionUpgrade(RestException r) {
			if (isActivityFinishingOrNull()) {
				logger.debug("onVersionUpgrade() is called but activity is null or finishing");
				return;
			}

			ForceUpgradeDialog.show();
		}

		public void onServerLogicException(RestException r) {
			if (isActivityFinishingOrNull()) {
				logger.debug("onServerLogicException() is called but activity is null or finishing");
				return;
			}

			// Nothing is shown when the message is empty or the app is in the background. For
			// errors 11891 and 11892, a client message naming the current domain replaces the
			// server message: 11891 gives code 304, 11892 gives 305.
			if (StringUtil.isNonEmpty(r.getLocalizedMessage()) && !SkyServiceUtil.isAppBackground(context)) {
				if(isDomainCannotUploadFilesOrPhotos(r.getErrorCode())){
                    SkyMobileSetting_  mSetting = SkyMobileSetting_.getInstance_(getContext());
                    // Looks up the domain by the current domain id from the shared setting; if
                    // none is found, only a debug line is logged.
                    Domain domain = DomainDao.INSTANCE.queryDomainByDid(mSetting.getCurrentDomainId());
                    if (domain != null) {
                        int codeId =  305;
                        if (r.getErrorCode() == 11891){
                            codeId = 304;
                        }
                        errorMessageUtil.showMessageByClientErrorCode(getContext(), codeId, new String[]{domain.name});
                    } else logger.debug("domain is null");
                }else{
				    errorMessageUtil.showRestExceptionMessage(getContext(), r);
                }
			}
		}

		public void onNetworkException(RestException r) {
			// Network errors share the server-logic path, including its empty-message and
			// background checks.
			onServerLogicException(r);
		}

		public void onServerRuntimeException(RestException r) {
			if (isActivityFinishingOrNull()) {
				logger.debug("onServerRuntimeException() is called but activity is null or finishing");
				return;
			}

			if (!SkyServiceUtil.isAppBackground(context)) {
			    errorMessageUtil.showRestExceptionMessage(context, r);
			}
		}

		public void onNonRestException(Exception e) {
			if (isActivityFinishingOrNull()) {
				logger.warn("onNonRestException() is called but activity is null or finishing");
				return;
			}

			BuddyAccountManager accountManager = BuddyAccountManager_.getInstance_(context);

			logger.error("Non rest exception shown", e);

			// The exception is always logged, but the stack trace is shown as a toast only for a
			// test user.
			if (accountManager.isTestUser()) {
                MessageUtil.showToastNoTrack(context, Log.getStackTraceString(e));
			}
		}

		public void onSystemMaintenanceException(RestException r) {
			if (isActivityFinishingOrNull()) {
				return;
			}

			if (!SkyServiceUtil.isAppBackground(context)) {
			    // Always shows client code 703, whatever message r carries.
			    errorMessageUtil.showMessageByClientErrorCode(getContext(), 703, null);
			}
		}

		public void onPermissionException(RestException r) {
			if (isActivityFinishingOrNull()) {
				return;
			}

			// Unlike the other display handlers, this one shows the message even when the app is
			// in the background.
			errorMessageUtil.showRestExceptionMessage(getContext(), r);
		}

		public void onDomainOwnerLeaveException(RestException r) {
			if (isActivityFinishingOrNull()) {
				logger.debug("onDomainOwnerLeaveException() is called but activity is null or finishing");
				return;
			}

			errorMessageUtil.showRestExceptionMessage(getContext(), r);
		}
	}

	/**
	 * Check whether the current task is running in background.
	 */
	public static boolean isAppBackground(Context context) {
	    // Returns true when the activity manager or its process list is unavailable. It returns
	    // false when no process matches the package name. A matching process counts as background
	    // unless its importance is exactly IMPORTANCE_FOREGROUND.
	    ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
	    List<ActivityManager.RunningAppProcessInfo> runningProcesses = am == null ? null : am.getRunningAppProcesses();
	    if (runningProcesses == null) {
	        return true;
	    }
	    for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
	        if (processInfo.processName.equals(context.getPackageName())) {
	            return processInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
	        }
	    }
	    return false;
	}

    public static boolean isDomainCannotUploadFilesOrPhotos(int errorCode){
        return (errorCode == 11891 || errorCode == 11892);
    }

}
