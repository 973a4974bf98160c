/*
 * Two color ints for the messenger theme, both 0 until set; SPRMessenger.takeOff saves this object
 * through SPRUtils when the config has one.
 */
package com.brarenor.messengerclient.config.bean;

public class SPRThemeConfig {
    private int primaryColor;
    private int secondaryColor;

    public int getPrimaryColor() {
        return primaryColor;
    }

    public SPRThemeConfig setPrimaryColor(int primaryColor) {
        this.primaryColor = primaryColor;
        return this;
    }

    public int getSecondaryColor() {
        return secondaryColor;
    }

    public SPRThemeConfig setSecondaryColor(int secondaryColor) {
        this.secondaryColor = secondaryColor;
        return this;
    }
}
