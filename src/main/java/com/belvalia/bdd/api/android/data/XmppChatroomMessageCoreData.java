/*
 * Holds the shared fields of one XMPP chatroom message: the tid string, a body type, text and an
 * image, all null until set. It can copy them from another message, and it renders them as a debug
 * string that toString() returns.
 */
package com.belvalia.bdd.api.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

public abstract class XmppChatroomMessageCoreData extends AmaData implements Serializable {
	private static final long serialVersionUID = 1L;

	public String tid = null;
	
	public XmppBodyTypeEnum type = null;
	
	public String text = null;
	
	public XmppImageData image = null;
	
	
    public XmppChatroomMessageCoreData() {
        
    }
    
	/**
	 * Copies the fields of the given data
	 */
	public XmppChatroomMessageCoreData(XmppChatroomMessageCoreData xmppChatroomMessageEbo) throws Exception {
		// Field-by-field copy; image is an object reference, so after this both messages point at
		// the same XmppImageData.
		tid = xmppChatroomMessageEbo.tid;
		type = xmppChatroomMessageEbo.type;
		text = xmppChatroomMessageEbo.text;
		image = xmppChatroomMessageEbo.image;
	}	
	
    /**
     * Produces ClassName@hexIdentityHash[tid=..,type=..,text=..,image=..], with each null field
     * printed as null. If building fails, the error is logged and whatever was already appended is
     * returned.
     */
    public String dbgstr()
    {
        StringBuilder sb = new StringBuilder();

        try
        {
            sb.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
            
            sb.append("[");
            
            sb.append("tid=").append(tid).append(",");
            
            sb.append("type=").append(type).append(",");
            
            sb.append("text=").append(text).append(",");
            
            sb.append("image=").append(image);
            
            sb.append("]");
        }
        catch(Exception e)
        {
            Log.d(this.getClass().getSimpleName(), "dbgstr failed!", e);
        }
        
        return sb.toString();
    }
    
    @Override
    public String toString()
    {
        return dbgstr();
    }	
    
}
