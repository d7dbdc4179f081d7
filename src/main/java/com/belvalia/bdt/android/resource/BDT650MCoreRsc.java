/*
 * Turns the task function's REST actions into Java calls: each method builds a path string and
 * hands it to the OkHttp client from TaskRsc, along with a body, the Ids argument and the type to
 * decode. Most actions come in pairs. The Async form passes the callback to postFG and returns the
 * CallWrapper it gets back, while the Sync form calls post and returns the decoded RestResult.
 * Page-scoped methods instead combine ADOPTED_FUNC_CODE with a page ID and delegate to inherited
 * helpers such as querySync, saveSync and makeResourcePath. The class declares no instance fields
 * of its own.
 */
package com.belvalia.bdt.android.resource;

import android.content.Context;
import android.net.Uri;

import com.belvalia.bdt.android.data.SimpleTaskData;
import com.belvalia.bdt.android.data.TaskCountData;
import com.belvalia.bdt.android.data.TaskEbo;
import com.belvalia.bdt.android.data.TaskGetTaskCountArgData;
import com.belvalia.bdt.android.data.TaskQueryBean;
import com.ralvovo.ama.data.BatchArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SortTypeEnum;
import com.ralvovo.ama.data.UploadFileInfo;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

/**
 * Core resource class supporting functions of BDT650M/Task.
 */
public class BDT650MCoreRsc extends TaskRsc {

  /**
   * Both constants hold the same text. The page-scoped methods pass ADOPTED_FUNC_CODE, but the
   * endpoint methods write the literal "BDT650M", so changing a constant does not move those
   * endpoints.
   */
  public static final String FUNC_CODE         = "BDT650M";
  public static final String ADOPTED_FUNC_CODE = "BDT650M";

  /**
   * Each page ID becomes a path segment when passed to the inherited helpers, so its text must
   * match the server's page name exactly.
   */
  protected static final String PAGE_ID_Query650M1  = "Query650M1";
  protected static final String PAGE_ID_List650M2   = "List650M2";
  protected static final String PAGE_ID_View650M3   = "View650M3";
  protected static final String PAGE_ID_Create650M4 = "Create650M4";
  protected static final String PAGE_ID_Update650M5 = "Update650M5";
  protected static final String PAGE_ID_List650M10  = "List650M10";
  protected static final String PAGE_ID_List650M20  = "List650M20";

  protected static final String PAGE_ID_Menu000W1   = "Menu000W1";

  /**
   * Only forwards the context to TaskRsc. Every call below reaches the network through
   * getOkHttpClient() from there.
   */
  public BDT650MCoreRsc(Context context) {
    super(context);
  }

  /**
   * Query function from menu.
   */

  public CallWrapper query650MFromMenuAsync(TaskQueryBean data, Ids ids, OkHttpApiCallback<Page<TaskEbo>> resultHandler) {
    // The TypeReference is an anonymous subclass so Jackson can keep the full generic type
    // Page<TaskEbo>, which a plain Class object would lose to erasure.
    String path = makeRestApiPath("BDT650M", "query650MFromMenu");
    TypeReference<Page<TaskEbo>> typeReference = new TypeReference<Page<TaskEbo>> () {};

    // The callback comes first for postFG but last in this method's parameters. The decoded
    // Page<TaskEbo> reaches resultHandler instead of being returned here.
    return this.getOkHttpClient().postFG(resultHandler, path, data, typeReference, ids);
  }

  public RestResult<Page<TaskEbo>> query650MFromMenuSync(TaskQueryBean data, Ids ids) {
    String path = makeRestApiPath("BDT650M", "query650MFromMenu");
    TypeReference<Page<TaskEbo>> typeReference = new TypeReference<Page<TaskEbo>> () {};

    // Same path, body and Ids as the async form, but the decoded result is returned directly as a
    // RestResult.
    return this.getOkHttpClient().post(path, data, typeReference, ids);
  }

  /**
   * List function for task list.
   */

