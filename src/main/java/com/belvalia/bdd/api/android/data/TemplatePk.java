/*
 * Composite key of a template string and a locale. equals, hashCode and toString all use both
 * fields, so two keys match only when key and locale each match, and a null field matches only
 * another null. Only the constructor assigns the fields, so a stored key keeps its hash.
 */
package com.belvalia.bdd.api.android.data;

public class TemplatePk implements java.io.Serializable {

  private String                templateKey  = null;
  private LocaleEnum            templateLocale  = null;

  /**
   * Leaves both fields null; such a key equals only another key whose fields are also both null.
   */
  public TemplatePk() {
  }

  public TemplatePk(String templateKey, LocaleEnum templateLocale) {
    this.templateKey = templateKey;
    this.templateLocale = templateLocale;
  }

  public String getTemplateKey() {
    return this.templateKey;
  }

  public LocaleEnum getTemplateLocale() {
    return this.templateLocale;
  }


  @Override
  public boolean equals(Object obj) {
    if(this == obj)
        return true;
    if(obj == null)
      return false;
    // Exact class match, so subclass instances never compare equal.
    if(getClass() != obj.getClass())
      return false;
    TemplatePk other = (TemplatePk) obj;
    if(templateKey == null) {
      if(other.templateKey != null) return false;
    } else if(!templateKey.equals(other.templateKey)) return false;
    if(templateLocale == null) {
      if(other.templateLocale != null) return false;
    } else if(!templateLocale.equals(other.templateLocale)) return false;

    return true;
  }

  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    result = prime * result + ((templateKey == null) ? 0 : templateKey.hashCode());
    // With both fields null, result goes from 1 to 31 to 961; swapping the order of these two
    // lines would change every hash value.
    result = prime * result + ((templateLocale == null) ? 0 : templateLocale.hashCode());

    return result;
  }

  @Override
  public String toString() {
    StringBuffer stringBuffer = new StringBuffer();
    stringBuffer.append(this.getClass().getSimpleName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
    stringBuffer.append("templateKey").append('=').append(new StringBuilder().append((templateKey==null)?"<null>":templateKey).append(",").toString());
    stringBuffer.append("templateLocale").append('=').append(new StringBuilder().append((templateLocale!=null)?templateLocale:"<null>").append(",").toString());
    // The last appended piece always ends in a comma, so this strips it and leaves, for example,
    // "[templateKey=k,templateLocale=<null>]".
    if(stringBuffer.length() > 0 && stringBuffer.lastIndexOf(",") == stringBuffer.length() - 1) {
      stringBuffer.delete(stringBuffer.length() - 1, stringBuffer.length());
    }
    stringBuffer.append("]");
    return stringBuffer.toString();
  }

}
