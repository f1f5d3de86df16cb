package unnamed;

import android.graphics.Typeface;

/** Receives a font once it has been loaded. */
public abstract class FontLoadCallback {
    public abstract void onFontRetrieved(Typeface typeface);
}
