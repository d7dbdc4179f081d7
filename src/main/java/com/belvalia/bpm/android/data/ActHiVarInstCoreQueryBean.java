/*
 * Carries search criteria for ActHiVarInst records: for each of seven columns an exact value, a
 * list of values and a QueryOperEnum operator, all null by default. With no Date columns, there
 * are no From/To bounds.
 */
package com.belvalia.bpm.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.List;

public abstract class ActHiVarInstCoreQueryBean extends BaseQueryBean {

public String id = null;
public List<String> idValues = null;
public QueryOperEnum idOper = null;

public String procInstId = null;
public List<String> procInstIdValues = null;
public QueryOperEnum procInstIdOper = null;

public String executionId = null;
public List<String> executionIdValues = null;
public QueryOperEnum executionIdOper = null;

public String taskId = null;
public List<String> taskIdValues = null;
public QueryOperEnum taskIdOper = null;

public String name = null;
public List<String> nameValues = null;
public QueryOperEnum nameOper = null;

public String text = null;
public List<String> textValues = null;
public QueryOperEnum textOper = null;

public Integer rev = null;
public List<Integer> revValues = null;
public QueryOperEnum revOper = null;


    /**
     * super() runs first, so orderBy and ascendant end up as set here rather than as the base
     * class left them.
     */
    protected ActHiVarInstCoreQueryBean()
    {
        super();
        this.orderBy = "";
        this.ascendant = false;
    }
}
