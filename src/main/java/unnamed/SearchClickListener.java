package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import org.json.JSONArray;

/** Searches the typed place and picks the first one found, as a tap on that suggestion would. */
public final class SearchClickListener implements View.OnClickListener {
    public final AutoCompleteTextView field;
    public final WebView map;
    public final int kind;

    public SearchClickListener(AutoCompleteTextView field, WebView map, int kind) {
        this.field = field;
        this.map = map;
        this.kind = kind;
    }

    static void search(AutoCompleteTextView field, WebView map) {
        String text = field.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        PlaceSearchAdapter adapter = (PlaceSearchAdapter) field.getAdapter();
        new Thread(() -> {
            try {
                JSONArray places = PlaceSearchAdapter.search(text);
                map.post(() -> {
                    adapter.show(places);
                    if (adapter.suggestions.isEmpty()) {
                        Toast.makeText(field.getContext(), "Sin resultados para " + text, Toast.LENGTH_SHORT).show();
                    } else {
                        field.getOnItemClickListener().onItemClick(null, field, 0, 0);
                    }
                });
            } catch (Exception e) {
                map.post(() -> Toast.makeText(field.getContext(), "Error de búsqueda: " + e.getMessage(), Toast.LENGTH_SHORT).show());
            }
        }).start();
    }

    @Override
    public final void onClick(View v) {
        // 1: search button of the map dialog
        search(field, map);
    }
}
