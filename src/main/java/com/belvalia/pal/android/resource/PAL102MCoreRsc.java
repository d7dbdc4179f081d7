/*
 * Client calls for function PAL102M over payroll records: asking whether the user has a login
 * password, fetching a payslip, viewing one record from the 102M2 list, and running the 102M
 * execute from the menu. The named actions build their path from FUNC_CODE with makeRestApiPath,
 * while the view and execute calls go through the inherited generic helpers. Sync variants return
 * a RestResult; async variants hand the result to a callback and return a CallWrapper.
 */
package com.belvalia.pal.android.resource;

import android.content.Context;

import com.belvalia.pal.android.data.EmpPayrollGetPayslipArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyObjWrapper;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import org.codehaus.jackson.type.TypeReference;

public class PAL102MCoreRsc extends EmpPayrollRsc {
	public static final String ADOPTED_FUNC_CODE = "PAL102M";
    public static final String FUNC_CODE = "PAL102M";

    protected static final String PAGE_ID_Menu000W1 = "Menu000W1";
    protected static final String PAGE_ID_View102M3 = "View102M3";
    protected static final String PAGE_ID_List102M2 = "List102M2";

    public PAL102MCoreRsc(Context context) {
        super(context);
    }

    /**
     * Issues a GET with no body. The boolean answer arrives inside SkyObjWrapper, because that is
     * the type the reference declares.
     */
    public CallWrapper hasLoginPasswordAsync(Ids ids, OkHttpApiCallback<SkyObjWrapper<Boolean>> callback) {
		String path = makeRestApiPath(FUNC_CODE, "hasLoginPassword");
        TypeReference<SkyObjWrapper<Boolean>> tr = new TypeReference<SkyObjWrapper<Boolean>>(){};
        return getOkHttpClient().getFG(callback, path, tr, ids);
    }
    public RestResult<SkyObjWrapper<Boolean>> hasLoginPasswordSync(Ids ids) {
        String path = makeRestApiPath(FUNC_CODE, "hasLoginPassword");
        TypeReference<SkyObjWrapper<Boolean>> tr = new TypeReference<SkyObjWrapper<Boolean>>(){};
        return getOkHttpClient().get(path, tr, ids);
    }
    /**
     * Sends the payslip arguments as a PUT body and expects one payroll record back.
     */
    public CallWrapper getPayslipAsync(EmpPayrollGetPayslipArgData requestBody, Ids ids, OkHttpApiCallback<com.belvalia.pal.android.data.EmpPayrollEbo> callback) {
		String path = makeRestApiPath(FUNC_CODE, "getPayslip");
        TypeReference<com.belvalia.pal.android.data.EmpPayrollEbo> tr = new TypeReference<com.belvalia.pal.android.data.EmpPayrollEbo>(){};
        return getOkHttpClient().putFG(callback, path, requestBody, tr, ids);
    }
    public RestResult<com.belvalia.pal.android.data.EmpPayrollEbo> getPayslipSync(EmpPayrollGetPayslipArgData requestBody, Ids ids) {
        String path = makeRestApiPath(FUNC_CODE, "getPayslip");
        TypeReference<com.belvalia.pal.android.data.EmpPayrollEbo> tr = new TypeReference<com.belvalia.pal.android.data.EmpPayrollEbo>(){};
        return getOkHttpClient().put(path, requestBody, tr, ids);
    }
    /**
     * Uses the List102M2 page id constant, whereas the execute calls below pass literal strings.
     */
    public RestResult<com.belvalia.pal.android.data.EmpPayrollEbo> viewFromList102M2Sync(com.belvalia.pal.android.data.EmpPayrollEbo requestBody, Ids ids) {
        return viewSync(FUNC_CODE, PAGE_ID_List102M2, requestBody, ids);
    }
    /**
     * Resource "Menu" and page id "execute102M" select the action, and the reply is a page of
     * records.
     */
    public RestResult<Page<com.belvalia.pal.android.data.EmpPayrollEbo>> execute102MFromMenuSync(com.belvalia.pal.android.data.EmpPayrollQueryBean requestBody, Ids ids) {
        return executeSync(FUNC_CODE, "Menu", "execute102M", requestBody, ids);
    }
    public CallWrapper execute102MFromMenuAsync(OkHttpApiCallback<Page<com.belvalia.pal.android.data.EmpPayrollEbo>> callback, com.belvalia.pal.android.data.EmpPayrollQueryBean requestBody, Ids ids) {
        return executeAsync(callback, FUNC_CODE, "Menu", "execute102M", requestBody, ids);
    }

}
