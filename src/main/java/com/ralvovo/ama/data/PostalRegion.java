/*
 * Node of a postal region tree holding a key, display name, address format, requirement string and
 * child regions of the same type, all readable only through getters. Unset fields, including
 * subRegions, are null.
 */
package com.ralvovo.ama.data;

import java.io.Serializable;
import java.util.List;

public class PostalRegion implements Serializable {

    private String key;
    private String dispName;
    private String addrFormat;
    private List<PostalRegion> subRegions;
    private String require;
    
    public String getKey() {
        return key;
    }

    public String getDispName() {
        return dispName;
    }

    public String getAddrFormat() {
        return addrFormat;
    }

    public List<PostalRegion> getSubRegions() {
        return subRegions;
    }

    public String getRequire() {
        return require;
    }

}
