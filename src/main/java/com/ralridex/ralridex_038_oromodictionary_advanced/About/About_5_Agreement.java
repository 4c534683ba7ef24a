package com.ralridex.ralridex_038_oromodictionary_advanced.About;

import com.ralridex.ralridex_038_oromodictionary_advanced.R;

/** Shows the privacy policy in the about screen's layout. */
public class About_5_Agreement extends About_Main {

    public About_5_Agreement() {
        text = R.string.privacy_text;
    }
}
