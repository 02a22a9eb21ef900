package com.ralletix.sdk;

/**
 * Binding ids of this module; these numbers must match InnerBrLookup in DataBinderMapperImpl.
 */
public class BR {
  public static final int _all = 0;

  public static final int isVisible = 1;

  public static final int titleText = 2;

  public static final int url = 3;

  public static final int viewModel = 4;
}
