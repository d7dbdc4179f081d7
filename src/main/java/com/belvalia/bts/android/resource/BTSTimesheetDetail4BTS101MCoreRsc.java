/*
 * Timesheet-detail calls for the BTS101M grid screen. They are addressed by ADOPTED_FUNC_CODE,
 * "TimesheetDetail4BTS101M", rather than by the bare function code. pkToPath turns the parent
 * timesheet into the path segment under which its details live.
 */
package com.belvalia.bts.android.resource;

import android.content.Context;

import com.belvalia.bts.android.data.TimesheetDetailEbo;
import com.belvalia.bts.android.data.TimesheetEbo;
import com.ralvovo.ama.data.BatchArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

public class BTSTimesheetDetail4BTS101MCoreRsc extends TimesheetDetailRsc {
	public static final String FUNC_CODE = "BTS101M";
	public static final String ADOPTED_FUNC_CODE = "TimesheetDetail4" + FUNC_CODE;

 
	protected static final String PAGE_ID_Grid101M11 = "Grid101M11";

	public BTSTimesheetDetail4BTS101MCoreRsc(Context context) {
		super(context);
	}
	
	/**
	 * A null parent gives ""; otherwise it gives the parent's timesheetOidEnc, or 0 when that is
	 * null, followed by a slash. For example, an id that prints as 7 yields "7/".
	 */
	protected String pkToPath(TimesheetEbo parentData) {
		if (parentData == null) {
			return "";
		}
		
		return (parentData.timesheetOidEnc != null ? parentData.timesheetOidEnc : 0) + "/";
	}

	/**
	 * Batch create sends the BatchArgData of integers by PUT and expects no body back, hence
	 * Void.class.
	 */
	public RestResult<Void> createBbFromGrid101M11Sync(BatchArgData<Integer> data, Ids ids) {
		String restPath = makeResourcePath(ADOPTED_FUNC_CODE, PAGE_ID_Grid101M11, "createBb");
		return getOkHttpClient().put(restPath, data, Void.class, ids);
	}
	public RestResult<Object> deleteFromGrid101M11Sync(TimesheetDetailEbo data, Ids ids) {
		return deleteSync(ADOPTED_FUNC_CODE, PAGE_ID_Grid101M11, "delete", data, ids);
	}
}
