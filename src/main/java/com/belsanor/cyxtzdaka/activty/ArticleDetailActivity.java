/*
 * Shows one DataModel's HTML content in a progress WebView, with an optional collect toggle in the
 * top bar. Callers launch it through start2 or startWithType, which put the model into the intent.
 * startWithType also adds a type, and only type 0 shows the collect button. The HTML is parsed and
 * trimmed on a background thread, then handed back to the UI thread for display.
 */
package com.belsanor.cyxtzdaka.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.belsanor.cyxtzdaka.R;
import com.belsanor.cyxtzdaka.ad.AdActivity;
import com.belsanor.cyxtzdaka.util.DataModelRepository;
import com.belsanor.cyxtzdaka.entity.DataModel;
import com.belsanor.cyxtzdaka.view.ProgressWebView;


import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ArticleDetailActivity extends AdActivity {


    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;


    private void onBackClick(View v) {
        finish();
    }


    /**
     * A loading dialog is shown first. Jsoup then drops the elements matched by the class lookup,
     * removes every img tag and strips href from every link, so the page shows text without images
     * or working links.
     */
    private void loadContent(String contentString) {
        showLoadingDialog("加载中...");
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Document document = Jsoup.parse(contentString);
                    document.getElementsByClass("f12 grey").remove();
                    document.getElementsByTag("img").remove();
                    for (Element link : document.getElementsByTag("a")) {
                        link.removeAttr("href");
                    }
                    String content = document.toString();

                    // The result is posted through topBar because the dialog and the WebView must
                    // be touched on the main thread.
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoadingDialog();
                            // loadDataWithBaseURL is given no base URL, so the trimmed HTML is
                            // rendered as a plain string.
                            webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }.start();

    }


    /**
     * No type extra is added, so init reads the default of -1 and hides the collect button.
     */
    public static void start2(Context context, DataModel item) {
        Intent i = new Intent(context, ArticleDetailActivity.class);
        i.putExtra("model", item);
        context.startActivity(i);
    }

    public static void startWithType(Context context, DataModel item, int type) {
        Intent i = new Intent(context, ArticleDetailActivity.class);
        i.putExtra("model", item);
        i.putExtra("type", type);
        context.startActivity(i);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.web_ui;
    }

    @Override
    protected void init() {
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));
        // init needs the "model" extra, which both start methods put in the intent.
        DataModel model = (DataModel) getIntent().getSerializableExtra("model");
        topBar.setTitle(model.getTitle());

        int type = getIntent().getIntExtra("type", -1);
        QMUIAlphaImageButton button = topBar.addRightImageButton(R.mipmap.icon_collect_nor, R.id.topbar_right_btn);
        // For type 0 the starting icon is the unselected one when collect is 0 and the selected
        // one for any other value.
        if (type == 0) {
            button.setVisibility(View.VISIBLE);
            if (model.getCollect() == 0) {
                button.setImageResource(R.mipmap.icon_collect_nor);
            } else {
                button.setImageResource(R.mipmap.icon_collect_sel);
            }

            button.setOnClickListener(v -> {
                // The new value is 1 when the model's current collect is 0, otherwise 0. The icon
                // switches first, the model takes the new value, then updateCollect is called with it.
                int collect = 0;
                if (model.getCollect() == 0) {
                    button.setImageResource(R.mipmap.icon_collect_sel);
                    collect = 1;
                } else {
                    button.setImageResource(R.mipmap.icon_collect_nor);
                }
                model.setCollect(collect);
                DataModelRepository.updateCollect(model, collect);
            });
        } else {
            button.setVisibility(View.GONE);
        }

        loadContent(model.getContent());

    }

}
