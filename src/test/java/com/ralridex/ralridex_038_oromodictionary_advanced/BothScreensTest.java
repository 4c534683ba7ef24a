/*
 * Runs the same checks against both word screens, each started from one shared entry intent. One
 * test walks the options menu item by item, reading each started intent in turn. For the about
 * items it builds the target screen from that intent to read the text it shows. The other test
 * reads the Ads and Oro_eng_dic_trans log tags to count the banner load, the interstitials shown
 * over 200 button taps and the banner's destruction.
 */
package com.ralridex.ralridex_038_oromodictionary_advanced;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.ralridex.ralridex_038_oromodictionary_advanced.About.About_5_Agreement;
import com.ralridex.ralridex_038_oromodictionary_advanced.About.About_Main;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BothScreensTest {

    /**
     * Expected store link, used by both the rate item and the share text.
     */
    private static final String STORE_PAGE =
            "https://play.google.com/store/apps/details?id=com.ralridex.ralridex_038_oromodictionary_advanced";
    /**
     * Each test loops over this list, so a screen added here gets every check.
     */
    private static final List<Class<? extends Activity>> SCREENS =
            Arrays.asList(Display_word_1_o.class, Display_word_2_g.class);

    /**
     * Both extras are set so either screen finds its two words. Setup drives the activity to a
     * resumed, visible state.
     */
    private static ActivityController<? extends Activity> start(Class<? extends Activity> screen) {
        Intent entry = new Intent().putExtra("tv_word_1", "bishaan").putExtra("tv_word_2", "water");
        return Robolectric.buildActivity(screen, entry).setup();
    }

    /**
     * Builds the screen named by a captured intent and returns the text of its about_text view,
     * showing which string resource that screen loads.
     */
    private static String shownText(Class<? extends Activity> screen, Intent intent) {
        Activity shown = Robolectric.buildActivity(screen, intent).setup().get();
        return ((TextView) shown.findViewById(R.id.about_text)).getText().toString();
    }

    @Test
    public void menuItemsOpenTheirScreensAndPages() {
        for (Class<? extends Activity> screen : SCREENS) {
            Activity activity = start(screen).get();
            ShadowActivity shadow = shadowOf(activity);
            assertNotNull(activity.getActionBar());
            Menu menu = new RoboMenu(activity);
            assertTrue(activity.onCreateOptionsMenu(menu));
            // Seven items: the two about entries, privacy, more apps, rate, share and exit, each
            // clicked below.
            assertEquals(7, menu.size());
            assertEquals("Privacy Policy", menu.findItem(R.id.privacy).getTitle().toString());

            for (int item : new int[] {R.id.topinfo, R.id.aboutmenu}) {
                assertTrue(shadow.clickMenuItem(item));
                // getNextStartedActivity removes the intent it returns, so each click's intent is
                // read before the next click.
                Intent about = shadow.getNextStartedActivity();
                assertEquals(About_Main.class.getName(), about.getComponent().getClassName());
                assertTrue(shownText(About_Main.class, about).contains("Afaan Oromoo–English dictionary"));
            }

            shadow.clickMenuItem(R.id.privacy);
            Intent privacy = shadow.getNextStartedActivity();
            assertEquals(About_5_Agreement.class.getName(), privacy.getComponent().getClassName());
            assertTrue(shownText(About_5_Agreement.class, privacy).startsWith("Privacy Policy"));

            shadow.clickMenuItem(R.id.moreapp);
            Intent more = shadow.getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, more.getAction());
            assertEquals("https://play.google.com/store/apps/developer?id=Sample+Studio", more.getDataString());

            shadow.clickMenuItem(R.id.rateapp);
            Intent rate = shadow.getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, rate.getAction());
            assertEquals(STORE_PAGE, rate.getDataString());

            shadow.clickMenuItem(R.id.shareapp);
            // The share item starts a chooser, and the send intent sits inside it under
            // EXTRA_INTENT.
            Intent send = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("Downloads - Oromo Dictionary\n" + STORE_PAGE, send.getStringExtra(Intent.EXTRA_TEXT));

            shadow.clickMenuItem(R.id.exitmenu);
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void bannerLoadsAfterLayoutAndInterstitialShowsOnAboutAQuarterOfTaps() {
        for (Class<? extends Activity> screen : SCREENS) {
            // Logs are cleared per screen so the index-based checks below see only this screen's
            // messages.
            ShadowLog.clear();
            ActivityController<? extends Activity> controller = start(screen);
            Activity activity = controller.get();
            ViewGroup container = activity.findViewById(R.id.adContainer);
            assertTrue(container.getChildAt(0) instanceof AdView);
            // The banner is as wide as its laid-out container (the 320 dp window less 2 x 16 dp
            // padding), and is loaded once.
            assertEquals(1, ShadowLog.getLogsForTag("Ads").size());
            // The height follows the size rule: 288 / 10 = 28, raised to the 50 dp floor, giving
            // 288x50.
            assertEquals("Banner YOUR_BANNER_AD_UNIT_ID 288x50 loaded", ShadowLog.getLogsForTag("Ads").get(0).msg);
            // The screen's own tag records onAdLoaded as its first message.
            assertEquals("onAdLoaded", ShadowLog.getLogsForTag("Oro_eng_dic_trans").get(0).msg);

            for (int tap = 0; tap < 100; tap++) {
                activity.findViewById(R.id.button_translate).performClick();
                activity.findViewById(R.id.b_more).performClick();
            }
            // Subtracting the banner load leaves the interstitial count. The loop makes 200 taps,
            // two per pass, and the bounds sit wide around 50, a quarter of them.
            int shown = ShadowLog.getLogsForTag("Ads").size() - 1;
            assertTrue("shown " + shown + " of 200", shown > 20 && shown < 90);

            controller.destroy();
            // The destroy message follows the banner load and the shown interstitials, hence index
            // shown + 1. For example, with 48 shown it is entry 49.
            assertEquals("Banner destroyed", ShadowLog.getLogsForTag("Ads").get(shown + 1).msg);
        }
    }
}
