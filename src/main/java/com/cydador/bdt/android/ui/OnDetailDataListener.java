/*
 * Callback fired when detail data has been received.
 */
package com.cydador.bdt.android.ui;

public interface OnDetailDataListener {

	public void onRecieved();

}
