/*
 * Shows a staff member's profile, loaded from a remote service each time the screen resumes.
 * onCreate binds the views, shows a shimmering skeleton and reads the stored teacher object.
 * onResume starts GetDetails with the userId and roleId intent extras; its result fills the
 * header, the contact fields and the subject row, and two seconds after the response the skeleton
 * gives way to the content. The edit menu item opens ProfilePicEdit with the picture path saved
 * from that response. ResetPassword resets the shown user's password, with the stored admin's id
 * as updater, and closes the screen after its confirmation dialog.
 */
package calrenor.io.rainbowhs;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import calrenor.io.rainbowhs.Model.AdminObj;
import calrenor.io.rainbowhs.Model.TeacherObj;

@SuppressWarnings("ALL")
public class StaffProfile extends AppCompatActivity {
    private static final String TAG = "AppDev -" + StaffProfile.class.getName();
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.classes_assigned_image)
    ImageView classesAssignedImage;
    @BindView(R.id.classes_assigned_head)
    TextView classesAssignedHead;
    @BindView(R.id.classes_assigned_available)
    TextView classesAssignedAvailable;
    @BindView(R.id.time_table_image)
    ImageView timeTableImage;
    @BindView(R.id.time_table_head)
    TextView timeTableHead;
    @BindView(R.id.time_table_available)
    TextView timeTableAvailable;
    @BindView(R.id.ll_view)
    LinearLayout llView;
    @BindView(R.id.htab_maincontent)
    CoordinatorLayout htabMaincontent;
    @BindView(R.id.scroll)
    NestedScrollView scroll;
    @BindView(R.id.prof_img_picBackground)
    ImageView profImgPicBackground;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_role)
    TextView tvRole;
    @BindView(R.id.tv_emp_id)
    TextView tvEmpId;
    @BindView(R.id.tv_contact_num)
    TextView tvContactNum;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_ins_name)
    TextView tvInsName;
    @BindView(R.id.collapse_toolbar)
    CollapsingToolbarLayout collapseToolbar;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.skeletonLayout)
    LinearLayout skeletonLayout;
    @BindView(R.id.shimmerSkeleton)
    ShimmerLayout shimmerSkeleton;
    @BindView(R.id.ll_sub)
    LinearLayout llSub;
    @BindView(R.id.tv_subject)
    TextView tvSubject;
    /**
     * Both are opened in init from the calrenorPlus preferences. GetDetails writes the updated
     * teacher object back through toEdit.
     */
    SharedPreferences sh_Pref;
    SharedPreferences.Editor toEdit;
    /**
     * Parsed from the stored teacherObj JSON. Gson yields null when nothing is stored, and
     * GetDetails writes it back only when teacher_loggedin is true.
     */
    TeacherObj tObj;

    /**
     * Server-side path of the profile picture from the last GetDetails response. It stays empty
     * until that response arrives, and it is passed as the pic extra to ProfilePicEdit.
     */
    String img = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, or the framework rejects
        // the request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_staff_profile);
        // Binding must come before init, because showSkeleton touches the bound app bar, content
        // and skeleton views.
        ButterKnife.bind(this);
        init();

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Raises the toolbar in its parent's drawing order so the collapsing layout's content does
        // not cover it.
        toolbar.bringToFront();
    }

    private void init() {
        showSkeleton();
        sh_Pref = getSharedPreferences("calrenorPlus", MODE_PRIVATE);
        toEdit = sh_Pref.edit();
        tObj = new Gson()
                .fromJson(sh_Pref.getString("teacherObj",""),TeacherObj.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from ProfilePicEdit refetches the profile and shows
        // the new picture. The skeleton is not shown again here, because only init calls
        // showSkeleton.
        new GetDetails().execute(getIntent().getStringExtra("userId"),getIntent().getStringExtra("roleId"));
    }

    /**
     * Hides the real content and shows a freshly inflated skeleton. removeAllViews comes first so
     * that a repeated call does not stack a second copy.
     */
    private void showSkeleton() {
        appbarLayout.setVisibility(View.GONE);
        llView.setVisibility(View.GONE);
        shimmerSkeleton.setVisibility(View.VISIBLE);
        skeletonLayout.removeAllViews();
        // The view is inflated without a parent because it is added to skeletonLayout by hand on
        // the next line.
        @SuppressLint("InflateParams") View v = LayoutInflater.from(this).inflate(R.layout.skeleton_stdn_profile, null, false);//inserting inflater view
        skeletonLayout.addView(v);
        shimmerSkeleton.startShimmerAnimation();
        skeletonLayout.setVisibility(View.VISIBLE);
        skeletonLayout.bringToFront();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
      getMenuInflater().inflate(R.menu.student_profile_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        switch (itemId) {
            case R.id.edit: //update profile pic

                // Reread here because GetDetails may have stored a new picture path since
                // onCreate.
                tObj = new Gson()
                        .fromJson(sh_Pref.getString("teacherObj",""),TeacherObj.class);
                Intent intent = new Intent(StaffProfile.this, ProfilePicEdit.class);
                intent.putExtra("pic", img);
                intent.putExtra("staffId", tObj.getUserId()+"");
                startActivity(intent);
                return true;

                case R.id.changePassword: //disabled
                Toast.makeText(getApplicationContext(),"Feature Disabled", Toast.LENGTH_LONG).show();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }


    /**
     * Calls the reset service with strings[0] as the user whose password is reset and strings[1]
     * as the updatedBy id. onViewClicked starts it.
     */
    private class ResetPassword extends AsyncTask<String,Void,String>{

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(String... strings) {
            // Stays the literal text "null" if the request throws. onPostExecute then fails to
            // parse it, and the catch swallows that without any message.
            String responseStr = "null";

            // Each call builds its own client with 30-second connect, write and read limits.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();


            Log.v(TAG,"URL- http://school.example/resetUserPassword?schemaName=" +
                    sh_Pref.getString("schema",
                            "")
                    + "&userId=" + strings[0] +
                    "&updatedBy=" + strings[1]);

            // schemaName becomes an empty string when no schema is stored in preferences.
            Request request = new Request.Builder()
                    .url("http://school.example/resetUserPassword?schemaName=" +
                           sh_Pref.getString("schema",
                                    "")
                            + "&userId=" + strings[0] +
                            "&updatedBy=" + strings[1])
                    .build();

            try {
                Response response = client.newCall(request).execute();
                responseStr = response.body().string();
                Log.v(TAG, "response- " + responseStr);

            } catch (IOException e) {
                e.printStackTrace();
            }
            return responseStr;

        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            if (result != null) {
                try {

                    JSONObject jsonObj = new JSONObject(result);

                    String statusCode = jsonObj.getString("StatusCode");

                    // Only a StatusCode of 200 shows the dialog. Any other code, or a reply
                    // without StatusCode, leaves the screen unchanged.
                    if (statusCode.equalsIgnoreCase("200")) {  //success

                        AlertDialog.Builder builder = new AlertDialog.Builder(StaffProfile.this);
                        builder.setMessage("Your password has been reset to <DEFAULT_PASSWORD>");
                        builder.setCancelable(true);

                        builder.setPositiveButton(
                                "OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                        // Confirming both dismisses the dialog and closes the
                                        // profile screen.
                                        finish();
                                    }
                                });

                        AlertDialog alert = builder.create();
                        alert.show();

                    }

                } catch (Exception ignored) {

                }
            }

        }
    }

    /**
     * Loads the profile for the userId in strings[0] and the roleId in strings[1]. Its
     * onPostExecute both fills the views and ends the skeleton phase.
     */
    public class GetDetails extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(String... strings) {

            // On an IOException the text "null" is returned. It fails JSON parsing, the error is
            // logged, and the skeleton still hides after the delay with the views left unfilled.
            String responseStr = "null";

            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();



            Log.v(TAG,"Teacher CCSS responce - "+  "http://school.example/userDetailsForProfile"+"?schemaName=" +
                    sh_Pref.getString("schema",
                            "")
                    + "&userId=" + strings[0] +
                    "&roleId=" + strings[1]);

            Request request = new Request.Builder()
                    .url("http://school.example/userDetailsForProfile"+"?schemaName=" +
                            sh_Pref.getString("schema",
                                    "")
                            + "&userId=" + strings[0] +
                            "&roleId=" + strings[1])
                    .build();


            try {
                Response response = client.newCall(request).execute();
                responseStr = response.body().string();
                Log.v(TAG, "response - " + responseStr);

            } catch (IOException e) {
                e.printStackTrace();
            }
            return responseStr;

        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            if (result != null) {
                try {
                    JSONObject jsonObj = new JSONObject(result);

                    String statusCode = jsonObj.getString("StatusCode");
                    if (statusCode.equalsIgnoreCase("200")) {  //success
                        // Role 2 gets no subject row; for any other role the Subjects string is
                        // shown as sent.
                        if (jsonObj.getString("roleId").equalsIgnoreCase("2")) { //hide subjects
                            llSub.setVisibility(View.GONE);
                        } else {
                            llSub.setVisibility(View.VISIBLE);
                            tvSubject.setText(jsonObj.getString("Subjects"));
                        }

                        // NO_CACHE skips Picasso's memory cache, so a picture just replaced in
                        // ProfilePicEdit is downloaded again instead of reused. The placeholder
                        // shows until the download finishes.
                        Picasso.with(StaffProfile.this).load("http://school.example/userProfileDownload"+"?filePath=" + jsonObj.getString("profilePic"))
                                .placeholder(R.drawable.default_student).memoryPolicy(MemoryPolicy.NO_CACHE).
                                into(profImgPicBackground);

                        // Saved for the edit menu item, which hands it to ProfilePicEdit.
                        img = jsonObj.getString("profilePic");
                        tvName.setText(jsonObj.getString("userName"));
                        tvRole.setText(jsonObj.getString("roleName"));
                        tvEmpId.setText(jsonObj.getString("deptId"));

                        // The contact number view is cleared rather than filled from the response.
                        tvContactNum.setText("");

                        tvEmail.setText(jsonObj.getString("emailId"));
                        tvInsName.setText(jsonObj.getString("instName"));

                        toolbar.setTitle(jsonObj.getString("roleName"));
                        toolbar.setTitleTextColor(Color.BLACK);
                        toolbar.setSubtitle(jsonObj.getString("userName"));
                        toolbar.setSubtitleTextColor(Color.BLACK);

                        // Only a logged-in teacher's cached object is updated, so the stored
                        // teacherObj carries the latest picture path. commit writes synchronously
                        // on the UI thread.
                        if (sh_Pref.getBoolean("teacher_loggedin", false)) { //only for Teacher
                            tObj.setProfilePic(img);
                            String str= new Gson()
                                    .toJson(tObj);
                            toEdit.putString("teacherObj", str);
                            toEdit.commit();
                        }


                    }


                } catch (JSONException e) {
                    // A missing key stops the remaining assignments. Views set before it keep
                    // their new text, and later ones keep their previous contents.
                    Log.v("TAG", "error " + e.getMessage());
                }

        }

            // Runs outside the status checks, so the skeleton gives way to the content two seconds
            // after any response, successful or not.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    shimmerSkeleton.setVisibility(View.GONE);
                    skeletonLayout.setVisibility(View.GONE);
                    appbarLayout.setVisibility(View.VISIBLE);
                    llView.setVisibility(View.VISIBLE);

                }
            }, 2000);

    }

    }

    public void onViewClicked(View view) {

        // An admin object must already be stored under adminObj, because its user id becomes the
        // updatedBy parameter of the reset.
        sh_Pref = getSharedPreferences("calrenorPlus", MODE_PRIVATE);
        AdminObj obj = new Gson()
                .fromJson(sh_Pref.getString("adminObj",""), AdminObj.class);
        new ResetPassword().execute(getIntent().getStringExtra("userId"),obj.getUserId()+"");

    }
}
