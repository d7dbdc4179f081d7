/*
 * Concrete, empty subclass that makes the abstract UserMapStatusCoreData instantiable.
 */
package com.cydador.acc.android.data;

public class UserMapStatusData extends UserMapStatusCoreData
{
}
