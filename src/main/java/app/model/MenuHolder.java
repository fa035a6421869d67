/*
 * Pairs a selected index with a count. The constructor leaves menus null until it is assigned.
 */
package app.model;

import com.drabetro.client.data.model.MenuEntity;

import java.util.List;

public class MenuHolder {

  public List<MenuEntity> menus;

  public int selectedIndex;

  public int count;

  public MenuHolder(int selectedIndex, int count) {
    this.selectedIndex = selectedIndex;
    this.count = count;
  }
}
