/*
 * Holds a single process-wide static int flag, which is zero until something assigns it.
 */
package com.galtedex.notebook.constant;

public class Constant {
    public static int isUpload;
}
