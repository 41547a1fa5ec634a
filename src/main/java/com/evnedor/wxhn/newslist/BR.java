package com.evnedor.wxhn.newslist;

/**
 * The binding variable ids of this module's layouts.
 */
public class BR {
  public static final int _all = 0;

  public static final int commonBottomViewModel = 1;

  public static final int viewModel = 2;
}
