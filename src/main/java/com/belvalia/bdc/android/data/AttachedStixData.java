/*
 * The concrete, instantiable form of AttachedStixCoreData; it adds nothing.
 */
package com.belvalia.bdc.android.data;

public class AttachedStixData extends AttachedStixCoreData {

}
