/*
 * Computes concrete volume from length, height, width and count fields, one element at a time, and
 * keeps a running total that can be passed on to Mixture_activity. Calculate validates the inputs
 * and fills element_volume and flag. Store moves that value into total_volume only while flag is
 * 1, Total shows the sum, and Reset clears all of it. The "units" setting picks the scale factors
 * lenvar and volvar and the unit labels once, in onCreate. Ads load only when the "donated" key is
 * missing from the "settings" preferences, and an app-indexing view action starts in onStart and
 * ends in onStop.
 */
package zalvarix.ahmed.Civil_calc;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;

public class Volume_activity extends AppCompatActivity {
    private Uri mUrl;
    private String mTitle;
    private String mDescription;

    AdView mAdView;
    private GoogleApiClient mClient;
    private static final Uri BASE_URL = Uri.parse("http://civilcalc.example/civil-calc-plus");
    private static final String TAG = MainActivity.class.getName();

    /**
     * Sum of stored subtotals in the result unit; only Store adds to it and only Reset sets it
     * back to zero.
     */
    float total_volume = 0f;  // accumulator
    float element_volume = 0f; // sub total to print each loop
    float count = 1f ; // getting the count input values.
    float length = 1f ; // getting the length input values.
    float height = 1f ; // value from the height field.
    float width = 1f ; // value from the width field.
   /**
    * Set to 1 only by a Calculate that passes every check, and back to 0 by the next Calculate,
    * Store or Reset, so each subtotal can be stored at most once.
    */
   int flag = 0 ;
    /**
     * Number of subtotals stored so far; the loop label shows this plus one as the number of the
     * next element.
     */
    int stored_count = 0 ;
    /**
     * Read from the "units" setting: 1 keeps the metric factors, 2 switches to feet and yards, and
     * any other value keeps lenvar and volvar at 1 with an empty result_unit.
     */
    int unit = 1 ;
    /**
     * Set to 100 when the "donated" key exists; nothing else in this class reads it.
     */
    int is_donated = 0 ;
    float lenvar = 1f ; // input scale applied before the /100 step
    float volvar = 1f ; // volume divisor (27 for cubic feet to cubic yards)
    String result_unit = "" ;
    Button  Calculate; // declarations
    Button store;
    Button Total;
    Button reset;
    Button gotomixture;
    TextView loop ;
    TextView totalval ;
    EditText coun ;
    EditText len ;
    EditText hei ;
    EditText wid ;
    Button gotomix ;
    TextView textView5 ;
    TextView textView8 ;
    TextView textView10 ;
    TextView textView14 ;
    TextView textView15 ;

