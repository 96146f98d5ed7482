/*
 * Describes one category by id, name, icon address, level and description, each behind a getter
 * and setter. It also has public-only fields for a title, two icon resource ids and a type.
 */
package com.selrovik.pai.data;

public class CategoryItem {

    public int id;
    public String name;
    public String icon;
    public int level;
    public String description;
    /** As my shares lists its categories: the title, the icon, the icon when chosen, and the tab it shows. */
    public String title;
    /**
     * iconRes, selectedIconRes and type have no accessors. They stay 0 until they are assigned
     * directly.
     */
    public int iconRes;
    public int selectedIconRes;
    public int type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getIcon() {
        return icon;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getLevel() {
        return level;
    }

    public String getDescription() {
        return description;
    }
}
