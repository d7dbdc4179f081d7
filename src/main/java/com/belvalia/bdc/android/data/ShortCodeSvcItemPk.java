/*
 * Single-field value key wrapping a short code, with equals and hashCode based on that string so
 * equal codes match as map keys; the code is set only by the constructor.
 */
package com.belvalia.bdc.android.data;

public class ShortCodeSvcItemPk {
  private String shortCode = null;
  public ShortCodeSvcItemPk(){
    
  }
  public ShortCodeSvcItemPk(String shortCode){
    
    this.shortCode = shortCode;
  }
  public String getShortCode() {
    return shortCode;
  }
  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    // Exact class match; subclasses never compare equal.
    if (getClass() != obj.getClass())
      return false;
    ShortCodeSvcItemPk other = (ShortCodeSvcItemPk) obj;
    if (shortCode == null) {
      if (other.shortCode != null)
        return false;
    } else if (!shortCode.equals(other.shortCode))
      return false;
    return true;
  }
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    // A null short code hashes to 31*1+0 = 31; otherwise 31 plus the string's hash, which may
    // overflow and wrap like any int.
    result = prime * result + ((shortCode == null) ? 0 : shortCode.hashCode());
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
    
    toStringVal.append("shortCode=");
    toStringVal.append(new StringBuilder().append(this.shortCode == null ? "<null>" : this.shortCode).append(",").toString());
    
    // Strips the trailing comma so the text ends like [shortCode=x]; null prints as <null>.
    if(toStringVal.length() > 0 && toStringVal.lastIndexOf(",") == toStringVal.length() - 1) {
     toStringVal.delete(toStringVal.length() - 1, toStringVal.length());
    }
    
    toStringVal.append("]");
    return toStringVal.toString();
  }
}
