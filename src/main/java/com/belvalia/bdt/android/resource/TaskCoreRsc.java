/*
 * Provides client-side REST access for task records on top of the generic SdtRsc base, typed with
 * TaskEbo and TaskQueryBean. The service name, REST path and context path come from Android string
 * resources, and pkToPath turns a task's taskOid into a key segment. Each remaining method builds
 * a path from a function code, page id and action or field name with inherited helpers. It then
 * sends the request through the shared OkHttp client or an inherited execute, upload or download
 * call, naming the type the reply is read into.
 */
package com.belvalia.bdt.android.resource;

import android.content.Context;
import android.net.Uri;

import com.belvalia.bdt.R;
import com.belvalia.bdt.android.data.SimpleTaskData;
import com.belvalia.bdt.android.data.TaskCountData;
import com.belvalia.bdt.android.data.TaskEbo;
import com.belvalia.bdt.android.data.TaskGetTaskCountArgData;
import com.belvalia.bdt.android.data.TaskListSimpleTaskArgData;
import com.belvalia.bdt.android.data.TaskListSimpleTaskMtssArgData;
import com.belvalia.bdt.android.data.TaskListTaskByDueDateArgData;
import com.belvalia.bdt.android.data.TaskListTaskByDueDateMtssArgData;
import com.belvalia.bdt.android.data.TaskQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SortTypeEnum;
import com.ralvovo.ama.data.UploadFileInfo;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.io.File;
import java.util.List;
import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

/**
 * Unused-member warnings are suppressed for the whole class, so endpoint wrappers that nothing
 * references raise no warning.
 */
@SuppressWarnings("unused")
public class TaskCoreRsc extends SdtRsc<TaskEbo, TaskQueryBean> {
    /**
     * Registers TaskEbo as the entity type and TaskQueryBean as the query type with the generic
     * base.
     */
    public TaskCoreRsc(final Context context) {
        super(context, TaskEbo.class, TaskQueryBean.class);
    }

	@Override
	protected String getSystemCode() {
		// Locale.US keeps the upper-cased system code identical on every device, whatever the
		// user's locale.
		return context.getString(R.string.bdt_service_name).toUpperCase(Locale.US);
	}

	@Override
	protected String getRestDwebPath() {
		// Read from resources on each call rather than cached, so the value follows the strings of
		// the current configuration.
		return context.getString(R.string.bdt_rest_dweb_path);
	}

	@Override
	protected String getServiceDwebContextPath() {
		return context.getString(R.string.bdt_service_dweb_context_path);
	}

    @Override
    protected String pkToPath(final TaskEbo ebo) {
        // A null task yields an empty segment; taskOid 17 gives "17/", and a null taskOid gives
        // "0/".
        if (ebo == null) return "";

        /*
          If the key value is null, use 0 as key.
          */
        return new StringBuilder()
            .append(ebo.taskOid != null ? ebo.taskOid.intValue() : 0).append("/")
        .toString();
    }

    /**
      * <pre>
      *  SDT Generic Invoke for 1 business object. If your SDT need an
      * additional RESTful Action, declare method in TaskRsc and delegate the call to this method with proper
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
     public RestResult<TaskEbo> executeForOneSync(final String funcCode, final String pageId, final String actionPath,
        final TaskQueryBean bo, final Ids requestIds) {
        // A plain class token is enough to read the reply as a single TaskEbo, while the page
        // variants below need a TypeReference.
        return executeSync(funcCode, pageId, actionPath, bo, TaskEbo.class, requestIds);
    }

    /**
     * Asynchronous form of executeForOneSync: it takes the same arguments plus a callback that
     * receives one TaskEbo, and it returns a CallWrapper for the call in flight.
     */
    public CallWrapper executeForOneAsync(final OkHttpApiCallback<TaskEbo> cb,
        final String funcCode, final String pageId, final String actionPath, final TaskQueryBean bo, final Ids requestIds
    ) {
        return executeAsync(cb, funcCode, pageId, actionPath, bo, TaskEbo.class, requestIds);
    }

    /**
      * <pre>
      *  SDT Generic Invoke for multiple business objects. If your SDT need an
      * additional RESTful Action, declare method in TaskRsc and delegate the call to this method with proper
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
    public RestResult<Page<TaskEbo>> executeSync(final String funcCode, final String pageId, final String actionPath,
        final TaskQueryBean bo, final Ids requestIds) {
        // The anonymous TypeReference subclass keeps Page<TaskEbo> past type erasure, so Jackson
        // builds a page of tasks rather than untyped maps.
        return executeSync(funcCode, pageId, actionPath, bo,
            new TypeReference<Page<TaskEbo>>() {}, requestIds);
    }

    public CallWrapper executeAsync(
        final OkHttpApiCallback<Page<TaskEbo>> cb, final String funcCode, final String pageId,
        final String actionPath, final TaskQueryBean bo, final Ids requestIds
    ) {
        // Same request as executeSync above, but the parsed page goes to the callback instead of
        // being returned.
        return executeAsync(cb, funcCode, pageId, actionPath, bo,
            new TypeReference<Page<TaskEbo>>() {}, requestIds);
    }

    /**
     * Same request as {@link #executeSync(String, String, String, TaskQueryBean, Ids)}
     */
	public RestResult<Page<TaskEbo>> querySync(final String funcCode, final String pageId, final String actionPath, final TaskQueryBean bo, final Ids requestIds) {
		// Builds its own TypeReference and calls the inherited overload directly, so it does not
		// pass through the five-argument executeSync.
		return executeSync(funcCode, pageId, actionPath, bo, new TypeReference<Page<TaskEbo>>() {}, requestIds);
    }

