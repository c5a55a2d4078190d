// Stand-in for groupie-viewbinding's GroupieViewHolder (com.xwray:groupie-viewbinding is not
// served by Maven Central), written for this project: a view holder carrying its ViewBinding.
package com.xwray.groupie.viewbinding;

import androidx.viewbinding.ViewBinding;

public class GroupieViewHolder<T extends ViewBinding> extends com.xwray.groupie.GroupieViewHolder {
    public final T binding;

    public GroupieViewHolder(T binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
