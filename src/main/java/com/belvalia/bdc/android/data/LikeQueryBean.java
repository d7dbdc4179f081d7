/*
 * Concrete like query bean, giving callers LikeCoreQueryBean's criteria and its empty-orderBy,
 * ascending defaults.
 */
package com.belvalia.bdc.android.data;

public class LikeQueryBean extends LikeCoreQueryBean {
}
