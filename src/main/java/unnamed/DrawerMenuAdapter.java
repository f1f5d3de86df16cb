package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallatec.pogomod.R;

import java.util.ArrayList;
import java.util.List;

/** The drawer's links; a tapped row hands its DrawerMenuItem to onItemClick. */
public final class DrawerMenuAdapter extends RecyclerView.Adapter<DrawerMenuAdapter.Holder> {
    public final ValueFunction onItemClick;
    public List<DrawerMenuItem> items = new ArrayList<>();

    public DrawerMenuAdapter(ValueFunction onItemClick) {
        this.onItemClick = onItemClick;
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;
        final TextView badge;

        Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.img_menu_icon);
            title = view.findViewById(R.id.txt_menu_title);
            badge = view.findViewById(R.id.txt_menu_badge);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_drawer_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        DrawerMenuItem item = items.get(position);
        holder.title.setText(item.title);
        holder.icon.setImageResource("patreon".equals(item.icon) ? R.drawable.ic_menu_patreon : R.drawable.ic_menu_discord);
        holder.badge.setText(item.badge);
        holder.badge.setVisibility(item.badge.isEmpty() ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(v -> onItemClick.invoke(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
