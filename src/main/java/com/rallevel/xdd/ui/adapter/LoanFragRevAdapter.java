/*
 * Shows the earn tab with the position itself as view type: position 0 gets a BannerHolder, 1 a
 * MenuHolder and any later position a BodyHolder. The number of rows is data.size(); the items in
 * data are not read here, so only the size decides how many rows appear. Banner and task rows read
 * their numbers from TreasureState's static fields on every bind, the banner's buttons post
 * EventBus events, and the menu and task lists pass their clicks to their listeners.
 */
package com.rallevel.xdd.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.xdd.ui.adapter.item.ExchangeItem;
import app.model.TreasureState;
import app.ui.listeners.LoanBodyItemClickListener;
import app.ui.listeners.LoanMenuItemClickListener;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import com.rallevel.xdd.R;
import com.rallevel.xdd.mvp.model.postbean.CurrentActivityTimerBean;
import com.rallevel.xdd.mvp.model.postbean.DuihuanDouBean;
import com.rallevel.xdd.mvp.model.postbean.ZhuanMoneyBean;

import org.greenrobot.eventbus.EventBus;

import java.util.Calendar;
import java.util.List;

/**
 * The earn tab's rows, one kind per position: 0 the user's beans and yuan with the exchange and
 * earn-cash buttons and the week's sign-in days, 1 the games menu, 2 the task list with today's
 * daily-video count.
 */
public class LoanFragRevAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** Game icons in the menu's order (tree, idiom, egg) and the task list's (idiom, wheel, tree, egg). */
    public static final int[] MENU_ICONS = {R.mipmap.loan_game_tree, R.mipmap.loan_game_cai, R.mipmap.loan_game_egg};
    /**
     * Four task icons, one per row of the task list, matching the order of loan_body_names.
     */
    public static final int[] BODY_ICONS = {R.mipmap.loan_game_cai, R.mipmap.loan_game_circle, R.mipmap.loan_game_tree, R.mipmap.loan_game_egg};

    public Activity activity;
    /**
     * Only its size is used.
     */
    public List<ExchangeItem> data;

    public LoanFragRevAdapter(Activity activity, List<ExchangeItem> data) {
        this.activity = activity;
        this.data = data;
    }

    public static Activity getActivity(LoanFragRevAdapter adapter) {
        return adapter.activity;
    }

    /**
     * Only the reference is replaced; the new size shows once the caller notifies the adapter.
     */
    public void setData(List<ExchangeItem> data) {
        this.data = data;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row gets its own type, so holders are never swapped between rows: position 3 gives
        // type 3 and a BodyHolder.
        return position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        if (viewType == 0) {
            return new BannerHolder(inflater.inflate(R.layout.item_loan_banner, parent, false));
        } else if (viewType == 1) {
            return new MenuHolder(this, inflater.inflate(R.layout.item_loan_menus, parent, false));
        }
        return new BodyHolder(this, inflater.inflate(R.layout.item_loan_tasks, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // MenuHolder has nothing to bind; its grid is filled once in its constructor.
        if (holder instanceof BannerHolder) {
            ((BannerHolder) holder).bind();
        } else if (holder instanceof BodyHolder) {
            ((BodyHolder) holder).bind();
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /** The user's beans and yuan, and the days of the current sign-in streak. */
    public static class BannerHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tx_dou)
        public TextView txDou;
        @BindView(R.id.tx_money)
        public TextView txMoney;
        @BindViews({R.id.cb_day1, R.id.cb_day2, R.id.cb_day3, R.id.cb_day4, R.id.cb_day5, R.id.cb_day6, R.id.cb_day7})
        public CheckBox[] days;

        public BannerHolder(View itemView) {
            super(itemView);
            // Fills txDou, txMoney and days through the matching ViewBinding class, which also
            // attaches the day listeners.
            ButterKnife.bind(this, itemView);
            itemView.findViewById(R.id.bt_exchange).setOnClickListener(v -> EventBus.getDefault().post(new DuihuanDouBean()));
            itemView.findViewById(R.id.bt_zhuan).setOnClickListener(v -> {
                Calendar now = Calendar.getInstance();
                // Calendar.MONTH counts from 0, so March gives 2 and is sent as 3; the time is
                // read when the button is clicked.
                EventBus.getDefault().post(new ZhuanMoneyBean(new CurrentActivityTimerBean(now.get(Calendar.YEAR),
                        now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH), now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE))));
            });
        }

        public void bind() {
            txDou.setText(String.valueOf(TreasureState.treasureA));
            // treasureB is shown with the yuan sign after it.
            txMoney.setText(TreasureState.treasureB + "元");
            // The streak's count (lxqdCount) is kept as the coins of TreasureState's instance.
            for (int i = 0; i < days.length; i++) {
                // With a streak count of 3, days 1 to 3 are checked and 4 to 7 unchecked;
                // setChecked fires the box's listener only when its state changes, which recolours
                // it.
                days[i].setChecked(i < TreasureState.getInstance().getCoins());
            }
        }

        /** A signed day is drawn in the accent colour, the others in gray. */
        @OnCheckedChanged({R.id.cb_day1, R.id.cb_day2, R.id.cb_day3, R.id.cb_day4, R.id.cb_day5, R.id.cb_day6, R.id.cb_day7})
        public void OnCheckChanger(CheckBox day) {
            // Reached through each box's listener, also when bind changes its state, so the colour
            // always follows the check.
            day.setTextColor(day.getResources().getColor(day.isChecked() ? R.color.colorAccent : R.color.gray_word));
        }
    }

    /** The games menu; a game opens through LoanMenuItemClickListener. */
    public static class MenuHolder extends RecyclerView.ViewHolder {
        public final LoanFragRevAdapter adapter;

        public MenuHolder(LoanFragRevAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            RecyclerView menu = itemView.findViewById(R.id.rv_menu);
            // As many columns as games, so the three games fit on one row.
            menu.setLayoutManager(new GridLayoutManager(adapter.activity, MENU_ICONS.length));
            LoadMenuRevAdapter menuAdapter = new LoadMenuRevAdapter(adapter.activity, MENU_ICONS,
                    adapter.activity.getResources().getStringArray(R.array.loan_menu_names));
            menuAdapter.setOnItemClickListener(new LoanMenuItemClickListener(this));
            menu.setAdapter(menuAdapter);
        }
    }

    /** The task list; a task's game opens through LoanBodyItemClickListener. */
    public static class BodyHolder extends RecyclerView.ViewHolder {
        public final LoanFragRevAdapter adapter;
        public TextView videoState;

        public BodyHolder(LoanFragRevAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            videoState = itemView.findViewById(R.id.tx_video_state);
            RecyclerView tasks = itemView.findViewById(R.id.rv_task);
            tasks.setLayoutManager(new LinearLayoutManager(adapter.activity));
            // Nested scrolling is off, so the task list moves with the outer list instead of
            // scrolling on its own.
            tasks.setNestedScrollingEnabled(false);
            LoanBodyRevAdapter bodyAdapter = new LoanBodyRevAdapter(adapter.activity, BODY_ICONS,
                    adapter.activity.getResources().getStringArray(R.array.loan_body_names),
                    adapter.activity.getResources().getStringArray(R.array.loan_body_infos));
            bodyAdapter.setOnItemClickListener(new LoanBodyItemClickListener(this));
            tasks.setAdapter(bodyAdapter);
        }

        public void bind() {
            // loan_video_state is a format string whose argument is
            // TreasureState.treasureBOnclick.
            videoState.setText(adapter.activity.getString(R.string.loan_video_state, TreasureState.treasureBOnclick));
        }
    }
}
