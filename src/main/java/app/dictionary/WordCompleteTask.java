/*
 * Runs on a Timer thread and compares the search box text with the last text it saw. On a change,
 * it posts a load of the first result page's search address for the new text into the suggestion
 * view on the UI thread.
 */
package app.dictionary;

import com.copyharuki.a_common.DictionaryActivityPagerAAAB;

import java.util.TimerTask;

/**
 * Polled by the word complete timer: when the search box's text has changed, shows suggestions
 * for it, on the main thread.
 */
public final class WordCompleteTask extends TimerTask
{
    public final DictionaryActivityPagerAAAB activity;

    /** the text seen last */
    public String text;

    public WordCompleteTask(DictionaryActivityPagerAAAB activity, String text)
    {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run()
    {
        String text = this.activity.searchEditText.getText().toString();
        // Unchanged text skips the load, so each distinct text loads once. The constructor's text
        // sets the starting point.
        if(!text.equals(this.text))
        {
            this.text = text;
            // Suggestions always use the first page's dictionary. If searchWebViews is empty,
            // getFirst throws NoSuchElementException.
            String url = this.activity.searchWebViews.getFirst().item.getSearchUrl(text);
            this.activity.runOnUiThread(() -> this.activity.suggestionView.loadUrl(url));
        }
    }
}
