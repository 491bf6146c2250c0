/*
 * Plain stand-in for the mobile ads SDK, an ad service that is not rebuilt here (the registry
 * does not serve it). An ad size: width and height.
 */
package com.google.android.gms.ads;

public final class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof AdSize)) {
            return false;
        }
        AdSize that = (AdSize) object;
        return width == that.width && height == that.height;
    }

    @Override
    public int hashCode() {
        return 31 * width + height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
