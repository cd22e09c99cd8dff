/*
 * Turns a concrete volume into quantities of sand, cement, gravel and water, either as weights or
 * as stack and bucket counts, each a fixed multiple of the volume. The volume field is prefilled
 * from the launching intent's "total" extra. In onCreate, the "units" preference sets the labels
 * and conversion factors that the calculate handler later uses. Ads load only when "donated" is
 * absent from the "settings" preferences. The App Indexing client built in onCreate is used
 * between onStart and onStop.
 */
package zalvarix.ahmed.Civil_calc;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;

public class Mixture_activity extends AppCompatActivity  {
    private GoogleApiClient mClient;
    private Uri mUrl;
    private String mTitle;
    private String mDescription;
    private static final String TAG = MainActivity.class.getName( );
    private static final Uri BASE_URL = Uri.parse( "http://calc-site.example/civil-calc-plus");
    AdView mAdView;

    /**
     * Read from "units" in onCreate; the value 2 switches the labels to YD and lbs and sets the
     * conversion factors.
     */
    int unit = 1;
    /**
     * kgtolbs and ydtom3 are 1 unless "units" is 2. Every result is multiplied by ydtom3, so a
     * volume in cubic yards meets the per-cubic-metre factors; weights also by kgtolbs.
     */
    float lenvar=1,volvar=1,kgtolbs=1,ydtom3=1;
    String result_unit = "";

    EditText volume   ;
    TextView kg1,kg2,kg3,kg4;
    RadioButton by_weight,by_buckets;
    TextView cement, water,sand,gravel,textView11;
    Button calculate;

    SharedPreferences sharedpreferences;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_mixture_activity );

        mClient = new GoogleApiClient.Builder( this ).addApi( AppIndex.API ).build();
        mUrl = BASE_URL;
        mTitle = "Concrete Mixture";
        mDescription = "calculate Concrete Mixture by volume return concrete mix quantities gravel  cement sand water";


        onNewIntent( getIntent() );
        // Holds the volume text passed by the launching screen, or null when the intent has no
        // "total" extra; it is put into the field only after the views have been found.
        String volume_in=getIntent().getStringExtra( "total" );

        kg1 = (TextView)findViewById(R.id.kg1);
        kg2 = (TextView)findViewById(R.id.kg2);
        kg3 = (TextView)findViewById(R.id.kg3);
        kg4 = (TextView)findViewById(R.id.kg4);

        textView11 = (TextView)findViewById(R.id.textView11);
        calculate = (Button)findViewById(R.id.button5);
        volume = (EditText) findViewById(R.id.volume);

        cement = (TextView)findViewById(R.id.cement);
        sand = (TextView)findViewById(R.id.sand);
        gravel = (TextView)findViewById(R.id.gravel);
        water = (TextView)findViewById(R.id.water);
        by_weight = (RadioButton) findViewById(R.id.kg);
        by_buckets = (RadioButton) findViewById(R.id.bu);

        volume.setText(volume_in);

        sharedpreferences = getSharedPreferences( "settings", MODE_PRIVATE );

        if (!sharedpreferences.contains( "donated" )){
            mAdView = (AdView) findViewById( R.id.adView );
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd( adRequest );
        }

        unit = sharedpreferences.getInt("units", 1);
        // Any unit other than 2 leaves every factor at 1, so results stay per cubic metre and in
        // kg.
        if (unit == 1){
            result_unit="M3";
        }else if (unit == 2){
            textView11.setText( "YD" );
            by_weight.setText("lbs");
            result_unit = "YD";
            kg1.setText("lbs");
            kg2.setText("lbs");
            kg3.setText("lbs");
            kg4.setText("lbs");
            lenvar = 100;
            volvar = 27;
            kgtolbs= 2.20462f;
            // ydtom3 turns cubic yards into cubic metres before the per-cubic-metre factors apply;
            // for example 1 YD by weight gives 1 × 0.764555 × 600 × 2.20462 ≈ 1011.3 lbs of sand.
            ydtom3= 0.764555f;
        }
        calculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an empty field is rejected; when neither radio button is checked, no result
                // changes.
                if(volume.getText().toString().equals("")){
                    Toast.makeText(Mixture_activity.this,
                            " ENTER A VALID VALUES ", Toast.LENGTH_LONG).show();
                }
                else{
                    // getting data from EditText
                    String vol = volume.getText().toString();


                    // Fixed kg per cubic metre: 600 sand, 350 cement, 1200 gravel and 180 water.
                    // 2 M3 give 1200, 700, 2400 and 360; in imperial they are turned into lbs per YD.
                    if (by_weight.isChecked()){
                        // weights per unit of volume
                        kg1.setText(by_weight.getText());
                        kg2.setText(by_weight.getText());
                        kg3.setText(by_weight.getText());
                        kg4.setText(by_weight.getText());

                        float sa=Float.parseFloat(vol)*ydtom3*600*kgtolbs;
                        // Results are shown through String.valueOf, so they appear as unrounded
                        // float text.
                        sand.setText(String.valueOf(sa));

                        float ce =Float.parseFloat(vol)*ydtom3*350*kgtolbs;
                        cement.setText(String.valueOf(ce));

                        float gr = Float.parseFloat(vol)*ydtom3*1200*kgtolbs;
                        gravel.setText(String.valueOf(gr));

                        float wa=Float.parseFloat(vol)*ydtom3*180*kgtolbs;
                        water.setText(String.valueOf(wa));

                    }
                    else if (by_buckets.isChecked()){
                        // stack and bucket counts
                        kg1.setText("Stacks");
                        kg2.setText("Buckets");
                        kg3.setText("Buckets");
                        kg4.setText("Buckets");
                        // Counts are fixed per cubic metre at 43, 7, 75 and 18, so 2 M3 gives 86,
                        // 14, 150 and 36; only ydtom3 is applied here, with no pound factor.
                        float sa=Float.parseFloat( vol )*43*ydtom3;
                        sand.setText(String.valueOf(sa));

                        float ce =Float.parseFloat(vol)*7*ydtom3;
                        cement.setText(String.valueOf(ce));

                        float gr = Float.parseFloat(vol)*75*ydtom3;
                        gravel.setText(String.valueOf(gr));

                        float wa=Float.parseFloat( vol )*18*ydtom3;
                        water.setText(String.valueOf(wa));
                    }

                }

            }
        });

    }


    /**
     * Describes this screen as a completed VIEW action on a Thing built from the title,
     * description and URL set in onCreate.
     */
    public Action getAction() {
        Thing object = new Thing.Builder()
                .setName(mTitle)
                .setDescription(mDescription)
                .setUrl(mUrl)
                .build();
        return new Action.Builder(Action.TYPE_VIEW)
                .setObject(object)
                .setActionStatus(Action.STATUS_TYPE_COMPLETED)
                .build();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Connects first and then reports the start, while onStop reports the end before
        // disconnecting, so both calls use the same client.
        mClient.connect();
        AppIndex.AppIndexApi.start(mClient, getAction());
    }

    @Override
    public void onStop() {

        AppIndex.AppIndexApi.end(mClient, getAction());
        mClient.disconnect();
        super.onStop();
    }


}
