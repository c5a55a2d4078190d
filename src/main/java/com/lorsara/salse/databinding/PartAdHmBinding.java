/*
 * Wraps the part_ad_hm layout so callers get its root ConstraintLayout and the RecyclerView rvAdHM
 * as typed fields, without repeating id lookups. Both inflate overloads build the view tree and
 * hand it to bind. bind resolves the child and either returns a binding or throws an exception
 * naming the missing id.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;

public final class PartAdHmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvAdHM;

  private PartAdHmBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvAdHM) {
    this.rootView = rootView;
    this.rvAdHM = rvAdHM;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartAdHmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartAdHmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching the view. Attaching happens separately below, and that step needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.part_ad_hm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartAdHmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before it runs, so a break leaves id holding the view that was not
    // found, and the throw below can name it.
    missingId: {
      id = R.id.rvAdHM;
      RecyclerView rvAdHM = ViewBindings.findChildViewById(rootView, id);
      if (rvAdHM == null) {
        break missingId;
      }

      return new PartAdHmBinding((ConstraintLayout) rootView, rvAdHM);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
