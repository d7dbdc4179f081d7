/*
 * Pairs a region with its localized name and a list of TimezoneData, as public fields that
 * subclasses inherit. A copy constructor copies the fields, and toString goes through dbgstr.
 */
package com.belvalia.bdd.api.android.data;

abstract public class RegionTimezoneCoreData extends com.ralvovo.ama.data.AmaData implements java.io.Serializable {
  private static final long serialVersionUID = 1L;

  public CountryEnum region = null;

  public String regionL10N = null;

  public java.util.List<TimezoneData> timezones = null;


  public RegionTimezoneCoreData() {
  }

  public RegionTimezoneCoreData(RegionTimezoneCoreData other) throws Exception {
    this.region = other.region;
    this.regionL10N = other.regionL10N;
    // Copies the list reference, not its elements, so the copy and the original share one list and
    // a change made through either shows in both.
    this.timezones = other.timezones;
  }

  public String dbgstr() {
    StringBuilder s;

    s = new StringBuilder();

    try {
      s.append(this.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(this)));

      s.append("[");

      s.append("region=").append(this.region).append(",");
      s.append("regionL10N=").append(this.regionL10N).append(",");
      s.append("timezones=").append(this.timezones);

      s.append("]");

    }
    catch (Exception xx) {
      android.util.Log.d(this.getClass().getSimpleName(), "dbgstr failed!", xx);
    }

    return s.toString();
  }

  public String toString() {
    return this.dbgstr();
  }
}
