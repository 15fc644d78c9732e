/*
 * A WebView with JavaScript on, whose client reports every history change to the main screen so
 * its back and forward buttons follow the page.
 */
package com.copyharuki.a_common;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.dictionary.SettingItem;

/**
 * The app's web view: a result page, the suggestions or the handwriting page.
 */
public final class SearchWebView extends WebView
{
    /** the dictionary page it shows, for a result page */
    public SettingItem item;

    public SearchWebView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.getSettings().setJavaScriptEnabled(true);
        // Links open in the view itself, and the buttons follow its history.
        this.setWebViewClient(new WebViewClient()
        {
            // The cast needs the view's context to be a DictionaryActivityPagerAAAB. A
            // SearchWebView hosted anywhere else throws on its first recorded visit.
            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload)
            {
                ((DictionaryActivityPagerAAAB) view.getContext()).updateNavigationButtons();
            }
        });
    }
}
