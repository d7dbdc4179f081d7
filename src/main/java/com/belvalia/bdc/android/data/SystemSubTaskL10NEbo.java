/*
 * Concrete localized sub-task entity, adding nothing to SystemSubTaskL10NCoreEbo.
 */
package com.belvalia.bdc.android.data;

public class SystemSubTaskL10NEbo extends SystemSubTaskL10NCoreEbo {

}
