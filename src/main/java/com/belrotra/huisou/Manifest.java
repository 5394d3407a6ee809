/*
 * Holds one custom permission name as a constant for code.
 */
package com.belrotra.huisou;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.dfylc.cocosandroid.permission.JPUSH_MESSAGE";
  }
}
