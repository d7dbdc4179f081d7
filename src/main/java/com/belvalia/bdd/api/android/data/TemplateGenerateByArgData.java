/*
 * Holds a template key and a locale as a serializable argument, with a batch array of TemplatePk
 * keys, each also made of a key and a locale. toString prints the key and the locale but not the
 * batch array.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TemplateGenerateByArgData implements Serializable {
  private static final long serialVersionUID = 1L;

  private static final Logger logger = LoggerFactory.getLogger(TemplateGenerateByArgData.class);


  public String                templateKey  = null;
  public LocaleEnum            templateLocale  = null;

  /**
   * Declared without an initializer, so this is null until a caller assigns an array.
   */
  public TemplatePk[] batchKeyItems;

  @Override
  public String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    try {
      stringBuilder.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
      // A comma separates the two fields, giving "[templateKey=k,templateLocale=null]" when no
      // locale is set.
      stringBuilder.append("templateKey").append('=').append(templateKey).append(",");
      stringBuilder.append("templateLocale").append('=').append(templateLocale);
      stringBuilder.append("]");
    } catch(Exception e) {
      logger.warn("toString() failed", e);
    }
    return stringBuilder.toString();
  }

}
