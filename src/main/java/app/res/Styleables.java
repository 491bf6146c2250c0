package app.res;

import com.shrikrishnachalisa.lordkrishna.R;

/**
 * Styleable arrays read by the custom views.
 */
public final class Styleables {
    /** TypefaceTextView's one attribute: the asset path of its font. */
    public static final int[] typefaceTextView = R.styleable.TypefaceTextView;

    private Styleables() {
    }
}
