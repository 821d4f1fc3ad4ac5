/*
 * Inflates the click pick layout and makes its whole root view clickable, so a tap anywhere on the
 * page starts PickActivity.
 */
package com.quavafen.stepaward.module.fake.clickpick;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavafen.stepaward.base.fragment.BaseFragment;
import com.quavafen.stepaward.databinding.FragmentClickPickBinding;

/**
 * 点击对战小游戏的 tab 页: 点击页面开始游戏 (PickActivity)
 */
public class ClickPickFragment extends BaseFragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentClickPickBinding binding = FragmentClickPickBinding.inflate(inflater, container, false);
        // The listener sits on the root view rather than on a button, so the whole page acts as
        // the start control.
        binding.getRoot().setOnClickListener(v -> startActivity(new Intent(requireContext(), PickActivity.class)));
        return binding.getRoot();
    }
}
