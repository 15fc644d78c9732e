/*
 * Handles key presses in the search field. Enter on key-down hides the keyboard, stops word
 * completion, replaces the suggestion list with the content view, hides the current mode's bar and
 * submits the search. Back while the field has focus does the same clean-up without searching and
 * also drops focus. Those keys return true and are consumed; any other key returns false so normal
 * handling continues.
 */
package app.dictionary;

import android.content.Context;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.copyharuki.a_common.DictionaryActivityPagerAAAB;

public final class EditKeyListener implements View.OnKeyListener
{
    public final DictionaryActivityPagerAAAB activity;

    public EditKeyListener(DictionaryActivityPagerAAAB activity)
    {
        this.activity = activity;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event)
    {
        boolean keyPressHandled = true;

        // Only ACTION_DOWN is accepted, so one Enter press does not submit a second time on its up
        // event.
        if((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER))
        {
            // Hide the soft keyboard manually
            InputMethodManager imm = (InputMethodManager)this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

            if(this.activity.wordCompleteTimer != null)
            {
                this.activity.wordCompleteTimer.cancel();
                this.activity.wordCompleteTimer = null;
            }

            this.activity.suggestionView.setVisibility(View.GONE);
            this.activity.contentView.setVisibility(View.VISIBLE);

            if(this.activity.primaryMode)
            {
                if(this.activity.primaryBar != null)
                {
                    this.activity.primaryBar.setVisibility(View.GONE);
                }
            }
            else
            {
                if(this.activity.secondaryBar != null)
                {
                    this.activity.secondaryBar.setVisibility(View.GONE);
                }
            }

            // Called last, after the timer is cancelled and the suggestion list is hidden.
            this.activity.submitSearch();
        }
        else if(v.isFocused() && keyCode == KeyEvent.KEYCODE_BACK)
        {
            // This branch does not check the action, so both the down and up events of Back reach
            // it and are consumed.
            Log.d("my", "pressed Back key 1");
            // Hide the soft keyboard manually
            InputMethodManager imm = (InputMethodManager)this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

            // setFocusable(false) takes focus off the field; focusable-in-touch-mode is then
            // restored so a later tap through EditTouchListener can focus it again.
            this.activity.searchEditText.setFocusable(false);
            this.activity.searchEditText.setFocusableInTouchMode(true);

            if(this.activity.wordCompleteTimer != null)
            {
                this.activity.wordCompleteTimer.cancel();
                this.activity.wordCompleteTimer = null;
            }

            this.activity.suggestionView.setVisibility(View.GONE);
            this.activity.contentView.setVisibility(View.VISIBLE);

            if(this.activity.primaryMode)
            {
                if(this.activity.primaryBar != null)
                {
                    this.activity.primaryBar.setVisibility(View.GONE);
                }
            }
            else
            {
                if(this.activity.secondaryBar != null)
                {
                    this.activity.secondaryBar.setVisibility(View.GONE);
                }
            }
        }
        else
        {
            // Back without focus, and every other key, returns false so the field or activity
            // handles it.
            if(keyCode == KeyEvent.KEYCODE_BACK)
            {
                Log.d("my", "pressed Back key 2");
            }
            keyPressHandled = false;
        }

        return keyPressHandled;
    }
}
