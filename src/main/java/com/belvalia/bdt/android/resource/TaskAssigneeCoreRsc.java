package com.belvalia.bdt.android.resource;

import android.content.Context;

import com.belvalia.bdt.R;
import com.belvalia.bdt.android.data.TaskAssigneeEbo;
import com.belvalia.bdt.android.data.TaskAssigneeQueryBean;
import com.belvalia.bdt.android.data.TaskQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SortTypeEnum;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.List;
import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

/**
 * Base REST resource for task assignees; the service name and paths come from the same string
 * resources as the task resource.
 */
public class TaskAssigneeCoreRsc extends SdtRsc<TaskAssigneeEbo, TaskAssigneeQueryBean> {
    public TaskAssigneeCoreRsc(final Context context) {
        super(context, TaskAssigneeEbo.class, TaskAssigneeQueryBean.class);
    }

	@Override
	protected String getSystemCode() {
		// Locale.US keeps the upper-casing the same on every device locale.
		return context.getString(R.string.bdt_service_name).toUpperCase(Locale.US);
	}

	@Override
	protected String getRestDwebPath() {
		return context.getString(R.string.bdt_rest_dweb_path);
	}

	@Override
	protected String getServiceDwebContextPath() {
		return context.getString(R.string.bdt_service_dweb_context_path);
	}

    /**
     * The key is the encoded data oid, appended as is; a null ebo gives an empty path.
     */
    @Override
    protected String pkToPath(final TaskAssigneeEbo ebo) {
        if (ebo == null) return "";

        /*
          If the key value is null, use 0 as key.
          */
        return new StringBuilder()
            .append(ebo.dataOidEnc != null ? ebo.dataOidEnc : 0).append("/")
        .toString();
    }

    /**
      * <pre>
      *  SDT Generic Invoke for 1 business object. If your SDT need an
      * additional RESTful Action, declare method in TaskAssigneeRsc and delegate the call to this method with proper
      * parameters supplied by client.
      * &#064;param String
      *            funcCode The function code
      * &#064;param String
      *            pageId The target page name (同一個page中的methods)
      * &#064;param String
      *            actionPath REST action (瀏覽器中的different action)
      * &#064;param Object
      *            bo parameter of SDT method
      * &#064;param Ids
      *            requestIds optional for retrieving some disclosed field values
      * </pre>
     */
     public RestResult<TaskAssigneeEbo> executeForOneSync(final String funcCode, final String pageId, final String actionPath,
        final TaskAssigneeQueryBean bo, final Ids requestIds) {
        // Unlike the paged executeSync below, the response is read as a single assignee.
        return executeSync(funcCode, pageId, actionPath, bo, TaskAssigneeEbo.class, requestIds);
    }

    public CallWrapper executeForOneAsync(final OkHttpApiCallback<TaskAssigneeEbo> cb,
        final String funcCode, final String pageId, final String actionPath, final TaskAssigneeQueryBean bo, final Ids requestIds
    ) {
        return executeAsync(cb, funcCode, pageId, actionPath, bo, TaskAssigneeEbo.class, requestIds);
    }

    /**
      * <pre>
      *  SDT Generic Invoke for multiple business objects. If your SDT need an
      * additional RESTful Action, declare method in TaskAssigneeRsc and delegate the call to this method with proper
      * parameters supplied by client.
      * &#064;param String
      *            funcCode The function code
      * &#064;param String
      *            pageId The target page name (同一個page中的methods)
      * &#064;param String
      *            actionPath REST action (瀏覽器中的different action)
      * &#064;param Object
      *            bo parameter of SDT method; could be null
      * &#064;param Ids
      *            requestIds optional for retrieving some disclosed field values
      * </pre>
     */
    public RestResult<Page<TaskAssigneeEbo>> executeSync(final String funcCode, final String pageId, final String actionPath,
        final TaskAssigneeQueryBean bo, final Ids requestIds) {
        // The anonymous TypeReference keeps the generic Page<TaskAssigneeEbo> type for JSON
        // decoding, which a Class object cannot carry.
        return executeSync(funcCode, pageId, actionPath, bo,
            new TypeReference<Page<TaskAssigneeEbo>>() {}, requestIds);
    }

    public CallWrapper executeAsync(
        final OkHttpApiCallback<Page<TaskAssigneeEbo>> cb, final String funcCode, final String pageId,
        final String actionPath, final TaskAssigneeQueryBean bo, final Ids requestIds
    ) {
        return executeAsync(cb, funcCode, pageId, actionPath, bo,
            new TypeReference<Page<TaskAssigneeEbo>>() {}, requestIds);
    }

    /**
     * Same request as {@link #executeSync(String, String, String, TaskAssigneeQueryBean, Ids)}
     */
	public RestResult<Page<TaskAssigneeEbo>> querySync(final String funcCode, final String pageId, final String actionPath, final TaskAssigneeQueryBean bo, final Ids requestIds) {
		// Same request as executeSync under a query name; both end in the same paged call.
		return executeSync(funcCode, pageId, actionPath, bo, new TypeReference<Page<TaskAssigneeEbo>>() {}, requestIds);
    }

    /**
     * Same request as {@link #executeAsync(OkHttpApiCallback, String, String, String, TaskAssigneeQueryBean, Ids)}
     */
	public CallWrapper queryAsync(final OkHttpApiCallback<Page<TaskAssigneeEbo>> taskAssigneeAreaCallback, final String funcCode, final String pageId, final String actionPath, final TaskAssigneeQueryBean bo, final Ids requestIds) {
		return executeAsync(taskAssigneeAreaCallback, funcCode, pageId, actionPath, bo, new TypeReference<Page<TaskAssigneeEbo>>() {}, requestIds);
	}

    /**
     * Fetches label/value choices for the "tasks" foreign key; values are Integer.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getTaskList(final String funcCode, final String pageId, final TaskQueryBean bo,
        final SortTypeEnum sortType, final Ids requestIds
    ) throws Exception {
        return getFkListSync(funcCode, pageId, "tasks", bo, sortType,
            new TypeReference<List<LabelValueBean<String, Integer>>>() {}, requestIds);
    }

	public RestResult<List<LabelValueBean<String, Integer>>> suggestTaskList(final String funcCode, final String pageId, final SortTypeEnum sortType, final String prefix, final Ids requestIds) {
		// Builds a suggest path from the prefix, for type-ahead lookups on the same "tasks" field.
		final String path = makeSuggestPath(funcCode, pageId, "tasks", sortType, prefix);
		TypeReference<List<LabelValueBean<String, Integer>>> collectionType = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
		return getOkHttpClient().get(path, collectionType, requestIds);
	}
}
