/*
 * Concrete localized task entity, adding nothing to SystemTaskL10NCoreEbo.
 */
package com.belvalia.bdc.android.data;

public class SystemTaskL10NEbo extends SystemTaskL10NCoreEbo {

}
