/*
 * Wraps the server endpoints grouped under the BDD782M function code as pairs of methods. Each
 * ...Async method posts through postFG with a caller-supplied callback and returns the
 * CallWrapper, while each ...Sync method posts through post and returns the RestResult itself.
 * Every method builds its path with makeRestApiPath from FUNC_CODE and a fixed endpoint name, then
 * hands the request bean and Ids unchanged to the client from getOkHttpClient, inherited from
 * UserExtRsc. The anonymous TypeReference subclasses keep the full generic response type, such as
 * SkyListWrapper of MyDailyData, past erasure, so nested lists and pages can be typed.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdc.android.data.MyDailyData;
import com.belvalia.bdd.api.android.data.BatchCompleteTaskArgData;
import com.belvalia.bdd.api.android.data.BatchExecuteFlowArgData;
import com.belvalia.bdd.api.android.data.CompleteTaskData;
import com.belvalia.bdd.api.android.data.CompleteTaskResultData;
import com.belvalia.bdd.api.android.data.GetTodoCountArgData;
import com.belvalia.bdd.api.android.data.ListProcessLogArgData;
import com.belvalia.bdd.api.android.data.UserExtDaily2ArgData;
import com.belvalia.bdd.api.android.data.UserExtListMyDailyArgData;
import com.belvalia.bdd.api.android.data.UserExtListMyUpcomingArgData;
import com.belvalia.bpm.android.data.EformLogEbo;
import com.belvalia.bpm.android.data.ProcessEbo;
import com.belvalia.bpm.android.data.ProcessQueryBean;
import com.belvalia.bpm.android.data.TodoCountData;
import com.belvalia.bpm.android.data.TodoEbo;
import com.belvalia.bpm.android.data.TodoQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyListWrapper;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import org.codehaus.jackson.type.TypeReference;

public class BDD782MCoreRsc extends UserExtRsc {

    /**
     * First segment of every path built in this class, exposed as a public constant so other code
     * can refer to the same code.
     */
    public static final String ADOPTED_FUNC_CODE = "BDD782M";

	/**
	 * Every method reads FUNC_CODE, so changing ADOPTED_FUNC_CODE moves all endpoints at once.
	 */
	public static final String FUNC_CODE = ADOPTED_FUNC_CODE;

    /**
     * Passes the Context up to UserExtRsc, which supplies makeRestApiPath and getOkHttpClient used
     * by every method below.
     */
    public BDD782MCoreRsc(Context context) {
        super(context);
    }

    /**
     * Each Async method has a Sync twin with the same endpoint string and response type, and both
     * strings must be kept identical when an endpoint is renamed.
     */
    public CallWrapper listMyDailyAsync(UserExtListMyDailyArgData bean, Ids ids, OkHttpApiCallback<SkyListWrapper<MyDailyData>> callback) {
		String path = makeRestApiPath(FUNC_CODE, "daily");
		// The empty braces create an anonymous subclass whose superclass type argument still holds
		// SkyListWrapper<MyDailyData> at runtime, which a class literal could not express.
		TypeReference<SkyListWrapper<MyDailyData>> typeRef = new TypeReference<SkyListWrapper<MyDailyData>>() {};
        
		// Returns the CallWrapper from postFG straight away, and the typed result goes to the
		// callback.
		return getOkHttpClient().postFG(callback, path, bean, typeRef, ids);
	}

	/**
	 * Returns the RestResult from post directly, so the caller gets the outcome in the return
	 * value instead of a callback.
	 */
	public RestResult<SkyListWrapper<MyDailyData>> listMyDailySync(UserExtListMyDailyArgData bean, Ids ids) {
		String path = makeRestApiPath(FUNC_CODE, "daily");
		TypeReference<SkyListWrapper<MyDailyData>> typeRef = new TypeReference<SkyListWrapper<MyDailyData>>() {};
        
		return getOkHttpClient().post(path, bean, typeRef, ids);
	}

    /**
     * Unlike daily, the daily2 endpoint is typed to answer with a single Integer rather than a
     * list.
     */
    public CallWrapper daily2Async(UserExtDaily2ArgData bean, Ids ids, OkHttpApiCallback<Integer> callback) {
		String path = makeRestApiPath(FUNC_CODE, "daily2");
		TypeReference<Integer> typeRef = new TypeReference<Integer>() {};
        
		return getOkHttpClient().postFG(callback, path, bean, typeRef, ids);
	}

	public RestResult<Integer> daily2Sync(UserExtDaily2ArgData bean, Ids ids) {
		String path = makeRestApiPath(FUNC_CODE, "daily2");
		TypeReference<Integer> typeRef = new TypeReference<Integer>() {};
        
		return getOkHttpClient().post(path, bean, typeRef, ids);
	}

	/**
	 * Takes its own argument type but shares the MyDailyData list response type with the daily
	 * endpoint.
	 */
	public CallWrapper listMyUpcomingAsync(UserExtListMyUpcomingArgData bean, Ids ids, OkHttpApiCallback<SkyListWrapper<MyDailyData>> callback) {
		String path = makeRestApiPath(FUNC_CODE, "listMyUpcoming");
		TypeReference<SkyListWrapper<MyDailyData>> typeRef = new TypeReference<SkyListWrapper<MyDailyData>>() {};
        
		return getOkHttpClient().postFG(callback, path, bean, typeRef, ids);
	}

	public RestResult<SkyListWrapper<MyDailyData>> listMyUpcomingSync(UserExtListMyUpcomingArgData bean, Ids ids) {
		String path = makeRestApiPath(FUNC_CODE, "listMyUpcoming");
		TypeReference<SkyListWrapper<MyDailyData>> typeRef = new TypeReference<SkyListWrapper<MyDailyData>>() {};
        
		return getOkHttpClient().post(path, bean, typeRef, ids);
	}

	public CallWrapper getTodoCountAsync(GetTodoCountArgData bean, Ids ids, OkHttpApiCallback<TodoCountData> callback) {
		String path = makeRestApiPath(FUNC_CODE, "getTodoCount");
		TypeReference<TodoCountData> typeRef = new TypeReference<TodoCountData>() {};
        
		return getOkHttpClient().postFG(callback, path, bean, typeRef, ids);
	}

	public RestResult<TodoCountData> getTodoCountSync(GetTodoCountArgData bean, Ids ids) {
		String path = makeRestApiPath(FUNC_CODE, "getTodoCount");
		TypeReference<TodoCountData> typeRef = new TypeReference<TodoCountData>() {};
        
		return getOkHttpClient().post(path, bean, typeRef, ids);
	}

	public CallWrapper listTodoAsync(TodoQueryBean bean, Ids ids, OkHttpApiCallback<Page<TodoEbo>> callback) {
		String path = makeRestApiPath(FUNC_CODE, "listTodo");
		TypeReference<Page<TodoEbo>> typeRef = new TypeReference<Page<TodoEbo>>() {};
        
		return getOkHttpClient().postFG(callback, path, bean, typeRef, ids);
	}

	public RestResult<Page<TodoEbo>> listTodoSync(TodoQueryBean bean, Ids ids) {
		String path = makeRestApiPath(FUNC_CODE, "listTodo");
		TypeReference<Page<TodoEbo>> typeRef = new TypeReference<Page<TodoEbo>>() {};
        
		return getOkHttpClient().post(path, bean, typeRef, ids);
	}

	/**
	 * listProcess and listSignedProcess take the same ProcessQueryBean and return the same Page of
	 * ProcessEbo, and differ only in the endpoint name.
	 */
	public CallWrapper listProcessAsync(ProcessQueryBean bean, Ids ids, OkHttpApiCallback<Page<ProcessEbo>> callback) {
		String path = makeRestApiPath(FUNC_CODE, "listProcess");
		TypeReference<Page<ProcessEbo>> typeRef = new TypeReference<Page<ProcessEbo>>() {};
        
		return getOkHttpClient().postFG(callback, path, bean, typeRef, ids);
	}

	public RestResult<Page<ProcessEbo>> listProcessSync(ProcessQueryBean bean, Ids ids) {
		String path = makeRestApiPath(FUNC_CODE, "listProcess");
		TypeReference<Page<ProcessEbo>> typeRef = new TypeReference<Page<ProcessEbo>>() {};
        
		return getOkHttpClient().post(path, bean, typeRef, ids);
	}

	public CallWrapper listSignedProcessAsync(ProcessQueryBean bean, Ids ids, OkHttpApiCallback<Page<ProcessEbo>> callback) {
		String path = makeRestApiPath(FUNC_CODE, "listSignedProcess");
		TypeReference<Page<ProcessEbo>> typeRef = new TypeReference<Page<ProcessEbo>>() {};
        
		return getOkHttpClient().postFG(callback, path, bean, typeRef, ids);
	}

	public RestResult<Page<ProcessEbo>> listSignedProcessSync(ProcessQueryBean bean, Ids ids) {
		String path = makeRestApiPath(FUNC_CODE, "listSignedProcess");
		TypeReference<Page<ProcessEbo>> typeRef = new TypeReference<Page<ProcessEbo>>() {};
        
		return getOkHttpClient().post(path, bean, typeRef, ids);
	}

	public CallWrapper listProcessLogAsync(ListProcessLogArgData bean, Ids ids, OkHttpApiCallback<Page<EformLogEbo>> callback) {
		String path = makeRestApiPath(FUNC_CODE, "listProcessLog");
		TypeReference<Page<EformLogEbo>> typeRef = new TypeReference<Page<EformLogEbo>>() {};
        
		return getOkHttpClient().postFG(callback, path, bean, typeRef, ids);
	}

	public RestResult<Page<EformLogEbo>> listProcessLogSync(ListProcessLogArgData bean, Ids ids) {
		String path = makeRestApiPath(FUNC_CODE, "listProcessLog");
		TypeReference<Page<EformLogEbo>> typeRef = new TypeReference<Page<EformLogEbo>>() {};
        
		return getOkHttpClient().post(path, bean, typeRef, ids);
	}

	/**
	 * The callback is typed Void, so no response body is mapped into a value here.
	 */
	public CallWrapper executeFlowAsync(CompleteTaskData bean, Ids ids, OkHttpApiCallback<Void> callback) {
		String path = makeRestApiPath(FUNC_CODE, "executeFlow");
		TypeReference<Void> typeRef = new TypeReference<Void>() {};
        
		return getOkHttpClient().postFG(callback, path, bean, typeRef, ids);
	}

	/**
	 * The sync form passes Object.class instead of a Void TypeReference, so its result is typed
	 * RestResult<Object> while the async form is typed Void.
	 */
	public RestResult<Object> executeFlowSync(CompleteTaskData bean, Ids ids) {
		String path = makeRestApiPath(FUNC_CODE, "executeFlow");
		return getOkHttpClient().post(path, bean, Object.class, ids);
	}

	/**
	 * Sends the same CompleteTaskData as executeFlow to a different endpoint, with the same Void
	 * and Object result split between the async and sync forms.
	 */
	public CallWrapper completeTaskAsync(CompleteTaskData bean, Ids ids, OkHttpApiCallback<Void> callback) {
		String path = makeRestApiPath(FUNC_CODE, "completeTask");
		TypeReference<Void> typeRef = new TypeReference<Void>() {};
        
		return getOkHttpClient().postFG(callback, path, bean, typeRef, ids);
	}

	public RestResult<Object> completeTaskSync(CompleteTaskData bean, Ids ids) {
		String path = makeRestApiPath(FUNC_CODE, "completeTask");
		return getOkHttpClient().post(path, bean, Object.class, ids);
	}

	/**
	 * Batch form of executeFlow, typed to answer with a SkyListWrapper of CompleteTaskResultData
	 * rather than Void.
	 */
	public CallWrapper batchExecuteFlowAsync(BatchExecuteFlowArgData bean, Ids ids, OkHttpApiCallback<SkyListWrapper<CompleteTaskResultData>> callback) {
		String path = makeRestApiPath(FUNC_CODE, "batchExecuteFlow");
		TypeReference<SkyListWrapper<CompleteTaskResultData>> typeRef = new TypeReference<SkyListWrapper<CompleteTaskResultData>>() {};
        
		return getOkHttpClient().postFG(callback, path, bean, typeRef, ids);
	}

	public RestResult<SkyListWrapper<CompleteTaskResultData>> batchExecuteFlowSync(BatchExecuteFlowArgData bean, Ids ids) {
		String path = makeRestApiPath(FUNC_CODE, "batchExecuteFlow");
		TypeReference<SkyListWrapper<CompleteTaskResultData>> typeRef = new TypeReference<SkyListWrapper<CompleteTaskResultData>>() {};
        
		return getOkHttpClient().post(path, bean, typeRef, ids);
	}

	/**
	 * Shares the CompleteTaskResultData list response type with batchExecuteFlow, but takes
	 * BatchCompleteTaskArgData and posts to batchCompleteTask.
	 */
	public CallWrapper batchCompleteTaskAsync(BatchCompleteTaskArgData bean, Ids ids, OkHttpApiCallback<SkyListWrapper<CompleteTaskResultData>> callback) {
		String path = makeRestApiPath(FUNC_CODE, "batchCompleteTask");
		TypeReference<SkyListWrapper<CompleteTaskResultData>> typeRef = new TypeReference<SkyListWrapper<CompleteTaskResultData>>() {};
        
		return getOkHttpClient().postFG(callback, path, bean, typeRef, ids);
	}

	public RestResult<SkyListWrapper<CompleteTaskResultData>> batchCompleteTaskSync(BatchCompleteTaskArgData bean, Ids ids) {
		String path = makeRestApiPath(FUNC_CODE, "batchCompleteTask");
		TypeReference<SkyListWrapper<CompleteTaskResultData>> typeRef = new TypeReference<SkyListWrapper<CompleteTaskResultData>>() {};
        
		return getOkHttpClient().post(path, bean, typeRef, ids);
	}

}
