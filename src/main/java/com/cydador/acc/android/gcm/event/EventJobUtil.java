/*
 * Helpers for event jobs: building the tags that name a job by event id and tid, listing the tags
 * of events grouped with a given one, and marking a job start in BlackBox and in the queue
 * manager's running flag, plus a shared last-run timestamp.
 */
package com.cydador.acc.android.gcm.event;

import com.cydador.acc.android.notification.EventGroup;
import com.cydador.acc.android.service.BlackBox;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EBean(scope = EBean.Scope.Singleton)
class EventJobUtil {
	private static final Logger logger = LoggerFactory.getLogger(EventJobUtil.class);
	/**
	 * Tags take the form Event_<eventId>_TID_<tid>; for example tid abc and event 2910 give
	 * Event_2910_TID_abc.
	 */
	private static final String EVENT_TAG_PRE = "Event_";
	private static final String EVENT_TAG_TID = "_TID_";
	@Bean
	protected BlackBox blackBox;
	private long lastRunTime;

	/**
	 * Records the current event in BlackBox and counts a job as running in the reported queue
	 * size.
	 */
	void onEventJobStart(Integer eventId) {
		blackBox.setCurrentEvent(eventId);
		EventJobQueueManager.getInstance().setJobRunning(true);
	}

	void setLastRunTime() {
		lastRunTime = System.currentTimeMillis();
	}
	
	/**
	 * Wall-clock milliseconds from the last setLastRunTime call, or 0 before any.
	 */
	long getLastRunTime() {
		return lastRunTime;
	}

	static String getEventTag(String tid, Integer eventId) {
		return EVENT_TAG_PRE + eventId + EVENT_TAG_TID + tid;
	}

	private static String[] getEventTags(String tid, Integer ... eventIds) {
		String[] eventTags = new String[eventIds.length];

		for (int i = 0; i < eventIds.length; i++) {
			eventTags[i] = getEventTag(tid, eventIds[i]);
		}

		return eventTags;
	}

	/**
	 * Always returns null because the switch has no cases.
	 */
	static String[] getCanBeReplacedWithEvents(String tid, Integer eventId) {
		String[] canBeReplacedWithEvents = null;

		// no event is replaceable at present
		switch (eventId) {
		}

		return canBeReplacedWithEvents;
	}

	/**
	 * Returns the tags of events batched with eventId for the same tid, or null when the id
	 * belongs to no group; a null eventId throws on unboxing in the switch.
	 */
	static String[] getInSameBatchGroupEvents(String tid, Integer eventId) {
		String[] sameBatchGroupEvents = null;

		switch (eventId) {
			case 2910://取得新訊息
				sameBatchGroupEvents = EventJobUtil.getEventTags(tid, 2910);
				break;

			case 2914://動態牆訊息分享至指定群組
				sameBatchGroupEvents = EventJobUtil.getEventTags(tid, 2914);
				break;

			case 2923://聊天訊息更新未讀訊息數
				sameBatchGroupEvents = EventJobUtil.getEventTags(tid, 2923);
				break;

			case 11850://同步群組緩存
				sameBatchGroupEvents = EventJobUtil.getEventTags(tid, 11850);
				break;

			case 11880://同步聯絡人緩存
				sameBatchGroupEvents = EventJobUtil.getEventTags(tid, 11880);
				break;

			case 2983://解散群組
			case 3006://被移除群組
			case 3007://離開群組
			case 3016://移除自動關聯群組(部門關聯群組)
				// These four ids share one group, the events listed by EventGroup.MemberLeftGroup.
				sameBatchGroupEvents = EventJobUtil.getEventTags(tid, EventGroup.MemberLeftGroup.getEventList());
				break;
		}

		return sameBatchGroupEvents;
	}

	static String[] getIgnoreOtherEvents(String tid, Integer eventId) {
		String[] ignoreOtherEvents = null;

		// no event ignores others at present
		switch (eventId) {
		}

		return ignoreOtherEvents;
	}
}
