/*
 * Keeps a set of boolean "needs refresh" flags in the shared CurrentStatePreference store and
 * turns a RestException from a detail query into a message on screen. Each setter writes one key,
 * and its matching getter reads the same key, defaulting to false if that key was never written.
 * Because the store is shared, a flag set through any WallUtils is seen by every later reader of
 * that key. handleQueryDetails needs context and errorMessageUtil, which this class's constructor
 * leaves unset and the WallUtils_ subclass fills in its init_.
 */
package com.cydador.bdd.android.ui;

import android.app.Activity;
import android.content.Context;

import com.cydador.bdd.android.app.BuddyAccountManager;
import com.cydador.bdd.android.data.cache.BuddyDao;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.util.CurrentStatePreference;
import com.ralvovo.ama.util.DateUtil;
import com.ralvovo.ama.util.ErrorMessageUtil;
import com.ralvovo.ama.util.StringUtil;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WallUtils {
	protected BuddyDao buddyDao;

	/**
	 * Read only when formatting the date in handleQueryDetails; it stays null until a subclass
	 * assigns it.
	 */
	protected Context context;

    BuddyAccountManager bam;
    
	DisplayNameRetriever displayNameRetriever;

	ErrorMessageUtil errorMessageUtil;

	private static final Logger logger = LoggerFactory.getLogger(WallUtils.class);

	public WallUtils() {
		// Takes the shared INSTANCE, so every WallUtils uses the same name retriever.
		displayNameRetriever = DisplayNameRetriever.INSTANCE;
	}

	/**
	 * Each setter and getter pair is joined only by its key string, so renaming a key on one side
	 * alone leaves the other reading a flag that is never written.
	 */
	public void setNeedsRefresh(boolean needsRefresh) {
		CurrentStatePreference.getCurrentStatePreference().put("wall_needs_refresh", needsRefresh);
	}
	
	public boolean isNeedRefresh() {
		return CurrentStatePreference.getCurrentStatePreference().getBoolean("wall_needs_refresh", false);
	}
	
	public void setPollNeedsRefresh(boolean needsRefresh) {
		CurrentStatePreference.getCurrentStatePreference().put("poll_needs_refresh", needsRefresh);
	}
	
	public boolean isPollNeedRefresh() {
		return CurrentStatePreference.getCurrentStatePreference().getBoolean("poll_needs_refresh", false);
	}
	
	public void setNoteNeedsRefresh(boolean needsRefresh) {
		CurrentStatePreference.getCurrentStatePreference().put("note_needs_refresh", needsRefresh);
	}
	
	public boolean isNoteNeedRefresh() {
		return CurrentStatePreference.getCurrentStatePreference().getBoolean("note_needs_refresh", false);
	}
	
	public void setTaskNeedsRefresh(boolean needsRefresh) {
		CurrentStatePreference.getCurrentStatePreference().put("task_needs_refresh", needsRefresh);
	}

	public boolean isTaskNeedRefresh() {
		return CurrentStatePreference.getCurrentStatePreference().getBoolean("task_needs_refresh", false);
	}

	public void setTaskDetailPageNeedsRefresh(boolean needsRefresh) {
		CurrentStatePreference.getCurrentStatePreference().put("task_detail_needs_refresh", needsRefresh);
	}

	public boolean isTaskDetailPageNeedRefresh() {
		return CurrentStatePreference.getCurrentStatePreference().getBoolean("task_detail_needs_refresh", false);
	}

	public void setEventNeedsRefresh(boolean needsRefresh) {
		CurrentStatePreference.getCurrentStatePreference().put("event_needs_refresh", needsRefresh);
	}

	public boolean isEventNeedRefresh() {
		return CurrentStatePreference.getCurrentStatePreference().getBoolean("event_needs_refresh", false);
	}

	public void setAlbumNeedsRefresh(boolean needsRefresh) {
		CurrentStatePreference.getCurrentStatePreference().put("album_needs_refresh", needsRefresh);
	}

	public void setFileNeedsRefresh(boolean needsRefresh) {
		CurrentStatePreference.getCurrentStatePreference().put("file_needs_refresh", needsRefresh);
	}

	public boolean isFileNeedRefresh() {
		return CurrentStatePreference.getCurrentStatePreference().getBoolean("file_needs_refresh", false);
	}

	public void setLinkNeedsRefresh(boolean needsRefresh) {
		CurrentStatePreference.getCurrentStatePreference().put("link_needs_refresh", needsRefresh);
	}

	public boolean isLinkNeedRefresh() {
		return CurrentStatePreference.getCurrentStatePreference().getBoolean("link_needs_refresh", false);
	}

	/**
	 * Reads the same key that setAlbumNeedsRefresh writes above, even though it sits apart from
	 * it.
	 */
	public boolean isAlbumNeedRefresh(){
		return CurrentStatePreference.getCurrentStatePreference().getBoolean("album_needs_refresh", false);
	}

	/**
	 * Returns silently when tid is empty or the activity is null or finishing, so no dialog is
	 * raised for an activity that is going away.
	 */
	public void handleQueryDetails(RestException e, final Activity act, String tid) {
		if(StringUtil.isEmpty(tid) || act == null || act.isFinishing()) {
			return;
		}

		// Only error code 11731 takes this branch, which reads params at index 1 and index 2, so
		// params must hold at least three entries here.
		if(11731 == e.getErrorCode()) {
			String name = displayNameRetriever.obtainDisplayName(tid, e.getParams()[1], "A1137");
			// Keeps the raw parameter string as the shown time unless it parses with the zoned
			// pattern, in which case it is reformatted with TIME_FORMAT_2.
			String dateTime = e.getParams()[2];
			if(DateUtil.parseDateWithZoneFromString(e.getParams()[2], "yyyy-MM-dd HH:mm:ssZZZZ") != null){
				Date d = DateUtil.parseDateWithZoneFromString(e.getParams()[2], "yyyy-MM-dd HH:mm:ssZZZZ");
				dateTime = DateUtil.getFormatedTime(context, d, DateUtil.TIME_FORMAT_2);
			}
			// Shows client error 600 with the name and time as arguments, and dismissing the
			// dialog also backs out of the activity.
			errorMessageUtil.showMessageByClientErrorCode(act, 600, new String[]{name, dateTime}, dialog -> {
					dialog.dismiss();
					act.onBackPressed();
				});
		} else {
			// Every other error code goes to the generic RestException message.
			errorMessageUtil.showRestExceptionMessage(act, e);
		}
	}
}
