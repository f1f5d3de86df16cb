package unnamed;

import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

/** The keyboard's search/enter key searches like the search button. */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final AutoCompleteTextView field;
    public final WebView map;

    public SearchEditorActionListener(AutoCompleteTextView field, WebView map) {
        this.field = field;
        this.map = map;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        SearchClickListener.search(field, map);
        return true;
    }
}
