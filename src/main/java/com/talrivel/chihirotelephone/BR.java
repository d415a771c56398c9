package com.talrivel.chihirotelephone;

/**
 * Binding ids of the data-binding layouts (what the data-binding compiler would generate). The
 * layouts declare no variables, so only _all exists.
 */
public class BR {
  public static final int _all = 0;
}
