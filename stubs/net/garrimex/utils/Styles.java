package net.garrimex.utils;

import android.text.Html;

// Stand-in for the GarriMex support SDK's text-style helper, which no registry serves: an FAQ's HTML content as plain text.
public final class Styles {
    private Styles() {
    }

    public static String getNoTemplateFaqContent(String content) {
        if (content == null) {
            return "";
        }
        return Html.fromHtml(content).toString().trim();
    }
}
