package com.selrovik.pai.data;

import java.util.ArrayList;

/**
 * Holds a section with a title, a subtitle and a list of children that starts empty rather than
 * null.
 */
public class SectionData {
    private String title;
    private String subtitle;
    private ArrayList children = new ArrayList();

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    /**
     * Returns the internal list itself, so callers add or remove children through it. There is no
     * setter.
     */
    public ArrayList getChildren() {
        return this.children;
    }
}