  public CallWrapper listMyAssignAsync(TaskQueryBean data, Ids ids, OkHttpApiCallback<Page<TaskEbo>> resultHandler) {
    // listMyAssign and listAssignToMe differ from query650MFromMenu only in the action segment.
    // The body, Ids and decoded Page<TaskEbo> are the same.
    String path = makeRestApiPath("BDT650M", "listMyAssign");
    TypeReference<Page<TaskEbo>> typeReference = new TypeReference<Page<TaskEbo>> () {};

    return this.getOkHttpClient().postFG(resultHandler, path, data, typeReference, ids);
  }

  public RestResult<Page<TaskEbo>> listMyAssignSync(TaskQueryBean data, Ids ids) {
    String path = makeRestApiPath("BDT650M", "listMyAssign");
    TypeReference<Page<TaskEbo>> typeReference = new TypeReference<Page<TaskEbo>> () {};

    return this.getOkHttpClient().post(path, data, typeReference, ids);
  }

  public CallWrapper listAssignToMeAsync(TaskQueryBean data, Ids ids, OkHttpApiCallback<Page<TaskEbo>> resultHandler) {
    String path = makeRestApiPath("BDT650M", "listAssignToMe");
    TypeReference<Page<TaskEbo>> typeReference = new TypeReference<Page<TaskEbo>> () {};

    return this.getOkHttpClient().postFG(resultHandler, path, data, typeReference, ids);
  }

  public RestResult<Page<TaskEbo>> listAssignToMeSync(TaskQueryBean data, Ids ids) {
    String path = makeRestApiPath("BDT650M", "listAssignToMe");
    TypeReference<Page<TaskEbo>> typeReference = new TypeReference<Page<TaskEbo>> () {};

    return this.getOkHttpClient().post(path, data, typeReference, ids);
  }

  /**
   * Task related function for detail task function.
   */

  public CallWrapper completeTskAsync(Integer taskOid, Ids ids, OkHttpApiCallback<TaskEbo> resultHandler) {
    // The taskOid is concatenated into the path with a trailing slash; for example, 42 gives
    // "completeTask/42/". A null taskOid becomes the text "null" in the path.
    String path = makeRestApiPath("BDT650M", "completeTask/" + taskOid + "/");
    TypeReference<TaskEbo> typeReference = new TypeReference<TaskEbo> () {};

    // The body is null because the path alone names the task.
    return this.getOkHttpClient().postFG(resultHandler, path, null, typeReference, ids);
  }

  public RestResult<TaskEbo> completeTskSync(Integer taskOid, Ids ids) {
    String path = makeRestApiPath("BDT650M", "completeTask/" + taskOid + "/");
    TypeReference<TaskEbo> typeReference = new TypeReference<TaskEbo> () {};

    return this.getOkHttpClient().post(path, null, typeReference, ids);
  }

  public CallWrapper terminateAsync(Integer taskOid, Ids ids, OkHttpApiCallback<TaskEbo> resultHandler) {
    // Same shape as completeTask, with the action segment "terminateTask/<oid>/".
    String path = makeRestApiPath("BDT650M", "terminateTask/" + taskOid + "/");
    TypeReference<TaskEbo> typeReference = new TypeReference<TaskEbo> () {};

    return this.getOkHttpClient().postFG(resultHandler, path, null, typeReference, ids);
  }

  public RestResult<TaskEbo> terminateSync(Integer taskOid, Ids ids) {
    String path = makeRestApiPath("BDT650M", "terminateTask/" + taskOid + "/");
    TypeReference<TaskEbo> typeReference = new TypeReference<TaskEbo> () {};

    return this.getOkHttpClient().post(path, null, typeReference, ids);
  }

  public CallWrapper resumeTskAsync(Integer taskOid, Ids ids, OkHttpApiCallback<TaskEbo> resultHandler) {
    // Same shape again, with "resumeTask/<oid>/". The decoded TaskEbo is the server's reply for
    // that task.
    String path = makeRestApiPath("BDT650M", "resumeTask/" + taskOid + "/");
    TypeReference<TaskEbo> typeReference = new TypeReference<TaskEbo> () {};

    return this.getOkHttpClient().postFG(resultHandler, path, null, typeReference, ids);
  }

