/*
 * Carries a did and a list of PendingMbrEbo entries for an import-and-invite request; toString
 * shows both, rendering the list through its own toString, for example
 * "[did=d1,importMbrs=[...]]", or "importMbrs=null" when the list is unset.
 */
package com.belvalia.bdd.api.android.data;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings({"unused", "unchecked", "serial"})
public class DomainReqInviteImportUsersArgData implements java.io.Serializable {

  private static final long serialVersionUID = 1L;
  private static final Logger logger = LoggerFactory.getLogger(DomainReqInviteImportUsersArgData.class);
  public java.lang.String did = null;
  // Java serialization of this object also writes the list and each of its elements, so both must
  // be serializable for writeObject to succeed.
  public java.util.List<PendingMbrEbo> importMbrs = null;
  public java.lang.Integer[] batchKeyItems;

  public DomainReqInviteImportUsersArgData() {
  }

  @Override
  public String toString() {
    StringBuilder buffer = new StringBuilder();
    try {
      buffer.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
      buffer.append("did").append('=').append(this.did).append(',');
      buffer.append("importMbrs").append('=').append(this.importMbrs);
      buffer.append("]");
    } catch (Exception e) {
      logger.warn("toString() failed", e);
    }
    return buffer.toString();
  }
}
