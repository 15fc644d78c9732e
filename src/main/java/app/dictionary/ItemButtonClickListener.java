/*
 * Handles a tap on a dictionary row's info button. It looks up the row's SettingItem through the
 * adapter and shows the item's title and search address in a dialog.
 */
package app.dictionary;

import android.app.AlertDialog;
import android.view.View;

/**
 * Listener of a dictionary row's info button: action 1 shows the row's title and address.
 */
public final class ItemButtonClickListener implements View.OnClickListener
{
    public final SettingItemAdapter adapter;
    public final int action;

    public ItemButtonClickListener(SettingItemAdapter adapter, int action)
    {
        this.adapter = adapter;
        this.action = action;
    }

    @Override
    public void onClick(View v)
    {
        // Any other action value makes the tap do nothing.
        if(this.action == 1)
        {
            // The button's tag must hold the row position as an Integer, or the cast fails.
            SettingItem item = (SettingItem) this.adapter.getItem((Integer) v.getTag());
            // The list activity is the dialog's context. The OK button has no listener, so it only
            // dismisses the dialog.
            new AlertDialog.Builder(this.adapter.settingActivity)
                    .setTitle(item.getTitle())
                    .setMessage(item.url)
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        }
    }
}
