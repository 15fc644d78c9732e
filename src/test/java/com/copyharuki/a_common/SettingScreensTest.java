/*
 * Checks the dictionary list rows against the SettingItems. It also checks that ticking both
 * settings changes how the main screen's box behaves once the screen resumes.
 */
package com.copyharuki.a_common;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.copyharuki.chinesekoreandictionaries.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The dictionary list and the settings, as the main screen reads them.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingScreensTest
{
    @Test
    public void listShowsEachPageWithItsIconTitleAndInfo()
    {
        SettingActivityPagerABAZ activity = Robolectric.buildActivity(SettingActivityPagerABAZ.class).setup().get();
        // The list is set as the content view in code, so it is the first child of
        // android.R.id.content.
        ListView list = (ListView) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Icon names expected for the first two rows, in config order. Each is compared by
        // drawable resource id.
        String[] icons = {"naversetting", "daumsetting"};
        for(int i = 0; i < icons.length; i++)
        {
            View row = list.getAdapter().getView(i, null, list);
            ImageView icon = row.findViewById(R.id.ivSettingItem);
            // getIdentifier gives 0 for a missing name, which fails to match the created drawable.
            assertEquals(activity.getResources().getIdentifier(icons[i], "drawable", activity.getPackageName()),
                    shadowOf(icon.getDrawable()).getCreatedFromResId());
            // The info button's dialog must carry the row's title, with an https search address as
            // its message.
            row.findViewById(R.id.ibSettingItemInfo).performClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(((TextView) row.findViewById(R.id.tvSettingItemTitle)).getText(), shadowOf(dialog).getTitle());
            assertTrue(shadowOf(dialog).getMessage().toString().startsWith("https://"));
        }
    }

    @Test
    public void tickedSettingsClearTheBoxAndKeepTheBarHidden()
    {
        // The main screen is resumed before the settings are ticked, so only the pause and resume
        // below can bring the new values in.
        ActivityController<DictionaryActivityPagerAAAB> main = Robolectric.buildActivity(DictionaryActivityPagerAAAB.class).setup();
        MainPreferenceActivity settings = Robolectric.buildActivity(MainPreferenceActivity.class).setup().get();
        ListView list = settings.getListView();
        for(int i = 0; i < 2; i++)
        {
            // Clicking the first two rows ticks both boxes, which saves clearOnTouch and barHidden
            // as true.
            list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
        }
        main.pause().resume();
        DictionaryActivityPagerAAAB activity = main.get();
        activity.searchEditText.setText("你");
        // search is called directly so editTextCleared turns false without an Enter key.
        activity.search("你");
        // After a search, the touch clears the box because of clearOnTouch. Because of barHidden,
        // the suggestions show while the primary bar stays gone.
        activity.searchEditText.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(getMainLooper()).idle();
        assertEquals("", activity.searchEditText.getText().toString());
        assertEquals(View.VISIBLE, activity.suggestionView.getVisibility());
        assertEquals(View.GONE, activity.primaryBar.getVisibility());
    }
}
