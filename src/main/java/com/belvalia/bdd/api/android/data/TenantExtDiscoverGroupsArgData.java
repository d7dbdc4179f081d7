/*
 * Carries search arguments: a keyword, a page number and page size, a country and an autoJoin
 * flag, plus a String batch key array. Each value is a nullable wrapper or reference, so an unset
 * value stays null instead of taking a zero or false default.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantExtDiscoverGroupsArgData implements Serializable {
  private static final long serialVersionUID = 1L;

  private static final Logger logger = LoggerFactory.getLogger(TenantExtDiscoverGroupsArgData.class);


  public String                keyword  = null;
  /**
   * Integer rather than int, so an unset page is null and stays distinct from page 0.
   */
  public Integer                page  = null;
  public Integer                pageSize  = null;
  public CountryEnum            country  = null;
  /**
   * Boolean wrapper with three states: true, false, or null when never set.
   */
  public Boolean                autoJoin  = null;

  public String[] batchKeyItems;

  @Override
  public String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    try {
      stringBuilder.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
      stringBuilder.append("keyword").append('=').append(keyword).append(",");
      stringBuilder.append("page").append('=').append(page).append(",");
      stringBuilder.append("pageSize").append('=').append(pageSize).append(",");
      stringBuilder.append("country").append('=').append(country).append(",");
      // Fields print in declaration order, joined by commas, for example
      // "[keyword=null,page=1,pageSize=20,country=null,autoJoin=true]".
      stringBuilder.append("autoJoin").append('=').append(autoJoin);
      stringBuilder.append("]");
    } catch(Exception e) {
      logger.warn("toString() failed", e);
    }
    return stringBuilder.toString();
  }

}
