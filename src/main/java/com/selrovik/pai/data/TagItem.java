/*
 * Public fields for one tag, including a selected flag. The class supports Java serialization.
 */
package com.selrovik.pai.data;

import java.io.Serializable;

public class TagItem implements Serializable {
    public int type;
    public String url;
    public String name;
    public String desc;
    public boolean selected;
}
