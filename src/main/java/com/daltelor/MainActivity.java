/*
 * Activity that builds a phone number from a code field and a number field and opens WhatsApp or
 * Snapchat web links through an ACTION_VIEW intent. onCreate binds the two fields and loads a
 * banner ad. onResume makes a fresh GPSTracker and shows its settings alert when it reports no
 * location. onViewClick picks the link by the tapped view's id, and the location case adds the
 * tracker's coordinates to the message text as a map link.
 */
package com.daltelor;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class MainActivity extends AppCompatActivity {

    /**
     * Read on each send or location tap, and emptied by the clear view.
     */
    EditText edtCode, edtNumber;
    /**
     * Replaced on every resume, so the location case uses the tracker made at the latest onResume.
     */
    GPSTracker gps;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        edtCode = (EditText) findViewById(R.id.edtCode);
        edtNumber = (EditText) findViewById(R.id.edtNumber);

        AdsInit();

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Because this runs on every return to the foreground, the location check below repeats
        // each time the activity resumes.
        gps = new GPSTracker(this);

        if(!gps.canGetLocation()){
            gps.showSettingsAlert();
        }
    }

    private void AdsInit() {
        // Initializes ads with the app id string resource before the banner makes its first
        // request.
        MobileAds.initialize(getApplicationContext(), getApplicationContext().getResources().getString(R.string.admob_id));

        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
    }

    /**
     * One intent serves every link case, and each case sets only its data URI. Any exception from
     * startActivity, for example when no app handles the link, is caught and ignored, so the tap
     * does nothing.
     */
    public void onViewClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);

        switch (view.getId()) {

            case R.id.llBaner1:

                try {
                    intent.setData(Uri.parse("https://www.snapchat.com/add/sampleuser"));
                    startActivity(intent);
                } catch (Exception ex) {
                }

                break;

            case R.id.llBaner2:

                try {
                    intent.setData(Uri.parse("https://api.whatsapp.com/send?phone=10000000001"));
                    startActivity(intent);
                } catch (Exception ex) {
                }

                break;

            case R.id.llBaner3:

                try {
                    intent.setData(Uri.parse("https://api.whatsapp.com/send?phone=10000000002"));
                    startActivity(intent);
                } catch (Exception ex) {
                }

                break;

            case R.id.llClear:

                edtCode.setText("");
                edtNumber.setText("");

                break;

            case R.id.llContactMe:

                try {
                    intent.setData(Uri.parse("https://www.snapchat.com/add/sampleuser"));
                    startActivity(intent);

                } catch (Exception ex) {
                }

                break;

            case R.id.llSendMsg:

                // Both fields must be non-empty; otherwise the tap is ignored.
                if (edtNumber.getText().length() > 0 && edtCode.getText().length() > 0) {

                    // Code and number are joined with no separator, so code 44 and number 7700
                    // give phone=447700.
                    String Number = edtCode.getText().toString() + edtNumber.getText().toString();

                    try {
                        intent.setData(Uri.parse("https://api.whatsapp.com/send?phone=" + Number));
                        startActivity(intent);
                    } catch (Exception ex) {
                    }

                }

                break;

            case R.id.llLocation:

                if (edtNumber.getText().length() > 0 && edtCode.getText().length() > 0) {

                    // Checked again at tap time; when it fails, the settings alert is shown
                    // instead of opening a link.
                    if (gps.canGetLocation()) {

                        String Number = edtCode.getText().toString() + edtNumber.getText().toString();

                        try {
                            intent.setData(Uri.parse("https://api.whatsapp.com/send?phone=" + Number + "&text=https://www.google.com/maps/?q=" + gps.getLatitude() + "," + gps.getLongitude()));
                            startActivity(intent);
                        } catch (Exception ex) {
                        }
                    } else {
                        gps.showSettingsAlert();
                    }
                }

                break;

            default:
                break;
        }
    }


}
