/*
 * A concrete subclass with no fields that makes the abstract like query criteria instantiable.
 */
package com.belvalia.bdd.api.android.data;

public class LikeQueryBean extends LikeCoreQueryBean {
	// EMPTY
}