    /**
     * Same request as {@link #executeAsync(OkHttpApiCallback, String, String, String, TaskQueryBean, Ids)}
     */
	public CallWrapper queryAsync(final OkHttpApiCallback<Page<TaskEbo>> taskAreaCallback, final String funcCode, final String pageId, final String actionPath, final TaskQueryBean bo, final Ids requestIds) {
		// Calls the inherited executeAsync overload directly with a fresh page TypeReference, in
		// the same way querySync does.
		return executeAsync(taskAreaCallback, funcCode, pageId, actionPath, bo, new TypeReference<Page<TaskEbo>>() {}, requestIds);
	}

    /**
     * Sends a PUT on the completeTsk action. The task goes both to the path builder and into the
     * request body, and the reply is read back as a TaskEbo.
     */
    public RestResult<TaskEbo> completeTskSync(final String funcCode, final String pageId, final TaskEbo ebo, final Ids requestIds) {
        final String path = makeResourcePath(funcCode, pageId, "completeTsk", ebo);

        return getOkHttpClient().put(path, ebo, TaskEbo.class, requestIds);
    }

    /**
     * Same shape as completeTskSync, with the resumeTsk action.
     */
    public RestResult<TaskEbo> resumeTskSync(final String funcCode, final String pageId, final TaskEbo ebo, final Ids requestIds) {
        final String path = makeResourcePath(funcCode, pageId, "resumeTsk", ebo);

        return getOkHttpClient().put(path, ebo, TaskEbo.class, requestIds);
    }

    /**
     * Same shape as completeTskSync, with the terminate action.
     */
    public RestResult<TaskEbo> terminateSync(final String funcCode, final String pageId, final TaskEbo ebo, final Ids requestIds) {
        final String path = makeResourcePath(funcCode, pageId, "terminate", ebo);

        return getOkHttpClient().put(path, ebo, TaskEbo.class, requestIds);
    }

    /**
     * The listing and count actions use the three-argument path builder without a task. They send
     * their argument bean as the PUT body and parse the reply into the stated type.
     */
    public RestResult<List<SimpleTaskData>> listSimpleTaskSync(final String funcCode, final String pageId, final TaskListSimpleTaskArgData boIn, final Ids requestIds) {
        final String path = makeResourcePath(funcCode, pageId, "listSimpleTask");
		TypeReference<List<SimpleTaskData>> responseType = new TypeReference<List<SimpleTaskData>>() {};

        return getOkHttpClient().put(path, boIn, responseType, requestIds);
    }

    /**
     * Same as listSimpleTaskSync, but with the listSimpleTaskMtss action and its own argument
     * type.
     */
    public RestResult<List<SimpleTaskData>> listSimpleTaskMtssSync(final String funcCode, final String pageId, final TaskListSimpleTaskMtssArgData boIn, final Ids requestIds) {
        final String path = makeResourcePath(funcCode, pageId, "listSimpleTaskMtss");
		TypeReference<List<SimpleTaskData>> responseType = new TypeReference<List<SimpleTaskData>>() {};

        return getOkHttpClient().put(path, boIn, responseType, requestIds);
    }

    /**
     * Like listSimpleTaskSync, but the reply is read as a list of full TaskEbo records built from
     * a due-date argument bean.
     */
    public RestResult<List<TaskEbo>> listTaskByDueDateSync(final String funcCode, final String pageId, final TaskListTaskByDueDateArgData boIn, final Ids requestIds) {
        final String path = makeResourcePath(funcCode, pageId, "listTaskByDueDate");
		TypeReference<List<TaskEbo>> responseType = new TypeReference<List<TaskEbo>>() {};

        return getOkHttpClient().put(path, boIn, responseType, requestIds);
    }

    /**
     * Same as listTaskByDueDateSync, apart from the listTaskByDueDateMtss action name and its
     * argument type.
     */
    public RestResult<List<TaskEbo>> listTaskByDueDateMtssSync(final String funcCode, final String pageId, final TaskListTaskByDueDateMtssArgData boIn, final Ids requestIds) {
        final String path = makeResourcePath(funcCode, pageId, "listTaskByDueDateMtss");
		TypeReference<List<TaskEbo>> responseType = new TypeReference<List<TaskEbo>>() {};

        return getOkHttpClient().put(path, boIn, responseType, requestIds);
    }

    /**
     * One TaskCountData object comes back, so a class token is enough to parse it.
     */
    public RestResult<TaskCountData> getTaskCountSync(final String funcCode, final String pageId, final TaskGetTaskCountArgData boIn, final Ids requestIds) {
        final String path = makeResourcePath(funcCode, pageId, "getTaskCount");

        return getOkHttpClient().put(path, boIn, TaskCountData.class, requestIds);
    }

