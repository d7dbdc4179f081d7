/*
 * Carries eight organization-creation fields: a domain object and id, who may invite, auto-join
 * and auto-accept options, post and chat permissions, and a public flag. Every field starts null
 * except canPost and canChat, which start at Allow and AllowAll. The copy constructor copies each
 * field by reference, and toString() delegates to dbgstr(), which lists all eight fields in
 * declaration order.
 */
package com.belvalia.bdd.api.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

public abstract class CreateOrgCoreData extends AmaData implements Serializable {

    private static final long serialVersionUID = 1L;

  //-- Property: domainEbo
    public DomainEbo domainEbo = null;
    //-- Property: domainId
    public String domainId = null;
    //-- Property: whoCanInvite
    public TenantPermTypeEnum whoCanInvite = null;
    //-- Property: autoJoin
    public Boolean autoJoin = null;
    //-- Property: autoAccept
    public AutoAcceptTypeEnum autoAccept = null;
    //-- Property: canPost
    public PostAuthorityEnum canPost = PostAuthorityEnum.Allow;
    //-- Property: canChat
    public ChatAuthorityEnum canChat = ChatAuthorityEnum.AllowAll;
    //-- Property: publicTenant
    public Boolean publicTenant = null;

    /**
     * Leaves canPost at Allow, canChat at AllowAll and every other field null.
     */
    public CreateOrgCoreData() {
        
    }

    public CreateOrgCoreData(CreateOrgCoreData src) throws Exception {
        
					// Shallow copy: the copy shares src's domainEbo object, and a null canPost or
					// canChat in src overwrites the defaults with null; a null src throws
					// NullPointerException.
					this.domainEbo = src.domainEbo;  					this.domainId = src.domainId;  					this.whoCanInvite = src.whoCanInvite;  					this.autoJoin = src.autoJoin;  					this.autoAccept = src.autoAccept;  					this.canPost = src.canPost;  					this.canChat = src.canChat;  					this.publicTenant = src.publicTenant;  							        
        
    }    

    public String dbgstr() {
        StringBuilder result = new StringBuilder();

        try {
                        	result.append(this.getClass().getName());
              result.append('@');
              result.append(Integer.toHexString(System.identityHashCode(this)));
              	    		// Fields are separated by commas with no spaces, and null fields print
              	    		// as "null", e.g.
              	    		// [domainEbo=null,domainId=null,...,canPost=Allow,...].
              	    		result.append("[");
        result.append("domainEbo=");
        	    		result.append(this.domainEbo);
        	    		result.append(",");
          	    result.append("domainId=");
        	    		result.append(this.domainId);
        	    		result.append(",");
          	    result.append("whoCanInvite=");
        	    		result.append(this.whoCanInvite);
        	    		result.append(",");
          	    result.append("autoJoin=");
        	    		result.append(this.autoJoin);
        	    		result.append(",");
          	    result.append("autoAccept=");
        	    		result.append(this.autoAccept);
        	    		result.append(",");
          	    result.append("canPost=");
        	    		result.append(this.canPost);
        	    		result.append(",");
          	    result.append("canChat=");
        	    		result.append(this.canChat);
        	    		result.append(",");
          	    result.append("publicTenant=");
        	    		result.append(this.publicTenant);
         				result.append("]");

          } catch (Exception ex) {
            // Logs the failure at debug level and returns whatever text was built before it.
            Log.d(this.getClass().getSimpleName(), "dbgstr failed!", ex);
        }

        return result.toString();
    }

    @Override
    public String toString() {
        return dbgstr();
    }
    
}
