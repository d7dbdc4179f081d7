/*
 * Wraps one Integer team id as a value key. Two instances are equal when both ids are equal or
 * both are null, and hashCode follows the same rule, so the type works as a key in hash maps and
 * sets.
 */
package com.belvalia.bdd.api.android.data;

public class TeamPk {

  /**
   * Only the constructor assigns this, so a key's hash stays the same after it is stored.
   */
  private Integer                teamOid  = null;

  public TeamPk() {
  }

  public TeamPk(Integer teamOid) {
    this.teamOid = teamOid;
  }

  public Integer getTeamOid() {
    return this.teamOid;
  }


  @Override
  public boolean equals(Object obj) {
    if(this == obj)
        return true;
    if(obj == null)
      return false;
    // Comparing exact classes means an instance of a subclass never equals a TeamPk.
    if(getClass() != obj.getClass())
      return false;
    TeamPk other = (TeamPk) obj;
    if(teamOid == null) {
      if(other.teamOid != null) return false;
    } else if(!teamOid.equals(other.teamOid)) return false;

    return true;
  }

  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    // Integer's hash is its value, so teamOid 7 gives 31 + 7 = 38 and a null id gives 31.
    result = prime * result + ((teamOid == null) ? 0 : teamOid.hashCode());

    return result;
  }

  @Override
  public String toString() {
    StringBuffer stringBuffer = new StringBuffer();
    stringBuffer.append(this.getClass().getSimpleName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
    stringBuffer.append("teamOid").append('=').append(new StringBuilder().append((teamOid==null)?"<null>":teamOid).append(",").toString());
    // Drops the comma appended after the last field, so the text ends in "[teamOid=5]" or
    // "[teamOid=<null>]".
    if(stringBuffer.length() > 0 && stringBuffer.lastIndexOf(",") == stringBuffer.length() - 1) {
      stringBuffer.delete(stringBuffer.length() - 1, stringBuffer.length());
    }
    stringBuffer.append("]");
    return stringBuffer.toString();
  }

}