    /**
     * Same shape as completeTskSync, with the cancelTsk action.
     */
    public RestResult<TaskEbo> cancelTskSync(final String funcCode, final String pageId, final TaskEbo ebo, final Ids requestIds) {
        final String path = makeResourcePath(funcCode, pageId, "cancelTsk", ebo);

        return getOkHttpClient().put(path, ebo, TaskEbo.class, requestIds);
    }

    /**
     * Each file helper below passes a fixed field name (images, previewUrlImgs, previewUrlFiles or
     * attFiles) to an inherited helper. Uploads need only the file Uri, while downloads and path
     * builders also take the function code and the owning task.
     */
    public RestResult<UploadFileInfo> uploadImages(final Uri uri, final Ids requestIds) {
        return uploadFile(uri, "images", requestIds);
    }

    /**
     * The declared RestException reaches the caller as a checked exception, not wrapped in a
     * RestResult.
     */
    public File downloadImages(final String funcCode, final TaskEbo ebo, final Ids requestIds) throws RestException {
        return downloadFile(funcCode, "images", ebo, requestIds);
    }

    /**
     * Image fields use makeImageDownloadPath with an ImageSizeEnum option; the plain file fields
     * below use makeDownloadPath without a size.
     */
    public String getImagesPath(final String funcCode, final TaskEbo ebo, final ImageSizeEnum sizeOpt) {
        return makeImageDownloadPath(funcCode, "images", ebo, sizeOpt);
    }

    /**
     * Uploads to the previewUrlImgs field; like the other uploads, it needs no function code or
     * task.
     */
    public RestResult<UploadFileInfo> uploadPreviewUrlImgs(final Uri uri, final Ids requestIds) {
        return uploadFile(uri, "previewUrlImgs", requestIds);
    }

    /**
     * Downloads the previewUrlImgs file of the given task under the given function code.
     */
    public File downloadPreviewUrlImgs(final String funcCode, final TaskEbo ebo, final Ids requestIds) throws RestException {
        return downloadFile(funcCode, "previewUrlImgs", ebo, requestIds);
    }

    /**
     * Builds the previewUrlImgs image path for the requested size, as getImagesPath does.
     */
    public String getPreviewUrlImgsPath(final String funcCode, final TaskEbo ebo, final ImageSizeEnum sizeOpt) {
        return makeImageDownloadPath(funcCode, "previewUrlImgs", ebo, sizeOpt);
    }

    /**
     * Uploads to the previewUrlFiles field from the given Uri.
     */
    public RestResult<UploadFileInfo> uploadPreviewUrlFiles(final Uri uri, final Ids requestIds) {
        return uploadFile(uri, "previewUrlFiles", requestIds);
    }

    public File downloadPreviewUrlFiles(final String funcCode, final TaskEbo ebo, final Ids requestIds) throws RestException {
        return downloadFile(funcCode, "previewUrlFiles", ebo, requestIds);
    }

    /**
     * No size option here, because previewUrlFiles goes through makeDownloadPath rather than the
     * image path builder.
     */
    public String getPreviewUrlFilesPath(final String funcCode, final TaskEbo ebo) {
        return makeDownloadPath(funcCode, "previewUrlFiles", ebo);
    }

    /**
     * Uploads to the attFiles field from the given Uri.
     */
    public RestResult<UploadFileInfo> uploadAttFiles(final Uri uri, final Ids requestIds) {
        return uploadFile(uri, "attFiles", requestIds);
    }

    public File downloadAttFiles(final String funcCode, final TaskEbo ebo, final Ids requestIds) throws RestException {
        return downloadFile(funcCode, "attFiles", ebo, requestIds);
    }

    /**
     * Like getPreviewUrlFilesPath, this builds a plain download path for the attFiles field.
     */
    public String getAttFilesPath(final String funcCode, final TaskEbo ebo) {
        return makeDownloadPath(funcCode, "attFiles", ebo);
    }

    /**
     * Asks the inherited foreign-key lookup for the mainTasks field, narrowed by the query bean
     * and ordered by sortType. Each returned bean pairs a String with an Integer, and any failure
     * propagates as the declared Exception.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getMainTaskList(final String funcCode, final String pageId, final TaskQueryBean bo,
        final SortTypeEnum sortType, final Ids requestIds
    ) throws Exception {
        return getFkListSync(funcCode, pageId, "mainTasks", bo, sortType,
            new TypeReference<List<LabelValueBean<String, Integer>>>() {}, requestIds);
    }

	/**
	 * Type-ahead variant for mainTasks: the prefix goes into the suggest path, and the list is
	 * fetched with a GET, unlike the PUT actions above.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestMainTaskList(final String funcCode, final String pageId, final SortTypeEnum sortType, final String prefix, final Ids requestIds) {
		final String path = makeSuggestPath(funcCode, pageId, "mainTasks", sortType, prefix);
		TypeReference<List<LabelValueBean<String, Integer>>> collectionType = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
		return getOkHttpClient().get(path, collectionType, requestIds);
	}
}
