/*
 * Maps the CRM502M activity screens to REST requests. Most methods pass the function code CRM502M,
 * a page id and an action name to helpers inherited from ActivityRsc. The batch delete builds its
 * own path and sends a PUT through the OkHttp client. Two methods address pages named 504 while
 * keeping CRM502M as the function code. The contact suggestion methods fix the sort order to
 * Label, and they are the only methods here declared to throw Exception.
 */
package com.cydador.crm.android.resource;

import android.content.Context;

import com.cydador.crm.android.data.ActivityEbo;
import com.cydador.crm.android.data.ActivityQueryBean;
import com.ralvovo.ama.data.BatchArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SortTypeEnum;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import java.util.List;

/**
 * All landing pages and sub-functions of CRM502M
 */
public class CRM502MCoreRsc extends ActivityRsc {

	/**
	 * Function segment for every call here, including the two that use 504 page ids.
	 */
	public static final String FUNC_CODE = "CRM502M";
	public static final String ADOPTED_FUNC_CODE = FUNC_CODE;

	protected static final String PAGE_ID_Menu000W1 = "Menu000W1";

	protected static final String PAGE_ID_Query502M1 = "Query502M1";

	protected static final String PAGE_ID_List502M2 = "List502M2";

	protected static final String PAGE_ID_View502M3 = "View502M3";

	protected static final String PAGE_ID_Create502M4 = "Create502M4";

	protected static final String PAGE_ID_Update502M4 = "Update502M4";


	public CRM502MCoreRsc(Context context) {
		super(context);
	}

	/**
	 * Execute the specified activity query.
	 */
	public RestResult<Page<ActivityEbo>> queryFromQuery502M1Sync(ActivityQueryBean queryBean, Ids ids) {
		// Query page with action "query"; the async twin below passes the same arguments plus the
		// callback.
		return this.querySync(FUNC_CODE, PAGE_ID_Query502M1, "query", queryBean, ids); 
	}
	/**
	 * Execute the specified activity query and return to the activity list page.
	 */
	public CallWrapper queryFromQuery502M1Async(OkHttpApiCallback<Page<ActivityEbo>> callback, ActivityQueryBean queryBean, Ids ids) {
		return this.queryAsync(callback, FUNC_CODE, PAGE_ID_Query502M1, "query", queryBean, ids);
	}

	/**
	 * Go to activity creation page.
	 */
	public RestResult<ActivityEbo> createFromQuery502M1Sync(Ids ids) {
		// No bean is sent, only the ids, under action "create".
		return this.createSync(FUNC_CODE, PAGE_ID_Query502M1, "create", ids);
	}

	/**
	 * Suggest contact list.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestContactList4Query502M1(String keyWord, Ids ids) throws Exception {
		// Sort order is fixed to Label, so callers can choose only the keyword; any exception from
		// the helper reaches the caller unchanged.
		return this.suggestContactList(FUNC_CODE, PAGE_ID_Query502M1, SortTypeEnum.Label, keyWord, ids);
	}


	/**
	 * View activity detail.
	 */
	public RestResult<ActivityEbo> viewFromList502M2Sync(ActivityEbo pk, Ids ids) {
		// No action name is passed; the ebo itself identifies the activity to load.
		return this.viewSync(FUNC_CODE, PAGE_ID_List502M2, pk, ids);
	}

	public RestResult<Void> deleteBbFromList502M2Sync(BatchArgData<String> data, Ids ids) {
		// Path is function code, List502M2 and "deleteBb"; the batch of String keys goes out as a
		// PUT body and the response body is read as Void.
		String path = this.makeResourcePath(FUNC_CODE, PAGE_ID_List502M2, "deleteBb");
        return this.getOkHttpClient().put(path, data, Void.class, ids);
	}

	/**
	 * Mark this task as complete.
	 */
	public RestResult<ActivityEbo> completeTaskFromView502M3Sync(ActivityEbo param, Ids ids) {
        // Unlike update and delete, no action name is passed here; the helper picks the endpoint
        // from the function code and page alone, and the same holds for the incomplete call below.
        return this.completeTaskSync(FUNC_CODE, PAGE_ID_View502M3, param, ids);
    }

	/**
	 * Mark this task as incomplete.
	 */
	public RestResult<ActivityEbo> incompleteTaskFromView502M3Sync(ActivityEbo param, Ids ids) {
        return this.incompleteTaskSync(FUNC_CODE, PAGE_ID_View502M3, param, ids);
    }

	/**
	 * Update this activity.
	 */
	public RestResult<ActivityEbo> updateFromView502M3Sync(ActivityEbo arg, Ids ids) {
        return this.updateSync(FUNC_CODE, PAGE_ID_View502M3, "update", arg, ids);
    }

	/**
	 * Delete this activity.
	 */
	public RestResult<Object> deleteFromView502M3Sync(ActivityEbo bean, Ids ids) {
        return this.deleteSync(FUNC_CODE, PAGE_ID_View502M3, "delete", bean, ids);
    }

	/**
	 * View activity detail.
	 */
	public RestResult<ActivityEbo> viewFromList504M2Sync(ActivityEbo pk, Ids ids) {
		// Page segment is the literal "List504M2" but the function segment stays CRM502M.
		return this.viewSync(FUNC_CODE, "List504M2", pk, ids);
	}

	/**
	 * Save this activity.
	 */
	public RestResult<ActivityEbo> saveFromUpdate502M4Sync(ActivityEbo arg, Ids ids) {
		// ActivityEbo.class sets the type the saved record is read back as; update and create
		// differ only in the page id.
		return this.saveSync(FUNC_CODE, PAGE_ID_Update502M4, "save", arg, ActivityEbo.class, ids);
	}

	/**
	 * Suggest contact list.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestContactList4Update502M4(String keyWord, Ids ids) throws Exception {
		return this.suggestContactList(FUNC_CODE, PAGE_ID_Update502M4, SortTypeEnum.Label, keyWord, ids);
	}

	/**
	 * Save this activity.
	 */
	public RestResult<ActivityEbo> saveFromCreate502M4Sync(ActivityEbo arg, Ids ids) {
		return this.saveSync(FUNC_CODE, PAGE_ID_Create502M4, "save", arg, ActivityEbo.class, ids);
	}

	/**
	 * Go to activity creation page.
	 */
	public RestResult<ActivityEbo> createFromQuery504M1Sync(Ids ids) {
		// Page id is read from CRM504MCoreRsc, which is possible because the constant is protected
		// and both classes are in the same package; renaming it there changes this path.
		return this.createSync(FUNC_CODE, CRM504MCoreRsc.PAGE_ID_Query504M1, "create", ids); 
	}

	/**
	 * Suggest contact list.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestContactList4Create502M4(String keyWord, Ids ids) throws Exception {
		return this.suggestContactList(FUNC_CODE, PAGE_ID_Create502M4, SortTypeEnum.Label, keyWord, ids);
	}

	/**
	 * Query specified activity data
	 */
	public RestResult<Page<ActivityEbo>> execute502MFromMenuSync(ActivityQueryBean execute502M, Ids ids) {
		return this.executeSync(FUNC_CODE, "Menu", "execute502M", execute502M, ids);
	}
	/**
	 * Query specified activity data
	 */
	public CallWrapper execute502MFromMenuAsync(OkHttpApiCallback<Page<ActivityEbo>> callback, ActivityQueryBean execute502M, Ids ids) {
		return this.executeAsync(callback, FUNC_CODE, "Menu", "execute502M", execute502M, ids);
	}
}
