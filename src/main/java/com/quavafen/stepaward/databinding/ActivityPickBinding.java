package com.quavafen.stepaward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.stepaward.R;
import com.quavafen.stepaward.module.fake.clickpick.PickView;
import com.obraren.step_obraren.StringCipher;

public final class ActivityPickBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView pickIvAgain;

  @NonNull
  public final ImageView pickIvBack;

  @NonNull
  public final ImageView pickIvBottomClick;

  @NonNull
  public final ImageView pickIvTopClick;

  @NonNull
  public final ImageView pickIvVictory;

  @NonNull
  public final TextView pickTvPreparation;

  @NonNull
  public final PickView pickView;

  private ActivityPickBinding(@NonNull ConstraintLayout root, @NonNull ImageView pickIvAgain,
      @NonNull ImageView pickIvBack, @NonNull ImageView pickIvBottomClick,
      @NonNull ImageView pickIvTopClick, @NonNull ImageView pickIvVictory,
      @NonNull TextView pickTvPreparation, @NonNull PickView pickView) {
    this.root = root;
    this.pickIvAgain = pickIvAgain;
    this.pickIvBack = pickIvBack;
    this.pickIvBottomClick = pickIvBottomClick;
    this.pickIvTopClick = pickIvTopClick;
    this.pickIvVictory = pickIvVictory;
    this.pickTvPreparation = pickTvPreparation;
    this.pickView = pickView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityPickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.pick_iv_again;
      ImageView pickIvAgain = view.findViewById(id);
      if (pickIvAgain == null) {
        break missingId;
      }
      id = R.id.pick_iv_back;
      ImageView pickIvBack = view.findViewById(id);
      if (pickIvBack == null) {
        break missingId;
      }
      id = R.id.pick_iv_bottom_click;
      ImageView pickIvBottomClick = view.findViewById(id);
      if (pickIvBottomClick == null) {
        break missingId;
      }
      id = R.id.pick_iv_top_click;
      ImageView pickIvTopClick = view.findViewById(id);
      if (pickIvTopClick == null) {
        break missingId;
      }
      id = R.id.pick_iv_victory;
      ImageView pickIvVictory = view.findViewById(id);
      if (pickIvVictory == null) {
        break missingId;
      }
      id = R.id.pick_tv_preparation;
      TextView pickTvPreparation = view.findViewById(id);
      if (pickTvPreparation == null) {
        break missingId;
      }
      id = R.id.pick_view;
      PickView pickView = view.findViewById(id);
      if (pickView == null) {
        break missingId;
      }
      return new ActivityPickBinding((ConstraintLayout) view, pickIvAgain, pickIvBack,
          pickIvBottomClick, pickIvTopClick, pickIvVictory, pickTvPreparation, pickView);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException(StringCipher.transformString("").concat(missingId));
  }

  @NonNull
  public static ActivityPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
