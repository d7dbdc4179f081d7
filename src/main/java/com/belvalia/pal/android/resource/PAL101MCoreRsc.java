/*
 * Client calls for function PAL101M over payroll records: fetching the caller's latest payroll
 * through a named REST action, and running the 101M1 execute from the menu. Each action has a
 * synchronous form that returns a RestResult and an asynchronous form that takes a callback and
 * returns a CallWrapper. Both forms of the named action build the same path from FUNC_CODE.
 */
package com.belvalia.pal.android.resource;

import android.content.Context;

import com.belvalia.pal.android.data.EmpPayrollGetMyLatestPayrollArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import org.codehaus.jackson.type.TypeReference;

public class PAL101MCoreRsc extends EmpPayrollRsc {
	/**
	 * Holds the same value as FUNC_CODE.
	 */
	public static final String ADOPTED_FUNC_CODE = "PAL101M";
    public static final String FUNC_CODE = "PAL101M";

    protected static final String PAGE_ID_Menu000W1 = "Menu000W1";
    protected static final String PAGE_ID_View101M1 = "View101M1";

    public PAL101MCoreRsc(Context context) {
        super(context);
    }
    /**
     * Sends the argument data as a PUT body; the callback receives a single EmpPayrollEbo.
     */
    public CallWrapper getMyLatestPayrollAsync(EmpPayrollGetMyLatestPayrollArgData requestBody, Ids ids, OkHttpApiCallback<com.belvalia.pal.android.data.EmpPayrollEbo> callback) {
		String path = makeRestApiPath(FUNC_CODE, "getMyLatestPayroll");
        TypeReference<com.belvalia.pal.android.data.EmpPayrollEbo> tr = new TypeReference<com.belvalia.pal.android.data.EmpPayrollEbo>(){};
        return getOkHttpClient().putFG(callback, path, requestBody, tr, ids);
    }
    public RestResult<com.belvalia.pal.android.data.EmpPayrollEbo> getMyLatestPayrollSync(EmpPayrollGetMyLatestPayrollArgData requestBody, Ids ids) {
        String path = makeRestApiPath(FUNC_CODE, "getMyLatestPayroll");
        TypeReference<com.belvalia.pal.android.data.EmpPayrollEbo> tr = new TypeReference<com.belvalia.pal.android.data.EmpPayrollEbo>(){};
        return getOkHttpClient().put(path, requestBody, tr, ids);
    }
    /**
     * Uses the inherited five-argument executeSync with the function code, resource "Menu" and
     * page id "execute101M1", so the reply is a page of payroll records.
     */
    public RestResult<Page<com.belvalia.pal.android.data.EmpPayrollEbo>> execute101M1FromMenuSync(com.belvalia.pal.android.data.EmpPayrollQueryBean requestBody, Ids ids) {
        return executeSync(FUNC_CODE, "Menu", "execute101M1", requestBody, ids);
    }
    public CallWrapper execute101M1FromMenuAsync(OkHttpApiCallback<Page<com.belvalia.pal.android.data.EmpPayrollEbo>> callback, com.belvalia.pal.android.data.EmpPayrollQueryBean requestBody, Ids ids) {
        return executeAsync(callback, FUNC_CODE, "Menu", "execute101M1", requestBody, ids);
    }

}
