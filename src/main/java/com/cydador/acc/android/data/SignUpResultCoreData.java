/*
 * Serializable result of a sign-up call: request state, user state and a remaining-time count. A
 * copy constructor duplicates the three fields, and toString reuses dbgstr for a bracketed debug
 * string.
 */
package com.cydador.acc.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

public abstract class SignUpResultCoreData extends AmaData implements Serializable
{
    private static final long serialVersionUID = 1L;

    public SignUpResultCoreData()
    {

    }

    /**
     * Copies field references, so the new object shares the same state objects as src; a null src
     * throws NullPointerException.
     */
    public SignUpResultCoreData(SignUpResultCoreData src) throws Exception
    {
        this.reqState = src.reqState;
        this.userState = src.userState;
        this.remainTime = src.remainTime;
    }

    /** Request state */
    public MemberReqStateFsm reqState = null;
    /** User state */
    public UserStateFsm userState = null;
    /**
     * No unit is fixed here; the field stays null until set.
     */
    public Integer remainTime = null;

    public String dbgstr()
    {
        StringBuilder buf = new java.lang.StringBuilder();
        try
        {
            // Prefix is class name, @ and the identity hash in hex, followed by name=value pairs
            // where null fields print as null.
            buf.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
            buf.append("[");
            buf.append("reqState").append("=").append(this.reqState).append(",");
            buf.append("userState").append("=").append(this.userState).append(",");
            buf.append("remainTime").append("=").append(this.remainTime);
            buf.append("]");
        }
        catch (Exception e)
        {
            // Failures go to Android's debug log and the partial text is still returned.
            Log.d(getClass().getSimpleName(), "dbgstr failed!", e);
        }
        return buf.toString();
    }

    public String toString()
    {
        return dbgstr();
    }
}
