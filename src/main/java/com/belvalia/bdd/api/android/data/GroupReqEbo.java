/*
 * Concrete subclass of GroupReqCoreEbo that adds no fields or behaviour of its own.
 */
package com.belvalia.bdd.api.android.data;

public class GroupReqEbo extends GroupReqCoreEbo {


}
