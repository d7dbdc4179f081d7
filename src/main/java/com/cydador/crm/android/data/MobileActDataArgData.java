/*
 * Concrete, member-free subclass that makes the abstract activity-argument fields instantiable.
 */
package com.cydador.crm.android.data;

public class MobileActDataArgData extends MobileActDataArgCoreData {
}
