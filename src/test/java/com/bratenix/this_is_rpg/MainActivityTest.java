/*
 * Tests MainActivity under Robolectric by building it through the full create-start-resume cycle
 * and checking what it leaves behind: the attached web view, analytics log lines, plugin results
 * and a dialog. Analytics events and dialog logs are read back from ShadowLog. Plugin calls go
 * through callPlugin, which records the sent result in a field and idles the main looper so posted
 * work runs first.
 */
package com.bratenix.this_is_rpg;

import static android.content.DialogInterface.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.os.Message;
import androidx.lifecycle.Lifecycle;
import com.applovin.mediation.MaxAd;
import com.cynovia.smalihelper.*;
import com.google.android.play.core.review.model.ReviewErrorCode;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.util.Locale;
import org.apache.cordova.CallbackContext;
import org.apache.cordova.PluginResult;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit makes a new test instance for each test method, so every test gets its own freshly
     * set-up activity.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private PluginResult result;

    @Test
    public void starts() {
        assertEquals(Lifecycle.State.RESUMED, activity.getLifecycle().getCurrentState());
        // setContentView places the view under android.R.id.content, so this checks that the web
        // view is the activity's content.
        assertSame(activity.findViewById(android.R.id.content), activity.getWebView().getView().getParent());
        // Reads the private field by reflection; assertSame works because getInstance returns one
        // shared instance.
        assertSame(FirebaseAnalytics.getInstance(activity), ReflectionHelpers.getField(activity, "mFirebaseAnalytics"));
    }

    @Test
    public void logsAnAdImpressionForEachAd() {
        activity.onAdRevenuePaid(new Ad("AdMob", "unit-1", 0.25));
        activity.onAdRevenuePaid(new Ad("Meta", "unit-2", 1.5));
        // Matches the analytics log line, which is the event name, a space, then the Bundle's text
        // in the key order shown, e.g. "ad_impression Bundle[{ad_unit_name=unit-1, value=0.25,
        // currency=USD, ad_source=AdMob, ad_platform=appLovin}]".
        String event = "ad_impression Bundle[{ad_unit_name=%s, value=%s, currency=USD, ad_source=%s, ad_platform=appLovin}]";
        assertEquals(String.format(event, "unit-1", 0.25, "AdMob"), ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg);
        assertEquals(String.format(event, "unit-2", 1.5, "Meta"), ShadowLog.getLogsForTag("FirebaseAnalytics").get(1).msg);
    }

    @Test
    public void getLocalDataSendsTheDefaultLocale() throws Exception {
        // Locale.setDefault changes the JVM-wide default and is not restored after the test.
        Locale.setDefault(Locale.US);
        assertEquals("{\"language\":\"en\",\"country\":\"US\"}", callPlugin("getLocalData").getMessage());
        Locale.setDefault(Locale.CANADA_FRENCH);
        assertEquals("{\"language\":\"fr\",\"country\":\"CA\"}", callPlugin("getLocalData").getMessage());
    }

    @Test
    public void showReviewSendsTheLibrarysErrorCode() throws Exception {
        assertEquals(String.valueOf(ReviewErrorCode.PLAY_STORE_NOT_FOUND), callPlugin("showReview").getMessage());
        // getStatus gives an int, so the enum is compared by its ordinal.
        assertEquals(PluginResult.Status.ERROR.ordinal(), result.getStatus());
    }

    @Test
    public void dialogShowsAndItsButtonsCloseIt() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("OK", dialog.getButton(BUTTON_POSITIVE).getText());
        assertEquals("Cancel", dialog.getButton(BUTTON_NEGATIVE).getText());
        // Takes the listener that the alert stored in its positive-button message and calls it
        // directly.
        Message ok = ReflectionHelpers.getField(ReflectionHelpers.getField(dialog, "mAlert"), "mButtonPositiveMessage");
        ((DialogClickHandler) ok.obj).onClick(dialog, BUTTON_POSITIVE);
        assertFalse(dialog.isShowing());
        AlertDialog second = (AlertDialog) ContextLoader.showDialog(activity);
        assertTrue(second.isShowing());
        second.getButton(BUTTON_NEGATIVE).performClick();
        // The button's click is handled through a message posted to the main looper, so the looper
        // must run before the dialog closes.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(second.isShowing());
        assertEquals("Dismissed", ShadowLog.getLogsForTag("Dialog").get(0).msg);
        RoundedGradientDrawable background = (RoundedGradientDrawable) dialog.getWindow().getDecorView().getBackground();
        assertEquals(0xFFEEEEEE, background.getColor().getDefaultColor());
        assertEquals(24f, background.getCornerRadius(), 0f);
        assertEquals(255, background.getAlpha());
    }

    private PluginResult callPlugin(String action) throws Exception {
        // Runs the action with an empty JSON argument array; the overridden sendPluginResult
        // stores the result in the field.
        activity.getWebView().getPluginManager().getPlugin("FzPlugins").execute(action, "[]", new CallbackContext("1", activity.getWebView()) {
            @Override
            public void sendPluginResult(PluginResult pluginResult) {
                result = pluginResult;
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        return result;
    }

    /**
     * Component names match MaxAd's getters, so the record's accessors implement the interface.
     */
    private record Ad(String getNetworkName, String getAdUnitId, double getRevenue) implements MaxAd {
    }
}
