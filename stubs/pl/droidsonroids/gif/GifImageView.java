/*
 * Stand-in for the GIF library's GifImageView: the published AAR decodes GIFs in native code built
 * for Android alone, which cannot load here. The framework's ImageView shows the image.
 */
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {
    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
