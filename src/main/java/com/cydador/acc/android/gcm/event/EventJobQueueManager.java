/*
 * Keeps one app-wide queue of server event jobs on a birbit JobManager whose queue id includes the
 * user's oid, gated by a stopped/started state machine. Starting checks login, refreshes the event
 * cache, builds a new JobManager and reloads stored jobs before publishing the started state;
 * stopping waits for the consumer to finish. The addJob overloads filter events through
 * EventJobWhiteList and pass them to the current state, which queues them or throws when stopped.
 * Job callbacks keep a running flag and push the queue size to BlackBox; static hooks tally
 * per-event run statistics, and handleException turns errors into a retry decision.
 */
package com.cydador.acc.android.gcm.event;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.birbit.android.jobqueue.Constraint;
import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.JobHolder;
import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.RetryConstraint;
import com.birbit.android.jobqueue.TagConstraint;
import com.birbit.android.jobqueue.cachedQueue.CachedJobQueue;
import com.birbit.android.jobqueue.callback.JobManagerCallback;
import com.birbit.android.jobqueue.config.Configuration;
import com.cydador.acc.android.service.BlackBox;
import com.cydador.acc.android.service.BlackBox_;
import com.cydador.acc.android.service.ChatEventUtils;
import com.cydador.acc.android.ui.SplashActivity;
import com.cydador.bdd.android.app.BuddyAccountManager;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.bdd.android.job.DefaultQueueFactory;
import com.cydador.bdd.android.service.JobManagerHolder_;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.data.NotifyData;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.util.SkyServiceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EventJobQueueManager {
	private static final Logger logger = LoggerFactory.getLogger(EventJobQueueManager.class);
	/**
	 * Lazily created by getInstance; one manager serves the whole process.
	 */
	private static EventJobQueueManager _instance;
	/**
	 * Prefix of the JobManager id; the user's oid is appended so each account gets its own queue.
	 */
	private static final String EVENT_JOB_QUEUE_ID = "event_";
	/**
	 * Per-event statistics keyed by event id, static so the static job hooks can reach it; filled
	 * by onEventJobStart and updated by onEventJobFinished.
	 */
	@SuppressLint("UseSparseArrays")
	private static HashMap<Integer, EventRecord> eventRecordMap = new HashMap<Integer, EventJobQueueManager.EventRecord>();

	private ChatEventUtils.GlobalEventBroadcastReceiver chatEventReceiver;
	private JobManager jobManager;
	/**
	 * True while a job is counted as running; adds one to the size reported to BlackBox.
	 */
	private boolean jobRunning = false;
	/**
	 * Taken from the queue factory each time the JobManager is rebuilt; null until the first
	 * successful start, which makes updateBlackBox do nothing.
	 */
	private CachedJobQueue persistentJobQueue, nonPersistentJobQueue;
	/**
	 * Logs each lifecycle event and, apart from onAfterJobRun, refreshes the BlackBox queue size
	 * so it tracks adds, runs, cancels and completions.
	 */
	private JobManagerCallback jobManagerCallback = new JobManagerCallback() {
		@Override
		public void onJobAdded(@NonNull final Job job) {
			if (job instanceof EventTaskJob) {
				logger.debug("onJobAdded(): " + ((EventTaskJob) job).getDescription());
			} else {
				logger.debug("onJobAdded()");
			}
			updateBlackBox();
		}

		@Override
		public void onJobRun(@NonNull final Job job, final int resultCode) {
			if (job instanceof EventTaskJob) {
				logger.debug("onJobRun(): " + ((EventTaskJob) job).getDescription());
			} else {
				logger.debug("onJobRun()");
			}
			// A result that will be retried clears the running flag; any other result sets it, and
			// onDone clears it again.
			setJobRunning(resultCode != RESULT_FAIL_WILL_RETRY);
			updateBlackBox();
		}

		@Override
		public void onJobCancelled(@NonNull final Job job, final boolean byCancelRequest,
				@Nullable final Throwable throwable) {
			if (job instanceof EventTaskJob) {
				logger.debug("onJobCancelled(): " + ((EventTaskJob) job).getDescription());
			} else {
				logger.debug("onJobCancelled()");
			}
			setJobRunning(false);
			updateBlackBox();
		}

		@Override
		public void onDone(@NonNull final Job job) {
			if (job instanceof EventTaskJob) {
				logger.debug("onDone(): " + ((EventTaskJob) job).getDescription());
			} else {
				logger.debug("onDone()");
			}
			setJobRunning(false);
			updateBlackBox();
		}

		@Override
		public void onAfterJobRun(@NonNull final Job job, final int resultCode) {
			if (job instanceof EventTaskJob) {
				logger.debug("onAfterJobRun(): " + ((EventTaskJob) job).getDescription());
			} else {
				logger.debug("onAfterJobRun()");
			}
		}
	};
	/**
	 * Retry decision from the last handleException call; null when no callback fired.
	 */
	private RetryConstraint lastRetryConstraint;

	/**
	 * Maps each error category to a retry decision: network, maintenance and version-upgrade
	 * errors ask for RETRY, the rest for CANCEL.
	 */
	private SkyServiceUtil.UtilCallback exceptionHandler = new SkyServiceUtil.UtilCallback() {
		@Override
		public void onSessionInvalid(RestException r) {
			lastRetryConstraint = RetryConstraint.CANCEL;
		}

		@Override
		public void onVersionUpgrade(RestException r) {
			// stopAsync is used so this callback does not block on stop(), which waits for
			// consumers to finish.
			getInstance().stopAsync();
			lastRetryConstraint = RetryConstraint.RETRY;
		}

		@Override
		public void onServerLogicException(RestException r) {
			lastRetryConstraint = RetryConstraint.CANCEL;
		}

		@Override
		public void onServerRuntimeException(RestException r) {
			lastRetryConstraint = RetryConstraint.CANCEL;
		}

		@Override
		public void onPermissionException(RestException r) {
			lastRetryConstraint = RetryConstraint.CANCEL;
		}

		@Override
		public void onDomainOwnerLeaveException(RestException r) {
			lastRetryConstraint = RetryConstraint.CANCEL;
		}

		@Override
		public void onSystemMaintenanceException(RestException r) {
			lastRetryConstraint = RetryConstraint.RETRY;
		}

		@Override
		public void onNonRestException(Exception r) {
			lastRetryConstraint = RetryConstraint.CANCEL;
		}

		@Override
		public void onNetworkException(RestException r) {
			lastRetryConstraint = RetryConstraint.RETRY;
		}
		
	};

	private Context context;
	protected BlackBox blackBox;
	protected BuddyAccountManager bam;

	/**
	 * Resolves the application-wide collaborators; the constructor is private so instances come
	 * only from getInstance.
	 */
	private EventJobQueueManager() {
		context = CoreApplication_.getInstance();
		blackBox = BlackBox_.getInstance_(context);
		bam = BuddyAccountManager_.getInstance_(context);
	}

	/**
	 * Synchronized so concurrent first calls create a single instance.
	 */
	public static synchronized EventJobQueueManager getInstance() {
		return _instance != null ? _instance : (_instance = new EventJobQueueManager());
	}

	/**
	 * Builds a JobManager that runs at most one job at a time and creates consumers only on
	 * demand, destroying any previous manager first so the old one stops before its replacement
	 * starts.
	 */
	private synchronized void configureJobManager() {
		logger.debug("configureJobManager()");
		DefaultQueueFactory eventQueueFactory = new DefaultQueueFactory();
		// Example: oid 42 gives the queue id event_42.
		String eventJobQueueId = EVENT_JOB_QUEUE_ID + bam.getUserOid();

		logger.info("Use id [" + eventJobQueueId + "] for event job queue");
		Configuration.Builder builder = new Configuration.Builder(context)
				.id(eventJobQueueId)
				.minConsumerCount(0)
				.maxConsumerCount(1)
				.loadFactor(1)
				.consumerKeepAlive(0)
				.queueFactory(eventQueueFactory)
				.networkUtil(
						JobManagerHolder_.getInstance_(context).getNetworkUtil());

		if (jobManager != null) {
			jobManager.destroy();
		}
		jobManager = new JobManager(builder.build());
		jobManager.addCallback(jobManagerCallback);
		// Queue references are replaced along with the manager so counts and lookups use the new
		// queues.
		persistentJobQueue = eventQueueFactory.getPersistentJobQueue();
		nonPersistentJobQueue = eventQueueFactory.getNonPersistentJobQueue();
	}

	/**
	 * Called before configureJobManager in the start path, so the EventHandler is refreshed before
	 * any job from the new queue can run.
	 */
	private void configureCacheManager() {
		EventHandler_.getInstance_(context).refresh();
	}

	/**
	 * Arranges two triggers for start(): the splash screen about to prepare user data, and the
	 * chat service reporting it is initialised; start() only logs once already started.
	 */
	public void bind(final CoreApplication coreApplication) {
		SplashActivity.addSplashLifeCycleListener(new SplashActivity.SplashLifeCycleListener() {
			@Override
			public void prePrepareUserData() {
				logger.debug("call EventJobQueueManager#start() from SplashActivity");
				start();
			}
		});

		chatEventReceiver = new ChatEventUtils.GlobalEventBroadcastReceiver() {
			@Override
			public void onServiceInitialized() {
				logger.debug("call EventJobQueueManager#start() from chat service Initialized");
				start();

				if (coreApplication != null) {
					// 一次性註冊，結束用後徹底移除
					ChatEventUtils.unregisterReceiver(coreApplication, this);
				}
			}
		};
		ChatEventUtils.registerGlobalEventReceiver(coreApplication, chatEventReceiver);

	}

	/**
	 * Synchronized with stop() so the two transitions never interleave.
	 */
	public synchronized void start() {
		currentState.start();
	}

	/**
	 * Reloads only the queues that are the factory's reloadable cached type; other queue types are
	 * left as they are.
	 */
	private void reloadAllJobsToMemory() {
		if (persistentJobQueue instanceof DefaultQueueFactory.CachedJobQueue) {
			((DefaultQueueFactory.CachedJobQueue) persistentJobQueue).reload();
		}
		if (nonPersistentJobQueue instanceof DefaultQueueFactory.CachedJobQueue) {
			((DefaultQueueFactory.CachedJobQueue) nonPersistentJobQueue).reload();
		}
	}

	/**
	 * Runs start() on a new thread, for callers that must not block on building the manager or
	 * reloading jobs.
	 */
	public void startAsync() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				start();
			}
		}).start();
	}

	public synchronized void stop() {
		currentState.stop();
	}

	/**
	 * Runs stop() on a new thread because stopping waits until the running consumer finishes.
	 */
	public void stopAsync() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				stop();
			}
		}).start();
	}

	/**
	 * Both states are single instances, so enterState can compare them by identity.
	 */
	private BaseQueueState stopQueueState = new StopQueueState();
	private BaseQueueState startQueueState = new StartQueueState();
	/**
	 * Volatile because addJob reads it without holding the lock that start() and stop() take.
	 */
	private volatile BaseQueueState currentState = stopQueueState;

	private interface QueueState {
		void start();

		void stop();

		void addJob(EventTaskJob job) throws EventQueueIllegalStateException;

		void enterState();
	}

	/**
	 * The state is switched before enterState() runs, except the started state, which is published
	 * once its JobManager exists, so a nested transition made inside enterState (login check
	 * failing) wins over the outer one.
	 */
	private void enterState(BaseQueueState newState) {
		// Example: start() while stopped calls enterState(startQueueState); currentState stays
		// stopped, and if the user is not logged in the nested enterState(stopQueueState) keeps it
		// stopped, so addJob keeps throwing.
		BaseQueueState previousState = currentState;
		if (newState != startQueueState) {
			currentState = newState;
		}
		logger.debug("queue state transition: " + previousState + " => " + newState);
		newState.enterState();
	}

	/**
	 * Started: jobs go to the JobManager, start() only logs and stop() moves to the stopped state.
	 */
	private class StartQueueState extends BaseQueueState {
		@Override
		public void start() {
			super.start();
		}

		@Override
		public void stop() {
			super.stop();
			EventJobQueueManager.this.enterState(stopQueueState);
		}

		@Override
		public void addJob(EventTaskJob job) throws EventQueueIllegalStateException {
			super.addJob(job);
			try {
				// Queued in the background; errors from the call are logged rather than thrown, so
				// callers see no failure.
				jobManager.addJobInBackground(job);
			} catch (Exception e) {
				logger.error("add job failed", e);
			}
		}

		@Override
		public void enterState() {
			super.enterState();
			// Order matters: the cache is refreshed and the manager built, reloaded and started
			// before currentState is published, so addJob reaches jobManager only after it has
			// started.
			if (bam.isUserLogin()) {
				configureCacheManager();
				configureJobManager();
				reloadAllJobsToMemory();
				jobManager.start();
				currentState = startQueueState;
			} else {
				logger.debug("Init event job manager failed, user not login");
				EventJobQueueManager.this.enterState(stopQueueState);
			}
		}
	}

	/**
	 * Stopped: addJob throws, stop() only logs and start() tries to move to the started state.
	 */
	private class StopQueueState extends BaseQueueState {
		@Override
		public void start() {
			super.start();
			EventJobQueueManager.this.enterState(startQueueState);
		}

		@Override
		public void stop() {
			super.stop();
		}

		@Override
		public void addJob(EventTaskJob job) throws EventQueueIllegalStateException {
			super.addJob(job);
			logger.error("Job event queue is stopped, adding job ignored.");
			// Callers must handle this checked exception; the job is not kept.
			throw new EventQueueIllegalStateException("You can NOT add job when event job queue stopping or stopped");
		}

		@Override
		public void enterState() {
			super.enterState();
			logger.debug("stop current jobManager.");
			if (jobManager != null) {
				// Blocks until the consumer ends; the manager is not cleared, so clearAll and the
				// queue getters still work afterwards.
				jobManager.stopAndWaitUntilConsumersAreFinished();
				logger.debug("stop finished");
			}
		}
	}

	/**
	 * Shared logging for every state; subclasses call super first and then add their behaviour.
	 */
	private abstract class BaseQueueState implements QueueState {
		final Logger logger = LoggerFactory.getLogger(BaseQueueState.class);

		@Override
		public void start() {
			logger.debug("start()");
		}

		@Override
		public void stop() {
			logger.debug("stop()");
		}

		@Override
		public void addJob(EventTaskJob job) throws EventQueueIllegalStateException {
			logger.debug("addJob()");
		}

		@Override
		public void enterState() {
			logger.debug("enterState()");
		}
		
		@Override
		public String toString() {
			// Used in the transition log, for example StopQueueState => StartQueueState.
			return getClass().getSimpleName();
		}
	}

	public class EventQueueIllegalStateException extends Exception {
		public EventQueueIllegalStateException(String detailMessage) {
			super(detailMessage);
		}
	}

	private JobManager getJobManager() {
		return jobManager;
	}

	/**
	 * NotifyData is built only for filtering; when none can be built the job is still added,
	 * because the null check short-circuits the white-list test.
	 */
	public void addJob(Intent intent) throws EventQueueIllegalStateException {
		NotifyData notifyData = EventTaskJob.EventJobInfo.buildNotifyData(intent);
		if (notifyData == null || EventJobWhiteList.isInEventWhiteList(notifyData)) {
			currentState.addJob(new EventTaskJob(new EventTaskJob.EventJobInfo(intent)));
		} else {
			logger.info("Event [" + notifyData.getEventId() + "] not in event job white list, ignore this event");
		}
	}

	public void addJob(final NotifyData notifyData) throws EventQueueIllegalStateException {
		addJob(notifyData, false);
	}

	/**
	 * instantRun is passed into the job info; an event outside the white list is logged and
	 * dropped without an exception.
	 */
	public void addJob(final NotifyData notifyData, boolean instantRun) throws EventQueueIllegalStateException {
		if (EventJobWhiteList.isInEventWhiteList(notifyData)) {
			currentState.addJob(new EventTaskJob(new EventTaskJob.EventJobInfo(notifyData, instantRun)));
		} else {
			logger.info("Event [" + notifyData.getEventId() + "] not in event job white list, ignore this event");
		}
	}

	/**
	 * Returns a copy of the persistent jobs carrying any of the given tags; the non-persistent
	 * queue is not searched. Needs a started manager, since persistentJobQueue is null before
	 * that.
	 */
	List<JobHolder> findEvents(String[] eventIds) {
		Constraint tagFilter = getTagFilter(eventIds);
		return new ArrayList<JobHolder>(persistentJobQueue.findJobs(tagFilter));
	}

	public void setJobRunning(boolean jobRunning) {
		this.jobRunning = jobRunning;
	}

	/**
	 * Builds a lookup filter that matches jobs by tag through TagConstraint.ANY; the tag set is
	 * rebuilt on each getTags call.
	 */
	private Constraint getTagFilter(final String... tags) {
		return new Constraint() {
			@Override
			public long getNowInNs() {
				// Reports the largest possible time as now.
				return Long.MAX_VALUE;
			}

			@Override
			public int getMaxNetworkType() {
				return 2;
			}

			@Override
			public TagConstraint getTagConstraint() {
				return TagConstraint.ANY;
			}

			@Override
			public Set<String> getTags() {
				HashSet<String> strings = new HashSet<String>();
				strings.addAll(Arrays.asList(tags));
				return strings;
			}
		};
	}

	/**
	 * Returns false when no manager has been configured yet, that is before the first successful
	 * start.
	 */
	public boolean clearAll() {
		boolean result;
		JobManager jobManager = getJobManager();

		if (jobManager != null) {
			jobManager.clear();
			result = true;
		} else {
			logger.error("Job manager init failed on clearAll() method");
			result = false;
		}

		return result;
	}

	public CachedJobQueue getPersistentJobQueue() {
		return persistentJobQueue;
	}

	public CachedJobQueue getNonPersistentJobQueue() {
		return nonPersistentJobQueue;
	}

	/**
	 * Example: 3 persistent jobs, 1 non-persistent and a running job report 5; if counting throws,
	 * -1 is sent instead. Nothing is sent before the queues exist.
	 */
	private void updateBlackBox() {
		if (persistentJobQueue != null && nonPersistentJobQueue != null) {
			int eventQueueSize = -1;

			try {
				int persistentCount = persistentJobQueue.count();
				eventQueueSize = persistentCount + nonPersistentJobQueue.count() + (jobRunning ? 1 : 0);
			} catch (Throwable t) {
				logger.error("Got event queue size failed", t);
				t.printStackTrace();
			}

			logger.debug("Update black box, EventQueueSize:" + eventQueueSize);

			blackBox.updateEventQueueSize(eventQueueSize);
		}
	}

	/**
	 * Creates the record on the first start of an event id; later starts keep the existing record.
	 * A null id is ignored.
	 */
	static void onEventJobStart(Integer eventId) {
		if (eventId != null) {
			logger.debug("onEventJobStart");
			EventRecord eventRecord = eventRecordMap.get(eventId);

			if (eventRecord == null) {
				eventRecord = new EventRecord();
				eventRecord.eventId = eventId;
			}

			eventRecordMap.put(eventId, eventRecord);
		}
	}

	/**
	 * realRunCount counts runs and totalCount counts events covered: a batched run of 4 adds 1 and
	 * 4, an unbatched run adds 1 and 1. Ids never started are only logged.
	 */
	static void onEventJobFinished(Integer eventId, long spentTime, EventBatchType eventBatchType, int eventBatchedSize) {
		if (eventId != null) {
			if (eventRecordMap.containsKey(eventId)) {
				EventRecord eventRecord = eventRecordMap.get(eventId);

				logger.debug("onEventJobFinished(), eventId:" + eventId + ", spentTime:" + spentTime + ", eventBatchType:" + (eventBatchType != null ? eventBatchType.name() : null) + ", eventBatchedSize:" + eventBatchedSize);

				eventRecord.realRunCount++;
				eventRecord.totalSpentTime += spentTime;

				if (eventBatchType == null) {
					eventRecord.totalCount++;
				} else {
					eventRecord.eventBatchType = eventBatchType;
					eventRecord.totalCount += eventBatchedSize;
				}
			} else {
				logger.warn("onEventJobFinished(), event record not found for event id [" + eventId + "]");
			}
		}
	}

	/**
	 * Accumulated statistics for one event id; eventBatchType holds the last batch type seen.
	 */
	public static class EventRecord {
		public int eventId, realRunCount;
		public long totalSpentTime;
		public int totalCount;
		EventBatchType eventBatchType;
	}

	/**
	 * Returns the live map, not a copy, so a caller's changes affect the stored statistics.
	 */
	public static HashMap<Integer, EventRecord> getEventRecordMap() {
		return eventRecordMap;
	}

	/**
	 * Clears the previous decision first so a call that matches no callback leaves null, then lets
	 * SkyServiceUtil route the exception to exceptionHandler.
	 */
	public void handleException(Exception e) {
		lastRetryConstraint = null;
		SkyServiceUtil.handleException(context, e, exceptionHandler, true);
	}

	public RetryConstraint getLastRetryConstraint() {
		return lastRetryConstraint;
	}

	/**
	 * How a job relates to others in its group; a non-null type makes onEventJobFinished count the
	 * batched size instead of one.
	 */
	enum EventBatchType {
		CanBeBatched,
		CanBeReplaced,
		CanIgnoreOther;
	}
}
