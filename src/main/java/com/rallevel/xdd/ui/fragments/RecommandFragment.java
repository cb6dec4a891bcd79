package com.rallevel.xdd.ui.fragments;

import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.unlock.util.ToastHelper;

import com.rallevel.baselib.base.BaseFragment;
import com.rallevel.xdd.R;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 推荐: an amount, a term and what the user has are picked; the amount and the term show above
 * their choices, and confirming shows the picks.
 */
public class RecommandFragment extends BaseFragment {
    public TextView txTitle;
    public TextView txHowMuch;
    public TextView txHowLong;
    public RadioGroup groupHowMuch;
    public RadioGroup getGroupHowLong;
    /** The things ticked, in the order ticked. */
    public final Set<String> picks = new LinkedHashSet<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recommand;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void loadData() {
    }

    public void OnCheckChange(CompoundButton button, boolean checked) {
        if (button.getParent() == groupHowMuch || button.getParent() == getGroupHowLong) {
            if (checked) {
                (button.getParent() == groupHowMuch ? txHowMuch : txHowLong).setText(button.getText());
            }
        } else if (checked) {
            picks.add(button.getText().toString());
        } else {
            picks.remove(button.getText().toString());
        }
    }

    public void OnClick(View view) {
        ToastHelper.show(getContext(), txHowMuch.getText() + " " + txHowLong.getText() + " " + picks, 3500, Gravity.CENTER);
    }
}
