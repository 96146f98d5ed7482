/*
 * Groups a titled list of category entries. The list is raw and stays null until setItems is
 * called.
 */
package com.selrovik.pai.data;

import java.util.ArrayList;

public class CategoryGroup {

    private String title;
    private ArrayList items;

    public String getTitle() {
        return title;
    }

    public void setItems(ArrayList items) {
        this.items = items;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList getItems() {
        return items;
    }
}
