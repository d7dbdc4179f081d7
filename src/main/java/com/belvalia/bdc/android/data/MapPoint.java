/*
 * Serializable value holder with four public fields that start as null and are read and written
 * directly, with no checks. toString lists latitude, longitude, name and address in that order,
 * separated by commas, and prints an unset field as "null".
 */
package com.belvalia.bdc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A place on the map that a location comment points at: its coordinates, the place name and the
 * address.
 */
public class MapPoint implements Serializable {
  private static final long serialVersionUID = 1L;
  private static final Logger logger = LoggerFactory.getLogger(MapPoint.class);

  /**
   * Boxed Double rather than double, so an unset coordinate stays null instead of reading as 0.0.
   */
  public Double latitude = null;
  public Double longitude = null;
  public String name = null;
  public String address = null;

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    try {
      sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
      sb.append("[");
      sb.append("latitude=").append(latitude).append(",");
      sb.append("longitude=").append(longitude).append(",");
      sb.append("name=").append(name).append(",");
      sb.append("address=").append(address);
      sb.append("]");
    } catch (Exception e) {
      // Any Exception is logged as a warning, and whatever text was built before it is returned.
      logger.warn("toString() failed", e);
    }
    return sb.toString();
  }
}
