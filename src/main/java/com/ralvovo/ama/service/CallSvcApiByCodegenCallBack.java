/*
 * Single-method callback that hands one typed value back to the caller.
 */
package com.ralvovo.ama.service;

public interface CallSvcApiByCodegenCallBack<T>
{
	void codegenCallback(T t);
}
