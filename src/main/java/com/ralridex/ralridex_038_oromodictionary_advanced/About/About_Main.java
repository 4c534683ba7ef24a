/*
 * Displays one string resource in the about layout. The resource is read from the text field when
 * the screen is created.
 */
package com.ralridex.ralridex_038_oromodictionary_advanced.About;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ralridex.ralridex_038_oromodictionary_advanced.R;

/** Shows the app's name and what it does. */
public class About_Main extends AppCompatActivity {

    /**
     * Subclasses reassign this in their constructor, which runs before onCreate reads it.
     */
    int text = R.string.about_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);
        ((TextView) findViewById(R.id.about_text)).setText(text);
    }
}
