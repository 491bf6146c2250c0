/*
 * Supplies six preset ad sizes, each built once in the static initializer from a width and height.
 * A public constructor also wraps any other size, and the getters read straight through to the
 * wrapped value.
 */
package app.ads;

/**
 * Wraps a com.google.android.gms.ads.AdSize value. equals, hashCode and toString all delegate to
 * it, so two AdSize objects wrapping equal values are equal and hash alike.
 */
@Deprecated
public final class AdSize {

    public static final AdSize smartBanner;

    public static final AdSize standardBanner;

    public static final AdSize mediumRectangle;

    public static final AdSize fullBanner;

    public static final AdSize leaderboard;

    public static final AdSize wideSkyscraper;


    /**
     * Only the width and height reach the wrapped size; the string argument is accepted but never
     * stored or read.
     */
    private AdSize(final int width, final int height, final String adMobApiIdentifier) {
        this(new com.google.android.gms.ads.AdSize(width, height));
    }


    public AdSize(final com.google.android.gms.ads.AdSize adSize) {
        this.adSize = adSize;
    }

    private final com.google.android.gms.ads.AdSize adSize;

    public final int getWidth() {
        return this.adSize.getWidth();
    }

    public final int getHeight() {
        return this.adSize.getHeight();
    }


    @Override
    public final boolean equals(final Object object) {
        // The instanceof test also rejects null, so equals(null) returns false instead of
        // throwing.
        if (!(object instanceof AdSize)) {
            return false;
        }
        final AdSize that = (AdSize) object;
        return this.adSize.equals(that.adSize);
    }




    @Override
    public final int hashCode() {
        return this.adSize.hashCode();
    }

    @Override

    public final String toString() {
        return this.adSize.toString();
    }

    static {
        // Runs once when the class loads, so each preset is one shared instance that callers
        // compare through equals.
        smartBanner = new AdSize(-1, -2, "mb");
        standardBanner = new AdSize(320, 50, "mb");
        mediumRectangle = new AdSize(300, 250, "as");
        fullBanner = new AdSize(468, 60, "as");
        leaderboard = new AdSize(728, 90, "as");
        wideSkyscraper = new AdSize(160, 600, "as");
    }
}
