package com.ralridex.ralridex_038_oromodictionary_advanced;

/** The English to Afaan Oromoo translator, started with no word. */
public class TranslatorActivity_L2P extends TranslatorActivity_L2 {
}
