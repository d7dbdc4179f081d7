/*
 * Type-keyed object store: a value put under a Class is fetched by that Class.
 */
package com.ralvovo.ama;

public interface RscHolderInterface {
	<T> T getObjectMap(Class<T> type); 
	<T> void putObjectMap(Class<T> type, T t);
	
}
