/*
 * Applies a font loaded from an app asset to a text view. The asset path comes from the
 * typefaceAsset XML attribute, and loaded Typeface objects are shared across all instances through
 * a static map.
 */
package customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.HashMap;
import java.util.Map;

import com.shrikrishnachalisa.lordkrishna.R;

/**
 * Class to use custom fonts to textviews.
 * The font asset path is read from the first styled attribute; loaded typefaces are cached.
 */

public class TypefaceTextView extends AppCompatTextView {

	private static Map<String, Typeface> typefaceCache;

	public TypefaceTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TypefaceTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		if(typefaceCache == null) {
			typefaceCache = new HashMap<>();
		}

		// In the layout editor the constructor returns before touching assets; the cache is still
		// created above.
		if(isInEditMode()) {
			return;
		}

		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TypefaceTextView);

		if(typedArray!=null) {
			String fontAsset = typedArray.getString(R.styleable.TypefaceTextView_typefaceAsset);

			// Without the attribute the view keeps its default typeface.
			if(fontAsset != null) {
				Typeface tf;
				// Reusing the cached Typeface means each asset path is read from disk once,
				// however many views use it.
				if(typefaceCache.containsKey(fontAsset)) {
					tf = typefaceCache.get(fontAsset);
				} else {
					tf = Typeface.createFromAsset(context.getAssets(), fontAsset);
					typefaceCache.put(fontAsset, tf);
				}

				setTypeface(tf);
			}

			// recycle hands the TypedArray back to the system, so it must not be read after this
			// line.
			typedArray.recycle();

		}
	}

}
