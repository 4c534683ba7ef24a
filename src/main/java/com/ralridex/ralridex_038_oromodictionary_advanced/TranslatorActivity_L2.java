package com.ralridex.ralridex_038_oromodictionary_advanced;

/** The web translator from English to Afaan Oromoo. */
public class TranslatorActivity_L2 extends TranslatorActivity_L1 {

    public TranslatorActivity_L2() {
        source_lan = "en";
        target_lan = "om";
    }
}
