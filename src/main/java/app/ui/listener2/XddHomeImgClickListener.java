/*
 * Butter Knife debounced click handler for XDDHomeImgFragement: each click that
 * DebouncingOnClickListener lets through reaches doClick, which passes the view to the fragment's
 * onClick. The binding reference is kept but not used here.
 */
package app.ui.listener2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.rallevel.xdd.ui.fragments.XDDHomeImgFragement;
import com.rallevel.xdd.ui.fragments.XDDHomeImgFragement_ViewBinding;

public class XddHomeImgClickListener extends DebouncingOnClickListener {

    public final XDDHomeImgFragement_ViewBinding binding;
    public final XDDHomeImgFragement fragment;

    public XddHomeImgClickListener(XDDHomeImgFragement_ViewBinding binding, XDDHomeImgFragement fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.onClick(v);
    }
}
