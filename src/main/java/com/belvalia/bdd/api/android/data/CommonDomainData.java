/*
 * Concrete, instantiable form of CommonDomainCoreData; it adds no fields or behaviour.
 */
package com.belvalia.bdd.api.android.data;

public class CommonDomainData extends CommonDomainCoreData {

}