    SharedPreferences sharedpreferences ;
    TextView subtotal ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_volume_activity);



        mClient = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
        mUrl = BASE_URL;
        mTitle = "Concrete Volume Calculator";
        mDescription = "calculate concrete volume by width height and length " ;


        sharedpreferences = getSharedPreferences("settings", Context.MODE_PRIVATE);

        // Only the key's presence matters here, not its stored value.
        if (!sharedpreferences.contains("donated")) {
            mAdView = (AdView) findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);



        }

        unit = sharedpreferences.getInt("units", 1);
        if (sharedpreferences.contains("donated")) {

            is_donated = 100;
            Log.e("donated",String.valueOf(is_donated));

        }

        len = (EditText) findViewById(R.id.len);
        hei = (EditText) findViewById(R.id.hei);
        wid = (EditText) findViewById(R.id.wid);
        coun = (EditText) findViewById(R.id.coun);

        Calculate = (Button) findViewById(R.id.calculate);
        store = (Button) findViewById(R.id.store);
        Total = (Button) findViewById(R.id.total);
        reset = (Button) findViewById(R.id.reset);
        gotomix = (Button) findViewById(R.id.gotomix);

        subtotal = (TextView) findViewById(R.id.subtotal);
        loop = (TextView) findViewById(R.id.loop);
        totalval = (TextView) findViewById(R.id.totalval);

        textView5 = (TextView) findViewById(R.id.textView5);
        textView8 = (TextView) findViewById(R.id.textView8);
        textView10 = (TextView) findViewById(R.id.textView10);
        textView14 = (TextView) findViewById(R.id.textView14);
        textView15 = (TextView) findViewById(R.id.textView15);


        // With metric units the inputs are taken as centimetres: lenvar 1, and the later /100
        // gives metres.
        if(unit == 1){ // metric
            result_unit = "M3" ;
        }
        else if (unit ==2 ) { // english
            textView5.setText("Ft");
            textView8.setText("Ft");
            textView10.setText("Ft");
            result_unit = "YD" ;
            textView14.setText(result_unit);
            textView15.setText(result_unit);
            lenvar = 100f ;
            volvar = 27f ;

        }


        Calculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clearing the flag first means a failed or rejected Calculate leaves nothing
                // ready to store.
                flag = 0 ; // an earlier subtotal is no longer ready to be stored
                int validflag = 1 ;
                // The four checks are separate ifs, so every empty field gets its own error in a
                // single click.
                if ((len.getText().toString()).equals("")) {
                    len.setError("Enter Value");
                    validflag = 0 ;
                }
                if ((hei.getText().toString()).equals("")) {
                    hei.setError("Enter Value");
                    validflag = 0 ;

                }
                if ((wid.getText().toString()).equals("")) {
                    wid.setError("Enter Value");
                    validflag = 0 ;

                }
                if ((coun.getText().toString()).equals("")) {
                    coun.setError("Enter Value");
                    validflag = 0 ;

                }


                if(validflag == 1){

                    // Count is not scaled by lenvar and has no minimum, so a count of 0 gives a
                    // stored volume of 0.
                    count = Float.parseFloat(coun.getText().toString());

                    length =  Float.parseFloat(len.getText().toString()) * lenvar;
                    height =  Float.parseFloat(hei.getText().toString()) * lenvar;
                    width =  Float.parseFloat(wid.getText().toString()) * lenvar;

                    // A dimension under 1 after scaling silently leaves the old subtotal on screen
                    // with flag still 0; in feet that limit is 0.01 ft.
                    if (    (length >= 1f) && (height >= 1f) &&(width >= 1f) ) {  // we don't allow sets less than 1.0 cm
                        // Metric 200, 50, 30 cm with count 2 gives 2 × 0.5 × 0.3 × 2 = 0.60 M3;
                        // feet 3, 3, 3 with count 1 becomes 300 each, then 3 × 3 × 3 / 27 = 1.00
                        // YD.
                        element_volume = ((length/100) * (height/100) * (width/100) * count) / volvar ;
                        subtotal.setText(String.format("%.2f", element_volume));
                        flag = 1 ; // means we have a value ready to be stored
                    }
                }
            }
        });

        store.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                if (flag == 1 ) { // if we have a value ,... other wise don't proceed
                    total_volume = total_volume + element_volume ;
                    stored_count++;
                    // The dimension fields are cleared but count is kept for the next element; the
                    // subtotal text stays visible.
                    element_volume = 0 ;
                    len.setText("");
                    hei.setText("");
                    wid.setText("");
                    flag = 0 ;
                    loop.setText(String.valueOf((stored_count+1)));

                }
                else
                    Toast.makeText(Volume_activity.this, " no values to store ! ",
                            Toast.LENGTH_LONG).show();

            }
        });

        Total.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Shows only what has been stored, so a calculated but unstored subtotal is not
                // included.
                totalval.setText(String.format("%.2f",total_volume));
            }
        });


        reset.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                 stored_count=0;
                 total_volume = 0f ;
                 // Count goes back to its starting value of 1, matching the field's initial value.
                 coun.setText("1");
                 subtotal.setText("");
                 loop.setText("1");
                 totalval.setText("");
                 element_volume = 0f;
                 len.setText("");
                 hei.setText("");
                 wid.setText("");
                 flag = 0 ;
            }
        });

        gotomix.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent Mixture_intent = new Intent(Volume_activity.this, Mixture_activity.class);
                // The total is passed as text with two decimals under the extra "total", not as a
                // number.
                Mixture_intent.putExtra("total", String.format("%.2f", total_volume));
                startActivity(Mixture_intent);
            }
        });






    }


    /**
     * Builds the view action from the title, description and URL set in onCreate; onStart and
     * onStop each call this and get a new Action.
     */
    public Action getAction() {
        Thing object = new Thing.Builder()
                .setName(mTitle)
                .setDescription(mDescription)
                .setUrl(mUrl).build();
        return new Action.Builder(Action.TYPE_VIEW)
                .setObject(object)
                .setActionStatus(Action.STATUS_TYPE_COMPLETED)
                .build();
    }
    @Override
    public void onStart() {
        super.onStart();

        //Connect the client.
        mClient.connect();
        // The client is connected before the indexing session starts.
        AppIndex.AppIndexApi.start(mClient, getAction());
    }
    @Override
    public void onStop() {
        //Disconnect the client.
        AppIndex.AppIndexApi.end(mClient, getAction());
        // The indexing session ends before the client it uses is disconnected.
        mClient.disconnect();
        super.onStop();
    }
}
