/*
 * Builds the fragment with its items stored as JSON in its arguments, and parses them back into
 * ShEntity objects when the view is made. An inner adapter shows them, and each row passes a tap
 * to the listener set by setOnClick. The arguments are saved with the fragment's state. The
 * listener is a plain field and is not restored with them.
 */
package com.example.mpemaps.w_new;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.mpemaps.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * One tab of the catalogue: its items, given as Gson JSON, in a list of name and first picture.
 * A click on a row goes to the listener given by setOnClick, with the item and its position.
 */
public class PrincipalFragmentItem_new extends Fragment {

    private MapAdapterOnClick_new mClick;

    /**
     * The JSON goes under "p_list", the key onCreateView reads, so a fragment the framework
     * recreates from its saved arguments still has its items.
     */
    public static PrincipalFragmentItem_new newInstance(String json) {
        PrincipalFragmentItem_new fragment = new PrincipalFragmentItem_new();
        Bundle args = new Bundle();
        args.putString("p_list", json);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns this, so creation and listener chain as newInstance(json).setOnClick(listener). A
     * row tap calls the listener directly, so it must be set before any row is tapped.
     */
    public PrincipalFragmentItem_new setOnClick(MapAdapterOnClick_new mClick) {
        this.mClick = mClick;
        return this;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout's root is the RecyclerView itself. No layout manager is set here, so rows are
        // laid out only if the layout supplies one.
        RecyclerView rvItems = (RecyclerView) inflater.inflate(R.layout.fragment_principal_item_new, container, false);
        // TypeToken keeps the generic List<ShEntity> type that a plain class literal would lose,
        // so Gson builds ShEntity elements rather than generic maps.
        List<ShEntity> list = new Gson().fromJson(requireArguments().getString("p_list"), new TypeToken<List<ShEntity>>() {
        }.getType());
        rvItems.setAdapter(new ItemAdapter(list));
        return rvItems;
    }

    private class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ViewHolder> {

        private final List<ShEntity> list;

        ItemAdapter(List<ShEntity> list) {
            this.list = list;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_sport_adapter, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
            ShEntity item = list.get(position);
            // The first of the four pictures is the row icon.
            viewHolder.ivIcon.setImageResource(item.getDrawable1());
            viewHolder.tvTitle.setText(item.getName());
            // The position is captured at bind time; the list never changes after the adapter is
            // built, so it matches the tapped row.
            viewHolder.itemView.setOnClickListener(v -> mClick.onClick(item, position));
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            private final ImageView ivIcon;
            private final TextView tvTitle;

            ViewHolder(View itemView) {
                super(itemView);
                ivIcon = itemView.findViewById(R.id.ivIcon);
                tvTitle = itemView.findViewById(R.id.tvTitle);
            }
        }
    }
}
