/*
 * Provides the concrete, instantiable form of the abstract CategoryCoreQueryBean, adding nothing.
 */
package com.belvalia.fck.android.data;

public class CategoryQueryBean extends CategoryCoreQueryBean {
}
