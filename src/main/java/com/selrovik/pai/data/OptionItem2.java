/*
 * Public fields describing one option: its value, display name, sort order and icon.
 */
package com.selrovik.pai.data;

public class OptionItem2 {
    public String value;
    public String name;
    public int sort;
    public String icon;
}
