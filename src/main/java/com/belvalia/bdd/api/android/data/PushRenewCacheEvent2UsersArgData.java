/*
 * Holds the arguments of a push-renew-cache call as public, serializable fields. None are
 * validated, and any of them may stay null; toString is the only behaviour and renders them for
 * logging.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

public class PushRenewCacheEvent2UsersArgData implements Serializable {
  private static final long serialVersionUID = 1L;

  private static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(PushRenewCacheEvent2UsersArgData.class);

  public Integer eventId = null;
  public String tid4MemberList = null;
  public String did = null;
  public java.util.List<Integer> destUserOids = null;

  public PushRenewCacheEvent2UsersArgData() {
  }

  @Override
  public String toString() {
    StringBuilder s;

    s = new StringBuilder();

    try {
      // Starts with the class name and the identity hash in hex, e.g.
      // "...PushRenewCacheEvent2UsersArgData@1b6d3586". Then each field follows, with a null value
      // or list printed as "null".
      s.append(this.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(this)));

      s.append("[");

      s.append("eventId=").append(this.eventId).append(",");
      s.append("tid4MemberList=").append(this.tid4MemberList).append(",");
      s.append("did=").append(this.did).append(",");
      s.append("destUserOids=").append(this.destUserOids);

      s.append("]");

    }
    catch (Exception xx) {
      // A failure is only logged, and the partial text built so far is still returned.
      logger.warn("toString() failed", xx);
    }

    return s.toString();
  }
}
