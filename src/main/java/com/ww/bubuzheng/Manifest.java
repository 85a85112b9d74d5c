/*
 * Holds custom permission names as string constants, nested in a lowercase class so callers write
 * Manifest.permission followed by the constant.
 */
package com.ww.bubuzheng;

/** Permission definitions go here */
public final class Manifest {
  public static final class permission {
    /**
     * Unlike the other constants, this name places a push segment before permission, so it does
     * not follow their shared prefix.
     */
    public static final String MESSAGE = "com.ww.bubuzheng.push.permission.MESSAGE";

    public static final String PROCESS_PUSH_MSG = "com.ww.bubuzheng.permission.PROCESS_PUSH_MSG";

    public static final String PUSH_PROVIDER = "com.ww.bubuzheng.permission.PUSH_PROVIDER";

    public static final String PUSH_WRITE_PROVIDER = "com.ww.bubuzheng.permission.PUSH_WRITE_PROVIDER";

    public static final String C2D_MESSAGE = "com.ww.bubuzheng.permission.C2D_MESSAGE";

    public static final String MIPUSH_RECEIVE = "com.ww.bubuzheng.permission.MIPUSH_RECEIVE";
  }

}
