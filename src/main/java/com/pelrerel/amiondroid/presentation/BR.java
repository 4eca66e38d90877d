package com.pelrerel.amiondroid.presentation;

/**
 * What the data-binding compiler writes for this module: the binding variable ids, the same ones
 * DataBinderMapperImpl.InnerBrLookup names.
 */
public class BR {
  /**
   * Zero stands for every property at once. The ids must match the mapper's lookup.
   */
  public static final int _all = 0;

  public static final int uiAction = 1;

  public static final int uiModel = 2;

  public static final int uiState = 3;
}
