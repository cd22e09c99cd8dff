package zalvarix.ahmed.Civil_calc;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import java.util.UUID;

/**
 * Start screen: opens each calculator and the settings, keeps this device's "uuid" that
 * check_donated sends, and opens the donation page for it.
 */
public class MainActivity extends AppCompatActivity {
    private static final String DONATION_URL = "http://civilcalc.example/civil_calc_donation/donate.php?dev_id=";

    SharedPreferences sharedpreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        sharedpreferences = getSharedPreferences("settings", MODE_PRIVATE);

        open(R.id.open_volume, Volume_activity.class);
        open(R.id.open_mixture, Mixture_activity.class);
        open(R.id.open_steel, Steel_activity.class);
        open(R.id.open_block, Block_activity.class);
        open(R.id.open_setting, Setting.class);

        findViewById(R.id.donate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting checks the donation the next time it opens
                sharedpreferences.edit().putInt("requested_donation", 1).commit();
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(DONATION_URL + sharedpreferences.getString("uuid", ""))));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Setting clears the whole file the first time it opens, so the id is checked on each return
        if (!sharedpreferences.contains("uuid")) {
            sharedpreferences.edit().putString("uuid", UUID.randomUUID().toString()).commit();
        }
    }

    private void open(int buttonId, final Class<?> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, screen));
            }
        });
    }
}
