/*
 * Carries the filter settings for querying email records. Each column has a single value, a list
 * of values and a QueryOperEnum operator. The two date columns also have a From/To pair for range
 * bounds. contactSqb nests filters for the linked contact. Every field starts as null, and the
 * constructor sets the inherited sort settings.
 */
package com.cydador.crm.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.Date;
import java.util.List;

public abstract class EmailInfoCoreQueryBean extends BaseQueryBean {


    
    public Integer    emailInfoOid                      = null;
    public List<Integer> emailInfoOidValues              = null;
    public QueryOperEnum emailInfoOidOper                  = null;

    public Integer    ctcOid                            = null;
    public List<Integer> ctcOidValues                    = null;
    public QueryOperEnum ctcOidOper                        = null;

    public EmailTypeEnum emailType                         = null;
    public List<EmailTypeEnum> emailTypeValues                 = null;
    public QueryOperEnum emailTypeOper                     = null;

    public String     address                           = null;
    public List<String> addressValues                     = null;
    public QueryOperEnum addressOper                       = null;

    public Date       createTime                        = null;
    public List<Date> createTimeValues                  = null;
    /**
     * The lower bound of the creation-time range; createTimeTo is the upper bound.
     */
    public Date       createTimeFrom                    = null;
    public Date       createTimeTo                      = null;
    public QueryOperEnum createTimeOper                    = null;

    public Date       updateTime                        = null;
    public List<Date> updateTimeValues                  = null;
    public Date       updateTimeFrom                    = null;
    public Date       updateTimeTo                      = null;
    public QueryOperEnum updateTimeOper                    = null;

    public String     displayEmail                      = null;
    public List<String> displayEmailValues                = null;
    public QueryOperEnum displayEmailOper                  = null;


    
    /**
     * The nested filter for the contact record, null unless a caller sets it.
     */
    public ContactQueryBean contactSqb              = null;

    
    /**
     * The constructor is protected, so only subclasses such as EmailInfoQueryBean can create one.
     * It sets the inherited orderBy to an empty string and ascendant to true.
     */
    protected EmailInfoCoreQueryBean() {
        this.orderBy = "";
        this.ascendant = true;
    }
}
