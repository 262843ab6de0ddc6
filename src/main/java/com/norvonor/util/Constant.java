/*
 * Shared static settings: the database file name and version, the app version string, the app
 * name, and fixed contact and share text.
 */
package com.norvonor.util;

public class Constant {
    public static final String DATABASE_NAME = "arch21.s3db";
    public static final int DATABASE_VERSION = 21;
    public static final String App_VERSION = "21";
    /**
     * AppName alone is not final, so code may reassign it at run time.
     */
    public static String AppName = "Architecture-2015";
    public static final String ASWDCEmailAddress = "support@devteam.example";
    public static final String ShareMessage = "Downloaded App of Gujarat Architecture Admission-2022 from Play Store: http://applink.example/arch";
}
