package com.belsanor.cyxtzdaka.fragment;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.belsanor.cyxtzdaka.R;
import com.belsanor.cyxtzdaka.activty.AddActivity;
import com.belsanor.cyxtzdaka.ad.AdFragment;
import com.belsanor.cyxtzdaka.adapter.HabitAdapter;
import com.belsanor.cyxtzdaka.entity.BjModel;

import org.litepal.LitePal;

/**
 * The to-do tab: the stored entries with their finish toggle, and the way to add one.
 */
public class TodoFragment extends AdFragment {

    private HabitAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initView() {
        QMUITopBarLayout topBar = getView().findViewById(R.id.topBar);
        topBar.setTitle("代办");
        topBar.addRightTextButton("添加", R.id.topbar_right_btn)
                .setOnClickListener(v -> startActivity(new Intent(activity, AddActivity.class)));
        RecyclerView list = getView().findViewById(R.id.list1);
        list.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new HabitAdapter();
        list.setAdapter(adapter);
    }

    /**
     * Reloads the entries whenever the tab comes back, for example after AddActivity closes.
     */
    @Override
    public void onResume() {
        super.onResume();
        adapter.setList(LitePal.findAll(BjModel.class));
    }
}
