/*
 * Carries URL preview query criteria: a value, a value list and a QueryOperEnum for each of
 * previewOid, hash, url and previewFile, plus From and To bounds for createTime. The protected
 * constructor sets the inherited orderBy and ascendant defaults and leaves every criterion null.
 */
package com.belvalia.bdc.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.T3File;

import java.util.Date;
import java.util.List;

public abstract class UrlPreviewCoreQueryBean extends BaseQueryBean
{
	public Integer             previewOid	= null;
	public List<Integer>       previewOidValues = null;
	public QueryOperEnum 		previewOidOper = null;
	public String              hash 	= null;
	public List<String>        hashValues = null;
	public QueryOperEnum 		hashOper = null;
	public String              url 	= null;
	public List<String>        urlValues = null;
	public QueryOperEnum 		urlOper = null;
	/**
	 * Unlike the fields around it, it has no explicit initializer, though as a field it still
	 * starts null.
	 */
	public T3File              previewFile;
	public List<T3File>        previewFileValues = null;
	public QueryOperEnum 		previewFileOper = null;
	public Date      createTime 	= null;
	public List<Date>	createTimeValues = null;
	public Date			createTimeFrom	= null;
	public Date			createTimeTo 	= null;
	public QueryOperEnum 		createTimeOper = null;

    protected UrlPreviewCoreQueryBean() {
        orderBy = "";
        ascendant = true;
    }
}
