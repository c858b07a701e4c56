/*
 * Shows the details of one test passed in as a serialized object and lets an admin delete,
 * reassign, republish or edit it, or open its results, depending on its status. onCreate binds the
 * views, then init copies the object into string fields and colours the screen by status, and
 * onCreate then fills the text views from those fields. The same status string later decides which
 * menu items stay visible and, through the label that init may set, which screen a tap on
 * tv_editOrResults opens. Deletion asks for confirmation, then runs a background request whose
 * reply decides whether to go back to the home screen.
 */
package calrenor.io.rainbowhs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

import calrenor.io.rainbowhs.Model.AdminTestObj;

public class AdminTestInfo extends AppCompatActivity {
    private static final String TAG = "Alex -"+ AdminTestInfo.class.getName();

    TextView tv_test_name_details;
    TextView tv_total_ques;
    TextView tv_scheduled_on;
    TextView tv_status;
    TextView tv_test_type;
    TextView tv_assigned_to;
    TextView tv_duration;
    TextView tv_correct_marks;
    TextView tv_wrong_marks;
    TextView tv_total_marks;
    TextView tv_last_edited_details;
    TextView tvEditOrResults;

    /* testDetails from Intent */
    String branchId, wrongMarks, testCategory, testStartDate, testType, numQuestions, duration,
            sectionName, testCreatedDate, assignedBranchId, testStatus, testId, correctMarks, testName;

