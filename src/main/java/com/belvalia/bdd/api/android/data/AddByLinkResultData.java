/*
 * Concrete add-by-link result; all fields come from AddByLinkResultCoreData.
 */
package com.belvalia.bdd.api.android.data;

public class AddByLinkResultData extends AddByLinkResultCoreData {
}
