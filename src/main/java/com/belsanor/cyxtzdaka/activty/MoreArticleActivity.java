/*
 * Lists the articles of one type from the bundled database and opens the detail page for a tapped
 * row. start() puts an index into the "flag" extra. init() maps that index through TYPES to a type
 * name, uses the name both as the title and as the query key, and fills a MoreAdapter with the
 * result.
 */
package com.belsanor.cyxtzdaka.activty;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.belsanor.cyxtzdaka.R;
import com.belsanor.cyxtzdaka.ad.AdActivity;
import com.belsanor.cyxtzdaka.adapter.MoreAdapter;
import com.belsanor.cyxtzdaka.util.DataModelRepository;

/**
 * One recipe category of the bundled database; flag 0 to 3 picks it, as the recipes tab's four
 * buttons do.
 */
public class MoreArticleActivity extends AdActivity {

    /** The datamodel types, in the order of the recipes tab's buttons. */
    public static final String[] TYPES = {"减脂", "早餐", "汤羹", "素食"};

    public static void start(Context context, int flag) {
        Intent intent = new Intent(context, MoreArticleActivity.class);
        intent.putExtra("flag", flag);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_article;
    }

    @Override
    protected void init() {
        // A missing extra reads as 0, the first type; a flag outside 0 to 3 throws
        // ArrayIndexOutOfBoundsException here.
        String type = TYPES[getIntent().getIntExtra("flag", 0)];
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.setTitle(type);
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());

        MoreAdapter adapter = new MoreAdapter();
        RecyclerView list = findViewById(R.id.list1);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // The listener fetches the row from the adapter by position when the row is tapped, so it
        // always sees the list most recently set; the detail page is started with 0 as its third
        // argument.
        adapter.setOnItemClickListener((quickAdapter, view, position) ->
                ArticleDetailActivity.startWithType(this, adapter.getItem(position), 0));
        adapter.setNewInstance(DataModelRepository.queryByType(type));
    }
}
