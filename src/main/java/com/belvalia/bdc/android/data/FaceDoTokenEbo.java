/*
 * Concrete subclass of FaceDoTokenCoreEbo that adds no members of its own.
 */
package com.belvalia.bdc.android.data;

public class FaceDoTokenEbo extends FaceDoTokenCoreEbo {

}
