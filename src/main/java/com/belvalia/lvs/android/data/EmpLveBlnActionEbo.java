/*
 * Concrete subclass of EmpLveBlnActionCoreEbo that adds no members of its own.
 */
package com.belvalia.lvs.android.data;

public class EmpLveBlnActionEbo extends EmpLveBlnActionCoreEbo
{

}
