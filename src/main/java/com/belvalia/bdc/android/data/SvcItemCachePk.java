/*
 * Value key wrapping one item key string, with equals and hashCode over that string so keys built
 * from equal strings find the same hash map entry; the string is set only in the constructor.
 */
package com.belvalia.bdc.android.data;

public class SvcItemCachePk {
  private String itemKey = null;
  public SvcItemCachePk(){
    
  }
  public SvcItemCachePk(String itemKey){
    
    this.itemKey = itemKey;
  }
  public String getItemKey() {
    return itemKey;
  }
  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    // getClass rather than instanceof, so a subclass never equals this class.
    if (getClass() != obj.getClass())
      return false;
    SvcItemCachePk other = (SvcItemCachePk) obj;
    if (itemKey == null) {
      if (other.itemKey != null)
        return false;
    } else if (!itemKey.equals(other.itemKey))
      return false;
    return true;
  }
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    // A null item key gives 31*1+0 = 31.
    result = prime * result + ((itemKey == null) ? 0 : itemKey.hashCode());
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
    
    toStringVal.append("itemKey=");
    toStringVal.append(new StringBuilder().append(this.itemKey == null ? "<null>" : this.itemKey).append(",").toString());
    
    // Trims the comma after the last field, so the text ends [itemKey=k] or [itemKey=<null>].
    if(toStringVal.length() > 0 && toStringVal.lastIndexOf(",") == toStringVal.length() - 1) {
     toStringVal.delete(toStringVal.length() - 1, toStringVal.length());
    }
    
    toStringVal.append("]");
    return toStringVal.toString();
  }
}
