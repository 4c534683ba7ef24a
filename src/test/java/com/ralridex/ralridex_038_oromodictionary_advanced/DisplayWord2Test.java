/*
 * Checks Display_word_2_g, the reverse screen. Here the extra tv_word_1 holds the English word,
 * tv_word_2 the Afaan Oromoo one and tv_word_3 a note given as HTML. Each test starts a fresh
 * screen from a cold water entry, whose two-word English term exercises URL encoding and speech.
 */
package com.ralridex.ralridex_038_oromodictionary_advanced;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class DisplayWord2Test {

    private Display_word_2_g start(Intent intent) {
        return Robolectric.buildActivity(Display_word_2_g.class, intent).setup().get();
    }

    private Display_word_2_g startColdWater() {
        return start(new Intent().putExtra("tv_word_1", "cold water")
                .putExtra("tv_word_2", "bishaan qabbanaawaa").putExtra("tv_word_3", "<b>noun</b> water"));
    }

    private String text(Display_word_2_g activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheEntryWithTheNoteAsHtml() {
        Display_word_2_g activity = startColdWater();
        assertEquals("English: cold water", text(activity, R.id.tv_word_1));
        assertEquals("Afaan Oromoo: bishaan qabbanaawaa", text(activity, R.id.tv_word_2));
        // The note is rendered from HTML, so the bold tags vanish from the text and leave one
        // StyleSpan over noun, characters 0 to 4.
        Spanned note = (Spanned) ((TextView) activity.findViewById(R.id.tv3)).getText();
        assertEquals("noun water", note.toString());
        assertEquals(1, note.getSpans(0, 4, StyleSpan.class).length);

        activity = start(new Intent().putExtra("tv_word_1", "cold water").putExtra("tv_word_2", "bishaan"));
        // A missing note prints as null, like a missing word on the other screen.
        assertEquals("null", text(activity, R.id.tv3));
    }

    @Test
    public void speechReadyEnablesTheButtonAndATapSpeaksTheEnglishWord() {
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        Display_word_2_g activity = startColdWater();
        Button speak = activity.findViewById(R.id.b_sound_ger);
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // Before the engine reports in, the button is off.
        assertFalse(speak.isEnabled());

        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertTrue(speak.isEnabled());
        // Unlike the Oromo-first screen, a successful start speaks nothing here; speech waits for
        // a tap.
        assertEquals(Collections.emptyList(), tts.getSpokenTextList());
        speak.performClick();
        // A tap speaks the English word from tv_word_1, with both of its words.
        assertEquals(Arrays.asList("cold water"), tts.getSpokenTextList());
    }

    @Test
    public void sharesTheEntry() {
        Display_word_2_g activity = startColdWater();
        activity.findViewById(R.id.b_share).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The expected text is pinned exactly: no space after English:, and the second line opens
        // with a space. The same title line and link as the other screen follow.
        assertEquals("English:cold water\n Afaan Oromoo: bishaan qabbanaawaa\n\n\nOromo Dictionary - Application\n"
                        + "https://play.google.com/store/apps/developer?id=Sample+Studio",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void translatorButtonsOpenEnglishToOromoWithAndWithoutTheWord() {
        Display_word_2_g activity = startColdWater();

        activity.findViewById(R.id.b_more).performClick();
        Intent more = shadowOf(activity).getNextStartedActivity();
        assertEquals(TranslatorActivity_L2.class.getName(), more.getComponent().getClassName());
        // The more button passes the English word under the extra words.
        assertEquals("cold water", more.getStringExtra("words"));
        WebView web = Robolectric.buildActivity(TranslatorActivity_L2.class, more).setup().get()
                .findViewById(R.id.web_translator);
        // Uri.encode turns the space in cold water into %20 before it joins the URL, and source
        // and target are swapped to en and om.
        assertEquals("https://translate.google.com/?sl=en&tl=om&text=cold%20water&op=translate",
                shadowOf(web).getLastLoadedUrl());

        Button translate = activity.findViewById(R.id.button_translate);
        assertEquals("TRANSLATOR", translate.getText().toString());
        translate.performClick();
        Intent plain = shadowOf(activity).getNextStartedActivity();
        // The plain button starts TranslatorActivity_L2P, which inherits en to om but gets no
        // word, so text= stays empty.
        assertEquals(TranslatorActivity_L2P.class.getName(), plain.getComponent().getClassName());
        web = Robolectric.buildActivity(TranslatorActivity_L2P.class, plain).setup().get()
                .findViewById(R.id.web_translator);
        assertEquals("https://translate.google.com/?sl=en&tl=om&text=&op=translate",
                shadowOf(web).getLastLoadedUrl());
    }
}
