/*
 * Groups the pages of one function under an app and builds the function's full code from the app
 * code.
 */
package com.belvalia.codegen.meta;

import com.ralvovo.ama.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class CgFunction {
	private final CgApp app;
	private final String functionCode;
	
	private Map<String, CgPage> pageMap = new HashMap<>();
	
	public CgFunction(CgApp app, String functionCode) {
		super();
		this.app = app;
		this.functionCode = functionCode;
	}
	
	public String getFunctionCode() {
		return functionCode;
	}
	
	/**
	 * For example, with app code abc, the code XYZABC01 contains ABC and gives ABC01, while the
	 * code 01 gives ABC plus 01, which is ABC01.
	 */
	public String getFullFunctionCode() {
		String appCodeUpper = app.getAppCode().toUpperCase();
		if (!StringUtil.isEmpty(appCodeUpper) && functionCode.contains(appCodeUpper)) {
			return functionCode.substring(functionCode.indexOf(appCodeUpper));
		} else {
			return getApp().getAppCode().toUpperCase() + functionCode;
		}
	}
	
	public CgPage newPage(CgPage.Type type, String pageId) {
		CgPage page = new CgPage(this, type, pageId);
		pageMap.put(pageId, page);
		
		return page;
	}
	
	public CgApp getApp() {
		return app;
	}
	
	public CgPage getPage(String pageId) {
		return pageMap.get(pageId);
	}
}
