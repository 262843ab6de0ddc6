/*
 * Key names shared between screens. The first five are the bundle keys BaseSplashActivity reads
 * for the icon, title, version and the two visibility flags.
 */
package com.priletia;

public class LibConstants {

    public static final String APP_ICON = "AppIcon";
    public static final String APP_TITLE = "AppTitle";
    public static final String APP_VERSION = "AppVersion";
    public static final String IS_APP_NAME = "IsAppName";
    public static final String IS_APP_VERSION = "IsAppVersion";
    /**
     * ON_DB_UPDATE_CLICK is a key string like the others, not a handler.
     */
    public static final String ON_DB_UPDATE_CLICK = "onDbUpdateClick";

     /*Developer & Mentor Name*/
    public static final String APP_DEVELOPER_NAME = "Developer Name";
    public static final String APP_MENTOR_NAME = "Mentor Name";

     /*App Share message*/
    public static final String APP_SHARE_MESSAGE = "AppShareMessage";
}
