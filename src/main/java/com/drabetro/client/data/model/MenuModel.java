/*
 * Holds a menu item's id, three integer resource ids for its name and its selected and unselected
 * states, and a flag to hide the name, all set by the constructor.
 */
package com.drabetro.client.data.model;

public class MenuModel {

    public int id;
    public int nameResId;
    public int selectResId;
    public int unselectResId;
    public boolean isHideName;

    public MenuModel(int id, int nameResId, int selectResId, int unselectResId, boolean isHideName) {
        this.id = id;
        this.nameResId = nameResId;
        this.selectResId = selectResId;
        this.unselectResId = unselectResId;
        this.isHideName = isHideName;
    }
}
