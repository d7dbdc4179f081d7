/*
 * Holds one Template record: a key, a locale enum, a service code, template and output files, an
 * argsJson string and two timestamps. It also carries a primary-key object, a table name
 * defaulting to Template and a file-info map that starts empty. toString gives a debug rendering
 * of the record fields.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class TemplateCoreEbo extends AmaEbo {
	private static final Logger logger = LoggerFactory.getLogger(TemplateCoreEbo.class);

	public TemplatePk pk = null;
	public String tblName = "Template";
	public String templateKey = null;
	public LocaleEnum templateLocale = null;
	public String svcCode = null;
	public T3File templateFile = null;
	public T3File outputFile = null;
	public String argsJson = null;
	public Date genTime = null;
	public Date updateTime = null;
	public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

  @Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		try {
      sb.append(getClass().getName())
        .append('@')
        .append(Integer.toHexString(System.identityHashCode(this)))
        .append("[")
        .append("templateKey=").append(this.templateKey).append(",")
        .append("templateLocale=").append(this.templateLocale).append(",")
        .append("svcCode=").append(this.svcCode).append(",")
        .append("templateFile=").append(this.templateFile).append(",")
        .append("outputFile=").append(this.outputFile).append(",")
        .append("argsJson=").append(this.argsJson).append(",")
        .append("genTime=").append(this.genTime).append(",")
        .append("updateTime=").append(this.updateTime)
      .append("]");
		} catch(Exception e) {
      logger.warn("dbgstr failed", e);
		}
		return sb.toString();
	}

}
