package com.example.mpemaps;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "minecraft.shadertop.shader";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "shaders";

  public static final int VERSION_CODE = 80;

  public static final String VERSION_NAME = "8.10";
}
