/*
 * Base activity that renders a string resource as a styled HTML page in a WebView. onCreate
 * applies the theme, inflates html_display and sets the title from getTitleResId. It then wraps
 * the output of buildHtmlPage in a fixed HTML shell with inline CSS. buildHtmlPage takes the
 * getContentResId string and passes it through the overridable formatHtml, which swaps
 * placeholders and fills format arguments. Subclasses supply both resource ids and may extend
 * formatHtml, calling super at the end.
 */
package com.dratatia.remotecontrol.activity;

import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.webkit.WebView;

import com.dratatia.remotecontrol.common.BTBConnectionActivity;
import com.dratatia.remotecontrol.common.ThemeHelper;
import com.dratatia.vanillaremote.R;

public abstract class AbstractHtmlDisplayActivity extends BTBConnectionActivity {

    protected abstract int getContentResId();

    public abstract int getTitleResId();

    private String buildHtmlPage(Resources appResource) {
 
       String retVal = appResource.getString(getContentResId());
        
        try {
			// If the package lookup fails, the stack trace is printed and the raw string is
			// returned, so the page still shows its [--...--] markers and format specifiers
			// unreplaced.
			retVal = formatHtml(appResource, retVal);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
        return retVal;
    }
    
    public String formatHtml(Resources appResource, String html) throws PackageManager.NameNotFoundException {
		// The content itself is the format pattern. After the marker replacements, %1$s receives
		// the app's versionName and %2$s a centred button whose label is about_link_title and
		// whose href is about_link. Content that uses neither simply ignores the extra arguments,
		// but an unescaped '%' makes String.format throw.
		return String.format(
        		html
                .replace("[--UDIGTIN--]", getString(R.string.udi_gtin))
                .replace("[--CVRNO--]", getString(R.string.cvrno))
                .replace("[--VERSION--]", getPackageManager().getPackageInfo(getPackageName(), 0).versionName),
                getPackageManager().getPackageInfo(getPackageName(), 0).versionName,
        String.format("<div align=\"center\"><form><a class='btn' href=\"%2$s\"/>%1$s</a></form></div>", 
				getString(R.string.about_link_title), 
				getString(R.string.about_link))
                );
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeHelper.applyTheme(this);

        setContentView(R.layout.html_display);

        WebView text = (WebView)findViewById(R.id.html_display_text);
        setTitle(getTitleResId());

        // The built page is passed as the argument for %1$s, not as the pattern, so any '%' left
        // in it is not interpreted a second time here.
        String htmlPage = String.format("<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\"/> "
                + "<style type=\"text/css\"> "
                + "body { font-family: sans-serif; font-size: 12px; color: black; background-color: transparent} "
                + "a { color: black; } "
                + "ol { -webkit-padding-start: 10px; } "
                + "a.btn { display:block; width: 264px; font-family: sans-serif; font-size: 16px; text-decoration:none; color: #ffffff; padding: 6px 15px;  background: -webkit-gradient(linear, left top, left bottom, from(#696969), to(#373737)); -webkit-border-radius: 6px; border: 1px solid #7d7d7d; -moz-box-shadow: 0px 1px 3px rgba(000,000,000,0.5), inset 0px 0px 2px rgba(255,255,255,1); -webkit-box-shadow: 0px 1px 3px rgba(000,000,000,0.5), inset 0px 0px 2px rgba(255,255,255,1); } "
                + "</style> </head> <body> %1$s </body> </html>", buildHtmlPage(getResources()));

        // With the asset base URL, relative references in the page load from the app's assets
        // folder. The history URL is null.
        text.loadDataWithBaseURL("file:///android_asset/", htmlPage, "text/html", "utf-8", null);

    }

}
