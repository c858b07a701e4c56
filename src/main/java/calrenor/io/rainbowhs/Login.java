/*
 * Sign-in screen. The button checks that both fields are filled and starts SignIn, an AsyncTask
 * that shows a non-cancelable progress dialog, posts the credentials as JSON on a background
 * thread and parses the reply on the main thread. A reply with StatusCode "200" stores "schema"
 * and the user JSON in the "calrenorPlus" preferences, then replaces this screen with StudentHome
 * or AdminHome. Any other outcome, whether another status, unparseable JSON, a missing field or a
 * network failure, ends in the same error toast.
 */
package calrenor.io.rainbowhs;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Launcher: signs a student, teacher or admin in and opens their home screen.
 */
public class Login extends AppCompatActivity {
    private static final String TAG = Login.class.getName();
    EditText etUserName, etPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        etUserName = findViewById(R.id.et_userName);
        etPassword = findViewById(R.id.et_password);
        findViewById(R.id.btn_signIn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The user name is trimmed, but the password is sent exactly as typed, so spaces
                // in it count.
                String userName = etUserName.getText().toString().trim();
                String password = etPassword.getText().toString();
                if (userName.isEmpty() || password.isEmpty()) {
                    Toast.makeText(Login.this, "Please enter user name and password", Toast.LENGTH_SHORT).show();
                } else {
                    new SignIn().execute(userName, password);
                }
            }
        });
    }

    private class SignIn extends AsyncTask<String, Void, String> {
        ProgressDialog loading;

        protected void onPreExecute() {
            super.onPreExecute();
            loading = new ProgressDialog(Login.this);
            loading.setMessage("Please wait...");
            // Not cancelable, so Back cannot dismiss the dialog while the request is still
            // running.
            loading.setCancelable(false);
            loading.show();
        }

        @Override
        protected String doInBackground(String... params) {
            // The literal text "null" rather than a null reference: if the request fails, parsing
            // it in onPostExecute throws JSONException, which leads to the error toast.
            String res = "null";
            // A new client is built for each sign-in, with 30-second connect, write and read
            // timeouts; a timeout surfaces as an IOException below.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
            JSONObject bodyParams = new JSONObject();
            try {
                bodyParams.put("userName", params[0]);
                bodyParams.put("password", params[1]);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Request request = new Request.Builder()
                    .url("http://school.example/login")
                    .post(RequestBody.create(mediaType, String.valueOf(bodyParams)))
                    .build();
            try {
                // execute blocks, which is acceptable on this background thread. OkHttp does not
                // throw for HTTP error codes, so their bodies are returned too, and success is
                // decided only by the StatusCode field.
                res = client.newCall(request).execute().body().string();
                Log.v(TAG, "response - " + res);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return res;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Dismissed before parsing, so the dialog closes on every path, success or failure.
            loading.dismiss();
            try {
                JSONObject jsonObject = new JSONObject(result);
                // Compared as a string, ignoring case; org.json's getString also turns a numeric
                // 200 into "200". A missing key throws JSONException.
                if (jsonObject.getString("StatusCode").equalsIgnoreCase("200")) {
                    String userType = jsonObject.getString("userType");
                    String user = jsonObject.getJSONObject("user").toString();
                    SharedPreferences.Editor editor = getSharedPreferences("calrenorPlus", MODE_PRIVATE).edit();
                    editor.putString("schema", jsonObject.getString("schema"));
                    Intent intent;
                    // Only "student", in any case, opens StudentHome; every other userType opens
                    // AdminHome.
                    if (userType.equalsIgnoreCase("student")) {
                        editor.putString("studentObj", user);
                        intent = new Intent(Login.this, StudentHome.class);
                    } else {
                        // The same user JSON is stored under both keys, and teacher_loggedin is
                        // true only for "teacher". A reply missing "user" or "schema" throws
                        // before apply, so nothing is saved.
                        editor.putString("teacherObj", user);
                        editor.putString("adminObj", user);
                        editor.putBoolean("teacher_loggedin", userType.equalsIgnoreCase("teacher"));
                        intent = new Intent(Login.this, AdminHome.class);
                    }
                    // Saved before the next screen starts; apply updates the in-memory preferences
                    // at once, so the home screen can read them immediately.
                    editor.apply();
                    startActivity(intent);
                    // Finishing removes the sign-in screen from the back stack, so Back from the
                    // home screen does not return here.
                    finish();
                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Toast.makeText(Login.this, "Invalid user name or password", Toast.LENGTH_SHORT).show();
        }
    }
}
