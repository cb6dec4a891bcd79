/*
 * ButterKnife binds this form's views from fragment_recommand, and only initData does work,
 * setting the title. One handler serves all eleven choice buttons. It recolours a button on every
 * change, and copies a newly checked amount or term into the label above its group. The confirm
 * button shows a toast built from those two labels.
 */
package com.rallevel.xdd.ui.fragments;

import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.unlock.util.ToastHelper;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.rallevel.baselib.base.BaseFragment;
import com.rallevel.xdd.R;

/**
 * A recommendation form: six choices, an amount (groupHowMuch) and a term (getGroupHowLong), each
 * shown above its group once picked; confirm repeats the picks.
 */
public class RecommandFragment extends BaseFragment {
    @BindView(R.id.tx_title)
    public TextView txTitle;
    @BindView(R.id.txHowMuch)
    public TextView txHowMuch;
    @BindView(R.id.txHowLong)
    public TextView txHowLong;
    @BindView(R.id.groupHowMuch)
    public RadioGroup groupHowMuch;
    @BindView(R.id.getGroupHowLong)
    public RadioGroup getGroupHowLong;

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
        txTitle.setText(R.string.recommand_title);
    }

    @Override
    public void loadData() {
    }

    /** A picked choice is drawn in the accent colour; an amount or a term also fills its text. */
    @OnCheckedChanged({R.id.getRecommandOne, R.id.getRecommandTwo, R.id.getRecommandThree, R.id.getRecommandFour,
            R.id.getRecommandFive, R.id.getRecommandSix, R.id.longOne, R.id.longTwo, R.id.longThree, R.id.moneyOne, R.id.moneyTwo})
    public void OnCheckChange(CompoundButton button, boolean isChecked) {
        button.setTextColor(getResources().getColor(isChecked ? R.color.colorAccent : R.color.gray_word));
        // Unchecking never clears a label. So when a RadioGroup moves its check, the label keeps
        // the newly picked text, whichever of the two callbacks comes last.
        if (!isChecked) {
            return;
        }
        // Only a button whose direct parent is one of the two groups fills a label; any other
        // button, including one nested deeper inside a group, only changes colour.
        if (button.getParent() == groupHowMuch) {
            txHowMuch.setText(button.getText());
        } else if (button.getParent() == getGroupHowLong) {
            txHowLong.setText(button.getText());
        }
    }

    @OnClick(R.id.btConfirm)
    public void OnClick(View view) {
        // Before anything is picked, the labels hold whatever text the layout gives them.
        ToastHelper.show(getContext(), getString(R.string.recommand_done, txHowMuch.getText(), txHowLong.getText()),
                3500, Gravity.CENTER);
    }
}