    /* test details from custom serializable object*/
    AdminTestObj testDetail;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_test_info);
        // Binding must come before init, because init recolours the bound toolbar.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        init();
        // These lines read fields that init has just filled, so they must stay after the init
        // call.
        tv_last_edited_details.setText("Last Edit: "+testCreatedDate);
        tv_test_name_details.setText(testName);
        tv_scheduled_on.setText(testStartDate);
        tv_status.setText(testStatus);
        // The bullet prefix appears only when a section name exists; a null name leaves the label
        // empty instead of printing "null".
        if(sectionName==null)
            tv_assigned_to.setText("");
        else
            tv_assigned_to.setText("\u2022     "+sectionName);
        tv_duration.setText(duration+" Mins");
        tv_total_ques.setText(numQuestions);
        tv_correct_marks.setText(correctMarks);
        tv_wrong_marks.setText(wrongMarks);
        // Total marks are the question count times the marks per correct answer, for example 20
        // questions at 4 marks show "80". Wrong-answer marks are not subtracted, and a non-numeric
        // count or mark makes parseInt throw during onCreate.
        tv_total_marks.setText(""+(Integer.parseInt(numQuestions)*Integer.parseInt(correctMarks)));

    }

    void init(){
        // The launching intent must carry an AdminTestObj under "testDetails"; without it
        // testDetail is null and the getters below throw.
        testDetail= (AdminTestObj) getIntent().getSerializableExtra("testDetails");
        tv_test_name_details= findViewById(R.id.tv_test_name_details);
        tv_total_ques= findViewById(R.id.tv_total_ques);
        tv_scheduled_on= findViewById(R.id.tv_scheduled_on);
        tv_status= findViewById(R.id.tv_status);
        tv_test_type= findViewById(R.id.tv_test_type);
        tv_assigned_to= findViewById(R.id.tv_assigned_to);
        tv_duration= findViewById(R.id.tv_duration);
        tv_correct_marks= findViewById(R.id.tv_correct_marks);
        tv_wrong_marks= findViewById(R.id.tv_wrong_marks);
        tv_total_marks= findViewById(R.id.tv_total_marks);
        tv_last_edited_details= findViewById(R.id.tv_last_edited_details);
        tvEditOrResults= findViewById(R.id.tv_editOrResults);

        branchId=testDetail.getBranchId();
        wrongMarks=testDetail.getWrongMarks();
        testCategory=testDetail.getTestCategory();
        // A start date stored as "blank", in any letter case, is shown as an empty string.
        if(testDetail.getTestStartDate().equalsIgnoreCase("blank"))
            testStartDate="";
        else
            testStartDate=testDetail.getTestStartDate();
        testType=testDetail.getTestType();
        numQuestions=testDetail.getNumQuestions();
        duration=testDetail.getDuration();
        sectionName=testDetail.getSectionName();
        testCreatedDate=testDetail.getCreatedDate();
        assignedBranchId=testDetail.getAssignedBranchId();
        testStatus=testDetail.getTestStatus();
        testId=testDetail.getTestId();
        correctMarks=testDetail.getCorrectMarks();
        testName=testDetail.getTestName();

        // COMPLETED only recolours the toolbar. INCOMPLETE also restyles the status badge and
        // relabels tvEditOrResults as "Edit", which onViewClicked checks later. Any other status
        // keeps the layout defaults.
        if(testStatus.equalsIgnoreCase("COMPLETED")) {
            /* setting the Toolbar background accordingly */
            toolbar.setBackgroundColor(getResources().getColor(R.color._6E9DD1));
        } else if(testStatus.equalsIgnoreCase("INCOMPLETE")){
            tv_status.setBackground(getDrawable(R.drawable.bg_live));
            toolbar.setBackgroundColor(getResources().getColor(R.color._575757));
            tvEditOrResults.setText("Edit");
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.admin_test, menu);
        // Hidden items by status: COMPLETED hides delete and student list; INCOMPLETE hides
        // reassign, republish and student list; SCHEDULED hides delete and republish. Any other
        // status leaves every item visible. testStatus must already be set by init.
        if(testStatus.equalsIgnoreCase("COMPLETED")){
            menu.findItem(R.id.action_delete).setVisible(false);
            menu.findItem(R.id.action_studentlist).setVisible(false);
        }else if(testStatus.equalsIgnoreCase("INCOMPLETE")) {
            menu.findItem(R.id.action_reassign).setVisible(false);
            menu.findItem(R.id.action_republish).setVisible(false);
            menu.findItem(R.id.action_studentlist).setVisible(false);
        }else if(testStatus.equalsIgnoreCase("SCHEDULED")){
            menu.findItem(R.id.action_delete).setVisible(false);
            menu.findItem(R.id.action_republish).setVisible(false);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent;
        switch (item.getItemId()){
            case R.id.action_delete:
                // With setCancelable(false), tapping outside or pressing back does not close the
                // dialog, so the user must pick yes or no; only yes starts the deletion.
                new AlertDialog.Builder(this)
                        .setTitle(getResources().getString(R.string.app_name))
                        .setMessage("Are you sure, you want to delete the test")
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                new DeleteTest().execute(testId);
                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setCancelable(false)
                        .show();
                break;
             // Reassign also passes the current section name under "Sections"; republish below
             // sends only the id and its own flag.
             case R.id.action_reassign:
                 intent= new Intent(AdminTestInfo.this, AdminNewTestCreation2.class);
                 intent.putExtra("testId", ""+testId);
                 intent.putExtra("reAssign", true);
                 intent.putExtra("Sections", testDetail.getSectionName());
                 startActivity(intent);
                break;
            case R.id.action_republish:
                intent= new Intent(AdminTestInfo.this, AdminNewTestCreation2.class);
                intent.putExtra("testId", ""+testId);
                intent.putExtra("rePublish", true);
                startActivity(intent);
                break;
        }

        // Every item, whether handled above or not, is also passed to the superclass.
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.tv_assigned_to, R.id.tv_editOrResults})
    public void onViewClicked(View  view) {
        Intent intent;
        switch (view.getId()){
            case R.id.tv_editOrResults:
                // The label reads "Edit" only when init saw an INCOMPLETE status, so the code
                // compares against that text instead of checking the status again; any other label
                // opens the results screen.
                if(tvEditOrResults.getText().toString().equalsIgnoreCase("Edit")){
                    intent = new Intent(AdminTestInfo.this, AdminNewTestCreation2.class);
                    intent.putExtra("testId", ""+testId);
                    startActivity(intent);
                }else {
                    intent= new Intent(AdminTestInfo.this, AdminTestResults.class);
                    intent.putExtra("name",testDetail.getTestName());
                    intent.putExtra("testId", ""+testId);
                    startActivity(intent);
                }

                break;
        }
    }
    /**
     * Up navigation acts exactly like the back button.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Sends the delete request off the main thread and handles the reply back on it; its single
     * argument is the test id.
     */
    private class DeleteTest extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... param) {
            // Stays as the text "null" if the call throws, and that text then fails JSON parsing
            // in onPostExecute.
            String result="null";
            // Builds a new client for each request, with 30-second connect, write and read
            // timeouts.
            OkHttpClient client= new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
            MediaType JSON= MediaType.parse("application/json; charset=utf-8");
            // The schema saved in private preferences is sent with the request; if the key is
            // unset, an empty schema name is sent.
            String schema = getSharedPreferences("calrenorPlus", MODE_PRIVATE).getString("schema", "");
            Log.v(TAG, "delete request - "+"http://school-portal.example/deleteTest"+"?schemaName="+schema+"&testId="+param[0]);
            // OkHttp's builder defaults to GET, so the schema and test id travel only in the query
            // string.
            Request request= new Request.Builder()
                    .url("http://school-portal.example/deleteTest"+"?schemaName="+schema+"&testId="+param[0])
                    .build();
            try{
                result=client.newCall(request).execute().body().string();
                Log.v(TAG, "delete responce - "+result);
            }catch (IOException e){
                e.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            if(s!=null){
                try {
                    JSONObject jsonObject= new JSONObject(s);
                    // A "StatusCode" of "200" in the reply counts as success. Any other value
                    // shows a toast and closes this screen, while unparsable text, including
                    // "null", only prints the exception and leaves the screen open.
                    if(jsonObject.getString("StatusCode").equalsIgnoreCase("200")){
                        Intent intent= new Intent(AdminTestInfo.this, AdminHome.class);
                        intent.putExtra("tabNo",3);
                        // CLEAR_TOP removes the activities stacked above an existing AdminHome, so
                        // back cannot return to the deleted test; tabNo 3 is passed along for
                        // AdminHome to read.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    }else{
                        Toast.makeText(AdminTestInfo.this, "Error whille Deleting, Please try after sometime", Toast.LENGTH_SHORT).show();
                        finish();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
