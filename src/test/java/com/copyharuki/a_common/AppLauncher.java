/*
 * Runs the main screen under Robolectric as a manual tool; it asserts nothing and prints a tree of
 * the visible views. With a query property, it touches the box, sets the text and sends Enter, so
 * the same listeners run as for a user. It then drains the main looper so posted work has finished
 * before printing.
 */
package com.copyharuki.a_common;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app in Robolectric (mvn -q test -Dtest=AppLauncher [-Dquery=word]): with a word, taps
 * the search box, types it and presses Enter, then prints the views the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher
{
    @Test
    public void start()
    {
        // Sends android.util.Log output to stdout so the app's logs appear next to the printed
        // tree.
        ShadowLog.stream = System.out;
        DictionaryActivityPagerAAAB activity = Robolectric.buildActivity(DictionaryActivityPagerAAAB.class).setup().get();
        String query = System.getProperty("query");
        if(query != null)
        {
            long now = SystemClock.uptimeMillis();
            // The touch comes first so the box's touch listener runs before the text is set, as it
            // would for a user.
            activity.searchEditText.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
            activity.searchEditText.setText(query);
            // Only a key down is sent, with no matching up event.
            activity.searchEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        }
        // Runs everything queued on the main looper, such as runOnUiThread and posted callbacks,
        // before printing.
        shadowOf(getMainLooper()).idle();
        print(activity.getWindow().getDecorView(), "");
    }

    /** Prints a view and its shown children, with their text or address. */
    private static void print(View view, String indent)
    {
        // Hidden and gone views are skipped together with all their children.
        if(view.getVisibility() != View.VISIBLE)
        {
            return;
        }
        String line = indent + view.getClass().getSimpleName();
        // A view with no id has View.NO_ID, which is -1, and is printed without a name.
        if(view.getId() > 0)
        {
            line += " #" + view.getResources().getResourceEntryName(view.getId());
        }
        if(view instanceof TextView)
        {
            TextView textView = (TextView) view;
            // An empty text view prints its hint instead, so the untouched box shows its hint.
            // Disabled views, such as the back button before any history, are marked.
            line += " \"" + (textView.length() > 0 ? textView.getText() : textView.getHint()) + "\"" + (view.isEnabled() ? "" : " (disabled)");
        }
        if(view instanceof WebView)
        {
            // getUrl is null for a WebView that has loaded nothing, and it prints as null.
            line += " " + ((WebView) view).getUrl();
        }
        System.out.println(line);
        // A WebView is a ViewGroup, but its children are not walked.
        if(view instanceof ViewGroup && !(view instanceof WebView))
        {
            for(int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
            {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
