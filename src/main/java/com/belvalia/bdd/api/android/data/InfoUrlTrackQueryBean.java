/*
 * Concrete criteria bean whose implicit public constructor calls the protected base constructor,
 * keeping the trackOid-descending default.
 */
package com.belvalia.bdd.api.android.data;

public class InfoUrlTrackQueryBean extends InfoUrlTrackCoreQueryBean {
}
