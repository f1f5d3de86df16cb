package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** Hears a RecyclerView's scroll changes. */
public abstract class ScrollListener extends RecyclerView.OnScrollListener {
}
