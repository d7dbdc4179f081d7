package com.belvalia.codegen.fragment;

/**
 * Code Generator designed page fragment, implemented by custom logic
 */
public abstract class CgCustomFragment<EBO, RSC, QB> extends CgBaseFragment<EBO, RSC, QB, CgBaseFragment.NoState> {
	
	
	
}
