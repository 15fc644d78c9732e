/*
 * Switches the dictionary screen between typing and reading as the search field gains or loses
 * focus. On focus it shows the suggestion list, hides the content, shows the current mode's bar
 * unless bars are hidden, and starts a word-completion timer. On losing focus it stops the timer
 * and brings the content view back. The timer lives on the activity, so EditKeyListener can cancel
 * it too.
 */
package app.dictionary;

import android.app.ProgressDialog;
import android.view.View;

import com.copyharuki.a_common.DictionaryActivityPagerAAAB;

import java.util.Timer;

public final class EditFocusListener implements View.OnFocusChangeListener
{
    public final DictionaryActivityPagerAAAB activity;

    public EditFocusListener(DictionaryActivityPagerAAAB activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus)
    {
        if(hasFocus)
        {
            this.activity.suggestionView.setVisibility(View.VISIBLE);
            this.activity.contentView.setVisibility(View.GONE);
            // barHidden only blocks showing the bar; when focus is lost the bar is hidden
            // regardless.
            if(!this.activity.barHidden)
            {
                if(this.activity.primaryMode)
                {
                    if(this.activity.primaryBar != null)
                    {
                        this.activity.primaryBar.setVisibility(View.VISIBLE);
                    }
                }
                else
                {
                    if(this.activity.secondaryBar != null)
                    {
                        this.activity.secondaryBar.setVisibility(View.VISIBLE);
                    }
                }
            }
            // The dialog appears only when a database name is set and no dataLoader exists yet.
            // With this config's null name, it is never shown.
            if ((((AppConfig)this.activity.configHolder.value).getDatabaseName() != null) && (this.activity.dataLoader == null))
            {
                this.activity.progressDialog = new ProgressDialog(this.activity, 0);
                this.activity.progressDialog.setMessage(((AppConfig)this.activity.configHolder.value).getDownloadMessage()); this.activity.progressDialog.show();
            }
            // The null check stops repeated focus events from starting a second timer.
            if(this.activity.wordCompleteTimer == null)
            {
                // A daemon timer, so its thread does not keep the process alive. Its name includes
                // the text present when focus arrived.
                this.activity.wordCompleteTimer = new Timer("WordComplete" + this.activity.searchEditText.getText().toString(), true);
                WordCompleteTask tt = new WordCompleteTask(this.activity, this.activity.searchEditText.getText().toString());
                // Runs the task at once and then every 150 ms, until losing focus, Enter or Back
                // cancels the timer.
                this.activity.wordCompleteTimer.schedule(tt, 0L, 150L);
            }
        }
        else
        {
            if(this.activity.wordCompleteTimer != null)
            {
                this.activity.wordCompleteTimer.cancel();
                // Set to null after cancel because a cancelled Timer cannot schedule again; the
                // next focus must create a new one.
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
    }
}
