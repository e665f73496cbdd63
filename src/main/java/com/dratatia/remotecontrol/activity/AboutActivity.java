/*
 * Builds the about page's HTML from the about_content string plus up to three legal sections, then
 * hands it to the base class for placeholder substitution and formatting. The three sections are
 * the directive/CE block, the FDA block and the CA block. Each is appended only when its title
 * string is non-empty, so a build whose resources leave a title empty shows no trace of that
 * section. The base class calls formatHtml while building the page for its WebView, and onRefresh
 * does nothing.
 */
package com.dratatia.remotecontrol.activity;

import android.content.pm.PackageManager;
import android.content.res.Resources;

import com.dratatia.vanillaremote.R;

public class AboutActivity extends AbstractHtmlDisplayActivity {

    @Override
    protected final int getContentResId() {
        return R.string.about_content;
    }

    @Override
    public final String formatHtml(Resources appResource, String html) throws PackageManager.NameNotFoundException {
        // Read once because the same text is both the section heading and the emptiness test
        // further down.
        String legalDirectiveText = appResource.getString(R.string.legal_directive);
        
        String legalDirectiveHtml = "<div style=\"margin-top:1em\"><div style=\"font-weight:bold\">" + legalDirectiveText + "</div>"
                                +"    <div>" + appResource.getString(R.string.legal_company_name) + "</div>"
                                +"<div>" + appResource.getString(R.string.legal_company_address1) + "</div>"
                                +"<div>" + appResource.getString(R.string.legal_company_address2) + "</div>"
                                +"<div>" + appResource.getString(R.string.legal_company_zip_city) + "</div>"
                                +"<div>" + appResource.getString(R.string.legal_company_county) + "</div>"
                                +"<div>" + appResource.getString(R.string.legal_company_cvr) + " [--CVRNO--]</div>"
                                +"</div>"
                                +"<div style=\"text-align:center; margin-top:1em\"><img src=\"ce-logo.png\" width=\"35px\" height=\"auto\"><div>" + appResource.getString(R.string.legal_company_ce_number) + "</div></div>"
                                + "<div style=\"margin-top:1em\"><div><span style=\"font-weight: bold\">" + appResource.getString(R.string.legal_app_gtin) + "</span> [--UDIGTIN--]</div>"
                                + "<div>" + appResource.getString(R.string.legal_app_name) + " " + appResource.getString(R.string.legal_app_version) + " [--VERSION--]</div></div>";

        String legalFDAHtml = "<div style=\"margin-top:1em\"><div style=\"font-weight:bold\">" + appResource.getString(R.string.legal_fda_title) + "</div>"
                +"<div>" + appResource.getString(R.string.legal_fda_company) + "</div>"
                +"<div>" + appResource.getString(R.string.legal_fda_address1) + "</div>"
                +"<div>" + appResource.getString(R.string.legal_fda_address2) + "</div>"
				+"<div>" + appResource.getString(R.string.legal_fda_city_zip) + "</div>"
				+"<div>" + appResource.getString(R.string.legal_fda_country) + "</div></div>";
        
        String legalCAHtml = "<div style=\"margin-top:1em\"><div style=\"font-weight:bold\">" + appResource.getString(R.string.legal_ca_title) + "</div>"
                                +"    <div>" + appResource.getString(R.string.legal_ca_company) + "</div>"
                                +"<div>" + appResource.getString(R.string.legal_ca_address1) + "</div>"
                                +"<div>" + appResource.getString(R.string.legal_ca_address2) + "</div>"
                                +"<div>" + appResource.getString(R.string.legal_ca_city_zip) + "</div>"
                                +"<div>" + appResource.getString(R.string.legal_ca_country) + "</div>"
                                +"</div>";
        // Example: if legal_directive is an empty string, the whole first block is skipped,
        // including the CE logo, the GTIN line and the version line.
        if (legalDirectiveText.length() > 0) {
            html += legalDirectiveHtml;
        }
        // The FDA title is fetched again here rather than cached; an empty value leaves the FDA
        // block out.
        if (appResource.getString(R.string.legal_fda_title).length() > 0) {
            html += legalFDAHtml;
        }
        if (appResource.getString(R.string.legal_ca_title).length() > 0) {
            html += legalCAHtml;
        }
        // Everything appended above becomes part of the String.format pattern in the base class. A
        // '%' in any of these resource strings is therefore read as a format specifier.
        return super.formatHtml(appResource, html);
    }

    @Override
    public final void onRefresh() {
    	// OK, do nothing.
    }

    @Override
    public final int getTitleResId() {
        return R.string.about;
    }
}
