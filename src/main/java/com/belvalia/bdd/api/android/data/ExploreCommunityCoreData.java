/*
 * Serializable holder for community browsing content: a list of CommunityCatEbo categories and two
 * SkyListWrapper lists of DomainEbo, named newest and hottest. It can be copied from another
 * instance and printed through dbgstr, which toString calls.
 */
package com.belvalia.bdd.api.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;
import com.ralvovo.ama.data.SkyListWrapper;

import java.io.Serializable;
import java.util.List;

abstract public class ExploreCommunityCoreData extends AmaData implements Serializable {
    
private static final long serialVersionUID = 1L;

     public List<CommunityCatEbo> categories = null;
     public SkyListWrapper<DomainEbo> newest = null;
     public SkyListWrapper<DomainEbo> hottest = null;
    
    public ExploreCommunityCoreData() {
    }
    
    /**
     * Copies references only, so the copy and src share the same list and wrapper objects, and a
     * change through one shows in the other. A null src throws NullPointerException.
     */
    public ExploreCommunityCoreData(ExploreCommunityCoreData src) throws Exception {
        this.categories = src.categories;
        this.newest = src.newest;
        this.hottest = src.hottest;
    }

    public String dbgstr(){
        StringBuilder sb = new StringBuilder();

        // Each field prints through its own toString, or as null. An exception is logged at debug
        // level under the simple class name, and the partial text is returned.
        try{
            sb.append(getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
        sb.append("categories=");
        sb.append(this.categories);
        sb.append(",");
        sb.append("newest=");
        sb.append(this.newest);
        sb.append(",");
        sb.append("hottest=");
        sb.append(this.hottest);
            sb.append("]");
        } catch(Exception ex) {
            Log.d(getClass().getSimpleName(), "dbgstr failed!", ex);
        }

        return sb.toString();
    }

    public String toString(){
        return dbgstr();
    }
}
