/*
 * Estimates how many blocks cover a wall by dividing the wall's area by one block's area. It uses
 * the unit system stored under "units" in the shared "settings" preferences. onCreate reads that
 * unit once, relabels the fields and picks an area factor. It then wires three handlers: the
 * checkbox writes the block size to preferences, calculate validates the fields and computes the
 * count, and reset clears the wall inputs. Block sizes are stored under keys that include the unit
 * number, so metric and imperial sizes are kept apart and come back on the next launch. The App
 * Indexing client built in onCreate is used between onStart and onStop.
 */
package zalvarix.ahmed.Civil_calc;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;

public class Block_activity extends AppCompatActivity {
    private static final String TAG = MainActivity.class.getName();
    // App Indexing client and the page data it reports
    private GoogleApiClient mClient;
    private Uri mUrl;
    private String mTitle;
    private String mDescription;
    private static final Uri BASE_URL = Uri.parse( "http://calc-site.example/civil-calc-plus");
    AdView mAdView;
    EditText w_height, w_width, b_height, b_width;
    TextView text18, text20, textView30, textView32, blocks_result;
    Button calculate, reset;
    CheckBox save_size;
    SharedPreferences sharedpreferences;
    SharedPreferences.Editor editor;
    String result_unit = "";
    /**
     * Mirrors the "units" preference, where 1 is metric and 2 is imperial; any other value keeps
     * the factor at 1 and the layout's default labels.
     */
    int unit = 1;
    float Block_area_metric = 0;
    /**
     * Scales block height × width into the wall's area unit; it stays 1 until onCreate picks a
     * value for the unit.
     */
    float block_area_factor = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_block_activity);
        mClient = new GoogleApiClient.Builder( this ).addApi( AppIndex.API ).build();
        mUrl = BASE_URL;
        mTitle = "block calculator";
        mDescription = "calculate count of blocks by area ";
        text18 = (TextView) findViewById( R.id.textView18 );
        text20 = (TextView) findViewById( R.id.textView20 );
        textView30 = (TextView) findViewById( R.id.textView30 );
        textView32 = (TextView) findViewById( R.id.textView32 );

        blocks_result = ((TextView) findViewById( R.id.weight_kg ));
        save_size = ((CheckBox) findViewById( R.id.checkBox ));


        w_height = (EditText) findViewById( R.id.editText );
        w_width = (EditText) findViewById( R.id.editText2 );
        b_height = (EditText) findViewById( R.id.editText4 );
        b_width = (EditText) findViewById( R.id.editText5 );

        calculate = (Button) findViewById( R.id.calculate );
        reset = (Button) findViewById( R.id.reset );


        sharedpreferences = getSharedPreferences( "settings", MODE_PRIVATE );
        // One editor is kept for the whole activity and reused by the checkbox listener.
        editor = sharedpreferences.edit();
        // Defaults to metric when no choice has been stored yet.
        unit = sharedpreferences.getInt( "units", 1 );


        // Keys carry the unit number, for example "block_height2", so each unit system has its own
        // saved size; only the height key is tested, and a missing width reads as empty text.
        if (sharedpreferences.contains( "block_height" + unit )){
        b_height.setText( sharedpreferences.getString( "block_height" + unit, "") );
            b_width.setText(sharedpreferences.getString( "block_width" + unit, "" ));
        }


        // Any value stored under "donated" suppresses the ad, because only the key's presence is
        // tested.
        if (!sharedpreferences.contains( "donated" )) {
            mAdView = (AdView) findViewById( R.id.adView );
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd( adRequest );
        }
        Log.e( "unit", String.valueOf( unit ) );

        if (unit == 1) {
            //metric
            result_unit = "Block";
            block_area_factor = 0.0001f; // cm2 to m2
        } else if (unit == 2) {
            // area is equal to (1 / 144)
            block_area_factor = 0.00694444f;
            // Wall fields are relabelled in feet and block fields in inches, to match the 1/144
            // factor.
            text18.setText( "ft" );
            text20.setText( "ft" );
            textView30.setText( "inch" );
            textView32.setText( "inch" );
            result_unit = "ft2";


        }

        save_size.setOnCheckedChangeListener( new CompoundButton.OnCheckedChangeListener() {
            // saves the current block size for this unit whenever the checkbox changes
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    // Runs on both checking and unchecking, so each toggle overwrites the stored
                    // size with whatever the fields hold, including empty text; the first commit
                    // drops the old keys before the new values are written.
                    editor.remove("block_height"+ unit).remove("block_width"+ unit);
                    editor.commit();
                    editor.putString( "block_height"+ unit, b_height.getText().toString() );
                    editor.putString( "block_width"+ unit, b_width.getText().toString() );
                    editor.commit();
            }
        } );

        // A result appears only when all four fields have text, and each empty field gets its own
        // error, so every missing value is flagged at once.
        calculate.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                int validflag = 1;  // set to 0 if any field is empty
                if (w_height.getText().toString().equals( "" )) {
                    w_height.setError( "Enter Value" );
                    validflag = 0;
                }
                if (w_width.getText().toString().equals( "" )) {
                    w_width.setError( "Enter Value" );
                    validflag = 0;
                }
                if (b_height.getText().toString().equals( "" )) {
                    b_height.setError( "Enter Value" );
                    validflag = 0;
                }
                if (b_width.getText().toString().equals( "" )) {
                    b_width.setError( "Enter Value" );
                    validflag = 0;
                }
                if (validflag == 1) {

                    //getting data from EditText , converting data to float , then do the required operations
                    float wall_width = Float.valueOf( w_width.getText().toString() );
                    float wall_height = Float.valueOf( w_height.getText().toString() );
                    float wall_area = wall_width * wall_height;
                    float block_height = Float.valueOf( b_height.getText().toString() );
                    float block_width = Float.valueOf( b_width.getText().toString() );
                    // In imperial mode a 16 × 8 inch block is 128 × 0.00694444 ≈ 0.889 ft², so a
                    // 10 × 8 ft wall of 80 ft² gives 90.0 blocks.
                    float block_area = (block_height * block_width  ) * (block_area_factor);
                    // A wall of 3 x 2 = 6 m² with 0.08 m² blocks gives 75.0. A zero block side gives
                    // Infinity.
                    double blocks_count = wall_area / block_area;
                    // The count is rounded to one decimal and not up to whole blocks, so 75.3
                    // stays 75.3.
                    blocks_result.setText( String.format( "%.1f", blocks_count ) );


                    Log.e( "block_area", String.valueOf( block_area ) );
                    Log.e( "wall_area", String.valueOf( wall_area ) );
                    Log.e( "blocks_count", String.valueOf( blocks_count ) );
                    Log.e( "block_height", String.valueOf( block_height ) );
                    Log.e( "block_width", String.valueOf( block_width ) );

                }


            }
        } );

        reset.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The block size fields are left untouched, so the same size can be reused for the
                // next wall.
                w_height.setText( "" );
                w_width.setText( "" );
                blocks_result.setText( "" );
            }
        } );

    }


    /**
     * Describes this screen as a completed VIEW action on a Thing carrying the title, description
     * and URL set in onCreate; onStart and onStop each build a fresh one.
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

        // start is sent on the same client right after connect, and onStop sends end before
        // disconnecting, so each visit is bracketed by one start and one end.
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
