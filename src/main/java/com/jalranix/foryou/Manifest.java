/*
 * Declares the app's C2D_MESSAGE permission name as a string constant.
 */
package com.jalranix.foryou;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.jalranix.foryou.permission.C2D_MESSAGE";
  }
}