  public RestResult<TaskEbo> resumeTskSync(Integer taskOid, Ids ids) {
    String path = makeRestApiPath("BDT650M", "resumeTask/" + taskOid + "/");
    TypeReference<TaskEbo> typeReference = new TypeReference<TaskEbo> () {};

    return this.getOkHttpClient().post(path, null, typeReference, ids);
  }

  /**
   * Task list functions.
   */

  public CallWrapper listAllTaskAsync(TaskQueryBean data, Ids ids, OkHttpApiCallback<Page<TaskEbo>> resultHandler) {
    // listAllTask, listAssignedTask, listCreatedTask, listCompletedTask, listUncompletedTask and
    // the two Mtss variants all send the TaskQueryBean and decode a Page<TaskEbo>. Only the action
    // segment differs between them.
    String path = makeRestApiPath("BDT650M", "listAllTask");
    TypeReference<Page<TaskEbo>> typeReference = new TypeReference<Page<TaskEbo>> () {};

    return this.getOkHttpClient().postFG(resultHandler, path, data, typeReference, ids);
  }

  public RestResult<Page<TaskEbo>> listAllTaskSync(TaskQueryBean data, Ids ids) {
    String path = makeRestApiPath("BDT650M", "listAllTask");
    TypeReference<Page<TaskEbo>> typeReference = new TypeReference<Page<TaskEbo>> () {};

    return this.getOkHttpClient().post(path, data, typeReference, ids);
  }

  public CallWrapper listAssignedTaskAsync(TaskQueryBean data, Ids ids, OkHttpApiCallback<Page<TaskEbo>> resultHandler) {
    String path = makeRestApiPath("BDT650M", "listAssignedTask");
    TypeReference<Page<TaskEbo>> typeReference = new TypeReference<Page<TaskEbo>> () {};

    return this.getOkHttpClient().postFG(resultHandler, path, data, typeReference, ids);
  }

  public RestResult<Page<TaskEbo>> listAssignedTaskSync(TaskQueryBean data, Ids ids) {
    String path = makeRestApiPath("BDT650M", "listAssignedTask");
    TypeReference<Page<TaskEbo>> typeReference = new TypeReference<Page<TaskEbo>> () {};

    return this.getOkHttpClient().post(path, data, typeReference, ids);
  }

  public CallWrapper listCreatedTaskAsync(TaskQueryBean data, Ids ids, OkHttpApiCallback<Page<TaskEbo>> resultHandler){
    String path = makeRestApiPath("BDT650M", "listCreatedTask");
    TypeReference<Page<TaskEbo>> typeReference = new TypeReference<Page<TaskEbo>> () {};

    return this.getOkHttpClient().postFG(resultHandler, path, data, typeReference, ids);
  }

  public RestResult<Page<TaskEbo>> listCreatedTaskSync(TaskQueryBean data, Ids ids) {
    String path = makeRestApiPath("BDT650M", "listCreatedTask");
    TypeReference<Page<TaskEbo>> typeReference = new TypeReference<Page<TaskEbo>> () {};

    return this.getOkHttpClient().post(path, data, typeReference, ids);
  }

  /**
   * Unlike the list calls above, this one decodes a plain List of SimpleTaskData, so no paging
   * data comes back.
   */
  public CallWrapper listSimpleTaskAsync(TaskQueryBean data, Ids ids, OkHttpApiCallback<List<SimpleTaskData>> resultHandler) {
    String path = makeRestApiPath("BDT650M", "listSimpleTask");
    TypeReference<List<SimpleTaskData>> typeReference = new TypeReference<List<SimpleTaskData>> () {};

    return this.getOkHttpClient().postFG(resultHandler, path, data, typeReference, ids);
  }

