/*
 * Checks in the background whether this device's id is recorded as a donor, and records a positive
 * answer in the "settings" preferences. onPreExecute reads the "uuid" setting and opens an editor
 * on the UI thread. doInBackground sends a GET request with that id and joins the response lines
 * into a single string. onPostExecute shows a toast and, unless the reply is "false" or empty,
 * stores "donated" = 1, the key Volume_activity checks for before showing ads.
 */
package zalvarix.ahmed.Civil_calc;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class check_donated extends AsyncTask<String, String, String> {

    /**
     * Static, so the last stream and reply are shared by every instance of this task.
     */
    static InputStream is = null;
    static String reply = "";
    SharedPreferences sharedpreferences;
    private ProgressDialog pDialog;
    String uid ="";
    Context context;
    SharedPreferences.Editor editor ;

    public check_donated(Context context) {
        this.context = context;
    }


    @Override

    protected void onPreExecute() {
         super.onPreExecute();
        sharedpreferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
       // When no "uuid" is saved, the id is empty and the request is still sent with an empty
       // dev_id.
       uid = sharedpreferences.getString("uuid","");

        editor = sharedpreferences.edit();
    }


    @Override
    protected String doInBackground(String... args) {

        String result ="";

        String url =  "http://civilcalc.example/civil_calc_donation/check_donated.php?dev_id="+ uid;
        Log.e("url",url);

        HttpClient httpclient = new DefaultHttpClient();

        try {
            HttpResponse httpResponse = httpclient.execute(new HttpGet(url));
            HttpEntity httpEntity = httpResponse.getEntity();
            is = httpEntity.getContent();
            // Lines are joined without separators, so a reply of "false" followed by a newline
            // still compares equal to "false".
            BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"), 8);
            StringBuilder sb = new StringBuilder();
            String line = null;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            is.close();
            reply = sb.toString();
            result = sb.toString();
        } catch (IOException e1) {
            // The exception is only printed and result stays "", which onPostExecute reports as
            // "not valid!".
            e1.printStackTrace();
        }

        return result;
    }

    @Override
    protected void onPostExecute(String answer) {
        // an empty reply means the request failed
        if(answer.equals("false") || answer.isEmpty()){
            Toast.makeText(context, "not valid!",
                    Toast.LENGTH_LONG).show();
        }
        else{
            Toast.makeText(context, "Done",
                    Toast.LENGTH_LONG).show();


         // Any non-empty reply other than "false" is taken as a donation; commit writes it
         // synchronously.
         editor.putInt("donated", 1);
         editor.commit();

        }


    }
}
