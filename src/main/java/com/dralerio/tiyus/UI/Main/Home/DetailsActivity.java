/*
 * The screen is built entirely from its starting intent: the header takes the title extra, the web
 * view loads only a url extra that is present, and the back arrow finishes the screen through the
 * base class's onClick hookup.
 */
package com.dralerio.tiyus.UI.Main.Home;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dralerio.sports.R;
import com.dralerio.tiyus.UI.Basic.BasicActivity;

/**
 * Detail screen: the "title" extra in the header and, when given, the page at the "url" extra.
 */
public class DetailsActivity extends BasicActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        // Pads the content below the status bar, which is made transparent.
        setBarHeight();
        findViewById(R.id.iv_back).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        String url = getIntent().getStringExtra("url");
        // Detail screens that are started with a title but no url keep an empty web view.
        if (url != null) {
            ((WebView) findViewById(R.id.wv_content)).loadUrl(url);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
