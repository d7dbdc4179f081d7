/*
 * Concrete, instantiable OvertimeBlnRecCoreEbo with no members of its own.
 */
package com.belvalia.lvs.android.data;

public class OvertimeBlnRecEbo extends OvertimeBlnRecCoreEbo {

}
