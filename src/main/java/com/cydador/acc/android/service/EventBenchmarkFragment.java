/*
 * Shows per-event timing statistics from the event job queue manager. It copies the current
 * records into a list, sorts them by total time spent with the slowest first, and writes one line
 * per event plus a line of grand totals into two text views.
 */
package com.cydador.acc.android.service;

import android.widget.TextView;

import com.cydador.acc.android.notification.event.EventJobQueueManager;
import com.cydador.acc.android.notification.event.EventJobQueueManager.EventRecord;
import com.ralvovo.ama.ui.AmaFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class EventBenchmarkFragment extends AmaFragment {

	private static final String FORMAT_EVENT_LINE = "[%d] %d(%d)ms, recv %d, proc %d";
	private static final String FORMAT_EVENT_TOTAL_INFO = "Total spent: %d ms, total recv %d, total proc %d";
	
	private class EventLogComparator implements Comparator<EventRecord> {

		@Override
		public int compare(EventRecord lhs, EventRecord rhs) {
			// This gives a descending order: a record with a larger totalSpentTime sorts first.
			return lhs.totalSpentTime < rhs.totalSpentTime ? 1 : lhs.totalSpentTime == rhs.totalSpentTime ? 0 : -1;
		}

		@Override
		public boolean equals(Object object) {
			return false;
		}
		
	}
	
	/**
	 * Both text views must be set before afterViews runs, because it writes to them without a null
	 * check.
	 */
	protected TextView tv_infoContent;
	
	protected TextView tv_totalInfo;
	
	protected void afterViews() {
		this.setActionBarTitle("Event benchmark");
		
		List<EventRecord> records = new ArrayList<EventRecord>();
		// Copying the values into a new list means the sort never reorders the manager's map.
		records.addAll(EventJobQueueManager.getEventRecordMap().values());
		
		Collections.sort(records, new EventLogComparator());
	
		long totalSpent = 0;
		int totalRecv = 0;
		int totalProcess = 0;
		
		StringBuilder sb = new StringBuilder();
		for (EventRecord record : records) {
			totalSpent += record.totalSpentTime;
			totalRecv += record.totalCount;
			totalProcess += record.realRunCount;
			// Line format: event id, total ms, average ms per receive in parentheses, then the
			// receive and process counts. The average uses integer division and is 0 when nothing
			// was received, so 250 ms over 4 receives shows 62.
			sb.append(String.format(Locale.getDefault(), FORMAT_EVENT_LINE, record.eventId, record.totalSpentTime, record.totalCount == 0 ? 0 : (record.totalSpentTime / record.totalCount), record.totalCount, record.realRunCount));
			sb.append("\n");
		}
		
		tv_infoContent.setText(sb.toString());
		
		// The total is narrowed to int for display only; the sum itself is kept as a long.
		tv_totalInfo.setText(String.format(Locale.getDefault(), FORMAT_EVENT_TOTAL_INFO, (int) totalSpent, totalRecv, totalProcess));
	}
}
