/*
 * Holds two shared, non-final static strings, including a preferences name.
 */
package com.brivomex.videoeditor.model;

public class Constant {

    public static String SHARED_PREF = "PhotoEditor";

    public static String PATH = "path";
}
