/*
 * Single-method contract whose implementers answer a yes-or-no upload check.
 */
package com.cydador.bdd.android.ui;

public interface uploadPhotoImpt {

	boolean checkFileUploading();
	
}
