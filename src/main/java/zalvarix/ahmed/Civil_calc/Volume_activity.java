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

    float ptot = (float) 0.0;  // accumalator 
    float stot = (float) 0.0; // sub total to print each loop 
    float counttt = (float) 1.0 ; // getting the count input values.
    float lint = (float) 1.0 ; // getting the length input values.
    float wint = (float) 1.0 ; // value from the height field.
    float hint = (float) 1.0 ; // value from the width field.
   Integer flag = 0 ; 
    Integer i = 0 ;
    int unit = 1 ;
    int is_donated = 0 ;
    float lenvar = (float) 1.0 ; // input scale applied before the /100 step
    float volvar = (float) 1.0 ; // volume divisor (27 for cubic feet to cubic yards)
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
    Button getGotomixture ;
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
        getGotomixture = (Button) findViewById(R.id.gotomix);

        subtotal = (TextView) findViewById(R.id.subtotal);
        loop = (TextView) findViewById(R.id.loop);
        totalval = (TextView) findViewById(R.id.totalval);

        textView5 = (TextView) findViewById(R.id.textView5);
        textView8 = (TextView) findViewById(R.id.textView8);
        textView10 = (TextView) findViewById(R.id.textView10);
        textView14 = (TextView) findViewById(R.id.textView14);
        textView15 = (TextView) findViewById(R.id.textView15);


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
            lenvar = (float) 100.0 ;
            volvar = (float) 27.0 ;

        }


        Calculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                flag = 0 ; // an earlier subtotal is no longer ready to be stored
                int validflag = 1 ;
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

                    String count3val = coun.getText().toString();

                    String lval = len.getText().toString();
                    String wval = hei.getText().toString();
                    String hval = wid.getText().toString();
                    counttt = Float.parseFloat(count3val);

                    lint =  Float.parseFloat(lval) * lenvar;
                    wint =  Float.parseFloat(wval) * lenvar;
                    hint =  Float.parseFloat(hval) * lenvar;

                    if (    (lint >= (float) 1.0) && (wint >= (float) 1.0) &&(hint >= (float) 1.0) ) {  // we don't allow sets less than 1.0 cm
                        stot = ((lint/100) * (wint/100) * (hint/100) * counttt) / volvar ;
                        subtotal.setText(String.valueOf(String.format("%.2f", stot)));
                        flag = 1 ; // means we have a value ready to be stored
                    }
                }
            }
        });

        store.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                if (flag == 1 ) { // if we have a value ,... other wise don't proceed
                    ptot = ptot + stot ;
                    i++;
                    stot = 0 ;
                    len.setText("");
                    hei.setText("");
                    wid.setText("");
                    flag = 0 ;
                    loop.setText(String.valueOf((i+1)));

                }
                else
                    Toast.makeText(Volume_activity.this, " no values to store ! ",
                            Toast.LENGTH_LONG).show();

            }
        });

        Total.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                totalval.setText(String.valueOf(String.format("%.2f",ptot)));
            }
        });


        reset.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                 i=0;
                 ptot = (float) 0.0 ;
                 coun.setText("1");
                 subtotal.setText("");
                 loop.setText("1");
                 totalval.setText("");
                 stot = (float) 0.0;
                 len.setText("");
                 hei.setText("");
                 wid.setText("");
                 flag = 0 ;
            }
        });

        getGotomixture.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent Mixture_intent = new Intent(Volume_activity.this, Mixture_activity.class);
                Mixture_intent.putExtra("total", String.valueOf(String.format("%.2f", ptot)));
                startActivity(Mixture_intent);
            }
        });






    }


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
        AppIndex.AppIndexApi.start(mClient, getAction());
    }
    @Override
    public void onStop() {
        //Disconnect the client.
        AppIndex.AppIndexApi.end(mClient, getAction());
        mClient.disconnect();
        super.onStop();
    }
}
