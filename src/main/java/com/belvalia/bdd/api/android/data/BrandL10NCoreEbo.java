/*
 * Holds one BrandL10N record: a brand type and a LocaleEnum locale alongside the brand name,
 * system title, description and keyword text. Fields are public and start null, the key sits apart
 * in pk, and toString prints only the six data fields.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * BrandL10N
 */
public abstract class BrandL10NCoreEbo extends AmaEbo {
    /** slf4j logger */
    private static final Logger logger = LoggerFactory.getLogger(BrandL10NCoreEbo.class);
    /**
     * Left out of toString, so two records with different keys print alike apart from the identity
     * hash.
     */
    public BrandL10NPk pk = null;
    /** For ORM mapping use only. */
    public String tblName = "BrandL10N";

    public BrandTypeEnum brandType = null; //品牌名 .BrandTypeEnum
    public LocaleEnum localeVal = null; //locale value .LocaleEnum
    public String brandName = null; //品牌名
    public String systemTitle = null; //系統名稱
    public String systemDescription = null; //系統描述
    public String systemKeyword = null; //系統關鍵字

    /**
     * Created empty for each instance and keyed by String; toString does not print it.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    @Override
    public String toString() {
        // If any append throws, the catch logs a warning and the text built so far is returned, so
        // callers get a partial string instead of an exception.
        StringBuilder sb = new StringBuilder();
        try
        {
            sb.append(getClass().getName());  
            sb.append('@');  
            // Uses the identity hash, not hashCode, so two records with equal fields still print
            // different tags.
            sb.append(Integer.toHexString(System.identityHashCode(this)));  
            sb.append("[");
            sb.append("brandType="); sb.append(this.brandType);sb.append(",");
            sb.append("localeVal="); sb.append(this.localeVal);sb.append(",");
            sb.append("brandName="); sb.append(this.brandName);sb.append(",");
            sb.append("systemTitle="); sb.append(this.systemTitle);sb.append(",");
            sb.append("systemDescription="); sb.append(this.systemDescription);sb.append(",");
            sb.append("systemKeyword="); sb.append(this.systemKeyword);
            sb.append("]");
        }
        catch(Exception e)
        {
            logger.warn("dbgstr failed", e);
        }
        return sb.toString();
    }
}
