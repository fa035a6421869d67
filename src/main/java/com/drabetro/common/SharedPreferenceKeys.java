/*
 * String keys for values kept in SharedPreferences; NightModeUtil reads KEY_NIGHT_MODE with
 * default false and KEY_NIGHT_MODE_FOLLOW_SYSTEM with default true. Changing a string here leaves
 * values saved under the old key unreachable, so readers fall back to their defaults.
 */
package com.drabetro.common;

public class SharedPreferenceKeys {
    public static final String KEY_LAST_POST_ID = "last_post_id";
    public static final String KEY_MAX_POST_ID = "max_post_id";
    public static final String KEY_FONT_SIZE = "font_size";

    public static final String KEY_USER_INFO = "user_info";
    public static final String KEY_APP_INFO = "app_info";
    public static final String KEY_APP_USER_AGREEMENT = "user_agreement";
    public static final String KEY_APP_INTEREST = "user_interest";
    public static final String KEY_APP_MENU = "app_menu_list";
    public static final String KEY_APP_MAIN_MENU_ID = "app_home_page_menu_id";
    /**
     * In NightModeUtil this flag matters only when KEY_NIGHT_MODE_FOLLOW_SYSTEM holds false.
     */
    public static final String KEY_NIGHT_MODE = "night_mode";
    public static final String KEY_NIGHT_MODE_FOLLOW_SYSTEM = "night_mode_follow_system";
    public static final String H5_DOMAIN_CACHE_NAME = "h5_domain_cache_name";
    public static final String LOCAL_DOMAIN_CACHE_NAME = "local_domain_cache_name";
    public static final String UPLOAD_DOMAIN_CACHE_NAME = "upload_domain_cache_name";
}
