/*
 * A selectable option with a display label, a value, a hint and its index. The fields are
 * package-private, so other classes in this package can read and write them without the accessors.
 */
package com.selrovik.pai.data;

public class OptionItem {

	String label;
	String value;
	String hint;
	int index;

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getLabel() {
		return label;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	public void setHint(String hint) {
		this.hint = hint;
	}

	public String getHint() {
		return hint;
	}
}
