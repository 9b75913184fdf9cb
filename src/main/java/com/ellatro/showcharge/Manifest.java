/*
 * Declares the app's custom permission names as string constants for use in code.
 */
package com.ellatro.showcharge;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.ellatro.showcharge.permission.C2D_MESSAGE";
    public static final String RECEIVE_STATE = "filedownloader.permission.RECEIVE_STATE";
  }
}
