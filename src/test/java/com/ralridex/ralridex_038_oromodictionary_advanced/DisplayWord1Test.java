/*
 * Checks Display_word_1_o, which shows an Afaan Oromoo word from the extra tv_word_1 and its
 * English meaning from tv_word_2. The tests cover the labelled text, speech of the English word,
 * the share text, the two translator buttons and the Home button. Each test uses a fresh screen
 * started from the bishaan/water entry.
 */
package com.ralridex.ralridex_038_oromodictionary_advanced;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.speech.tts.TextToSpeech;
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
public class DisplayWord1Test {

    /**
     * Setup takes the activity through creation to resume, so views, listeners and the speech
     * engine exist before any assertion.
     */
    private Display_word_1_o start(Intent intent) {
        return Robolectric.buildActivity(Display_word_1_o.class, intent).setup().get();
    }

    private Display_word_1_o startWater() {
        return start(new Intent().putExtra("tv_word_1", "bishaan").putExtra("tv_word_2", "water"));
    }

    @Test
    public void showsTheEntryAndNullForAMissingKey() {
        Display_word_1_o activity = startWater();
        assertEquals("Afaan Oromoo: bishaan", ((TextView) activity.findViewById(R.id.tv_word_1)).getText().toString());
        assertEquals("English: water", ((TextView) activity.findViewById(R.id.tv_word_2)).getText().toString());

        activity = start(new Intent().putExtra("tv_word_1", "bishaan"));
        // With tv_word_2 absent the extra reads as null, and joining it to the label gives the
        // text null.
        assertEquals("English: null", ((TextView) activity.findViewById(R.id.tv_word_2)).getText().toString());
    }

    @Test
    public void speaksTheEnglishWordOnceReadyAndOnEachTap() {
        // Without US English the button stays disabled and nothing is spoken.
        Display_word_1_o activity = startWater();
        // The last engine created is the one this screen made. Calling its listener by hand plays
        // the engine finishing start-up.
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertFalse(activity.findViewById(R.id.b_sound_ger).isEnabled());
        assertEquals(Collections.emptyList(), tts.getSpokenTextList());

        // Registering US English before the second start lets that screen's engine report the
        // language as available.
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        activity = startWater();
        Button speak = activity.findViewById(R.id.b_sound_ger);
        tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // An ERROR result leaves the button off and speaks nothing.
        tts.getOnInitListener().onInit(TextToSpeech.ERROR);
        assertFalse(speak.isEnabled());
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertTrue(speak.isEnabled());
        // Success both enables the button and speaks the English word at once, so one utterance
        // exists before any tap.
        assertEquals(Arrays.asList("water"), tts.getSpokenTextList());
        speak.performClick();
        // Each tap adds another utterance of the same word.
        assertEquals(Arrays.asList("water", "water"), tts.getSpokenTextList());
    }

    @Test
    public void sharesBothLabelledWordsAndTheAppLink() {
        Display_word_1_o activity = startWater();
        Button share = activity.findViewById(R.id.b_share);
        assertEquals("Share", share.getText().toString());
        share.performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The shared text is each labelled line, three line breaks, the app's title line and then
        // the developer page link.
        assertEquals("Afaan Oromoo: bishaan\nEnglish: water\n\n\nOromo Dictionary - Application\n"
                        + "https://play.google.com/store/apps/developer?id=Sample+Studio",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void translatorButtonsOpenOromoToEnglishWithAndWithoutTheWord() {
        Display_word_1_o activity = startWater();

        activity.findViewById(R.id.b_more).performClick();
        Intent more = shadowOf(activity).getNextStartedActivity();
        assertEquals(TranslatorActivity_L1.class.getName(), more.getComponent().getClassName());
        // This button passes the Afaan Oromoo word, not the English one, under the extra words.
        assertEquals("bishaan", more.getStringExtra("words"));
        WebView web = Robolectric.buildActivity(TranslatorActivity_L1.class, more).setup().get()
                .findViewById(R.id.web_translator);
        // Building the translator from the captured intent shows the word placed after text=, with
        // om as source and en as target.
        assertEquals("https://translate.google.com/?sl=om&tl=en&text=bishaan&op=translate",
                shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());

        activity.findViewById(R.id.button_translate).performClick();
        Intent plain = shadowOf(activity).getNextStartedActivity();
        assertEquals(TranslatorActivity_L1P.class.getName(), plain.getComponent().getClassName());
        // This button starts the translator with no extras, so the word is null and the text
        // parameter comes out empty.
        assertNull(plain.getExtras());
        web = Robolectric.buildActivity(TranslatorActivity_L1P.class, plain).setup().get()
                .findViewById(R.id.web_translator);
        assertEquals("https://translate.google.com/?sl=om&tl=en&text=&op=translate",
                shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void homeButtonFinishesTheScreen() {
        Display_word_1_o activity = startWater();
        Button home = activity.findViewById(R.id.b_exit);
        assertEquals("Home", home.getText().toString());
        home.performClick();
        // Home ends the screen rather than starting another.
        assertTrue(activity.isFinishing());
    }
}
