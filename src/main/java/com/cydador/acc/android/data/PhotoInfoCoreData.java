/*
 * Serializable holder for a photo entry: an id string, a T3File, a display name and a useAlias
 * flag that starts as FALSE rather than null. The copy constructor copies all four fields, and
 * dbgstr, which toString also uses, prints them in the same order.
 */
package com.cydador.acc.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;
import com.ralvovo.ama.data.T3File;

import java.io.Serializable;

public abstract class PhotoInfoCoreData extends AmaData implements Serializable{
    private static final long serialVersionUID = 1L;

    public String uid = null;
    public T3File photo = null;
    public String dispName = null;
    public Boolean useAlias = Boolean.FALSE;

    public PhotoInfoCoreData(){
        super();
    }

    /**
     * References are copied, so the T3File object is shared with the source; a null argument
     * throws NullPointerException.
     */
    public PhotoInfoCoreData(PhotoInfoCoreData photoInfoCoreData) throws Exception {
        this.uid = photoInfoCoreData.uid;
        this.photo = photoInfoCoreData.photo;
        this.dispName = photoInfoCoreData.dispName;
        this.useAlias = photoInfoCoreData.useAlias;
    }

    public String dbgstr(){
        StringBuilder builder = new StringBuilder();

        try{
            builder.append(this.getClass().getName());
            builder.append('@');
            builder.append(Integer.toHexString(System.identityHashCode(this)));
            builder.append("[");
            builder.append("uid=");
            builder.append(this.uid);
            builder.append(",");
            builder.append("photo=");
            builder.append(this.photo);
            builder.append(",");
            builder.append("dispName=");
            builder.append(this.dispName);
            builder.append(",");
            builder.append("useAlias=");
            builder.append(this.useAlias);
            builder.append("]");
        }
        catch (Exception e) {
            // On failure the error goes to the Android debug log and the text built so far is
            // returned.
            Log.d(getClass().getSimpleName(), "dbgstr failed!", e);    // NOI18N
        }

        return builder.toString();
    }

    @Override
    public String toString(){
        return dbgstr();
    }
}
