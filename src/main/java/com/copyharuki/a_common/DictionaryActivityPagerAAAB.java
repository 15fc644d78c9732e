/*
 * Builds the main screen from the shared AppConfig. It wires the box, toolbar and option-panel
 * buttons to listeners, makes one SearchWebView per SettingItem inside a ViewPager, opens the
 * dictionary database if the config names one, and starts the consent update that leads to ads.
 * search loads a query into every page and swaps suggestions or handwriting for results.
 * updateNavigationButtons keeps back and forward in step with the current page; it runs on page
 * change, after a search and on each page's history update. Settings are reread in onResume, so
 * changes apply on return from the settings screen.
 */
package com.copyharuki.a_common;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.dictionary.AdInitListener;
import app.dictionary.AppConfig;
import app.dictionary.BaseActivity;
import app.dictionary.ConsentInfoListener;
import app.dictionary.DictionaryDatabaseHelper;
import app.dictionary.EditFocusListener;
import app.dictionary.EditKeyListener;
import app.dictionary.EditTouchListener;
import app.dictionary.SettingItem;
import app.dictionary.ToolbarClickListener;
import app.dictionary.ValueHolder;
import com.copyharuki.chinesekoreandictionaries.R;

import java.io.IOException;
import java.util.LinkedList;
import java.util.Timer;

/**
 * Main screen: the search box, the toolbar and one result page for each dictionary.
 */
public final class DictionaryActivityPagerAAAB extends BaseActivity
{
    /** holds the AppConfig */
    public final ValueHolder configHolder = ValueHolder.config;

    public EditText searchEditText;
    public WebView suggestionView;
    public View contentView;
    public TextView primaryBar;
    public TextView secondaryBar;
    public ViewGroup optionPanel;
    public ViewPager viewPager;
    /**
     * Filled in onCreate in the config's order, so a pager position is also an index here.
     * updateNavigationButtons and WordCompleteTask need at least one page.
     */
    public final LinkedList<SearchWebView> searchWebViews = new LinkedList<>();
    public WebView handwritingWebView;
    public View backButton;
    public View forwardButton;

    /** hide the bar while typing (setting) */
    public boolean barHidden;
    /** primary mode shows primaryBar, otherwise secondaryBar */
    public boolean primaryMode;
    /** clear the box on the first touch after a search (setting) */
    public boolean clearOnTouch;
    /** the box was cleared since the last search */
    public boolean editTextCleared = true;

    public Timer wordCompleteTimer;
    public DictionaryDatabaseHelper dataLoader;
    public ProgressDialog progressDialog;
    public v1.O_2 consentInformation;

