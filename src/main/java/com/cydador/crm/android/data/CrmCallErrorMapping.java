/*
 * Declares an empty marker interface with no methods or constants.
 */
package com.cydador.crm.android.data;

public interface CrmCallErrorMapping {
}
