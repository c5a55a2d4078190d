// Stand-in for Groupie's Group (com.xwray:groupie is not served by Maven Central), written for
// this project: a run of adapter items, flattened by GroupAdapter.
package com.xwray.groupie;

public interface Group {
    int getItemCount();

    Item getItem(int position);

    void registerGroupDataObserver(GroupDataObserver observer);

    void unregisterGroupDataObserver(GroupDataObserver observer);
}
