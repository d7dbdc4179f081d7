/*
 * Serializable holder of an image URI plus an arbitrary attached object.
 */
package com.cydador.bdd.android.data;

import java.io.Serializable;

public class SavedPhoto implements Serializable {
    public String imageUri;
    /**
     * Serializing the holder fails at runtime unless this is null or itself Serializable.
     */
    public Object carries;
}
