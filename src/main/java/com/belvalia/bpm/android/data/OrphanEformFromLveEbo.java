/*
 * Instantiable entity class adding nothing to the abstract OrphanEformFromLveCoreEbo.
 */
package com.belvalia.bpm.android.data;

public class OrphanEformFromLveEbo extends OrphanEformFromLveCoreEbo {

}
