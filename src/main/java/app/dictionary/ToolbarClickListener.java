/*
 * Runs one toolbar action on the dictionary activity, chosen by the actionId given at
 * construction. Actions 1, 2 and 6 act on the current pager page's result web view and then
 * refresh the navigation buttons. Action 3 loads or reloads the handwriting page and shows it in
 * place of the content. Actions 4 and 5 open web pages through ACTION_VIEW intents, and 0 builds
 * the menu handled by MenuItemClickListener. Action 7 searches the typed text only in debug mode,
 * and any other id toggles the option panel.
 */
package app.dictionary;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupMenu;

import com.copyharuki.a_common.DictionaryActivityPagerAAAB;
import com.copyharuki.a_common.SearchWebView;

import java.util.LinkedList;
import java.util.Objects;

public final class ToolbarClickListener implements View.OnClickListener
{
    public final DictionaryActivityPagerAAAB activity;
    /**
     * Each listener serves one action; this number selects the case in onClick.
     */
    public final int actionId;

    public ToolbarClickListener(DictionaryActivityPagerAAAB activity, int actionId)
    {
        super();
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        switch(this.actionId)
        {
            case 6:
            {
                // The pager position is mapped onto the web view list by modulo: position 5 with 2
                // views picks index 1. An empty list throws ArithmeticException.
                SearchWebView lastSearchResultView = this.activity.searchWebViews.get(this.activity.viewPager.getCurrentItem() % this.activity.searchWebViews.size());

                // 현재 result page 에서 보이는 부분보다 위쪽으로 스크롤 한다
                lastSearchResultView.pageUp(true);
                this.activity.updateNavigationButtons();
            }
            break;

            case 1:
            {
                LinkedList<SearchWebView> histories = this.activity.searchWebViews;
                // Same modulo mapping as action 6, so Back acts on the web view of the page the
                // pager shows.
                int currentIndex = this.activity.viewPager.getCurrentItem() % histories.size();
                SearchWebView lastSearchResultView = histories.get(currentIndex);

                lastSearchResultView.goBack();
                this.activity.updateNavigationButtons();
            }
            break;

            case 2:
            {
                LinkedList<SearchWebView> histories = this.activity.searchWebViews;
                // Forward uses the same mapping, so back and forward always act on the same web
                // view for a given pager page.
                int currentIndex = this.activity.viewPager.getCurrentItem() % histories.size();
                SearchWebView lastSearchResultView = histories.get(currentIndex);

                lastSearchResultView.goForward();
                this.activity.updateNavigationButtons();
            }
            break;

            case 3:
            {
                String url = "";
                // HandwritingType turns the configured language into the case number below. Cases
                // 1, 2 and 3 load the hanja, Japanese and Chinese handwriting pages. Any other
                // result loads nothing, but the web view is still shown below.
                int type = HandwritingType.fromLanguage(((AppConfig) this.activity.configHolder.value).getHandwritingLanguage());
                switch(type)
                {
                    case 1:
                    {
                        // getUrl returns null before any page has loaded, and requireNonNull then
                        // throws NullPointerException.
                        url = this.activity.handwritingWebView.getUrl();
                        Objects.requireNonNull(url);
                        // Any other page is replaced by the handwriting page; if it is already
                        // showing, it is reloaded. The other two cases follow the same rule.
                        if(!url.contains("https://hanja.dict.naver.com/#/main?handwrite=true"))
                        {
                            this.activity.handwritingWebView.loadUrl("https://hanja.dict.naver.com/#/main?handwrite=true");
                        }
                        else
                        {
                            this.activity.handwritingWebView.reload();
                        }
                    }
                    break;
                    case 2:
                    {
                        url = this.activity.handwritingWebView.getUrl();
                        Objects.requireNonNull(url);
                        if(!url.contains("https://ja.dict.naver.com/#/main?handwrite=true"))
                        {
                            this.activity.handwritingWebView.loadUrl("https://ja.dict.naver.com/#/main?handwrite=true");
                        }
                        else
                        {
                            this.activity.handwritingWebView.reload();
                        }
                    }
                    break;
                    case 3:
                    {
                        url = this.activity.handwritingWebView.getUrl();
                        Objects.requireNonNull(url);

                        if(!url.contains("https://zh.dict.naver.com/#/main?handwrite=true"))
                        {
                            this.activity.handwritingWebView.loadUrl("https://zh.dict.naver.com/#/main?handwrite=true");
                        }
                        else
                        {
                            this.activity.handwritingWebView.reload();
                        }
                    }
                    break;
                }

                // Hides the keyboard and unfocuses the field the same way EditKeyListener handles
                // Back.
                InputMethodManager imm = (InputMethodManager)this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(this.activity.searchEditText.getWindowToken(), 0);
                this.activity.searchEditText.setFocusable(false);
                this.activity.searchEditText.setFocusableInTouchMode(true);

                // The option panel and content are hidden, so the handwriting view is the only one
                // of the three left visible.
                this.activity.optionPanel.setVisibility(View.GONE);
                this.activity.contentView.setVisibility(View.GONE);
                this.activity.handwritingWebView.setVisibility(View.VISIBLE);
            }
            break;

            // default sits mid-switch, but Java still matches cases 4, 5, 0 and 7 below it. Only
            // unlisted ids, such as 8, land here and toggle the option panel.
            default:
            {
                if(this.activity.optionPanel.getVisibility() == View.VISIBLE)
                {
                    this.activity.optionPanel.setVisibility(View.GONE);
                }
                else
                {
                    this.activity.optionPanel.setVisibility(View.VISIBLE);
                }
                this.activity.updateNavigationButtons();
            }
            break;

            case 4:
            {
                Intent intent;
                // Only EN_KO and KO_KO have a page; this config's CN_KO returns without starting
                // any activity.
                if(((AppConfig)this.activity.configHolder.value).getDictionaryType() == DictionaryType.DICTIONARY_EN_KO)
                {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.vocacoca.com/en/ko"));
                }
                else if(((AppConfig)this.activity.configHolder.value).getDictionaryType() == DictionaryType.DICTIONARY_KO_KO)
                {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.vocacoca.com/hj/ko"));
                }
                else
                {
                    return;
                }
                this.activity.startActivity(intent);
            }
            break;

            case 5:
            {
                String from;
                DictionaryType dictionaryType = ((AppConfig)this.activity.configHolder.value).getDictionaryType();

                // the numbers are ordinals of DictionaryType
                switch (dictionaryType.ordinal())
                {
                    case 7:
                    {
                        from = "aos_cn_ko";
                    }
                    break;
                    case 37:
                    {
                        from = "aos_hj_ko";
                    }
                    break;
                    case 47:
                    {
                        from = "aos_ja_ko";
                    }
                    break;
                    // Ordinals not listed give an empty from, so the URL ends in "from=" with no
                    // value.
                    default:
                    {
                        from = "";
                    }
                    break;
                }

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.vocacoca.com/hj/ko?from=".concat(from)));
                this.activity.startActivity(intent);
            }
            break;

            case 0:
            {
                PopupMenu popup = new PopupMenu(this.activity.getApplicationContext(), v);
                // All items share id 0 and differ only by order (1, 2 and 3), which
                // MenuItemClickListener reads with getOrder.
                popup.getMenu().add(Menu.NONE, 0, 1, ((AppConfig)this.activity.configHolder.value).getDictionaryTitle());
                popup.getMenu().add(Menu.NONE, 0, 2, ((AppConfig)this.activity.configHolder.value).getSettingsTitle());
                // The privacy item is added only in primary mode when consentInformation.b()
                // returns 3; otherwise the menu has two items.
                if (this.activity.primaryMode && this.activity.consentInformation.b() == 3)
                {
                    popup.getMenu()
                            .add(Menu.NONE, 0, 3, ((AppConfig)this.activity.configHolder.value).getPrivacyTitle());
                }
                popup.setOnMenuItemClickListener(new MenuItemClickListener(this.activity));
                popup.show();
            }
            break;

            case 7:
            {
                // isDebugMode is false in this config, so this action does nothing; when true, it
                // searches the field's current text directly.
                if(((AppConfig)this.activity.configHolder.value).isDebugMode())
                {
                    String query = this.activity.searchEditText.getText().toString();
                    this.activity.search(query);
                    this.activity.updateNavigationButtons();
                }
            }
        }
    }
}
