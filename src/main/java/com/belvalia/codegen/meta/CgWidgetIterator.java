/*
 * Steps through a widget list by position; next raises the index before reading, so for a
 * three-item list it returns the items at positions 1 and 2.
 */
package com.belvalia.codegen.meta;

import com.belvalia.codegen.widget.CgWidget;

import java.util.Iterator;
import java.util.List;

public class CgWidgetIterator implements Iterator<CgWidget> {
	final private List<CgWidget> widgets;
	private int index;

	public CgWidgetIterator(List<CgWidget> widgets) {
		this.widgets = widgets;
		index = 0;
	}

	@Override
	public boolean hasNext() {
		return index < widgets.size() - 1;
	}

	@Override
	public CgWidget next() {
		index++;
		return widgets.get(index);
	}

	@Override
	public void remove() {
	}
}
