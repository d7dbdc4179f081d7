/*
 * A concrete subclass with no fields that makes the abstract like entity instantiable.
 */
package com.belvalia.bdd.api.android.data;

public class LikeEbo extends LikeCoreEbo {
	// EMPTY
}
