/*
 * Holds one dictionary's code, icon name, title and base search address. It builds a search
 * address by appending the percent-encoded query.
 */
package app.dictionary;

import android.net.Uri;

/**
 * One result page: a row of the dictionary list and a page of the main screen.
 */
public final class SettingItem
{
    /** setting code */
    public final int code;

    /** icon drawable name */
    private final String iconName;

    /** title */
    private final String title;

    /** search address, followed by the encoded query */
    public final String url;

    public SettingItem(int code, String iconName, String title, String url)
    {
        this.code = code;
        this.iconName = iconName;
        this.title = title;
        this.url = url;
    }

    public String getIconName()
    {
        return this.iconName;
    }

    public String getTitle()
    {
        return this.title;
    }

    /**
     * @param query search word
     * @return this page's search address for the query
     */
    public String getSearchUrl(String query)
    {
        // Uri.encode turns the UTF-8 bytes into percent escapes, so 你好 becomes %E4%BD%A0%E5%A5%BD.
        // No separator is added, so url must already end where the query goes, for example with
        // q=.
        return this.url + Uri.encode(query);
    }
}
