/*
 * Supplies a DispNameRetriever for a given Android Context.
 */
package com.ralvovo.ama.service;

import android.content.Context;

import com.ralvovo.ama.name.DispNameRetriever;

public interface NameRetrieverFactory extends AppService
{
	DispNameRetriever getDispNameRetriever(Context context);
}
