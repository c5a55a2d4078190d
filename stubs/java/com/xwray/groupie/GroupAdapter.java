// Stand-in for Groupie's GroupAdapter (com.xwray:groupie is not served by Maven Central),
// written for this project: flattens its groups into adapter positions; an item's layout id is
// its view type.
package com.xwray.groupie;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupAdapter<VH extends GroupieViewHolder> extends RecyclerView.Adapter<VH> implements GroupDataObserver {
    private final List<Group> groups = new ArrayList<>();
    private final Map<Integer, Item> itemForViewType = new HashMap<>();

    public void add(Group group) {
        int start = getItemCount();
        groups.add(group);
        group.registerGroupDataObserver(this);
        notifyItemRangeInserted(start, group.getItemCount());
    }

    public Item getItem(int position) {
        int p = position;
        for (Group group : groups) {
            if (p < group.getItemCount()) return group.getItem(p);
            p -= group.getItemCount();
        }
        throw new IndexOutOfBoundsException("No item at " + position);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Group group : groups) count += group.getItemCount();
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        Item item = getItem(position);
        itemForViewType.put(item.getViewType(), item);
        return item.getViewType();
    }

    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        Item item = itemForViewType.get(viewType);
        View view = LayoutInflater.from(parent.getContext()).inflate(item.getLayout(), parent, false);
        return (VH) item.createViewHolder(view);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(VH holder, int position) {
        getItem(position).bind(holder, position);
    }

    @Override
    public void onChanged(Group group) {
        // Any change in a group redraws the whole list, unlike the library's adapter, which passes
        // a group's insertions, removals and changes on as item-range notifications.
        notifyDataSetChanged();
    }
}
