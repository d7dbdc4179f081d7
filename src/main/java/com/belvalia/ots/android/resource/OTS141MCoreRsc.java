package com.belvalia.ots.android.resource;

import android.content.Context;

import com.belvalia.ots.android.data.OvertimeReqEbo;
import com.belvalia.ots.android.data.OvertimeReqQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SortTypeEnum;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import java.util.List;

/**
 * Read-only resource for OTS141M, with the same set of calls as OTS131MCoreRsc under its own
 * function code.
 */
public class OTS141MCoreRsc extends OvertimeReqRsc {

  public static final String FUNC_CODE = "OTS141M";

  public static final String ADOPTED_FUNC_CODE = "OTS141M";

  protected static final String PAGE_ID_List141M2 = "List141M2";

  /**
   * Not used for the menu calls, which pass the literal "Menu" as their page.
   */
  protected static final String PAGE_ID_Menu000W1 = "Menu000W1";

  protected static final String PAGE_ID_Query141M1 = "Query141M1";

  protected static final String PAGE_ID_View141M3 = "View141M3";

  public OTS141MCoreRsc(Context context) {
    super(context);
  }

  /**
   * [Doc] 我管理的加班紀錄 [OTS141M]: 
   * [View] Query141M1: 
   * 1.查詢行為 
   * 
   * @return The `OvertimeReq Ebo page`.
   */
  public RestResult<Page<OvertimeReqEbo>> queryFromQuery141M1Sync(OvertimeReqQueryBean query, Ids ids) {
    // Both the Sync and Async query forms target the same function, page and action.
    return querySync("OTS141M", PAGE_ID_Query141M1, "query", query, ids);
  }

  /**
   * [Doc] 我管理的加班紀錄 [OTS141M]: 
   * [View] Query141M1: 
   * 1.查詢行為 
   * 
   * @return The `OvertimeReq Ebo page`.
   */
  public CallWrapper queryFromQuery141M1Async(OkHttpApiCallback<Page<OvertimeReqEbo>> callback, OvertimeReqQueryBean query, Ids ids) {
    return queryAsync(callback, "OTS141M", PAGE_ID_Query141M1, "query", query, ids);
  }

  /**
   * [Doc] 我管理的加班紀錄 [OTS141M]: 
   * [View] List141M2: 建議加班簽核主管
   * 
   * @return The `建議加班時數主管`. 
   */
  public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4OvertimeReqInList141M2(String input, Ids ids) throws Exception {
    // Suggestions are always sorted by label, and the input is passed through unchanged.
    return suggestApprover4OvertimeReqInList141M2("OTS141M", PAGE_ID_List141M2, SortTypeEnum.Label, input, ids);
  }

  /**
   * [Doc] 我管理的加班紀錄 [OTS141M]: 
   * [View] List141M2: 檢視行為
   * 
   * @return The `OvertimeReq Ebo`.
   */
  public RestResult<OvertimeReqEbo> viewFromList141M2Sync(OvertimeReqEbo ebo, Ids ids) {
    return viewSync("OTS141M", PAGE_ID_List141M2, ebo, ids);
  }

  /**
   * [Doc] 我管理的加班紀錄 [OTS141M]: 
   * [Doc] 我管理的加班紀錄查詢 [OTS141M]: 
   * 1.查詢行為 
   * 
   * @return The `OvertimeReq Ebo page`.
   */
  public RestResult<Page<OvertimeReqEbo>> execute141M2FromMenuSync(OvertimeReqQueryBean exec141m2Arg, Ids ids) {
    // The page is the literal "Menu" rather than PAGE_ID_Menu000W1.
    return executeSync("OTS141M", "Menu", "execute141M2", exec141m2Arg, ids);
  }

  /**
   * [Doc] 我管理的加班紀錄 [OTS141M]: 
   * [Doc] 我管理的加班紀錄查詢 [OTS141M]: 
   * 1.查詢行為 
   * 
   * @return The `OvertimeReq Ebo page`.
   */
  public CallWrapper execute141M2FromMenuAsync(OkHttpApiCallback<Page<OvertimeReqEbo>> callback, OvertimeReqQueryBean exec141m2Arg, Ids ids) {
    return executeAsync(callback, "OTS141M", "Menu", "execute141M2", exec141m2Arg, ids);
  }

  /**
   * [Doc] 我管理的加班紀錄 [OTS141M]: 
   * [View] View141M3: 建議加班簽核主管
   * 
   * @return The `建議加班時數主管`. 
   */
  public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4OvertimeReqInView141M3(String input, Ids ids) throws Exception {
    // Targets the view page id, not the list page id used above.
    return suggestApprover4OvertimeReqInView141M3("OTS141M", PAGE_ID_View141M3, SortTypeEnum.Label, input, ids);
  }
}
