/*
 * Concrete, member-free subclass of the photo entry holder.
 */
package com.cydador.acc.android.data;

public class PhotoInfoData extends PhotoInfoCoreData{
}
