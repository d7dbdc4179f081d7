/*
 * Root of the page metadata: it registers CgFunction objects by code and searches all of them for
 * a page id.
 */
package com.belvalia.codegen.meta;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class CgApp {
	Map<String, CgFunction> funcMap = new HashMap<>();
	
	private String appCode;

    public CgApp(String appCode) {
        this.appCode = appCode;
    }

    /**
     * A function registered with an existing code replaces the earlier one in the map.
     */
    public CgFunction newFunction(String functionCode) {
		CgFunction cgFunc = new CgFunction(this, functionCode);
		funcMap.put(functionCode, cgFunc);
		
		return cgFunc;
	}
	
	public String getAppCode() {
		return appCode;
	}
	
	public CgFunction getFunction(String functionCode) {
		return funcMap.get(functionCode);
	}

	/**
	 * HashMap iteration order is unspecified, so if two functions share a page id, either page may
	 * be returned. Returns null when no function has the page.
	 */
	public CgPage findPage(String pageId) {

        Iterator<CgFunction> itor = funcMap.values().iterator();
        while(itor.hasNext()) {
            CgFunction func = itor.next();

            CgPage page = func.getPage(pageId);
            if (page != null) {
                return page;
            }
        }

        return null;
    }
}
