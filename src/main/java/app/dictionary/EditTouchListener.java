/*
 * On each touch of the search field, clears its text once when clearOnTouch is set, using
 * editTextCleared as a one-time flag. It then makes the field focusable and requests focus.
 * Returning false lets the field handle the touch normally.
 */
package app.dictionary;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.copyharuki.a_common.DictionaryActivityPagerAAAB;

public final class EditTouchListener implements View.OnTouchListener
{
    public final DictionaryActivityPagerAAAB activity;

    public EditTouchListener(DictionaryActivityPagerAAAB activity)
    {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent me)
    {
        if(this.activity.clearOnTouch)
        {
            if(!this.activity.editTextCleared)
            {
                this.activity.searchEditText.setText("");
                this.activity.editTextCleared = true;
                Log.d("dictapp_EditText", "Clear EditText");
            }
        }

        this.activity.searchEditText.setFocusable(true);
        this.activity.searchEditText.requestFocus();

        return false;
    }
}
