/*
 * Concrete subclass with no fields, so the abstract binding data can be created.
 */
package com.belvalia.bdd.api.android.data;

public class AccountBindingData extends AccountBindingCoreData {

}
