// Stand-in for Groupie's Item (com.xwray:groupie is not served by Maven Central), written for
// this project: one adapter row, a group of size one. Its layout id is its view type.
package com.xwray.groupie;

import android.view.View;

public abstract class Item<VH extends GroupieViewHolder> implements Group {
    private GroupDataObserver observer;

    public abstract int getLayout();

    public abstract void bind(VH viewHolder, int position);

    @SuppressWarnings("unchecked")
    public VH createViewHolder(View itemView) {
        return (VH) new GroupieViewHolder(itemView);
    }

    public int getViewType() {
        return getLayout();
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public Item getItem(int position) {
        if (position != 0) throw new IndexOutOfBoundsException("Item has one position, asked " + position);
        return this;
    }

    @Override
    public void registerGroupDataObserver(GroupDataObserver o) {
        observer = o;
    }

    @Override
    public void unregisterGroupDataObserver(GroupDataObserver o) {
        if (observer == o) observer = null;
    }

    public void notifyChanged() {
        if (observer != null) observer.onChanged(this);
    }
}
