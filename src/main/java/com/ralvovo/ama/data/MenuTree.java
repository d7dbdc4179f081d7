/*
 * Serializable top level of a menu: an array of SkyMenu entries, each of which may hold nested
 * entries; toString prints the whole array.
 */
package com.ralvovo.ama.data;

import java.io.Serializable;
import java.util.Arrays;

/**
 * The top level of a service's menu.
 */
public class MenuTree implements Serializable {

	private static final long serialVersionUID = 1L;

	private SkyMenu[] menu;

	public MenuTree() {
	}

	public SkyMenu[] getMenu() {
		return menu;
	}

	public void setMenu(SkyMenu[] menu) {
		this.menu = menu;
	}

	@Override
	public String toString() {
		return "MenuTree [menu=" + Arrays.toString(menu) + "]";
	}
}
