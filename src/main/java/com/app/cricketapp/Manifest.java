/*
 * Exposes a single permission name as a string constant inside a nested class.
 */
package com.app.cricketapp;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="com.app.cricketapp.permission.C2D_MESSAGE";
  }
}
