/*
 * Sets its layout and binds it with ButterKnife, which routes the back arrow's clicks to onClick,
 * and onClick closes the screen.
 */
package com.rallevel.xdd;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * 专题: its clickable views go to onClick; the back arrow closes it.
 */
public class SpecialActivity extends AppCompatActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special);
        ButterKnife.bind(this);
    }

    public void onClick(View view) {
        // Clicks from any other id are ignored.
        if (view.getId() == R.id.special_back) {
            finish();
        }
    }
}