  public RestResult<List<SimpleTaskData>> listSimpleTaskSync(TaskQueryBean data, Ids ids) {
    String path = makeRestApiPath("BDT650M", "listSimpleTask");
    TypeReference<List<SimpleTaskData>> typeReference = new TypeReference<List<SimpleTaskData>> () {};

    return this.getOkHttpClient().post(path, data, typeReference, ids);
  }

  /**
   * Also unpaged, but each element is a full TaskEbo rather than SimpleTaskData.
   */
  public CallWrapper listTaskByDueDateAsync(TaskQueryBean data, Ids ids, OkHttpApiCallback<List<TaskEbo>> resultHandler) {
    String path = makeRestApiPath("BDT650M", "listTaskByDueDate");
    TypeReference<List<TaskEbo>> typeReference = new TypeReference<List<TaskEbo>> () {};

    return this.getOkHttpClient().postFG(resultHandler, path, data, typeReference, ids);
  }

  public RestResult<List<TaskEbo>> listTaskByDueDateSync(TaskQueryBean data, Ids ids) {
    String path = makeRestApiPath("BDT650M", "listTaskByDueDate");
    TypeReference<List<TaskEbo>> typeReference = new TypeReference<List<TaskEbo>> () {};

    return this.getOkHttpClient().post(path, data, typeReference, ids);
  }

  public CallWrapper listCompletedTaskAsync(TaskQueryBean data, Ids ids, OkHttpApiCallback<Page<TaskEbo>> resultHandler) {
    String path = makeRestApiPath("BDT650M", "listCompletedTask");
    TypeReference<Page<TaskEbo>> typeReference = new TypeReference<Page<TaskEbo>> (){};

    return this.getOkHttpClient().postFG(resultHandler, path, data, typeReference, ids);
  }

  public RestResult<Page<TaskEbo>> listCompletedTaskSync(TaskQueryBean data, Ids ids) {
    String path = makeRestApiPath("BDT650M", "listCompletedTask");
    TypeReference<Page<TaskEbo>> typeReference = new TypeReference<Page<TaskEbo>> (){};

    return this.getOkHttpClient().post(path, data, typeReference, ids);
  }

  public CallWrapper listUncompletedTaskAsync(TaskQueryBean data, Ids ids, OkHttpApiCallback<Page<TaskEbo>> resultHandler) {
    String path = makeRestApiPath("BDT650M", "listUncompletedTask");
    TypeReference<Page<TaskEbo>> typeReference = new TypeReference<Page<TaskEbo>> (){};

    return this.getOkHttpClient().postFG(resultHandler, path, data, typeReference, ids);
  }

  public RestResult<Page<TaskEbo>> listUncompletedTaskSync(TaskQueryBean data, Ids ids) {
    String path = makeRestApiPath("BDT650M", "listUncompletedTask");
    TypeReference<Page<TaskEbo>> typeReference = new TypeReference<Page<TaskEbo>> (){};

    return this.getOkHttpClient().post(path, data, typeReference, ids);
  }

  /**
   * Same body and result type as listCompletedTask. Only the action name "listCompletedTaskMtss"
   * differs.
   */
  public CallWrapper listCompletedTaskMtssAsync(TaskQueryBean data, Ids ids, OkHttpApiCallback<Page<TaskEbo>> resultHandler) {
    String path = makeRestApiPath("BDT650M", "listCompletedTaskMtss");
    TypeReference<Page<TaskEbo>> typeReference = new TypeReference<Page<TaskEbo>> (){};

    return this.getOkHttpClient().postFG(resultHandler, path, data, typeReference, ids);
  }

  public RestResult<Page<TaskEbo>> listCompletedTaskMtssSync(TaskQueryBean data, Ids ids) {
    String path = makeRestApiPath("BDT650M", "listCompletedTaskMtss");
    TypeReference<Page<TaskEbo>> typeReference = new TypeReference<Page<TaskEbo>> (){};

    return this.getOkHttpClient().post(path, data, typeReference, ids);
  }

