/*
 * Saves a note through the note service and, on certain failures, files an assert report with
 * diagnostic context. On success the service result is returned; on any failure null is returned,
 * so callers test for null rather than reading an error. For error code 1946, a did of "11111111"
 * gets a report carrying that group's type from the cached group list. Otherwise, when tid is
 * null, the report carries the post as JSON. groupDao and app are only set by NTS550MRscProxy_, so
 * instances should come from its getInstance_.
 */
package com.cydador.bdd.android.rsc;

import com.cydador.bdd.android.data.DispGroupData;
import com.cydador.bdd.android.data.cache.Group;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.service.AssertReportService;
import com.cydador.nts.android.data.PostEbo;
import com.cydador.nts.android.resource.NTS550MRsc;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.JsonUtil;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;

public class NTS550MRscProxy {

    protected GroupDao groupDao;

    protected CoreApplication app;

    public RestResult<PostEbo> saveFromCreate550M4(PostEbo postEbo, Ids ids) {
        RestResult<PostEbo> result = RestRscHolder.getObjectMap(NTS550MRsc.class).saveFromCreate550M4Sync(postEbo, ids);
        if (result.isSuccess()) {
            return result;
        }
        if(result.getRestException().getErrorCode() == 1946){
            if("11111111".equals(ids.getDid())){
                // report the group type of the 11111111 group along with the assert
                HashMap<String,String> assert8Map = new HashMap<>();
                assert8Map.put("did", ids.getDid());
                assert8Map.put("tid", ids.getTid());
                List<Group> questionEbos = null;
                try {
                    // A SQLException here is only printed; the list stays null and the report is
                    // still sent, just without groupType.
                    questionEbos = groupDao.queryBizzGroupList();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                if(questionEbos != null && questionEbos.size() > 0){
                    // Group is iterated as DispGroupData; if several cached groups share the did,
                    // the last one's type is the one kept.
                    for(DispGroupData questionEbo:questionEbos){
                        if(questionEbo != null){
                            if("11111111".equals(questionEbo.getDid())){
                                assert8Map.put("groupType", questionEbo.getGroupType().toString());
                            }
                        }
                    }
                }
                AssertReportService.report(app, new Exception("11111111 shouldn't create note."), AssertReportService.SHOULD_NOT_CREATE_NOTE_IN_11111111, assert8Map);
            } else if(ids.getTid() == null){
                HashMap<String,String> assertMap = new HashMap<>();
                assertMap.put("did", ids.getDid());
                assertMap.put("tid", ids.getTid());
                JsonUtil<PostEbo> jsonUtil = new JsonUtil<PostEbo>();
                assertMap.put("postEbo", jsonUtil.writeJson(postEbo));
                AssertReportService.report(app, new Exception("create note tid is null, fabric will show logs in \"non-fatal\""), AssertReportService.CREATE_NOTE_TID_IS_NULL, assertMap);
            }
        }
        return null;
    }

}
