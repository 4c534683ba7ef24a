/*
 * Shows one dictionary entry handed over by the launching screen, an Oromo word and its English
 * meaning, and lets the user hear it, share it or move on to a translator. onCreate does all the
 * wiring in order: it attaches a bottom banner that is requested once after the first layout,
 * starts an interstitial load whose callback fills mInterstitialAd, creates the text-to-speech
 * engine, fills the two text views from intent extras and attaches the button listeners. The two
 * navigation buttons share one interstitial. About a quarter of their taps show a ready ad, then
 * clear the field and request the next one. onInit enables the sound button and speaks the English
 * word once the engine is ready, and onDestroy releases the banner and the engine.
 */
package com.ralridex.ralridex_038_oromodictionary_advanced;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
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
 * Implements OnInitListener so that the TextToSpeech created in onCreate, which is given this
 * activity as its listener, reports back here through onInit.
 */
public class Display_word_1_o extends AppCompatActivity implements TextToSpeech.OnInitListener {

    private static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";
    private AdView adView;
    private FrameLayout adContainerView;
    TextView tv_word_1,tv_word_2;
    String word_one,word_two;
    Button button,b_sound_ger;

    String app_url="com.ralridex.ralridex_038_oromodictionary_advanced";

                    LinearLayout google;

                    @Override
                    public void onStart()
                    {
                        super.onStart();

                    }
                    @Override
                    public void onStop()
                    {
                        super.onStop();

                    }
                    /**
                     * Created in onCreate with this activity as listener; speakOut and onInit both
                     * call it, and onDestroy stops it and shuts it down.
                     */
                    private TextToSpeech tts_ger;
                    /**
                     * Holds a loaded interstitial that has not been shown yet; it is null before
                     * the first load finishes, after a failed load, and right after each show.
                     */
                    private InterstitialAd mInterstitialAd;
                    /**
                     * Kept so that the reloads started from the button handlers reuse this same
                     * callback, and their results land in mInterstitialAd just like the first
                     * load.
                     */
                    private InterstitialAdLoadCallback interstitialAdLoadCallback;
                    private  static final String TAG = "Oro_eng_dic_trans";
                    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);

                    @Override
                    protected void onCreate(Bundle savedInstanceState)
                    {
                        super.onCreate(savedInstanceState);
                        // The layout must contain adContainer, b_exit, b_share, tv_word_1,
                        // tv_word_2, b_more, button_translate and b_sound_ger, since each is
                        // looked up by id and used without a null check.
                        setContentView(R.layout.baredu_boca_a_l_2);

                        //Banner ADS starts - Bottom
                        adContainerView = findViewById(R.id.adContainer);
                        // The AdView is attached empty; its unit id and size are only set later in
                        // loadBanner, once the container has a real width.
                        adView = new AdView(this);
                        adContainerView.addView(adView);

                        // Load the banner once, after the container has been laid out (API 30+ only).
                        ViewTreeObserver viewTreeObserver = adContainerView.getViewTreeObserver();
                        viewTreeObserver.addOnGlobalLayoutListener(
                                new ViewTreeObserver.OnGlobalLayoutListener(){
                                    @Override
                                    public void onGlobalLayout()
                                    {
                                        // The listener stays registered and fires on every layout
                                        // pass, so this flag limits the banner request to the
                                        // first pass; below API 30 no banner is requested at all.
                                        if(!initialLayoutComplete){
                                            initialLayoutComplete = true;
                                            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                                                loadBanner();
                                            }
                                        }}}
                        );

                        //Interstitial ADD - Start
                        AdRequest adRequest_inter = new AdRequest.Builder().build();

                        // A new interstitial is requested here and after each one shown.
                        // mInterstitialAd stays null until this callback fires, and the button
                        // handlers check for null before showing it.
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
                                        // Clearing the field on failure makes the button handlers
                                        // take their no-ad branch instead of showing an old
                                        // reference.
                                        mInterstitialAd = null;
                                    }
                                });
                        //Interstitial ADD - Stop

                        tts_ger = new TextToSpeech(this, this);
                        final Button button_to_exit_page=findViewById(R.id.b_exit);
                        Button button_to_share=findViewById(R.id.b_share);
                        tv_word_1=findViewById(R.id.tv_word_1);
                        tv_word_2=findViewById(R.id.tv_word_2);

                        // Both words come from the launching intent's extras under the keys
                        // tv_word_1 and tv_word_2; the extras bundle must be present because
                        // getString is called on it directly.
                        final Bundle extras = getIntent().getExtras();
                        word_one = extras.getString("tv_word_1");
                        word_two = extras.getString("tv_word_2");

                        // Here tv_word_1 holds the Oromo word and tv_word_2 the English one;
                        // speakOut and the share text read the same two fields.
                        tv_word_1.setText("Afaan Oromoo: " + word_one );
                        tv_word_2.setText("English: " + word_two );

                        Button button_more = findViewById(R.id.b_more);
                        Button buttonLauncher_trans = findViewById(R.id.button_translate);

                        button_to_exit_page.setText("Home");

                        button_to_share.setText("Share");


                        button_more.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Math.random() lies in [0, 1), so the cast yields 0 to 99; the
                                // test below passes only for 76 to 99, which is 24 of the 100
                                // values.
                                int randomInt = (int) (Math.random() * 100);  //Ram num. 0-99

                                if (randomInt > 75) {
                                    // With no ad ready the tap is only logged, and navigation
                                    // below goes ahead without waiting for a load.
                                    if (mInterstitialAd != null) {
                                        mInterstitialAd.show(Display_word_1_o.this);
                                        // An interstitial shows once, so the next one is loaded in its place.
                                        mInterstitialAd = null;
                                        // adRequest_inter is the request built in onCreate,
                                        // captured by this listener and reused for every reload.
                                        InterstitialAd.load(Display_word_1_o.this, "YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest_inter, interstitialAdLoadCallback);
                                    } else {
                                        Log.d("TAG", "");
                                    }
                                }

                                // The translator opens on every tap, ad or not, and receives the
                                // Oromo word under the key words.
                                Intent transIntent = new Intent(getApplicationContext(), TranslatorActivity_L1.class);

                                Bundle extras = new Bundle();
                                extras.putString("words", word_one);
                                transIntent.putExtras(extras);
                                startActivity(transIntent);
                            }
                        });

                        buttonLauncher_trans.setOnClickListener(new View.OnClickListener(){
                            @Override
                            public void onClick(View v){
                                // Same 24-in-100 gate as the more button and the same
                                // mInterstitialAd, so an ad shown from either button is cleared
                                // and replaced for both.
                                int randomInt = (int) (Math.random() * 100);  //Ram num. 0-99

                                if (randomInt > 75) {
                                    if (mInterstitialAd != null) {
                                        mInterstitialAd.show(Display_word_1_o.this);
                                        // An interstitial shows once, so the next one is loaded in its place.
                                        mInterstitialAd = null;
                                        InterstitialAd.load(Display_word_1_o.this, "YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest_inter, interstitialAdLoadCallback);
                                    } else {
                                        Log.d("TAG", "");
                                    }
                                }

                                // Unlike the more button, this launch passes no extras, so the
                                // translator opens without the current word.
                                Intent transIntent = new Intent(getApplicationContext(), TranslatorActivity_L1P.class);
                                startActivity(transIntent);
                            }
                        });

                        button_to_exit_page.setOnClickListener(new View.OnClickListener(){
                            @Override
                            public void onClick(View v){
                                // Finishing returns to the previous screen on the back stack; the
                                // Home label set above is only the button's text.
                                finish();
                            }
                        });

                        button_to_share.setOnClickListener(new View.OnClickListener(){

                            @Override
                            public void onClick(View v)
                            {

                                // The shared text is the labelled word pair, then a blank line,
                                // the app name and a store link; a missing extra shows up as the
                                // text null through string concatenation.
                                final String appLinkurls ="\n\n" +getText(R.string.app_name) +" "+ "- Application"+"\n"+"https://play.google.com/store/apps/developer?id=Sample+Studio";
                                Intent sendIntent = new Intent();
                                sendIntent.setAction(Intent.ACTION_SEND);
                                sendIntent.putExtra(Intent.EXTRA_SUBJECT, getText(R.string.app_name));
                                sendIntent.putExtra(Intent.EXTRA_TEXT, "Afaan Oromoo: " + word_one +"\nEnglish: "+ word_two+"\n"+ appLinkurls);
                                sendIntent.setType("text/plain");
                                // createChooser makes the system show its app picker on each
                                // share, titled with the app name.
                                startActivity(Intent.createChooser(sendIntent, getText(R.string.app_name)));
                            }});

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
                        // Releases the banner first; stop cuts off any speech in progress and
                        // shutdown frees the engine, so tts_ger must not be used after this.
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

                        // Called when the engine created in onCreate has finished starting; a
                        // language is set only when it reports SUCCESS.
                        if (status == TextToSpeech.SUCCESS) {

                            // setLanguage returns a status code; the two codes checked mean the US
                            // English voice cannot be used, and in that case the sound button is
                            // not enabled here.
                            int result = tts_ger.setLanguage(Locale.US);

                            if (result == TextToSpeech.LANG_MISSING_DATA
                                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                                Log.e("TTS_ger", "This Language is not supported");
                            } else {
                                b_sound_ger.setEnabled(true);
                                // On success the English word is spoken at once, so the entry is
                                // read aloud as soon as the screen and the engine are both ready.
                                speakOut();
                            }

                        } else {
                            Log.e("TTS_ger", "Initilization Failed!");
                        }

                    }

                    private void speakOut() {
                        // word_two is the English word, which matches the US voice; QUEUE_FLUSH
                        // drops anything still queued, so a repeated tap restarts the word.
                        tts_ger.speak(word_two, TextToSpeech.QUEUE_FLUSH, null);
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
                        // Each handled item returns true to mark the selection consumed; topinfo
                        // and aboutmenu both open About_Main, and any other id goes to the
                        // superclass.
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
                                // The store link is built from getPackageName at run time, so it
                                // follows the installed package id.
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
                                // Closes this screen the same way the Home button does.
                                finish();
                                return true;
                        } else {
                                return super.onOptionsItemSelected(item);
                        }
                    }

                    /**
                     * Declared after the methods but, like every instance field, set to false
                     * before onCreate runs; the first global layout callback flips it.
                     */
                    private boolean initialLayoutComplete = false;

                    // Determine the screen width (less decorations) to use for the ad width.
                    public AdSize getAdSize()
                    {
                        WindowMetrics currentWindowMetrics;
                        // Window metrics exist only from API 30 on, so on older versions both
                        // values stay null; loadBanner runs only on API 30+, so bounds is set
                        // whenever this method is reached through it.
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

                        // getWidth is in pixels and is zero until the container has been laid out,
                        // which triggers the fallback to the window width.
                        float adWidthPixels = adContainerView.getWidth();

                        // If the ad hasn't been laid out, default to the full screen width.
                        if (adWidthPixels == 0) {
                            adWidthPixels = bounds.width();
                        }

                        float density = getResources().getDisplayMetrics().density;
                        // Converts pixels to dp and truncates: 1080 px at density 2.75 gives
                        // 392.7, cast to 392 dp, the unit the adaptive banner call expects.
                        int adWidth = (int) (adWidthPixels / density);
                        // The ads library picks a banner height that suits this width in the
                        // current orientation.
                        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
                    }

                    private void loadBanner() {

                        // The unit id and size must both be set before loadAd; the size is read
                        // here, after layout, so the container width is real.
                        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
                        AdSize adSize = getAdSize();
                        adView.setAdSize(adSize);
                        AdRequest adRequest = new AdRequest.Builder().build();

                        // Start loading the ad in the background.
                        adView.loadAd(adRequest);

                    }
                }
