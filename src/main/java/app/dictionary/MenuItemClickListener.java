/*
 * Acts on the popup menu built by ToolbarClickListener action 0. All its items share id 0, so they
 * are told apart by order. Order 1 opens a list screen, order 2 opens MainPreferenceActivity, and
 * order 3 runs the privacy-options flow. Every path returns false.
 */
package app.dictionary;

import android.content.Intent;
import android.util.Log;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.copyharuki.a_common.DictionaryActivityPagerAAAB;
import com.copyharuki.a_common.MainPreferenceActivity;
import com.copyharuki.a_common.SettingActivityPagerABAZ;

import v1.O_2;

public final class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener
{
    public final DictionaryActivityPagerAAAB activity;

    public MenuItemClickListener(DictionaryActivityPagerAAAB activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item)
    {
        Intent i = null;

        // Only database version 2 picks BaseActivity; this config's version 3 opens
        // SettingActivityPagerABAZ.
        if(1 == item.getOrder())
        {
            if(2 == ((AppConfig)this.activity.configHolder.value).getDatabaseVersion())
            {
                i = new Intent(this.activity, BaseActivity.class);
            }
            else
            {
                i = new Intent(this.activity, SettingActivityPagerABAZ.class);
            }
            activity.startActivity(i);
        }
        else if(2 == item.getOrder())
        {
            i = new Intent(this.activity, MainPreferenceActivity.class);
            activity.startActivity(i);
        }
        else if (3 == item.getOrder()) {
            // privacy options menu item
            FormErrorListener loadListener = new FormErrorListener();

            DictionaryActivityPagerAAAB context = this.activity;

            v1.l_2 formLoader = (v1.l_2) v1.c.c(context).r.a_4();
            v1.x_2.a();
            O_2 consentInformation = (O_2) v1.c.c(context).t.a_4();

            // Each exit path posts a v1.k_2 built from loadListener and its own number (0, 1, 2 or
            // 3) to v1.x_2.a.
            if (consentInformation == null) {
                v1.x_2.a.post(new v1.k_2(loadListener, 0));
                return false;
            }

            // This branch runs when consentInformation.c.c holds a value or b() returns 2. The b()
            // == 2 test comes first inside it and exits with 2 before the form is looked up.
            if (consentInformation.c.c.get() != null || consentInformation.b() == 2) {
                if (consentInformation.b() == 2) {
                    v1.x_2.a.post(new v1.k_2(loadListener, 2));
                    return false;
                }

                v1.j_2 consentForm = (v1.j_2) formLoader.d.get();

                if (consentForm == null) {
                    v1.x_2.a.post(new v1.k_2(loadListener, 3));
                    return false;
                }

                // The form first receives the activity and the listener; then the loader's b
                // executor runs a q0.f task built from the loader and 4.
                consentForm.a(context, loadListener);

                q0.f loadTask = new q0.f(formLoader, 4);
                formLoader.b.execute(loadTask);
                return false;
            }

            // 1 is posted before the retry is considered, so it is posted whether or not a retry
            // starts.
            v1.x_2.a.post(new v1.k_2(loadListener, 1));
            if (consentInformation.d()) {
                boolean retryInProgress;
                // g is read while holding e's lock. A retry starts only when d() returned true and
                // g is false.
                synchronized (consentInformation.e) {
                    retryInProgress = consentInformation.g;
                }
                if (!retryInProgress) {
                    consentInformation.c(true);
                    U1.e_2 requestParameters = consentInformation.h;
                    ValueHolder successListener = new ValueHolder(consentInformation, 25);
                    r0.k_2 failureListener = new r0.k_2(consentInformation, 4);
                    v1.c component = consentInformation.b;
                    A0.p_2 retryTask = new A0.p_2(component, context, requestParameters, successListener, failureListener, 4, false);
                    component.p.execute(retryTask);
                    return false;
                }
            }
            // Reached when d() is false or g was already set; the log shows d() and e().
            Log.w("UserMessagingPlatform",
                    "Retry request is not executed. consentInfoUpdateHasBeenCalled=" + consentInformation.d()
                    + ", retryRequestIsInProgress=" + consentInformation.e());
        }
        return false;
    }
}
