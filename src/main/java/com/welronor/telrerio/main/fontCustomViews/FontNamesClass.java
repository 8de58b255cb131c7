/*
 * Holds the asset file names of the five font weights, used as keys by FontCache and by the font
 * views.
 */
package com.welronor.telrerio.main.fontCustomViews;

public class FontNamesClass {

  static public final String fontLight = "PoppinsLight.otf";;
  static public final String fontRegular = "PoppinsRegular.otf";
  static public final String fontMedium = "PoppinsMedium.otf";
  static public final String fontSemibold = "PoppinsSemiBold.otf";
  static public final String fontBold = "PoppinsBold.otf";

}
