package com.belvalia.bdd.api.android.data;

/**
 * Concrete class with all fields from GroupToolCoreData.
 */
public class GroupToolData extends GroupToolCoreData {


}
