/*
 * A concrete subclass with no fields that makes the abstract joined-domain data instantiable.
 */
package com.belvalia.bdd.api.android.data;

public class JoinedDomainData extends JoinedDomainCoreData {
	// EMPTY
}
