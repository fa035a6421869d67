package lib.app.core.model;

import com.drabetro.client.data.model.MenuEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Carries the home menus after the user changed their order or selection; the home tab rebuilds
 * its pages from them.
 */
public class MenuChangeEvent implements Serializable {
    public List<MenuEntity> menus;
}
