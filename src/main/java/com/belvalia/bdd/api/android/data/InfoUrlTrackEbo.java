/*
 * Concrete entity type for tracked info-URL requests; it adds nothing to its abstract base.
 */
package com.belvalia.bdd.api.android.data;

public class InfoUrlTrackEbo extends InfoUrlTrackCoreEbo {

}
