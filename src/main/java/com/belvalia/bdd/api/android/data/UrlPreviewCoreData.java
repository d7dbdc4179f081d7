/*
 * Serializable AmaData holding two T3File lists, preview images and preview files, with a copy
 * constructor and a toString that returns the dbgstr debug line.
 */
package com.belvalia.bdd.api.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;
import com.ralvovo.ama.data.T3File;

/**
 *  UrlPreview Data class, it could be either an argument, return value, response, etc.
 */
public abstract class UrlPreviewCoreData extends AmaData implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
    
    /**
     * Both lists start null rather than empty, so readers must check for null before iterating.
     */
    public java.util.List<T3File> previewImgs = null;
    public java.util.List<T3File> previewFiles = null;        

    public UrlPreviewCoreData() {
         super();
    }
    /**
     * Copies list references only, so the new object and data then share the same two lists.
     */
    public UrlPreviewCoreData(UrlPreviewCoreData data) throws Exception {
        this.previewImgs = data.previewImgs ;
        this.previewFiles = data.previewFiles ;
    }

    public String dbgstr() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(this.getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            // Lists print through List.toString, so each T3File appears in its own toString form.
            sb.append("previewImgs=");
            sb.append(previewImgs);
            sb.append(",");
            sb.append("previewFiles=");
            sb.append(previewFiles);
            sb.append("]");
        } catch (Exception e) {
            Log.d(getClass().getSimpleName(), "dbgstr failed!", e);
        }
        return sb.toString();
    }

    public String toString() {
        return dbgstr();
    }
}
