/*
 * Turns the text typed in the EditText into a page opened in a new browser window. Web addresses
 * open directly, and any other text becomes a Google search.
 */
package com.ellebex.videodownloaderapp;

import android.net.Uri;
import android.util.Patterns;
import android.widget.EditText;

public class WebConnect {

    private EditText textBox;
    private MainActivity activity;

    public WebConnect(EditText textBox, MainActivity activity){
        this.textBox = textBox;
        this.activity = activity;
    }

    public void connect() {

        String text = textBox.getText().toString();
        String url;

        // Patterns.WEB_URL also matches bare host names such as example.com, which have no scheme.
        if (Patterns.WEB_URL.matcher(text).matches()) {

            url = text;

            // if url doesn't contain http add it
            if(!url.startsWith("http"))
                url = "http://" + url;

            activity.getBrowserManager().newWindow(url);

        } else {

            // encode the search text for the query
            url = "https://google.com/search?q=" + Uri.encode(text);

            activity.getBrowserManager().newWindow(url);

        }

    }
}
