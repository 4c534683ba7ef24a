package com.ralridex.ralridex_038_oromodictionary_advanced;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opens the web translator from Afaan Oromoo to English, with the word passed under the extra
 * words as the text to translate. Without a word the page opens empty for the user to type.
 */
public class TranslatorActivity_L1 extends AppCompatActivity {

    String source_lan = "om";
    String target_lan = "en";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.translator);

        String word = getIntent().getStringExtra("words");
        String text = word == null ? "" : Uri.encode(word);

        WebView webView = findViewById(R.id.web_translator);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside the WebView rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl("https://translate.google.com/?sl=" + source_lan + "&tl=" + target_lan
                + "&text=" + text + "&op=translate");
    }
}
