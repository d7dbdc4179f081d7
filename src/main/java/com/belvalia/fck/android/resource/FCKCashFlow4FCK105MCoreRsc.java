/*
 * Fetches the cash flows that reference one flow account, for the List105M11 page of FCK105M.
 * pkToPath turns the account into a trailing segment of a fixed reverse-foreign-key path, and the
 * GET reply is read as a List of CashFlowEbo.
 */
package com.belvalia.fck.android.resource;

import android.content.Context;

import com.belvalia.fck.android.data.CashFlowEbo;
import com.belvalia.fck.android.data.FlowAccountEbo;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

public class FCKCashFlow4FCK105MCoreRsc extends CashFlowRsc {
    public static final String FUNC_CODE = "FCK105M";
    /**
     * Shares FUNC_CODE with FCK105MCoreRsc but adopts its own code.
     */
    public static final String ADOPTED_FUNC_CODE = "CashFlow4FCK105M";
    protected static final String PAGE_ID_List105M11 = "List105M11";

    public FCKCashFlow4FCK105MCoreRsc(Context context) {
        super(context);
    }
    //
    // reference from other resources
    //

    protected String pkToPath(FlowAccountEbo ebo) {
    	// A null account yields an empty segment, so the path ends at cashFlows/.
    	if (ebo == null) {
    		return "";
    	}

        return new StringBuilder()
        .append(ebo.accountOidEnc != null ? ebo.accountOidEnc : 0)
        .append("/")
        .toString();
    }

    // cash flows referencing the given flow account
	public RestResult<List<CashFlowEbo>> listCashFlow4List105M11Sync(FlowAccountEbo fk, Ids selfIds) {
		String fkPath = pkToPath(fk);
		TypeReference<List<CashFlowEbo>> typeRef = new TypeReference<List<CashFlowEbo>>() {};

		String path = makeAbsoluteFunctionPath(FUNC_CODE,
				PAGE_ID_List105M11 + '/' + "reverse" + '/' + "fk" + "/" + "cashFlows" + '/' + fkPath);

		return getOkHttpClient().get(path, typeRef, selfIds);
	}
}
