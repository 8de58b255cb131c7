/*
 * Integer ids for binding variables, numbered 0 to 7; the mapper's id-to-name table repeats these
 * same pairs.
 */
package com.welronor.telrerio;

public class BR {
  public static final int _all = 0;

  public static final int clickListener = 1;

  public static final int loading = 2;

  public static final int mainViewModel = 3;

  public static final int message = 4;

  public static final int sendMessage = 5;

  public static final int user = 6;

  public static final int viewModel = 7;
}
