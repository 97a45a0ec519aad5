/*
 * Shows the recipe tab: a vertical list of DataModel articles and four recipe buttons. initView
 * wires the list and adapter, then posts a start that loads all rows from DataModelRepository on a
 * new thread and posts them back through the list to the UI thread. Tapping an item opens
 * ArticleDetailActivity with that article; tapping a button opens MoreArticleActivity with an
 * index from 0 to 3.
 */
package com.belsanor.cyxtzdaka.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.belsanor.cyxtzdaka.R;
import com.belsanor.cyxtzdaka.activty.ArticleDetailActivity;
import com.belsanor.cyxtzdaka.activty.MoreArticleActivity;
import com.belsanor.cyxtzdaka.ad.AdFragment;
import com.belsanor.cyxtzdaka.adapter.ArticleAdapter;
import com.belsanor.cyxtzdaka.util.DataModelRepository;
import com.belsanor.cyxtzdaka.entity.DataModel;

import java.util.List;

public class ArticleFragment extends AdFragment {
    private int flag = -1;   //0 - 3分别对应四个食谱入口
    private DataModel model;
    private ArticleAdapter adapter;

    @BindView(R.id.list1)
    androidx.recyclerview.widget.RecyclerView list1;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    /**
     * Looks the article up by adapter position, remembers it in model, and hands it to the detail
     * screen.
     */
    private void onArticleItemClick(com.chad.library.adapter.base.BaseQuickAdapter quickAdapter, View view, int position) {
        DataModel article = adapter.getItem(position);
        model = article;
        ArticleDetailActivity.start2(activity, article);
    }

    private void showArticles(List list) {
        adapter.setNewInstance(list);
    }

    /**
     * Runs on the worker thread; the query result is handed back with list1.post because the
     * adapter may only be changed on the UI thread.
     */
    private void loadArticles() {
        List articles = DataModelRepository.queryAll();
        list1.post(() -> showArticles(articles));
    }

    private void startLoadingArticles() {
        new Thread(this::loadArticles).start();
    }

    @Override
    protected int getLayoutId() { return R.layout.fragment_article; }

    @Override
    protected void initView() {
        topBar.setTitle("食谱");

        list1.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new ArticleAdapter();
        list1.setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            onArticleItemClick(quickAdapter, view, position);
        });
        // Posting defers the worker start until initView has returned and the adapter is in place.
        list1.post(() -> startLoadingArticles());
    }

    @Override
    protected void lazyLoad() { }

    @OnClick({R.id.qib_recipe1, R.id.qib_recipe2, R.id.qib_recipe3, R.id.qib_recipe4})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.qib_recipe1:
                flag = 0;
                break;
            case R.id.qib_recipe2:
                flag = 1;
                break;
            case R.id.qib_recipe3:
                flag = 2;
                break;
            case R.id.qib_recipe4:
                flag = 3;
                break;
        }
        MoreArticleActivity.start(activity, flag);
    }
}
