package zalvarix.ahmed.Civil_calc;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;

/**
 * Picks the unit system stored under "units" (1 metric, 2 imperial), which the calculator screens
 * read in onCreate, and starts donation checks.
 */
public class Setting extends AppCompatActivity  {

    SharedPreferences sharedpreferences;
    RadioButton  metric , western ;
    SharedPreferences.Editor editor ;
    int unit = 1 ;
    CheckBox activate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_setting );
        activate = (CheckBox) findViewById( R.id.hideads );
        metric = (RadioButton) findViewById( R.id.radioButton );
        western = (RadioButton) findViewById( R.id.radioButton2 );

        sharedpreferences = getSharedPreferences( "settings", MODE_PRIVATE );
        editor =sharedpreferences.edit();
        editor.putInt( "not_firslt", 1 );
        editor.commit();


        // Existing settings are kept only when both "units" and "not_first" are present; otherwise
        // everything is reset.
        if (sharedpreferences.contains( "units") && sharedpreferences.contains( "not_first") ){
            unit = sharedpreferences.getInt("units", 1); // get the previous chosen unit from android storage
        }else{
            // if the first use for the app so there is no storage and save metric as default
            editor.clear();
            editor.putInt("units", 1);
            editor.putInt("not_first", 1);
            editor.commit();

        }

        // On opening, the donation check runs only when there is no "donated" key and
        // "requested_donation" exists.
        if (!sharedpreferences.contains( "donated" )) {
            if (sharedpreferences.contains( "requested_donation" )){

                new check_donated( getApplicationContext() ).execute();  // check if the user donated
            }

        }

        if (unit == 1){
            // setting metric as chosen
            metric.setChecked( true );
            western.setChecked( false );
        }else if(unit == 2){
            // setting western as chosen
            western.setChecked( true );
            metric.setChecked( false );
        }

        metric.setOnCheckedChangeListener( new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

              // Unchecking the other button calls its listener with isChecked false, which does
              // nothing, so each choice writes "units" only once.
              if (isChecked){ // check if user choosed metric
                western.setChecked( false );  //disable the western to mimic the radio button behaviour
                editor.remove("units");   //remove previous unite values
                editor.commit();
                editor.putInt( "units", 1 );  // put metric as unit
                editor.commit();
                Log.i("units", String.valueOf( sharedpreferences.getInt("units",1)) );
              }

            }
        } );
        western.setOnCheckedChangeListener( new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

                if (isChecked){
                    metric.setChecked( false );  //disable the metric to mimic the radio button behaviour
                    editor.remove("units");   //remove previous unite values
                    editor.commit();
                    editor.putInt( "units", 2 );  // put western as unit
                    editor.commit();
                    Log.i("units", String.valueOf( sharedpreferences.getInt("units",1)) );
                }
            }
        } );



        // Runs on every toggle in either direction; isChecked is never read.
        activate.setOnCheckedChangeListener( new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

                new check_donated( getApplicationContext() ).execute();  // check if the user donated

            }
        } );




    }




}
