/*
 * Walks the series, news, rankings and player-stats screens through AppDriver and checks what each
 * screen shows. For news it also checks how the local content-provider cache and two stored time
 * values decide whether the server is asked again. The helpers read news titles straight from the
 * provider, take the current ranking page from the ViewPager's adapter, and collect every
 * tv_player_name TextView in it by walking the view tree. Several tests seed shared preferences or
 * the provider before starting an activity, so the seeded values must be in place before that
 * screen's first load.
 */
package com.app.cricketapp;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.app.cricketapp.activity.HomeActivity;
import com.app.cricketapp.activity.LatestNewsActivity;
import com.app.cricketapp.activity.MatchDetailActivity;
import com.app.cricketapp.activity.NewsDetailActivity;
import com.app.cricketapp.activity.PlayerStatsActivity;
import com.app.cricketapp.activity.RankingActivity;
import com.app.cricketapp.activity.SeasonActivity;
import com.app.cricketapp.activity.SeasonDetailActivity;
import com.app.cricketapp.db.CLGCPHelper;
import com.app.cricketapp.db.DBUtil;
import com.app.cricketapp.db.dao.NewsListDAO;
import com.app.cricketapp.model.latestnewsresponse.List;
import com.app.cricketapp.utility.Utility;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Seasons, news with its local cache, rankings and player stats, reached as the app reaches them. */
@RunWith(RobolectricTestRunner.class)
public class SectionsTest {

    /**
     * Title of the first fetched story; seeing it proves a fresh fetch, while its absence proves
     * the screen read a changed cached copy.
     */
    private static final String FIRST_NEWS = "Young opener steadies India on day three";

    @Rule
    public final AppDriver driver = new AppDriver();
    private final Context context = AppDriver.context();

    private void launchHome() throws Exception {
        driver.launch();
        // Home counts as loaded once getResponse is non-null; later taps on Home's views depend on
        // that.
        assertTrue(driver.settleUntil(() -> ((HomeActivity) driver.current()).getResponse() != null, 5000));
    }

    private Intent intent(Class<?> cls) {
        return new Intent(context, cls);
    }

    private java.util.List<String> newsTitlesInProvider() {
        java.util.List<String> titles = new ArrayList<>();
        // Queries the whole list table with no projection, selection or sort order, and the cursor
        // is closed whether the loop ends or throws. Titles come back in cursor order, which the
        // bulk-insert test compares against a fixed list.
        try (Cursor c = context.getContentResolver().query(CLGCPHelper.Uris.URI_LIST_TABLE, null, null, null, null)) {
            while (c.moveToNext()) {
                titles.add(c.getString(c.getColumnIndex("title")));
            }
        }
        return titles;
    }

