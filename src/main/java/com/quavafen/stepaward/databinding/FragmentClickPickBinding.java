package com.quavafen.stepaward.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.quavafen.stepaward.R;

public final class FragmentClickPickBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout root;

  private FragmentClickPickBinding(@NonNull ConstraintLayout root) {
    this.root = root;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return this.root;
  }

  @NonNull
  public static FragmentClickPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.fragment_click_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new FragmentClickPickBinding(root);
  }
}