  public CallWrapper listUncompletedTaskMtssAsync(TaskQueryBean data, Ids ids, OkHttpApiCallback<Page<TaskEbo>> resultHandler) {
    String path = makeRestApiPath("BDT650M", "listUncompletedTaskMtss");
    TypeReference<Page<TaskEbo>> typeReference = new TypeReference<Page<TaskEbo>> (){};

    return this.getOkHttpClient().postFG(resultHandler, path, data, typeReference, ids);
  }

  public RestResult<Page<TaskEbo>> listUncompletedTaskMtssSync(TaskQueryBean data, Ids ids) {
    String path = makeRestApiPath("BDT650M", "listUncompletedTaskMtss");
    TypeReference<Page<TaskEbo>> typeReference = new TypeReference<Page<TaskEbo>> (){};

    return this.getOkHttpClient().post(path, data, typeReference, ids);
  }

  public CallWrapper getTaskCountAsync(TaskGetTaskCountArgData data, Ids ids, OkHttpApiCallback<TaskCountData> resultHandler) {
    // Takes its own argument type and decodes a single TaskCountData rather than a list or page.
    String path = makeRestApiPath("BDT650M", "getTaskCount");
    TypeReference<TaskCountData> typeReference = new TypeReference<TaskCountData> () {};

    return this.getOkHttpClient().postFG(resultHandler, path, data, typeReference, ids);
  }

  public RestResult<TaskCountData> getTaskCountSync(TaskGetTaskCountArgData data, Ids ids) {
    String path = makeRestApiPath("BDT650M", "getTaskCount");
    TypeReference<TaskCountData> typeReference = new TypeReference<TaskCountData> () {};

    return this.getOkHttpClient().post(path, data, typeReference, ids);
  }

  /**
   * Query650M1 page functions.
   */

  public RestResult<TaskEbo> createFromQuery650M1Sync(Ids ids) {
    // Sends only Ids, no task data, to TaskRsc.createSync under page Query650M1 with action
    // "create".
    return super.createSync(ADOPTED_FUNC_CODE, PAGE_ID_Query650M1, "create", ids);
  }

  public RestResult<Page<TaskEbo>> queryFromQuery650M1Sync(TaskQueryBean data, Ids ids) {
    // The sync and async query forms share page Query650M1 and action "query". Here the async form
    // takes the callback first, unlike the endpoint methods above.
    return super.querySync(ADOPTED_FUNC_CODE, PAGE_ID_Query650M1, "query", data, ids);
  }

  public CallWrapper queryFromQuery650M1Async(OkHttpApiCallback<Page<TaskEbo>> resultHandler, TaskQueryBean data, Ids ids) {
    return super.queryAsync(resultHandler, ADOPTED_FUNC_CODE, PAGE_ID_Query650M1, "query", data, ids);
  }

  public RestResult<List<LabelValueBean<String, Integer>>> memberSuggest4AssigneeUserOidInQuery650M1(String keyword, SortTypeEnum sortType, Ids ids) {
    // The suggest path combines the page, the field "assigneeUserOid", the sort type and the
    // keyword, and is fetched with GET. The same pattern repeats for Create650M4, Update650M5 and
    // List650M10, changing only the page ID.
    String path = super.makeMemberSuggestPath(ADOPTED_FUNC_CODE, PAGE_ID_Query650M1, "assigneeUserOid", sortType, keyword);
    TypeReference<List<LabelValueBean<String,Integer>>> typeReference = new TypeReference<List<LabelValueBean<String,Integer>>> () {};

    return this.getOkHttpClient().get(path, typeReference, ids);
  }

  /**
   * List650M2 page functions.
   */

  public RestResult<TaskEbo> viewFromList650M2Sync(TaskEbo tsk, Ids ids) {
    // Passes the whole TaskEbo to viewSync. Which of its fields locate the record is up to
    // TaskRsc.
    return super.viewSync(ADOPTED_FUNC_CODE, PAGE_ID_List650M2, tsk, ids);
  }

  public RestResult<TaskEbo> updateFromList650M2Sync(TaskEbo ebo, Ids ids) {
    return super.updateSync(ADOPTED_FUNC_CODE, PAGE_ID_List650M2, "update", ebo, ids);
  }


