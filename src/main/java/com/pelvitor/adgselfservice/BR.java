/*
 * Declares a single binding id constant, _all, whose value is zero.
 */
package com.pelvitor.adgselfservice;

public class BR {
  public static final int _all = 0;
}
