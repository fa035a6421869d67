/*
 * Lists the menu type and app type strings that decide which menus AppConfigManager keeps.
 */
package app.config;

public class MenuFilter {

    public static String[] menuTypes = {"nav", "link", "copyright"};

    public static String[] appTypes = {"mp", "ranking_list"};


    /**
     * Calls equals on each array entry, so a null argument matches nothing and returns false.
     */
    public static boolean isAppTypeAllowed(String appType) {
        for (int i = 0; i < appTypes.length; i++) {
            if (appTypes[i].equals(appType)) {
                return true;
            }
        }
        return false;
    }


    public static boolean isMenuTypeAllowed(String type) {
        for (int i = 0; i < menuTypes.length; i++) {
            if (menuTypes[i].equals(type)) return true;
        }


        return false;
    }
}
