/*
 * Turns the setting items into list rows, each with an icon, a title and an info button. getView
 * inflates setting_item_layout and picks a drawable by name, looked up in the setting activity's
 * package. It tags the info button with the row position before attaching an
 * ItemButtonClickListener. The context must be an Activity, because it is cast to one to get the
 * inflater.
 */
package app.dictionary;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.copyharuki.a_common.SettingActivityPagerABAZ;
import com.copyharuki.chinesekoreandictionaries.R;

import java.util.LinkedList;

/**
 * adapter connect ListView item and SettingActivity.
 */
public final class SettingItemAdapter extends ArrayAdapter
{
    /** SettingActivityPagerABAZ reference*/
    public final SettingActivityPagerABAZ settingActivity;

    /** context */
    public final Context context;

    /**
     * Param constructor
     *
     * @param activity SettingActivityPagerABAZ reference
     * @param context context
     * @param items LinkedList<SettingItem> item
     */
    public SettingItemAdapter(SettingActivityPagerABAZ activity, Context context, LinkedList<SettingItem> items)
    {
        // setting_item_layout is passed to the superclass as the row layout, but getView inflates
        // the row itself.
        super(context, R.layout.setting_item_layout, items);
        this.settingActivity = activity;
        this.context = context;
    }

    /**
     * draw item's view
     *
     * @param Position position in list
     * @param ConvertView convertView
     * @param Parent parent ViewGroup
     *
     * @return View set view
     */
    @Override
    public final View getView(int Position, View ConvertView, ViewGroup Parent)
    {
        // Inflates a new row with a null parent on every call; the cast throws unless the context
        // is an Activity.
        View view = ((Activity)this.context).getLayoutInflater().inflate(R.layout.setting_item_layout, null);
        SettingItem item = (SettingItem)this.getItem(Position);
        ImageView ivSettingItem = view.findViewById(R.id.ivSettingItem);
        Resources resource = this.settingActivity.getResources();

        String drawableId;
        // these setting codes share the "naversetting" icon
        switch(item.code)
        {
            case 111311:
            case 111312:
            case 113120:
            case 121311:
            case 121312:
            case 131111:
            case 131112:
            case 131211:
            case 131212:
            case 131311:
            case 131314:
            case 131315:
            case 131321:
            case 131411:
            case 131412:
            case 131511:
            case 131512:
            case 131811:
            case 131812:
            case 131911:
            case 131912:
            case 132111:
            case 132112:
            case 132311:
            case 132312:
            case 132313:
            case 132314:
            case 132411:
            case 133111:
            case 133112:
            case 141311:
            case 141312:
            case 151311:
            case 151312:
            case 181311:
            case 181312:
            case 191311:
            case 191312:
            case 211311:
            case 211312:
            case 231311:
            case 231312:
            case 231313:
            case 231314:
            case 241311:
            case 311120:
            case 311311:
            case 311312:
                drawableId = "naversetting";
                break;
            // Codes not listed above use the item's own icon name. AppConfig's 131311 matches a
            // case and gets "naversetting"; 131611 falls through to here.
            default:
                drawableId = item.getIconName();
                break;
        }

        // getIdentifier finds the drawable by name at runtime in the setting activity's package,
        // and returns 0 when no drawable has that name.
        int resourceId = resource.getIdentifier(drawableId, "drawable", this.settingActivity.getPackageName());
        ivSettingItem.setImageResource(resourceId);

        TextView settingItemTitle = view.findViewById(R.id.tvSettingItemTitle);
        settingItemTitle.setText(item.getTitle());

        ImageButton infoButton = view.findViewById(R.id.ibSettingItemInfo);
        // The row position is stored on the button as its tag. Each row gets a new
        // ItemButtonClickListener built from this adapter and 1.
        infoButton.setTag(new Integer(Position));
        ItemButtonClickListener buttonClickListener = new ItemButtonClickListener(this, 1);
        infoButton.setOnClickListener(buttonClickListener);
        return view;
    }

}
