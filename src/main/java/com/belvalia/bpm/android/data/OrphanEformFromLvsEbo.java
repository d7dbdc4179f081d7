/*
 * Instantiable entity class adding nothing to the abstract OrphanEformFromLvsCoreEbo.
 */
package com.belvalia.bpm.android.data;

public class OrphanEformFromLvsEbo extends OrphanEformFromLvsCoreEbo {

}
