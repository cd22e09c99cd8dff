/*
 * Computes the weight of a number of round steel bars from diameter, length and count. It shows
 * the weight to two decimals and, divided by 1000, to three. onCreate reads the "units"
 * preference; for imperial it sets scale factors for diameter and length and switches to the lbs
 * and kip labels, which the calculate handler later uses. Reset clears every input and both
 * results. Ads load only without a "donated" key, and the App Indexing client is used between
 * onStart and onStop.
 */
package zalvarix.ahmed.Civil_calc;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;

public class Steel_activity extends AppCompatActivity  {
    private static final String TAG = MainActivity.class.getName();
    // App Indexing client and the page data it reports
    private GoogleApiClient mClient;
    private Uri mUrl;
    private String mTitle;
    private String mDescription;
    private static final Uri BASE_URL = Uri.parse( "http://calc-site.example/civil-calc-plus");
    AdView mAdView;

    /**
     * In imperial mode ton_unit becomes "kip"; both labels are appended to the displayed numbers.
     */
    String result_unit = "", ton_unit = "Ton";

    EditText dia, count, len;
    TextView text18, text20, textView22, weight_kg, weight_ton;
    Button calculate, reset;
    SharedPreferences sharedpreferences;
    /**
     * Scale factors applied to the diameter and length inputs; both stay 1 in metric and are set
     * for imperial in onCreate.
     */
    float diavar = 1, lenvar = 1;
    int unit = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_steel_activity );
        mClient = new GoogleApiClient.Builder( this ).addApi( AppIndex.API ).build();
        mUrl = BASE_URL;
        mTitle = "steel calculator";
        mDescription = "calculate steel bars weight ";
        text18 = (TextView) findViewById( R.id.textView18 );
        text20 = (TextView) findViewById( R.id.textView20 );
        textView22 = (TextView) findViewById( R.id.textView22 );

        dia = (EditText) findViewById( R.id.editText );
        len = (EditText) findViewById( R.id.editText2 );
        count = (EditText) findViewById( R.id.editText3 );

        calculate = (Button) findViewById( R.id.calculate );
        reset = (Button) findViewById( R.id.reset );

        sharedpreferences = getSharedPreferences( "settings", MODE_PRIVATE );
        // Defaults to metric when no choice has been stored yet.
        unit = sharedpreferences.getInt( "units", 1 );
        weight_kg = (TextView) findViewById( R.id.weight_kg );
        weight_ton = (TextView) findViewById( R.id.weight_ton );

        if (!sharedpreferences.contains( "donated" )) {
            mAdView = (AdView) findViewById( R.id.adView );
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd( adRequest );
        }

        if (unit == 1) {
            //metric
            result_unit = "KG";
        } else if (unit == 2) {
            // The imperial factors feed the same formula; for example diameter 1 and length 1 give
            // 7850 × 3.1416 × 201.59045 × (2.54 / 2000)² ≈ 8.02 lbs, or 0.008 kip.
            lenvar = 201.59045f;
            diavar = 2.54f;
            text18.setText( "Inch" );
            text20.setText( "yard" );
            result_unit = "lbs";
            ton_unit = "kip";

        }

        calculate.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Each empty field gets its own error, and nothing is computed until all three
                // have text.
                int validflag = 1;  // set to 0 if any field is empty
                if (dia.getText().toString().equals( "" )) {
                    dia.setError( "Enter Value" );
                    validflag = 0;
                }
                if (len.getText().toString().equals( "" )) {
                    len.setError( "Enter Value" );
                    validflag = 0;
                }
                if (count.getText().toString().equals( "" )) {
                    count.setError( "Enter Value" );
                    validflag = 0;
                }
                if (validflag == 1) {

                    //getting data from EditText , converting data to numbers , then do the required operations
                    int bars = Integer.valueOf( count.getText().toString() );
                    float length = Float.valueOf( len.getText().toString() );
                    float diam = Float.valueOf( dia.getText().toString() );
                    // Divides the scaled diameter by 2000 to get the radius the formula squares; a
                    // metric diameter of 10 gives 0.005, and radSquared is then 0.000025.
                    float rad = (diam * diavar) / 2000;
                    float radSquared = rad * rad;
                    // Multiplies π r² × length by the bar count and by 7850; for 1 bar with
                    // diameter 10 and length 12 this is 7850 × 3.1416 × 12 × 0.000025 ≈ 7.398,
                    // shown as 7.40 KG.
                    double weight = bars * 7850 * 3.1416 * length * lenvar * radSquared;
                    Log.i( "radSquared: ", String.valueOf( radSquared ) );
                    Log.i( "rad: ", String.valueOf( rad ) );
                    Log.i( "length: ", String.valueOf( length ) );
                    Log.i( "diam: ", String.valueOf( diam ) );
                    Log.i( "weight: ", String.valueOf( weight ) );

                    // Two decimals, followed by two spaces and the unit label.
                    weight_kg.setText( String.format( "%.2f", weight ) + "  " + result_unit);
                    // The second field shows the result divided by 1000: tons, or kips of 1000 lbs.
                    weight_ton.setText( String.format( "%.3f", weight / 1000 ) + "  " + ton_unit);

                }


            }
        } );

        reset.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dia.setText( "" );
                len.setText( "" );
                count.setText( "" );
                weight_kg.setText( "" );
                weight_ton.setText( "" );
            }
        } );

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

        // Connects first and then reports the start; onStop mirrors this by ending before it
        // disconnects.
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
