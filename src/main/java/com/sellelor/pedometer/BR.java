package com.sellelor.pedometer;

/**
 * Ids of the module's data-binding variables.
 */
public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
