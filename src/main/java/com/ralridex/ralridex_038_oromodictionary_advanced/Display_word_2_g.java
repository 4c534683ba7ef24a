/*
 * Shows one entry in the English-to-Oromo direction, taken from intent extras: the English word,
 * its Oromo meaning and a third text rendered from HTML. onCreate follows the same order as the
 * Oromo-first display screen. It attaches a banner that is requested after the first layout,
 * requests one interstitial, starts text-to-speech, fills the views and attaches the listeners.
 * Both navigation buttons share the interstitial: about a quarter of their taps show a ready ad,
 * clear it and request a replacement. Once the engine reports success the sound button is enabled,
 * and only a tap on it speaks the English word.
 */
package com.ralridex.ralridex_038_oromodictionary_advanced;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowMetrics;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.ralridex.ralridex_038_oromodictionary_advanced.About.About_5_Agreement;
import com.ralridex.ralridex_038_oromodictionary_advanced.About.About_Main;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Implements OnInitListener so that the TextToSpeech created in onCreate reports its startup
 * result to this activity.
 */
public class Display_word_2_g extends AppCompatActivity implements TextToSpeech.OnInitListener
{

    private static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";
    private AdView adView;
    private FrameLayout adContainerView;
    TextView tv_word_1,tv_word_2,tv_word_3;
    String word_one,word_two,word_three;
    Button button,b_sound_ger;

    String app_url="com.ralridex.ralridex_038_oromodictionary_advanced";

    LinearLayout google;

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private TextToSpeech tts_ger;
    /**
     * Holds a loaded, unshown interstitial; it is null before the first load completes, after a
     * failed load and right after each show.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Kept so that reloads from the button handlers reuse this callback and refill
     * mInterstitialAd.
     */
    private InterstitialAdLoadCallback interstitialAdLoadCallback;
    private  static final String TAG = "Oro_eng_dic_trans";

    private  final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must provide adContainer, b_more, b_share, button_translate, tv_word_1,
        // tv_word_2, tv3 and b_sound_ger, all used without null checks.
        setContentView(R.layout.baredu_boca_a_l_3_other_lan);

        //Banner ADS starts - Bottom
        adContainerView = findViewById(R.id.adContainer);
        // Attached with no size or unit id; loadBanner sets both after the first layout.
        adView = new AdView(this);
        adContainerView.addView(adView);

