package com.xiao.yswbfq;

/**
 * A convenience class to access generated constants.
 */
public class BR {
  /**
   * Value 0 stands for "every property". Data binding passes it to report that all bindings
   * changed.
   */
  public static final int _all = 0;
}
