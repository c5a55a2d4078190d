// Stand-in for Groupie's ExpandableGroup (com.xwray:groupie is not served by Maven Central),
// written for this project: a header group followed by its children while expanded.
package com.xwray.groupie;

import java.util.ArrayList;
import java.util.List;

public class ExpandableGroup implements Group, GroupDataObserver {
    private final Group header;
    private final List<Group> children = new ArrayList<>();
    private boolean expanded;
    private GroupDataObserver observer;

    public ExpandableGroup(Group expandableHeader) {
        this(expandableHeader, false);
    }

    public ExpandableGroup(Group expandableHeader, boolean isExpanded) {
        header = expandableHeader;
        expanded = isExpanded;
        header.registerGroupDataObserver(this);
        if (header instanceof ExpandableItem) ((ExpandableItem) header).setExpandableGroup(this);
    }

    public void add(Group group) {
        children.add(group);
        group.registerGroupDataObserver(this);
        if (expanded) onChanged(this);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean isExpanded) {
        if (expanded == isExpanded) return;
        expanded = isExpanded;
        onChanged(this);
    }

    public void onToggleExpanded() {
        setExpanded(!expanded);
    }

    @Override
    public int getItemCount() {
        int count = header.getItemCount();
        if (expanded) for (Group child : children) count += child.getItemCount();
        return count;
    }

    @Override
    public Item getItem(int position) {
        if (position < header.getItemCount()) return header.getItem(position);
        int p = position - header.getItemCount();
        if (expanded) {
            for (Group child : children) {
                if (p < child.getItemCount()) return child.getItem(p);
                p -= child.getItemCount();
            }
        }
        throw new IndexOutOfBoundsException("No item at " + position);
    }

    @Override
    public void registerGroupDataObserver(GroupDataObserver o) {
        // Only one observer is kept, so a new one replaces the last, unlike the library's groups,
        // which keep a list of observers and report the item ranges that were inserted or removed.
        observer = o;
    }

    @Override
    public void unregisterGroupDataObserver(GroupDataObserver o) {
        if (observer == o) observer = null;
    }

    @Override
    public void onChanged(Group group) {
        if (observer != null) observer.onChanged(this);
    }
}
