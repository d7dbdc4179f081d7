/*
 * Holds three nullable attachment counts on top of AmaData, with a copy constructor and a debug
 * string that toString() also returns. The class is abstract, so only subclasses are instantiated.
 */
package com.belvalia.bdc.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

public abstract class AttachedStixCoreData extends AmaData implements Serializable {

    private static final long serialVersionUID = 1L;

    public Integer attPhotoCnt = null;

    public Integer attVideoAudioCnt = null;

    public Integer attFileCnt = null;

    public AttachedStixCoreData() {
        super();
    }

    /**
     * Copies only the three counts from src, and a null src throws NullPointerException. The
     * implicit call is to AmaData's no-arg constructor, so no AmaData fields are taken from src.
     */
    public AttachedStixCoreData(AttachedStixCoreData src) throws Exception {
        attPhotoCnt = src.attPhotoCnt;
        attVideoAudioCnt = src.attVideoAudioCnt;
        attFileCnt = src.attFileCnt;
    }

    public String dbgstr() {
        StringBuilder sb = new StringBuilder();

        try {
            sb.append(this.getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");

            sb.append("attPhotoCnt=");
            sb.append(attPhotoCnt);
            sb.append(",");

            sb.append("attVideoAudioCnt=");
            sb.append(attVideoAudioCnt);
            sb.append(",");

            sb.append("attFileCnt=");
            sb.append(attFileCnt);

            sb.append("]");
        }
        catch (Exception e) {
            // On failure, logs at debug level and returns the partial text.
            Log.d(this.getClass().getSimpleName(), "dbgstr failed!", e);
        }

        return sb.toString();
    }

    @Override
    public String toString() {
        return dbgstr();
    }

}
