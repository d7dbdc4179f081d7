/*
 * Models one stored info-url record: brand, locale and info type, the output url, a remark, and
 * four usage counters with creation and update times. The table name defaults to "InfoUrl", the
 * file-info map starts empty, and the related track list and key object start null. toString
 * prints only the data columns, without the key, table name, map or list, and any failure while
 * building the text is logged as a warning with the partial text still returned.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.Url;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class InfoUrlCoreEbo extends AmaEbo {
	private static final Logger logger = LoggerFactory.getLogger(InfoUrlCoreEbo.class);

	/**
	 * Record key; left out of toString.
	 */
	public InfoUrlPk pk                                = null;
	public java.lang.String tblName                    = "InfoUrl";
	public java.lang.Integer infoOid                   = null;
	public BrandTypeEnum brandType                     = null;
	public LocaleEnum localeVal                        = null;
	public InfoTypeEnum infoType                       = null;
	public Url outputUrl                               = null;
	public java.lang.String remark                     = null;
	/**
	 * Four counter columns, each null until filled. toString prints them as "dailyCount=null" when
	 * unset.
	 */
	public java.lang.Integer dailyCount                = null;
	public java.lang.Integer weeklyCount               = null;
	public java.lang.Integer monthlyCount              = null;
	public java.lang.Integer totalCount                = null;
	public java.util.Date createTime                   = null;
	public java.util.Date updateTime                   = null;


	/**
	 * Starts as an empty HashMap, so entries can be put straight away without a null check.
	 */
	public java.util.Map<String, com.ralvovo.ama.data.UploadFileInfo> fileInfoMap =
	                             new java.util.HashMap<String, com.ralvovo.ama.data.UploadFileInfo>();

	/**
	 * Not initialized, so it is null until assigned, unlike fileInfoMap.
	 */
	public List<InfoUrlTrackEbo> infoUrlTrackList;

	@Override
	public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
			// Class name and identity hash in hex, then the fields in bracketed name=value pairs
			// separated by commas.
			sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
			sb.append("[");

			sb.append("infoOid=").append(this.infoOid).append(",");
			sb.append("brandType=").append(this.brandType).append(",");
			sb.append("localeVal=").append(this.localeVal).append(",");
			sb.append("infoType=").append(this.infoType).append(",");
			sb.append("outputUrl=").append(this.outputUrl).append(",");
			sb.append("remark=").append(this.remark).append(",");
			sb.append("dailyCount=").append(this.dailyCount).append(",");
			sb.append("weeklyCount=").append(this.weeklyCount).append(",");
			sb.append("monthlyCount=").append(this.monthlyCount).append(",");
			sb.append("totalCount=").append(this.totalCount).append(",");
			sb.append("createTime=").append(this.createTime).append(",");
			sb.append("updateTime=").append(this.updateTime);

			sb.append("]");
        } catch (Exception e) {
        	logger.warn("dbgstr failed", e);
        }
        return sb.toString();
    }
}
