/*
 * A process-wide holder of three optional colours. getStyles returns the current instance, which
 * starts out empty when the class loads. setStyles swaps in the whole instance without copying any
 * values, so a caller still holding the old instance keeps seeing its colours.
 */
package com.brarenor.nativekit.base.styles;

/**
 * The native kit's colours. JavaScript sets them through SPRNativeKitStyleSheet; setStyles makes
 * the given styles the current ones.
 */
public class NativeKitStyles {
  private static NativeKitStyles sStyles = new NativeKitStyles();

  /**
   * Boxed so that null means never set; because the setters take plain ints, a colour that has
   * been set cannot be cleared.
   */
  private Integer mPrimaryColor;
  private Integer mSecondaryColor;
  private Integer mTertiaryColor;

  public static NativeKitStyles getStyles() {
    return sStyles;
  }

  public static void setStyles(NativeKitStyles styles) {
    sStyles = styles;
  }

  public Integer getPrimaryColor() {
    return mPrimaryColor;
  }

  public void setPrimaryColor(int primaryColor) {
    mPrimaryColor = primaryColor;
  }

  public Integer getSecondaryColor() {
    return mSecondaryColor;
  }

  public void setSecondaryColor(int secondaryColor) {
    mSecondaryColor = secondaryColor;
  }

  public Integer getTertiaryColor() {
    return mTertiaryColor;
  }

  public void setTertiaryColor(int tertiaryColor) {
    mTertiaryColor = tertiaryColor;
  }
}