  public RestResult<Void> deleteBbFromList650M2Sync(BatchArgData<Integer> ebo, Ids ids) {
    // The batch delete goes out as a PUT to the "deleteBb" resource path. Void.class means the
    // RestResult carries no decoded payload.
    String path = this.makeResourcePath(ADOPTED_FUNC_CODE, PAGE_ID_List650M2, "deleteBb");

    return this.getOkHttpClient().put(path, ebo, Void.class, ids);
  }





  /**
   * Create650M4 page functions.
   */

  public RestResult<TaskEbo> saveFromCreate650M4Sync(TaskEbo tsk, Ids ids) {
    // Since TaskEbo is not generic, saveSync receives TaskEbo.class directly and needs no
    // TypeReference.
    return super.saveSync(ADOPTED_FUNC_CODE, PAGE_ID_Create650M4, "save", tsk, TaskEbo.class, ids);
  }

  public RestResult<UploadFileInfo> uploadImagesFromCreate650M4(Uri imagePath, Ids ids) {
    // The Create and Update upload helpers are identical and pass no page ID, so the upload does
    // not depend on which page calls it.
    return super.uploadImages(imagePath, ids);
  }

  public String getImagesPath4Create650M4(TaskEbo tsk) {
    // Appends "?" and updateTime in milliseconds. For example, an updateTime of 12345 ms gives the
    // helper's path followed by "?12345", so the URL text changes whenever the task's update time
    // does. A null updateTime throws NullPointerException here.
    return super.makeImageDownloadPath(ADOPTED_FUNC_CODE, "images", tsk, ImageSizeEnum.Small) + "?" + tsk.updateTime.getTime();
  }

  public RestResult<List<LabelValueBean<String, Integer>>> memberSuggest4AssigneeUserOidInCreate650M4(String keyword, SortTypeEnum sortType, Ids ids) {
    String path = super.makeMemberSuggestPath(ADOPTED_FUNC_CODE, PAGE_ID_Create650M4, "assigneeUserOid", sortType, keyword);
    TypeReference<List<LabelValueBean<String,Integer>>> typeReference = new TypeReference<List<LabelValueBean<String,Integer>>> () {};

    return this.getOkHttpClient().get(path, typeReference, ids);
  }

  /**
   * Update650M5 page functions.
   */

  public RestResult<TaskEbo> saveFromUpdate650M5Sync(TaskEbo tsk, Ids ids) {
    return super.saveSync(ADOPTED_FUNC_CODE, PAGE_ID_Update650M5, "save", tsk, TaskEbo.class, ids);
  }

  public RestResult<UploadFileInfo> uploadImagesFromUpdate650M5(Uri imagePath, Ids ids) {
    return super.uploadImages(imagePath, ids);
  }

  public String getImagesPath4Update650M5(TaskEbo tsk) {
    // Builds the same URL as getImagesPath4Create650M4, since no page ID takes part in it.
    return super.makeImageDownloadPath(ADOPTED_FUNC_CODE, "images", tsk, ImageSizeEnum.Small) + "?" + tsk.updateTime.getTime();
  }

  public RestResult<List<LabelValueBean<String, Integer>>> memberSuggest4AssigneeUserOidInUpdate650M5(String keyword, SortTypeEnum sortType, Ids ids) {
    String path = super.makeMemberSuggestPath(ADOPTED_FUNC_CODE, PAGE_ID_Update650M5, "assigneeUserOid", sortType, keyword);
    TypeReference<List<LabelValueBean<String,Integer>>> typeReference = new TypeReference<List<LabelValueBean<String,Integer>>> () {};

    return this.getOkHttpClient().get(path, typeReference, ids);
  }


  /**
   * List650M10 page functions.
   */

