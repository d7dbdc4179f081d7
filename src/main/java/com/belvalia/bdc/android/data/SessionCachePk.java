/*
 * Immutable pair key of session id and tid with value equality, usable as a hash map or set key;
 * fields are set only by the two-argument constructor, so a stored key's hash cannot drift.
 */
package com.belvalia.bdc.android.data;

public class SessionCachePk {
  /**
   * Both fields stay null after the no-argument constructor; null counts as a value that equals
   * only null.
   */
  private String sessionId = null;
  private String tid = null;
  public SessionCachePk(){
    
  }
  public SessionCachePk(String sessionId, String tid){
    
    this.sessionId = sessionId;
    
    this.tid = tid;
  }
  public String getSessionId() {
    return sessionId;
  }
  public String getTid() {
    return tid;
  }
  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    // Exact class match, so a subclass instance is never equal even with the same fields.
    if (getClass() != obj.getClass())
      return false;
    SessionCachePk other = (SessionCachePk) obj;
    if (sessionId == null) {
      if (other.sessionId != null)
        return false;
    } else if (!sessionId.equals(other.sessionId))
      return false;
    if (tid == null) {
      if (other.tid != null)
        return false;
    } else if (!tid.equals(other.tid))
      return false;
    return true;
  }
  @Override
  public int hashCode() {
    final int prime = 31;
    // Both fields null gives 31*(31*1+0)+0 = 961; a null field adds 0.
    int result = 1;
    result = prime * result + ((sessionId == null) ? 0 : sessionId.hashCode());
    result = prime * result + ((tid == null) ? 0 : tid.hashCode());
    return result;
  }
  @Override
  public String toString() {
    java.lang.StringBuffer toStringVal = new StringBuffer();
    toStringVal.append(getClass().getSimpleName());
    toStringVal.append('@');
    toStringVal.append(java.lang.Integer.toHexString(java.lang.System
        .identityHashCode(this)));
    toStringVal.append("[");
    
    toStringVal.append("sessionId=");
    toStringVal.append(new StringBuilder().append(this.sessionId == null ? "<null>" : this.sessionId).append(",").toString());
    
    toStringVal.append("tid=");
    toStringVal.append(new StringBuilder().append(this.tid == null ? "<null>" : this.tid).append(",").toString());
    
    // Removes the comma after the last field, e.g. SessionCachePk@…[sessionId=a,tid=<null>]; the
    // hex is the identity hash, so equal keys print differently.
    if(toStringVal.length() > 0 && toStringVal.lastIndexOf(",") == toStringVal.length() - 1) {
     toStringVal.delete(toStringVal.length() - 1, toStringVal.length());
    }
    
    toStringVal.append("]");
    return toStringVal.toString();
  }
}
