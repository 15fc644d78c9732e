/*
 * Drives the main screen through touches, key events and toolbar taps as a user would, and checks
 * the visible effects. These include page addresses, which views show, suggestion loading, back
 * and forward, handwriting, outside links, the menu, the privacy form and Back to exit. Helpers
 * idle the main looper after taps so posted work has run before the asserts. Expected addresses
 * and strings are those of this build's config.
 */
package com.copyharuki.a_common;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/**
 * The main screen's jobs, driven as a user does.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest
{
    /**
     * JUnit makes a new instance per test, so each test gets its own activity, already created,
     * started and resumed.
     */
    private DictionaryActivityPagerAAAB activity = Robolectric.buildActivity(DictionaryActivityPagerAAAB.class).setup().get();

    private void touchBox()
    {
        long now = SystemClock.uptimeMillis();
        // A single ACTION_DOWN at (1,1) is enough for the box's touch handling; no up event is
        // sent.
        this.activity.searchEditText.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
    }

    private void type(String text, int keyCode)
    {
        this.touchBox();
        // The text is set directly, then a single key down reaches EditKeyListener. Enter searches
        // and Back leaves edit mode.
        this.activity.searchEditText.setText(text);
        this.activity.searchEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
    }

    private void tap(String tag)
    {
        // Buttons are found by the same tag string that onCreate parses into the
        // ToolbarClickListener action.
        this.activity.getWindow().getDecorView().findViewWithTag(tag).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private String page(int index)
    {
        // Null until that page has loaded an address.
        return this.activity.searchWebViews.get(index).getUrl();
    }

    @Test
    public void startRequestsConsentThenInitializesAds()
    {
        // Passes only once setup has run the consent request and ad initialization has logged
        // under AD.
        assertTrue(this.activity.consentInformation.d());
        assertTrue(ShadowLog.getLogsForTag("AD").get(0).msg.startsWith("onInitializationComplete"));
        assertEquals("검색..", this.activity.searchEditText.getHint().toString());
    }

    @Test
    public void enterSearchesEveryPageAndAnEmptyBoxNothing()
    {
        this.type("你好", KeyEvent.KEYCODE_ENTER);
        assertEquals(View.GONE, this.activity.suggestionView.getVisibility());
        assertEquals(View.VISIBLE, this.activity.contentView.getVisibility());
        // Pages 0 and 1 follow the first two SettingItems. Each Chinese character encodes as three
        // UTF-8 bytes.
        assertEquals("https://zh.dict.naver.com/#/search?query=%E4%BD%A0%E5%A5%BD", this.page(0));
        assertEquals("https://dic.daum.net/search.do?dic=ch&q=%E4%BD%A0%E5%A5%BD", this.page(1));
        // A second search replaces every page's address.
        this.type("학생", KeyEvent.KEYCODE_ENTER);
        assertTrue(this.page(1).endsWith("q=%ED%95%99%EC%83%9D"));
        // An empty Enter leaves the pages on the previous search.
        this.type("", KeyEvent.KEYCODE_ENTER);
        assertTrue(this.page(1).endsWith("q=%ED%95%99%EC%83%9D"));
    }

    @Test
    public void typingRefreshesSuggestionsUntilFocusIsLost() throws InterruptedException
    {
        this.touchBox();
        // Touching the box enters edit mode, which shows the suggestions and the primary bar.
        assertEquals(View.VISIBLE, this.activity.suggestionView.getVisibility());
        assertEquals(View.VISIBLE, this.activity.primaryBar.getVisibility());
        this.activity.searchEditText.setText("学");
        // WordCompleteTask runs on a Timer thread, so the test polls up to 50 times at 20 ms,
        // about one second. It idles the looper each time so the posted load can land.
        for(int i = 0; i < 50 && this.activity.suggestionView.getUrl() == null; i++)
        {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        // Suggestions use the first page's dictionary with the typed text.
        assertEquals("https://zh.dict.naver.com/#/search?query=%E5%AD%A6", this.activity.suggestionView.getUrl());
        this.activity.searchEditText.clearFocus();
        // Losing focus drops the timer and hides the edit-mode views.
        assertNull(this.activity.wordCompleteTimer);
        assertEquals(View.GONE, this.activity.suggestionView.getVisibility());
        assertEquals(View.GONE, this.activity.primaryBar.getVisibility());
    }

    @Test
    public void backLeavesEditModeAndTouchClearsOnlyAfterASearch()
    {
        // clearOnTouch is read in onResume, so it is saved first and a new activity is built to
        // pick it up.
        PreferenceManager.getDefaultSharedPreferences(this.activity).edit().putBoolean("clearOnTouch", true).commit();
        this.activity = Robolectric.buildActivity(DictionaryActivityPagerAAAB.class).setup().get();
        // Back leaves edit mode without a search, so page 0 stays unloaded.
        this.type("你", KeyEvent.KEYCODE_BACK);
        assertFalse(this.activity.searchEditText.isFocused());
        assertEquals(View.GONE, this.activity.suggestionView.getVisibility());
        assertNull(this.page(0));
        // There has been no search yet, so the touch keeps the text even with clearOnTouch on.
        this.touchBox();
        assertEquals("你", this.activity.searchEditText.getText().toString());
        this.type("你", KeyEvent.KEYCODE_ENTER);
        // After a search, the first touch clears the box.
        this.touchBox();
        assertEquals("", this.activity.searchEditText.getText().toString());
    }

    @Test
    public void toolbarNavigatesTheCurrentPage()
    {
        SearchWebView page = this.activity.searchWebViews.get(0);
        this.type("一", KeyEvent.KEYCODE_ENTER);
        // A history entry is pushed by hand after each search, leaving 一 then 二, with 二 current.
        shadowOf(page).pushEntryToHistory(page.getUrl());
        this.type("二", KeyEvent.KEYCODE_ENTER);
        shadowOf(page).pushEntryToHistory(page.getUrl());
        // The button still shows what was read when 二 was searched, when the history held only 一.
        assertFalse(this.activity.backButton.isEnabled());
        // the engine reports the visit
        shadowOf(page).getWebViewClient().doUpdateVisitedHistory(page, page.getUrl(), false);
        // Reporting the visit through the page's client refreshes the buttons, and now 一 is
        // behind.
        assertTrue(this.activity.backButton.isEnabled());
        assertFalse(this.activity.forwardButton.isEnabled());
        // Tag 1 goes back on the current page, which enables forward; tag 2 goes forward again.
        this.tap("1");
        assertTrue(this.page(0).endsWith("%E4%B8%80"));
        assertTrue(this.activity.forwardButton.isEnabled());
        this.tap("2");
        assertTrue(this.page(0).endsWith("%E4%BA%8C"));
        // Tag 8 toggles the option panel. Tag 6 leaves it open, so the second tag 8 closes it.
        this.tap("8");
        assertEquals(View.VISIBLE, this.activity.optionPanel.getVisibility());
        this.tap("6");
        this.tap("8");
        assertEquals(View.GONE, this.activity.optionPanel.getVisibility());
    }

    @Test
    public void handwritingShowsTheChinesePageUntilASearch()
    {
        // Tag 3 loads this build's handwriting page and shows it in place of the results.
        this.tap("3");
        assertEquals("https://zh.dict.naver.com/#/main?handwrite=true", this.activity.handwritingWebView.getUrl());
        assertEquals(View.VISIBLE, this.activity.handwritingWebView.getVisibility());
        assertEquals(View.GONE, this.activity.contentView.getVisibility());
        // A second tap, with the page already loaded, reloads it once.
        this.tap("3");
        assertEquals(1, shadowOf(this.activity.handwritingWebView).getReloadInvocations());
        // A search hides the handwriting page again.
        this.type("你", KeyEvent.KEYCODE_ENTER);
        assertEquals(View.GONE, this.activity.handwritingWebView.getVisibility());
    }

    @Test
    public void outsidePagesOpenOnlyForThisBuild()
    {
        // Tag 4 starts nothing in this build, while tag 5 starts a VIEW intent for an outside
        // address.
        this.tap("4");
        assertNull(shadowOf(this.activity).getNextStartedActivity());
        this.tap("5");
        Intent intent = shadowOf(this.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://www.vocacoca.com/hj/ko?from=aos_cn_ko", intent.getDataString());
    }

    private PopupMenu menu()
    {
        // Tag 0 opens the popup menu, and the shadow returns the one shown last.
        this.tap("0");
        return ShadowPopupMenu.getLatestPopupMenu();
    }

    private void choose(int order)
    {
        this.click(this.menu(), order);
    }

    /**
     * Items are matched by their order value, not by index, and the menu's click listener is
     * called directly for each match.
     */
    private void click(PopupMenu popup, int order)
    {
        for(int i = 0; i < popup.getMenu().size(); i++)
        {
            MenuItem item = popup.getMenu().getItem(i);
            if(item.getOrder() == order)
            {
                shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(item);
            }
        }
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void menuOpensTheDictionaryListAndTheSettings()
    {
        // Orders 1, 2 and 3 are the dictionary list, the settings and the privacy entry.
        assertEquals(3, this.menu().getMenu().size());
        this.choose(1);
        assertEquals(SettingActivityPagerABAZ.class.getName(), shadowOf(this.activity).getNextStartedActivity().getComponent().getClassName());
        this.choose(2);
        assertEquals(MainPreferenceActivity.class.getName(), shadowOf(this.activity).getNextStartedActivity().getComponent().getClassName());
    }

    private String formError()
    {
        // Null when nothing was logged under "form error"; otherwise the first such message.
        return ShadowLog.getLogsForTag("form error").isEmpty() ? null : ShadowLog.getLogsForTag("form error").get(0).msg;
    }

    @Test
    public void privacyEntryShowsTheFormOrLogsWhyNot()
    {
        v1.l_2 formLoader = (v1.l_2) v1.c.c(this.activity).r.a_4();
        Object form = formLoader.d.get();
        // With a form loaded, the privacy entry shows a dialog and logs no form error.
        this.choose(3);
        assertTrue(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertTrue(formLoader.d.get() != form && formLoader.d.get() != null);
        assertNull(this.formError());

        // Each later case removes one precondition and expects its own message. ShadowLog.clear
        // between cases keeps formError reading the newest message.
        formLoader.d.set(null);
        this.choose(3);
        assertEquals("No privacy options form is loaded.", this.formError());

        ShadowLog.clear();
        this.activity.consentInformation.c.c.set(null);
        this.choose(3);
        assertEquals("No consent information update has been made yet.", this.formError());
        assertFalse(this.activity.consentInformation.e());
        assertTrue(this.activity.consentInformation.c.c.get() != null);

        ShadowLog.clear();
        PopupMenu popup = this.menu();
        // Setting requirement to 2 after the menu is open gives the not-required message.
        this.activity.consentInformation.requirement = 2;
        this.click(popup, 3);
        assertEquals("Privacy options form is not required.", this.formError());
    }

    @Test
    public void backTwiceExits()
    {
        // Robolectric's clock does not advance between the two calls, so the second press falls
        // inside the two-second window and finishes.
        this.activity.onBackPressed();
        assertEquals("두번 탭하여 종료", ShadowToast.getTextOfLatestToast());
        assertFalse(this.activity.isFinishing());
        this.activity.onBackPressed();
        assertTrue(this.activity.isFinishing());
    }
}