  public RestResult<Void> createBbFromList650M10Sync(BatchArgData<Integer> batchData, Ids ids) {
    // Batch create follows the batch delete pattern: a PUT to the "createBb" resource path, with
    // no decoded payload.
    String path = this.makeResourcePath(ADOPTED_FUNC_CODE, PAGE_ID_List650M10, "createBb");

    return this.getOkHttpClient().put(path, batchData, Void.class, ids);
  }

  public RestResult<Object> deleteFromList650M10Sync(TaskEbo tsk, Ids ids) {
    // Goes through TaskRsc.deleteSync with action "delete". The result is typed only as Object.
    return super.deleteSync(ADOPTED_FUNC_CODE, PAGE_ID_List650M10, "delete", tsk, ids);
  }

  public RestResult<List<TaskEbo>> listTask4List650M10Sync(TaskEbo tsk, Ids ids) {
    // pkToPath turns the task's key into the trailing segment. The relative path
    // "List650M10/childpage/tasks/" plus that segment is made absolute under ADOPTED_FUNC_CODE.
    String suffixPath = pkToPath(tsk);

    TypeReference<List<TaskEbo>> typeReference = new TypeReference<List<TaskEbo>> () {};
    String path = super.makeAbsoluteFunctionPath(ADOPTED_FUNC_CODE, PAGE_ID_List650M10 + "/childpage/tasks/" + suffixPath);

    return this.getOkHttpClient().get(path, typeReference, ids);
  }

  public RestResult<List<LabelValueBean<String, Integer>>> memberSuggest4AssigneeUserOidInList650M10(String keyword, SortTypeEnum sortType, Ids ids) {
    String path = super.makeMemberSuggestPath(ADOPTED_FUNC_CODE, PAGE_ID_List650M10, "assigneeUserOid", sortType, keyword);
    TypeReference<List<LabelValueBean<String,Integer>>> typeReference = new TypeReference<List<LabelValueBean<String,Integer>>> () {};

    return this.getOkHttpClient().get(path, typeReference, ids);
  }

  /**
   * List650M20 page functions.
   */

  public RestResult<Void> completeTskBbFromList650M20Sync(BatchArgData<Integer> batchData, Ids ids) {
    // Takes a BatchArgData<Integer> instead of one taskOid and sends it as a PUT to the List650M20
    // resource path "completeTskBb". resumeTskBb below works the same way.
    String path = this.makeResourcePath(ADOPTED_FUNC_CODE, PAGE_ID_List650M20, "completeTskBb");

    return this.getOkHttpClient().put(path, batchData, Void.class, ids);
  }

  public RestResult<Void> resumeTskBbFromList650M20Sync(BatchArgData<Integer> batchData, Ids ids) {
    String path = this.makeResourcePath(ADOPTED_FUNC_CODE, PAGE_ID_List650M20, "resumeTskBb");

    return this.getOkHttpClient().put(path, batchData, Void.class, ids);
  }

  public RestResult<List<TaskEbo>> listTask4List650M20Sync(TaskEbo tsk, Ids ids) {
    // Same child-page path as listTask4List650M10Sync, but under List650M20.
    String suffixPath = pkToPath(tsk);

    TypeReference<List<TaskEbo>> typeReference = new TypeReference<List<TaskEbo>> () {};
    String path = super.makeAbsoluteFunctionPath(ADOPTED_FUNC_CODE, PAGE_ID_List650M20 + "/childpage/tasks/" + suffixPath);

    return this.getOkHttpClient().get(path, typeReference, ids);
  }

  /**
   * Menu page functions.
   */

  public RestResult<Page<TaskEbo>> execute650MFromMenuSync(TaskQueryBean data, Ids ids) {
    // The page segment is the literal "Menu" and the action is "execute650M". The async form takes
    // the callback first.
    return super.executeSync(ADOPTED_FUNC_CODE, "Menu", "execute650M", data, ids);
  }

  public CallWrapper execute650MFromMenuAsync(OkHttpApiCallback<Page<TaskEbo>> resultHandler, TaskQueryBean data, Ids ids) {
    return super.executeAsync(resultHandler, ADOPTED_FUNC_CODE, "Menu", "execute650M", data, ids);
  }

}
