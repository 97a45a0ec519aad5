/*
 * Covers the recipes tab: the article list, the recipe category buttons, the article detail page
 * and the bundled database. recipesList and loadedHtml poll with a bounded wait, because the list
 * and the page HTML are filled from other threads and arrive through the main looper. Expected
 * titles and texts sit in constant tables indexed the same way as BUTTONS. The database test
 * checks that reads go to the copy made on first use.
 */
package com.belsanor.cyxtzdaka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belsanor.cyxtzdaka.activty.ArticleDetailActivity;
import com.belsanor.cyxtzdaka.activty.MoreArticleActivity;
import com.belsanor.cyxtzdaka.adapter.ArticleAdapter;
import com.belsanor.cyxtzdaka.entity.DataModel;
import com.belsanor.cyxtzdaka.fragment.ArticleFragment;
import com.belsanor.cyxtzdaka.util.DataModelRepository;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecipesTest {

    /**
     * Titles of the tab's articles, in list order.
     */
    private static final String[] ARTICLES = {"每天喝够八杯水", "早餐吃什么更健康", "晚餐七分饱"};
    /** Per recipe button: its category's titles and descriptions, as the bundled database holds them. */
    private static final String[][] CATEGORIES = {
            {"鸡胸肉蔬菜沙拉", "高蛋白低脂肪，适合减脂期午餐。", "清蒸鲈鱼", "少油烹饪，保留鱼肉的鲜嫩。"},
            {"燕麦牛奶粥", "燕麦富含膳食纤维，饱腹感强。", "全麦三明治", "全麦面包夹鸡蛋和生菜，十分钟做好。"},
            {"番茄豆腐汤", "酸甜开胃，做法简单。", "冬瓜排骨汤", "清热去火，老少皆宜。"},
            {"清炒西兰花", "保留脆嫩口感，营养不流失。", "香菇青菜", "家常素菜，鲜香可口。"}};
    /**
     * Indexed the same way as CATEGORIES, so the button at index flag must open the category whose
     * rows are CATEGORIES[flag].
     */
    private static final int[] BUTTONS = {R.id.qib_recipe1, R.id.qib_recipe2, R.id.qib_recipe3, R.id.qib_recipe4};

    /** J9: the recipes tab lists the articles; a tap shows the cleaned article, without collect button. */
    @Test
    public void recipesTabOpensCleanedArticle() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = recipesList(main);
        List<String> titles = new ArrayList<>();
        for (DataModel article : ((ArticleAdapter) list.getAdapter()).getData()) {
            titles.add(article.getTitle());
        }
        // The list must hold exactly these titles, in this order.
        assertEquals(List.of(ARTICLES), titles);

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity detail = Screens.next(main);
        assertEquals(ARTICLES[0], title(detail));
        // Articles opened from the tab get no collect button.
        assertEquals(View.GONE, detail.findViewById(R.id.topbar_right_btn).getVisibility());
        String html = loadedHtml(detail);
        // The body and the related-reading section are kept. Markup with the f12 grey class, the
        // source line, images and links are removed.
        assertTrue(html.contains("多喝水有助于新陈代谢") && html.contains("相关阅读"));
        assertFalse(html.contains("f12 grey") || html.contains("来源") || html.contains("<img")
                || html.contains("href"));
    }

    /** J10: each recipe button lists its category; a category article's collect button switches icon and back. */
    @Test
    public void recipeButtonsListCategoriesAndCollect() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The buttons are looked up in the list's parent view.
        View tab = (View) recipesList(main).getParent();
        // After the loop this holds the last category screen, the one opened from BUTTONS[3].
        Activity more = null;
        for (int flag = 0; flag < 4; flag++) {
            tab.findViewById(BUTTONS[flag]).performClick();
            ShadowLooper.idleMainLooper();
            more = Screens.next(main);
            assertTrue(more instanceof MoreArticleActivity);
            RecyclerView list = more.findViewById(R.id.list1);
            // Each category lists two articles.
            assertEquals(2, list.getAdapter().getItemCount());
            List<String> texts = Screens.texts(more);
            // The last four texts on the screen are the two rows' titles and descriptions,
            // compared in order.
            assertEquals(List.of(CATEGORIES[flag]), texts.subList(texts.size() - 4, texts.size()));
        }

        ((RecyclerView) more.findViewById(R.id.list1)).findViewHolderForAdapterPosition(1).itemView.performClick();
        // Position 1 of the fourth category opens 香菇青菜.
        Activity detail = Screens.next(more);
        assertTrue(detail instanceof ArticleDetailActivity);
        assertEquals("香菇青菜", title(detail));
        View collect = detail.findViewById(R.id.topbar_right_btn);
        assertEquals(View.VISIBLE, collect.getVisibility());
        // Each click flips the collect icon between the unselected and the selected resource.
        assertEquals(R.mipmap.icon_collect_nor, icon(collect));
        collect.performClick();
        assertEquals(R.mipmap.icon_collect_sel, icon(collect));
        collect.performClick();
        assertEquals(R.mipmap.icon_collect_nor, icon(collect));
        // The category article's body reaches the WebView too.
        assertTrue(loadedHtml(detail).contains("家常素菜"));
    }

    /** The database is copied from the assets on first use only; later reads use that copy. */
    @Test
    public void databaseIsCopiedOnFirstUse() {
        File copy = new File(App.getInstance().getDatabaseDir(), "data1.db");
        // The copy is absent before any query in the fresh test environment.
        assertFalse(copy.exists());
        // The first query makes the copy and reads three rows from it.
        assertEquals(3, DataModelRepository.queryAll().size());
        assertTrue(copy.exists());

        SQLiteDatabase db = SQLiteDatabase.openDatabase(copy.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // Deleting one row in the copy drops the next count to 2, which shows the query reads the
        // copy and not the asset.
        db.execSQL("delete from yingyang where title = '晚餐七分饱'");
        db.close();
        assertEquals(2, DataModelRepository.queryAll().size());
    }

    /** Selects the recipes tab and waits, bounded, for its worker thread to fill the list. */
    private static RecyclerView recipesList(MainActivity main) throws InterruptedException {
        ((QMUITabSegment) main.findViewById(R.id.tabs)).selectTab(1);
        ShadowLooper.idleMainLooper();
        RecyclerView list = null;
        // The last ArticleFragment found supplies the list. If none is attached, list stays null
        // and the loop below throws.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ArticleFragment) {
                list = fragment.getView().findViewById(R.id.list1);
            }
        }
        // Waits at most 250 rounds of 20 ms, about 5 s. Each round idles the main looper so
        // results posted by the worker reach the adapter.
        for (int i = 0; i < 250 && list.getAdapter().getItemCount() == 0; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // One more idle lets the filled list lay out, so view holders exist for the caller's
        // clicks.
        ShadowLooper.idleMainLooper();
        return list;
    }

    private static String title(Activity detail) {
        return ((QMUITopBarLayout) detail.findViewById(R.id.topbar)).getTitleView().getText().toString();
    }

    private static int icon(View button) {
        // Fails with ClassCastException if the button is not an ImageView.
        return shadowOf(((android.widget.ImageView) button).getDrawable()).getCreatedFromResId();
    }

    /** Waits, bounded, for the page's cleaning thread to hand its HTML to the WebView. */
    private static String loadedHtml(Activity detail) throws InterruptedException {
        ShadowWebView web = shadowOf((WebView) detail.findViewById(R.id.webView));
        // Uses the same 5 s bound. getLastLoadDataWithBaseURL stays null until loadDataWithBaseURL
        // has been called.
        for (int i = 0; i < 250 && web.getLastLoadDataWithBaseURL() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // Throws NullPointerException if the HTML did not arrive within the bound.
        return web.getLastLoadDataWithBaseURL().data;
    }
}
