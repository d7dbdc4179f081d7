/*
 * Serializable base data for a timezone entry: the timezone string, a localized label and a
 * default flag. The copy constructor takes all three fields from another instance. toString
 * delegates to dbgstr, which formats the fields after the class name and identity hash.
 */
package com.belvalia.bdd.api.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

public abstract class TimezoneCoreData extends AmaData implements Serializable {
  private static final long serialVersionUID = 1L;

  public String timezone = null;
  public String timezoneL10N = null;
  /**
   * Starts as false, not null, unlike the two strings.
   */
  public Boolean isDefault = false;

  public TimezoneCoreData() {
    super();
  }

  /**
   * Copies references only. A null argument fails with a NullPointerException on the first field
   * read.
   */
  public TimezoneCoreData(final TimezoneCoreData data) throws Exception {
        this.timezone = data.timezone;
        this.timezoneL10N = data.timezoneL10N;
        this.isDefault = data.isDefault;
  }

  public String dbgstr() {
    StringBuilder sb = new StringBuilder();

    try {
      sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");

      sb.append("timezone=").append(timezone).append(",");
      sb.append("timezoneL10N=").append(timezoneL10N).append(",");
      sb.append("isDefault=").append(isDefault);

      sb.append("]");
    }
    catch (Exception e) {
      // A failure is logged at debug level through android.util.Log, and the partial string is
      // still returned.
      Log.d(this.getClass().getSimpleName(), "dbgstr failed!", e);
    }

    return sb.toString();
  }

  @Override
  public String toString() {
    return dbgstr();
  }
}