    /** until when a Back press exits */
    private long exitDeadline;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.main);
        // The cast relies on the static holder having been built with an AppConfig.
        AppConfig config = (AppConfig) this.configHolder.value;

        this.searchEditText = this.findViewById(R.id.searchEditText);
        this.suggestionView = this.findViewById(R.id.suggestionView);
        this.primaryBar = this.findViewById(R.id.primaryBar);
        this.secondaryBar = this.findViewById(R.id.secondaryBar);
        this.optionPanel = this.findViewById(R.id.optionPanel);
        this.handwritingWebView = this.findViewById(R.id.handwritingWebView);
        this.backButton = this.findViewById(R.id.backButton);
        this.forwardButton = this.findViewById(R.id.forwardButton);
        // The pager is also the content view, so showing contentView in search shows the result
        // pages.
        this.contentView = this.viewPager = this.findViewById(R.id.viewPager);

        this.searchEditText.setHint(config.getSearchHint());
        this.searchEditText.setOnFocusChangeListener(new EditFocusListener(this));
        this.searchEditText.setOnKeyListener(new EditKeyListener(this));
        this.searchEditText.setOnTouchListener(new EditTouchListener(this));
        this.primaryMode = config.isBaseConfig();
        this.primaryBar.setText(config.getCnKoLabel());
        this.secondaryBar.setText(config.getKoCnLabel());
        // ToolbarClickListener reads the handwriting view's address before it loads its page.
        this.handwritingWebView.loadUrl("about:blank");

        // Each button's tag is its ToolbarClickListener action.
        for(ViewGroup group : new ViewGroup[] {this.findViewById(R.id.toolbar), this.optionPanel})
        {
            for(int i = 0; i < group.getChildCount(); i++)
            {
                View button = group.getChildAt(i);
                if(button.getTag() != null)
                {
                    // Children without a tag are skipped. A tag must be a string holding an
                    // integer, or parseInt throws and onCreate fails; for example, tag "1" becomes
                    // action 1.
                    button.setOnClickListener(new ToolbarClickListener(this, Integer.parseInt((String) button.getTag())));
                }
            }
        }

        for(SettingItem item : config.getSettingItems())
        {
            // Made in code with no attributes. Each page keeps its SettingItem so search and
            // WordCompleteTask can build its address.
            SearchWebView page = new SearchWebView(this, null);
            page.item = item;
            this.searchWebViews.add(page);
        }
        // A limit equal to the page count keeps every page alive; with two dictionaries the limit
        // is 2. Each page is then created once and keeps its loaded result across swipes.
        this.viewPager.setOffscreenPageLimit(this.searchWebViews.size());
        this.viewPager.setAdapter(new PagerAdapter()
        {
            @Override
            public int getCount()
            {
                return DictionaryActivityPagerAAAB.this.searchWebViews.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object)
            {
                // instantiateItem returns the page view itself as the key, so identity is the
                // match.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position)
            {
                View page = DictionaryActivityPagerAAAB.this.searchWebViews.get(position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object)
            {
                // This only detaches the view; the SearchWebView stays in searchWebViews with its
                // history for the next instantiateItem.
                container.removeView((View) object);
            }
        });
        this.viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener()
        {
            @Override
            public void onPageSelected(int position)
            {
                // A new page has its own history, so back and forward are rechecked against it.
                DictionaryActivityPagerAAAB.this.updateNavigationButtons();
            }
        });
        // Runs after the adapter is set, so the buttons start from page 0, which has no history
        // yet.
        this.updateNavigationButtons();

        // Only a build whose config names a database gets a dataLoader; otherwise it stays null.
        if(config.getDatabaseName() != null)
        {
            this.dataLoader = new DictionaryDatabaseHelper(this);
            try
            {
                this.dataLoader.checkDatabase();
            }
            catch(IOException e)
            {
                // A failed check is only logged, and openDatabase still runs afterwards.
                Log.d("dictapp", e.toString());
            }
            this.dataLoader.openDatabase();
        }

        // The consent info update, then the consent form if required; ConsentInfoListener then
        // initializes the ads once consent allows them.
        v1.c component = v1.c.c(this);
        this.consentInformation = (v1.O_2) component.t.a_4();
        ConsentInfoListener consentListener = new ConsentInfoListener(this);
        component.p.execute(new A0.p_2(component, this, new U1.e_2(),
                () -> ((v1.l_2) component.r.a_4()).a(this, consentListener), consentListener, 4, false));
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Both settings are read on every resume so ticks made in MainPreferenceActivity take
        // effect on return. They default to false when never saved.
        this.clearOnTouch = preferences.getBoolean("clearOnTouch", false);
        this.barHidden = preferences.getBoolean("barHidden", false);
    }

    /**
     * The first Back press shows a message; a second within two seconds closes the app.
     */
    @Override
    public void onBackPressed()
    {
        // exitDeadline starts at 0, so the first press never finishes. Example: a press at 10000
        // sets 12000; a press at 11500 finishes, while one at 12500 shows the message again and
        // sets 14500.
        long now = SystemClock.uptimeMillis();
        if(now < this.exitDeadline)
        {
            this.finish();
            return;
        }
        this.exitDeadline = now + 2000L;
        Toast.makeText(this, ((AppConfig) this.configHolder.value).getBackPressMessage(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Searches the search box's text; an empty box searches nothing.
     */
    public void submitSearch()
    {
        String query = this.searchEditText.getText().toString();
        if(!query.isEmpty())
        {
            this.search(query);
        }
    }

    /**
     * Loads the query in every result page and shows the results.
     */
    public void search(String query)
    {
        // Every page loads, offscreen ones too, so swiping shows results without a new search.
        for(SearchWebView page : this.searchWebViews)
        {
            page.loadUrl(page.item.getSearchUrl(query));
        }
        // editTextCleared set to false lets the next touch clear the box when clearOnTouch is on.
        this.contentView.setVisibility(View.VISIBLE);
        this.suggestionView.setVisibility(View.GONE);
        this.handwritingWebView.setVisibility(View.GONE);
        this.editTextCleared = false;
        // This reads the history as it is right after loadUrl. SearchWebView refreshes the buttons
        // again when the visit is recorded.
        this.updateNavigationButtons();
    }

    /**
     * Enables back and forward from the current page's history.
     */
    public void updateNavigationButtons()
    {
        // getCurrentItem indexes searchWebViews directly, so the pager order and the list order
        // must match.
        SearchWebView page = this.searchWebViews.get(this.viewPager.getCurrentItem());
        this.backButton.setEnabled(page.canGoBack());
        this.forwardButton.setEnabled(page.canGoForward());
    }

    public void initializeAds()
    {
        L0.a_2.a(this, new AdInitListener(0)::onInitComplete);
    }
}