    /** The ranking page now shown (its neighbours stay laid out beside it). */
    private View rankingPage() {
        ViewPager pager = driver.current().findViewById(R.id.view_pager);
        // The fragment comes from the adapter's getItem at the pager's current index; rankingNames
        // and the rating-column checks search its root view.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    /** Player or team names in the ranking table of the page now shown. */
    private java.util.List<String> rankingNames() {
        java.util.List<String> names = new ArrayList<>();
        collectNames(rankingPage(), names);
        return names;
    }

    private static void collectNames(View view, java.util.List<String> names) {
        // Checks the view itself before its children, depth first in layout order, so the first
        // name found is the top row of the table.
        if (view.getId() == R.id.tv_player_name) {
            names.add(((TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectNames(group.getChildAt(i), names);
            }
        }
    }

    @Test
    public void homeSeriesListsTheSeasonsAndARowOpensItsMatches() throws Exception {
        launchHome();
        // On Home the view with id latest_news_tv leads to SeasonActivity, as the check below
        // expects.
        driver.tap("latest_news_tv");
        assertTrue(driver.current() instanceof SeasonActivity);
        java.util.List<String> texts = driver.screenTexts();
        assertTrue(texts.contains("England tour of India"));
        assertTrue(texts.contains("West Indies v Afghanistan Test Series"));
        // The date range must look like "05 Feb - 12 Mar 2018": two-digit days, three-letter
        // months, and a four-digit year only at the end.
        assertTrue(((TextView) driver.find("tv_date")).getText().toString().matches("\\d\\d \\w{3} - \\d\\d \\w{3} \\d{4}"));

        // The tapped row must be the season whose key is aus_nz_cup, as the extra checked next
        // shows.
        driver.tap("rel_lay:2");
        assertTrue(driver.current() instanceof SeasonDetailActivity);
        assertEquals("aus_nz_cup", driver.current().getIntent().getStringExtra("extra_key"));
        texts = driver.screenTexts();
        assertTrue(texts.contains("Four Nations ODI Cup"));
        assertTrue(texts.contains("England VS New Zealand"));
    }

    @Test
    public void seasonMatchesShowResultsAndOnlyAMatchWithASummaryOpensItsDetail() throws Exception {
        driver.start(intent(SeasonDetailActivity.class).putExtra("extra_key", "aus_nz_cup").putExtra("title", "Four Nations ODI Cup"));
        // The screen texts serve as the failure message, so a timeout shows what was on screen. At
        // least two cards are needed before card:1 and card:2 are tapped.
        assertTrue(driver.screenTexts().toString(), driver.settleUntil(() -> driver.findAll("card").size() >= 2, 5000));
        java.util.List<String> texts = driver.screenTexts();
        assertTrue(texts.contains("India VS Australia"));
        assertTrue(texts.contains("1st ODI"));
        assertTrue(texts.contains("won by India"));
        // contains compares whole strings, so the venue text must match exactly, double space
        // included.
        assertTrue(texts.contains("Eden Park Stadium,  Kolkata"));

        driver.tap("card:1"); // England v New Zealand: no summary
        // A match without a summary only shows the no_scorecard toast and keeps the season screen
        // in front.
        assertEquals(context.getString(R.string.no_scorecard), ShadowToast.getTextOfLatestToast());
        assertTrue(driver.current() instanceof SeasonDetailActivity);

        driver.tap("card:2"); // India v Australia: summary available
        assertTrue(driver.current() instanceof MatchDetailActivity);
        assertEquals("ind_aus_odi_1", driver.current().getIntent().getStringExtra("extra_key"));
        // A match opened from a season's list is passed "recent" as its match_category.
        assertEquals("recent", driver.current().getIntent().getStringExtra("match_category"));
    }

    @Test
    public void newsIsFetchedOnceThenReadFromTheProviderWithoutTheServer() throws Exception {
        launchHome();
        driver.tap("drawer_iv");
        driver.tap("tv_seasons");
        assertTrue(driver.current() instanceof LatestNewsActivity);
        assertTrue(driver.screenTexts().contains(FIRST_NEWS));
        // The first visit must have stored all four stories in the provider.
        assertEquals(4, newsTitlesInProvider().size());
        driver.back();

        // The server's news time is older than the stored stamp, so the next visit must not ask it:
        // cut the network and change a stored row, which the server never had.
        assertTrue(Utility.getLongSharedPreference(context, "news_time_stamp")
                >= Long.parseLong(Utility.getStringSharedPreference(context, "news_server_time")));
        // With a null active network any request attempt would surface check_internet_connection,
        // which is asserted absent below.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ContentValues edit = new ContentValues();
        edit.put("title", "Stored copy of the first story");
        // Renames the stored first story, so the new title can only appear if the screen reads the
        // provider.
        context.getContentResolver().update(CLGCPHelper.Uris.URI_LIST_TABLE, edit, "title=?", new String[]{FIRST_NEWS});

        driver.tap("drawer_iv");
        driver.tap("tv_seasons");
        assertTrue(driver.current() instanceof LatestNewsActivity);
        java.util.List<String> texts = driver.screenTexts();
        assertTrue(texts.contains("Stored copy of the first story"));
        assertFalse(texts.contains(FIRST_NEWS));
        assertFalse(texts.contains(context.getString(R.string.check_internet_connection)));
        // A hidden empty_tv shows that the cached rows counted as content.
        assertEquals(View.GONE, driver.current().findViewById(R.id.empty_tv).getVisibility());
    }

    @Test
    public void newsIsFetchedAgainWhenTheServersNewsTimeIsNewer() throws Exception {
        // List here is the app's news model from the imports, which is why the helpers spell
        // java.util.List in full.
        List old = new List();
        old._id = 1;
        old.title = "Last week's story";
        NewsListDAO.bulkInsert(Collections.singletonList(old));
        // A stamp of 1000 older than a server time of 2000 is the case that must trigger a fetch.
        // The fetch must also drop the old row from the provider rather than only add to it.
        Utility.putLongValueInSharedPreference(context, "news_time_stamp", 1000L);
        Utility.putStringValueInSharedPreference(context, "news_server_time", "2000");

        driver.start(intent(LatestNewsActivity.class));
        assertTrue(driver.settleUntil(() -> driver.screenTexts().contains(FIRST_NEWS), 5000));
        assertFalse(driver.screenTexts().contains("Last week's story"));
        assertFalse(newsTitlesInProvider().contains("Last week's story"));
    }

    @Test
    public void newsBulkInsertCountsEachUpdatedAndNewRow() {
        // Empties the table so the rows counted below are only the two built here.
        NewsListDAO.delete();
        List stored = new List();
        stored._id = 1;
        stored.title = "Stored story";
        NewsListDAO.bulkInsert(Collections.singletonList(stored));
        // Changing the title after the insert makes stored the update case: same _id 1, new title.
        stored.title = "Stored story, updated";
        List fresh = new List();
        fresh._id = 2;
        fresh.title = "New story";

        ContentValues[] rows = DBUtil.getContentValuesList(Arrays.asList(stored, fresh));
        // bulkInsert must report 2, one row updated in place by _id and one added, after which the
        // provider holds exactly the updated title and the new one, in that order.
        assertEquals(2, context.getContentResolver().bulkInsert(CLGCPHelper.Uris.URI_LIST_TABLE, rows));
        assertEquals(Arrays.asList("Stored story, updated", "New story"), newsTitlesInProvider());
    }

    @Test
    public void newsFirstOpenedOfflineIsFetchedOnTheNextVisit() throws Exception {
        // Only the server time is seeded; the offline first visit must not leave state that stops
        // the second, online visit from fetching.
        Utility.putStringValueInSharedPreference(context, "news_server_time", "1000");
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is saved here so the second visit can restore it instead of staying
        // offline.
        android.net.NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        driver.start(intent(LatestNewsActivity.class));
        driver.back();

        shadowOf(cm).setActiveNetworkInfo(network);
        driver.start(intent(LatestNewsActivity.class));
        assertTrue(driver.settleUntil(() -> driver.screenTexts().contains(FIRST_NEWS), 5000));
    }

    @Test
    public void newsServerErrorEndsTheSpinnerWithTheEmptyText() {
        // Makes the news path answer HTTP 500; the finally block clears that, so the failure does
        // not reach later tests that share the server.
        AppDriver.server().fail("v1/liveMatch/getNews", 500);
        try {
            driver.start(intent(LatestNewsActivity.class));
            driver.settle(2000);
            assertEquals(View.VISIBLE, driver.current().findViewById(R.id.empty_tv).getVisibility());
            // Once the failed request ends, the spinner is expected to be gone, with find giving
            // null.
            assertNull(driver.find("circular_progress_bar"));
        } finally {
            AppDriver.server().fail("v1/liveMatch/getNews", null);
        }
    }

    @Test
    public void emptyCacheShowsTheEmptyText() {
        NewsListDAO.delete();
        // A stamp of 2000 newer than a server time of 1000 means the emptied cache is used without
        // a fetch, so the empty text shows and no news rows exist.
        Utility.putLongValueInSharedPreference(context, "news_time_stamp", 2000L);
        Utility.putStringValueInSharedPreference(context, "news_server_time", "1000");

        driver.start(intent(LatestNewsActivity.class));
        driver.settle(500);
        assertEquals(View.VISIBLE, driver.current().findViewById(R.id.empty_tv).getVisibility());
        assertNull(driver.find("news_title_tv"));
    }

    @Test
    public void newsRowOpensTheArticle() throws Exception {
        driver.start(intent(LatestNewsActivity.class));
        // At least two rows must be present before main_container:2 is tapped.
        assertTrue(driver.settleUntil(() -> driver.findAll("main_container").size() >= 2, 5000));
        driver.tap("main_container:2");
        assertTrue(driver.current() instanceof NewsDetailActivity);
        assertEquals("New Zealand chase gathers pace in the third ODI", ((TextView) driver.find("news_title_tv")).getText().toString());
        assertTrue(((TextView) driver.find("news_description_tv")).getText().toString().startsWith("A measured partnership"));
        assertTrue(driver.find("latest_news_iv").isShown());
    }

    @Test
    public void rankingsSwitchTableByTabAndRadioButton() throws Exception {
        driver.start(intent(RankingActivity.class));
        assertTrue(driver.settleUntil(() -> !rankingNames().isEmpty(), 5000));
        assertEquals("Karan Mehta", rankingNames().get(0));
        // The default table has Karan Mehta in its top row and hides the tv_rating column.
        assertEquals(View.GONE, rankingPage().findViewById(R.id.tv_rating).getVisibility());

        // rb_teams switches the current page to the team table, which shows both rating columns.
        driver.tap("rb_teams");
        assertEquals("New Zealand", rankingNames().get(0));
        assertEquals(View.VISIBLE, rankingPage().findViewById(R.id.tv_rating).getVisibility());
        assertEquals(View.VISIBLE, rankingPage().findViewById(R.id.tv_player_rating).getVisibility());

        ((TabLayout) driver.find("tab_layout")).getTabAt(1).select();
        // Selecting a tab moves the pager; the settle lets the new page lay out before its names
        // are read.
        driver.settle(1000);
        assertEquals("Bangladesh", rankingNames().get(0));

        // rb_bowler on this page puts Kane Munro on top and hides tv_rating again.
        driver.tap("rb_bowler");
        assertEquals("Kane Munro", rankingNames().get(0));
        assertEquals(View.GONE, rankingPage().findViewById(R.id.tv_rating).getVisibility());

        ((TabLayout) driver.find("tab_layout")).getTabAt(2).select();
        driver.settle(1000);
        assertEquals("Aiden Steyn", rankingNames().get(0));
    }

    @Test
    public void playerStatsOpensWithItsThreeTabs() {
        // Started with no extras, the screen is still expected to show Virat Kohli in its
        // collapsing title.
        driver.start(intent(PlayerStatsActivity.class));
        driver.settle(2000);
        assertTrue(driver.current() instanceof PlayerStatsActivity);
        assertEquals("Virat Kohli", ((CollapsingToolbarLayout) driver.find("collapsing")).getTitle().toString());
        TabLayout tabs = (TabLayout) driver.find("tab_layout");
        assertEquals(3, tabs.getTabCount());
        assertEquals("INFO", tabs.getTabAt(0).getText().toString());
        assertEquals("BATTING", tabs.getTabAt(1).getText().toString());
        assertEquals("BOWLING", tabs.getTabAt(2).getText().toString());
        tabs.getTabAt(2).select();
        driver.settle(1000);
        // Selecting the third tab must move the pager to index 2.
        assertEquals(2, ((ViewPager) driver.find("view_pager")).getCurrentItem());
    }
}
