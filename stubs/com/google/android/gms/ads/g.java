/*
 * Plain stand-in for the mobile ads SDK, an ad service that is not rebuilt here (it is served only
 * from Google's own repository). An ad size: width and height.
 */
package com.google.android.gms.ads;

public final class g {
    private final int width;
    private final int height;

    public g(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** The width. */
    public int a() {
        return width;
    }

    /** The height. */
    public int c() {
        return height;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof g)) {
            return false;
        }
        g that = (g) object;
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
