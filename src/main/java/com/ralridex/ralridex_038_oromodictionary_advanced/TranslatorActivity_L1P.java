package com.ralridex.ralridex_038_oromodictionary_advanced;

/** The Afaan Oromoo to English translator, started with no word. */
public class TranslatorActivity_L1P extends TranslatorActivity_L1 {
}
