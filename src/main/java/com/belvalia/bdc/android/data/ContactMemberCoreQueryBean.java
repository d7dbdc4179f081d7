/*
 * Carries search criteria for invited-member records: each column gets a single value, a list of
 * values and a QueryOperEnum, all null until set, and uploadTime also gets a From/To pair for
 * ranges.
 */
package com.belvalia.bdc.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.Date;
import java.util.List;

public abstract class ContactMemberCoreQueryBean extends BaseQueryBean {
  public String contactKey = null;
  public List<String> contactKeyValues = null;
  public QueryOperEnum contactKeyOper = null;

  public String uid = null;
  public List<String> uidValues = null;
  public QueryOperEnum uidOper = null;

  public String originContact = null;
  public List<String> originContactValues = null;
  public QueryOperEnum originContactOper = null;

  public ContactTypeEnum contactType = null;
  public List<ContactTypeEnum> contactTypeValues = null;
  public QueryOperEnum contactTypeOper = null;

  public Date uploadTime = null;
  public List<Date> uploadTimeValues = null;
  public Date uploadTimeFrom = null;
  public Date uploadTimeTo = null;
  public QueryOperEnum uploadTimeOper = null;

  /**
   * Sets the inherited default sort: orderBy empty, ascending order.
   */
  protected ContactMemberCoreQueryBean() {
    this.orderBy = "";
    this.ascendant = true;
  }
}
