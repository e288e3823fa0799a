/*
 * Robolectric tests for MainActivity. Each test puts values in the code and number fields, clicks
 * a view by id, and checks the URI of the activity that was started, if any. The activity is built
 * in a field initializer, so every test method gets a fresh activity.
 */
package com.daltelor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Location;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    String chat = "https://api.whatsapp.com/send?phone=";

    /**
     * A null link means the click must start no activity. getNextStartedActivity removes the
     * intent it returns, so each call checks only its own click.
     */
    void opens(String link, int id, String code, String number) {
        activity.edtCode.setText(code);
        activity.edtNumber.setText(number);
        activity.findViewById(id).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(link, intent == null ? null : intent.getDataString());
    }

    @Test
    public void asksToTurnOnLocation() {
        // The dialog is expected to already be showing after setup; -1 is
        // DialogInterface.BUTTON_POSITIVE.
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(-1).performClick();
        // Runs the work the click posted to the main looper before the started activity is
        // checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void opensFixedLinks() {
        opens("https://www.snapchat.com/add/sampleuser", R.id.llBaner1, "", "");
        opens(chat + "10000000001", R.id.llBaner2, "", "");
    }

    @Test
    public void sendsMessageAndClears() {
        // The code and number are joined with no separator, so "4" and "5" give phone=45.
        opens(chat + "45", R.id.llSendMsg, "4", "5");
        opens(null, R.id.llClear, "4", "5");
        assertEquals("", activity.edtCode.getText() + "" + activity.edtNumber.getText());
    }

    @Test
    public void sendsLocation() {
        Location location = new Location("gps");
        location.setLatitude(9.5);
        // No location has been simulated yet, so this click must not start anything.
        opens(null, R.id.llLocation, "4", "5");
        shadowOf(activity.getSystemService(android.location.LocationManager.class)).simulateLocation(location);
        // Only the latitude was set; the longitude keeps its default 0.0, which gives q=9.5,0.0.
        opens(chat + "45&text=https://www.google.com/maps/?q=9.5,0.0", R.id.llLocation, "4", "5");
    }
}
