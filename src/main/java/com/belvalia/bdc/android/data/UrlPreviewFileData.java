/*
 * Concrete preview data type with the fields of UrlPreviewFileCoreData and a no-argument
 * constructor.
 */
package com.belvalia.bdc.android.data;

public class UrlPreviewFileData extends UrlPreviewFileCoreData
{
	public UrlPreviewFileData()
	{
		super();
	}
}