        // Load the banner once, after the container has been laid out (API 30+ only).
        ViewTreeObserver viewTreeObserver = adContainerView.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener(){
                    @Override
                    public void onGlobalLayout()
                    {
                        // The listener is never removed, so this flag keeps the banner request to
                        // the first layout pass, and only on API 30+.
                        if(!initialLayoutComplete){
                            initialLayoutComplete = true;
                            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                                loadBanner();
                            }
                        }}}
        );


        //Interstitial ADD - Start
        AdRequest adRequest_inter = new AdRequest.Builder().build();

        // The first interstitial request; mInterstitialAd stays null until onAdLoaded fires, and
        // both handlers check for null before showing.
        InterstitialAd.load(this,"YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest_inter,
                interstitialAdLoadCallback = new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        Log.i(TAG, "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        Log.d(TAG, loadAdError.toString());
                        // A failed load leaves the field null, so the handlers take their no-ad
                        // branch.
                        mInterstitialAd = null;
                    }
                });
        //Interstitial ADD - Stop

        tts_ger = new TextToSpeech(this, this);
        final Button button_more=findViewById(R.id.b_more);
        Button button_to_share=findViewById(R.id.b_share);
        Button button_to_translate=findViewById(R.id.button_translate);

        tv_word_1=findViewById(R.id.tv_word_1);
        tv_word_2=findViewById(R.id.tv_word_2);
        tv_word_3=findViewById(R.id.tv3);

        // The three texts are read under the keys tv_word_1, tv_word_2 and tv_word_3; the bundle
        // itself must be present.
        final Bundle extras = getIntent().getExtras();
        word_one = extras.getString("tv_word_1");
        word_two = extras.getString("tv_word_2");
        word_three = extras.getString("tv_word_3");

        // Html.fromHtml turns markup in the third extra into styled text; prefixing an empty
        // string makes a missing extra display as null.
        tv_word_3.setText(Html.fromHtml("" + word_three));
        // In this screen tv_word_1 holds English and tv_word_2 Oromo, the reverse of the
        // Oromo-first display screen.
        tv_word_1.setText("English: " + word_one );
        tv_word_2.setText("Afaan Oromoo: " + word_two );

        button_to_share.setText("Share");

        button_to_translate.setText("TRANSLATOR");

        button_more.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){

                // The cast gives 0 to 99, and only 76 to 99 (24 values) pass the test, so about a
                // quarter of taps try to show an ad.
                int randomInt = (int) (Math.random() * 100);  //Ram num. 0-99

                if (randomInt > 75) {
                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(Display_word_2_g.this);
                        // An interstitial shows once, so the next one is loaded in its place.
                        mInterstitialAd = null;
                        // Reuses the captured onCreate request and the stored callback, so the new
                        // ad lands in mInterstitialAd.
                        InterstitialAd.load(Display_word_2_g.this, "YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest_inter, interstitialAdLoadCallback);
                    } else {
                        Log.d("TAG", "");
                    }
                }


                // Navigation happens on every tap; the English word goes to TranslatorActivity_L2
                // under the key words.
                Intent transIntent = new Intent(getApplicationContext(), TranslatorActivity_L2.class);
                Bundle extras = new Bundle();
                extras.putString("words", word_one);
                transIntent.putExtras(extras);
                startActivity(transIntent);
            }
        });

        button_to_translate.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){

                int randomInt = (int) (Math.random() * 100);  //Ram num. 0-99

                // Same gate and same shared ad as the more button.
                if (randomInt > 75) {
                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(Display_word_2_g.this);
                        // An interstitial shows once, so the next one is loaded in its place.
                        mInterstitialAd = null;
                        InterstitialAd.load(Display_word_2_g.this, "YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest_inter, interstitialAdLoadCallback);
                    } else {
                        Log.d("TAG", "");
                    }
                }

                // No extras are attached, so this translator opens without the current word.
                Intent translator = new Intent(getApplicationContext(), TranslatorActivity_L2P.class);
                startActivity(translator);
            }
        });

        button_to_share.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                final String appLinkurls ="\n\n" +getText(R.string.app_name) +" "+ "- Application"+"\n"+"https://play.google.com/store/apps/developer?id=Sample+Studio";
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, getText(R.string.app_name));
                // Shares the labelled word pair followed by the app name and a store link; the
                // third text is not included.
                sendIntent.putExtra(Intent.EXTRA_TEXT, "English:" + word_one +"\n Afaan Oromoo: "+ word_two+"\n"+ appLinkurls);
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, getText(R.string.app_name)));
            }
        });

        b_sound_ger = findViewById(R.id.b_sound_ger);
        b_sound_ger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                speakOut();
            }
        });
    }
    @Override
    public  void  onDestroy(){
        // Releases the banner, then stops any speech and shuts the engine down so it is not used
        // after the activity ends.
        adView.destroy();
        //shutdown TextToSpeech
        if(tts_ger != null){
            tts_ger.stop();
            tts_ger.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public void onInit(int status) {

        // A language is set only after the engine reports SUCCESS; any other status is only
        // logged.
        if (status == TextToSpeech.SUCCESS) {

            // If the US voice is missing or unsupported, the sound button is not enabled here.
            int result = tts_ger.setLanguage(Locale.US);

            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS_ger", "This Language is not supported");
            } else {
                // No speech starts automatically here, unlike the Oromo-first screen.
                b_sound_ger.setEnabled(true);
            }

        } else {
            Log.e("TTS_ger", "Initilization Failed!");
        }

    }

    private void speakOut() {
        // word_one is the English word, which matches the US English voice set in onInit.
        // QUEUE_FLUSH cuts off earlier speech so repeated taps restart the word.
        tts_ger.speak(word_one, TextToSpeech.QUEUE_FLUSH, null);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_main, menu);

        // Returning true makes the inflated menu visible.
        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int itemId = item.getItemId();
        // Handled items return true to consume the selection; topinfo and aboutmenu both open
        // About_Main, and unmatched ids go to the superclass.
        if (itemId == R.id.topinfo) {
                startActivity(new Intent(getApplicationContext(), About_Main.class));
                return true;
        } else if (itemId == R.id.privacy) {
                //Privacy Policy
                startActivity(new Intent(getApplicationContext(), About_5_Agreement.class));
                return true;
        } else if (itemId == R.id.moreapp) {
                Intent moreAppsIntent = new Intent(Intent.ACTION_VIEW);
                moreAppsIntent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio"));
                startActivity(moreAppsIntent);
                return true;
        } else if (itemId == R.id.shareapp) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, getText(R.string.app_name));
                // The store link uses getPackageName, so it follows the installed package id.
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Downloads" + " - " + getText(R.string.app_name) + "\n"+"https://play.google.com/store/apps/details?id=" + getPackageName());
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, getText(R.string.app_name)));
                return true;
        } else if (itemId == R.id.rateapp) {
                Intent rateAppIntent = new Intent(Intent.ACTION_VIEW);
                rateAppIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(rateAppIntent);
                return true;
        } else if (itemId == R.id.aboutmenu) {
                startActivity(new Intent(getApplicationContext(), About_Main.class));
                return true;
        } else if (itemId == R.id.exitmenu) {
                finish();
                return true;
        } else {
                return super.onOptionsItemSelected(item);
        }
    }

    // Determine the screen width (less decorations) to use for the ad width.
    public AdSize getAdSize()
    {
        WindowMetrics currentWindowMetrics;
        // Window metrics need API 30; below that both values stay null, but loadBanner only runs
        // on API 30+, so bounds is set on that path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            currentWindowMetrics = this.getWindowManager().getCurrentWindowMetrics();
        } else {
            currentWindowMetrics = null;
        }

        Rect bounds;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            bounds = currentWindowMetrics.getBounds();
        } else {
            bounds = null;
        }

        // The width is in pixels and is zero before layout, in which case the full window width is
        // used instead.
        float adWidthPixels = adContainerView.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = bounds.width();
        }

        float density = getResources().getDisplayMetrics().density;
        // Pixels become dp by dividing by density and truncating: 720 px at density 2.0 gives 360
        // dp.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void loadBanner() {

        // The unit id and size must be set before loadAd, and the size is measured now that the
        // container has been laid out.
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad in the background.
        adView.loadAd(adRequest);

    }
    /**
     * Declared last but, like every instance field, initialised to false before onCreate; the
     * first layout pass sets it to true.
     */
    private boolean initialLayoutComplete = false;
}
