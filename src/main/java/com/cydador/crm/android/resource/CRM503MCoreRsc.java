/*
 * Maps the CRM503M activity screens (query, list, view, create and update) to REST requests. Every
 * method passes the function code CRM503M, a page id and, usually, an action name to helpers
 * inherited from ActivityRsc; no path is built here. The blocking methods return a RestResult,
 * while the async query and execute methods take a callback and return a CallWrapper. The contact
 * suggestion methods fix the sort order to Label and declare Exception.
 */
package com.cydador.crm.android.resource;

import android.content.Context;

import com.cydador.crm.android.data.ActivityEbo;
import com.cydador.crm.android.data.ActivityQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SortTypeEnum;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import java.util.List;

/**
 * All landing pages and sub-functions of CRM503M
 */
public class CRM503MCoreRsc extends ActivityRsc {

	/**
	 * Function segment shared by every request this class makes.
	 */
	public static final String FUNC_CODE = "CRM503M";
	public static final String ADOPTED_FUNC_CODE = FUNC_CODE;

	protected static final String PAGE_ID_Menu000W1 = "Menu000W1";

	protected static final String PAGE_ID_Query503M1 = "Query503M1";

	protected static final String PAGE_ID_List503M2 = "List503M2";

	protected static final String PAGE_ID_View503M3 = "View503M3";

	protected static final String PAGE_ID_Create503M4 = "Create503M4";

	protected static final String PAGE_ID_Update503M4 = "Update503M4";

	public CRM503MCoreRsc(Context context) {
		super(context);
	}

	/**
	 * Execute the specified activity query.
	 */
	public RestResult<Page<ActivityEbo>> queryFromQuery503M1Sync(ActivityQueryBean queryBean, Ids ids) {
		// Action "query" on Query503M1; the async form below passes the same arguments plus the
		// callback.
		return this.querySync(FUNC_CODE, PAGE_ID_Query503M1, "query", queryBean, ids); 
	}
	/**
	 * Execute the specified activity query and return to the activity list page.
	 */
	public CallWrapper queryFromQuery503M1Async(OkHttpApiCallback<Page<ActivityEbo>> callback, ActivityQueryBean queryBean, Ids ids) {
		return this.queryAsync(callback, FUNC_CODE, PAGE_ID_Query503M1, "query", queryBean, ids); 
	}

	/**
	 * Go to activity creation page.
	 */
	public RestResult<ActivityEbo> createFromQuery503M1Sync(Ids ids) {
		// Sends only the ids, under action "create".
		return this.createSync(FUNC_CODE, PAGE_ID_Query503M1, "create", ids);
	}

	/**
	 * Suggest contact list.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestContactList4Query503M1(String keyWord, Ids ids) throws Exception {
		// Sort order is fixed to Label; exceptions from the helper reach the caller.
		return this.suggestContactList(FUNC_CODE, PAGE_ID_Query503M1, SortTypeEnum.Label, keyWord, ids);
	}

	/**
	 * View activity detail.
	 */
	public RestResult<ActivityEbo> viewFromList503M2Sync(ActivityEbo pk, Ids ids) {
		// The ebo acts as the key of the record to load; no action name is passed.
		return this.viewSync(FUNC_CODE, PAGE_ID_List503M2, pk, ids);
	}


	/**
	 * Mark this task as complete.
	 */
	public RestResult<ActivityEbo> completeTaskFromView503M3Sync(ActivityEbo param, Ids ids) {
        // No action name is passed; the helper builds the endpoint from the function code and
        // View503M3.
        return this.completeTaskSync(FUNC_CODE, PAGE_ID_View503M3, param, ids);
    }

	/**
	 * Mark this task as incomplete.
	 */
	public RestResult<ActivityEbo> incompleteTaskFromView503M3Sync(ActivityEbo param, Ids ids) {
        // Counterpart of the complete call, with the same arguments going to a different helper.
        return this.incompleteTaskSync(FUNC_CODE, PAGE_ID_View503M3, param, ids);
    }

	/**
	 * Update this activity.
	 */
	public RestResult<ActivityEbo> updateFromView503M3Sync(ActivityEbo arg, Ids ids) {
        return this.updateSync(FUNC_CODE, PAGE_ID_View503M3, "update", arg, ids);
    }

	/**
	 * Delete this activity.
	 */
	public RestResult<Object> deleteFromView503M3Sync(ActivityEbo bean, Ids ids) {
        return this.deleteSync(FUNC_CODE, PAGE_ID_View503M3, "delete", bean, ids);
    }

	/**
	 * Save this activity.
	 */
	public RestResult<ActivityEbo> saveFromUpdate503M4Sync(ActivityEbo arg, Ids ids) {
		// Same "save" action as the create page; only the page id differs.
		return this.saveSync(FUNC_CODE, PAGE_ID_Update503M4, "save", arg, ActivityEbo.class, ids);
	}

	/**
	 * Suggest contact list.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestContactList4Update503M4(String keyWord, Ids ids) throws Exception {
		return this.suggestContactList(FUNC_CODE, PAGE_ID_Update503M4, SortTypeEnum.Label, keyWord, ids);
	}

	/**
	 * Save this activity.
	 */
	public RestResult<ActivityEbo> saveFromCreate503M4Sync(ActivityEbo arg, Ids ids) {
		// ActivityEbo.class sets the type the saved activity is read back as.
		return this.saveSync(FUNC_CODE, PAGE_ID_Create503M4, "save", arg, ActivityEbo.class, ids);
	}

	/**
	 * Suggest contact list.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestContactList4Create503M4(String keyWord, Ids ids) throws Exception {
		return this.suggestContactList(FUNC_CODE, PAGE_ID_Create503M4, SortTypeEnum.Label, keyWord, ids);
	}

	/**
	 * Query specified activity data
	 */
	public RestResult<Page<ActivityEbo>> execute503MFromMenuSync(ActivityQueryBean execute503M, Ids ids) {
		// Page segment is the literal "Menu" and the action is "execute503M".
		return this.executeSync(FUNC_CODE, "Menu", "execute503M", execute503M, ids);
	}
	/**
	 * Query specified activity data
	 */
	public CallWrapper execute503MFromMenuAsync(OkHttpApiCallback<Page<ActivityEbo>> callback, ActivityQueryBean execute503M, Ids ids) {
		return this.executeAsync(callback, FUNC_CODE, "Menu", "execute503M", execute503M, ids);
	}

}
