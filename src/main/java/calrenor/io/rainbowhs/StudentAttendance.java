/*
 * Shows one student's attendance: overall totals, a per-month chart, the chosen month's figures
 * and a filterable list of that month's marked days. When a connection exists, onCreate starts
 * GetOverallAttendance. If the server reports attendance-taken days, that task chains
 * GetStudentAttendanceAnalysis, which fills listAttendanceAnalysis, updates the month figures and
 * chart, and starts GetStudentMonthWiseAttendanceDetails for the day list. The month picker and
 * the filter spinner re-enter this chain midway, sharing date_request and the label text in
 * tvDateSelector. Each task shows a non-cancelable progress dialog from onPreExecute until its
 * onPostExecute ends.
 */
package calrenor.io.rainbowhs;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.view.LineChartView;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import calrenor.io.rainbowhs.Model.AttendaceAnalysis;
import calrenor.io.rainbowhs.Model.StudentMonthlyAttendance;
import calrenor.io.rainbowhs.Model.StudentObj;
import calrenor.io.rainbowhs.Utils.MonthYearPickerDialog;
import calrenor.io.rainbowhs.Utils.NetworkConnectivity;
import calrenor.io.rainbowhs.Utils.Utils;

public class StudentAttendance extends AppCompatActivity {

    private static final String TAG = StudentAttendance.class.getName();
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Opened in init; its "schema" value is sent as schemaName in every request, or an empty
     * string when nothing is stored.
     */
    SharedPreferences sh_Pref;
    @BindView(R.id.tv_date_selector)
    TextView tvDateSelector;
    @BindView(R.id.tv_monthly_present)
    TextView tvMonthlyPresent;
    @BindView(R.id.tv_monthly_absent)
    TextView tvMonthlyAbsent;
    @BindView(R.id.tv_monthly_holidays)
    TextView tvMonthlyHolidays;
    @BindView(R.id.chart)
    LineChartView chart;
    @BindView(R.id.tv_total_working_days)
    TextView tvTotalWorkingDays;
    @BindView(R.id.tv_total_present_days)
    TextView tvTotalPresentDays;
    @BindView(R.id.tv_total_absent_days)
    TextView tvTotalAbsentDays;
    @BindView(R.id.tv_total_late_days)
    TextView tvTotalLateDays;
    @BindView(R.id.tv_total_attendance_percentage)
    TextView tvTotalAttendancePercentage;
    @BindView(R.id.ll_absent)
    LinearLayout llAbsent;
    @BindView(R.id.sp_view)
    Spinner spView;
    @BindView(R.id.rv_details)
    RecyclerView rvDetails;
    @BindView(R.id.ll_details)
    LinearLayout llDetails;
    /**
     * Per-month summaries from the analysis endpoint; setupChart turns them into points and
     * updateMonthlyOverallAttendance searches them for the month shown in the label.
     */
    List<AttendaceAnalysis> listAttendanceAnalysis = new ArrayList<>();
    /**
     * Every day entry of the requested month as last downloaded; the spinner filter copies matches
     * into a fresh list, so this one stays unfiltered.
     */
    List<StudentMonthlyAttendance> listMonthlyAttendance = new ArrayList<>();
    List<String> listSpinner = new ArrayList<>();
    /**
     * Used with two patterns: init formats date_request with yyyy-MM-dd, then onCreate replaces it
     * with MMMM yyyy for the label.
     */
    SimpleDateFormat sdf;

    String studentId;
    StudentObj sObj;
    String mon_year = "";
    /**
     * Month sent to the day-detail endpoint; starts as today in yyyy-MM-dd and becomes
     * year-month-1 after a picker choice.
     */
    String date_request = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_detail);
        // Must run before any bound view is touched, including toolbar just below and spView and
        // rvDetails inside init.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Attendance");
        init();
        spView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Any selection reloads the day list for the current date_request; the chosen
                // filter is applied later, when the task reads the selected item in onPostExecute.
                new GetStudentMonthWiseAttendanceDetails().execute();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        sdf = new SimpleDateFormat("MMMM yyyy", Locale.ENGLISH);
        tvDateSelector.setText(sdf.format(new Date()));
        // Without a connection only an alert is shown; none of the tasks start, so every figure
        // keeps its layout default.
        if (NetworkConnectivity.isConnected(StudentAttendance.this)) {
            new GetOverallAttendance().execute();
        } else {
            Utils u = new Utils();
            u.alertDialog(1, StudentAttendance.this,
                    getString(R.string.error_connect),
                    getString(R.string.error_internet),
                    getString(R.string.action_settings),
                    getString(R.string.action_close));

        }
    }

    private void init() {
        sh_Pref = getSharedPreferences("calrenorPlus", MODE_PRIVATE);
        studentId = getIntent().getStringExtra("studentId");
        // These labels are matched by their text in
        // GetStudentMonthWiseAttendanceDetails.onPostExecute, so renaming one here needs the same
        // change there.
        listSpinner.add("All");
        listSpinner.add("Only Late");
        listSpinner.add("Only Absent");
        rvDetails.setLayoutManager(new LinearLayoutManager(this));
        ArrayAdapter spinnerAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, listSpinner);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spView.setAdapter(spinnerAdapter);
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        date_request = sdf.format(new Date());
    }

    /**
     * Opens the month-year picker; a choice updates date_request and the label, then reruns the
     * analysis chain.
     */
    public void showDatePicker(View view) {
        MonthYearPickerDialog fragment = new MonthYearPickerDialog();
        fragment.setListener(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The day is fixed at 1 and month is written as given, so month 4 gives a value
                // ending in -4-1.
                date_request = year + "-" + month + "-" + 1;
                String monthString = "";
                // Reads month as 1 for January through 12 for December; any other value leaves
                // monthString empty.
                switch (month) {
                    case 1:
                        monthString = "January";
                        break;
                    case 2:
                        monthString = "February";
                        break;
                    case 3:
                        monthString = "March";
                        break;
                    case 4:
                        monthString = "April";
                        break;
                    case 5:
                        monthString = "May";
                        break;
                    case 6:
                        monthString = "June";
                        break;
                    case 7:
                        monthString = "July";
                        break;
                    case 8:
                        monthString = "August";
                        break;
                    case 9:
                        monthString = "September";
                        break;
                    case 10:
                        monthString = "October";
                        break;
                    case 11:
                        monthString = "November";
                        break;
                    case 12:
                        monthString = "December";
                        break;
                }
                // updateMonthlyOverallAttendance splits this text on a space and parses the first
                // word as an English month name, so the "Month year" shape must be kept.
                tvDateSelector.setText(monthString + " " + year);
                mon_year = monthString + " " + year;
                // The analysis task refreshes the chart and monthly figures, and through its chain
                // the day list for the new date_request.
                new GetStudentAttendanceAnalysis().execute();
            }
        });
        fragment.show(getSupportFragmentManager(), "MonthYearPickerDialog");
    }

    /**
     * Builds one chart with three lines over the same x positions: index j of
     * listAttendanceAnalysis is both the x value and the slot of that month's label. Calling it
     * again replaces the whole chart data rather than adding to it.
     */
    void setupChart() {
        LineChartData data;
        List<Line> lines = new ArrayList<>();

        List<AxisValue> axisValuesX = new ArrayList<>();
        data = new LineChartData();

        List<PointValue> pointAbsentVal = new ArrayList<>();
        List<PointValue> pointLateVal = new ArrayList<>();
        List<PointValue> pointPresentVal = new ArrayList<>();

        for (int j = 0; j < listAttendanceAnalysis.size(); j++) {
            // Absent and late counts arrive as strings and are parsed here; a non-numeric value
            // throws NumberFormatException, which nothing in this method catches.
            pointAbsentVal.add(new PointValue(j, Integer.parseInt(listAttendanceAnalysis.get(j).getAbsentCount())));
            pointLateVal.add(new PointValue(j, Integer.parseInt(listAttendanceAnalysis.get(j).getLateCount())));
            // Present is derived, not sent: 22 taken days with 3 absent plots 19.
            pointPresentVal.add(new PointValue(j, listAttendanceAnalysis.get(j).getAttendanceTakenDays() - Integer.parseInt(listAttendanceAnalysis.get(j).getAbsentCount())));

            AxisValue axisValue = new AxisValue(j);
            axisValue.setLabel(listAttendanceAnalysis.get(j).getMonthName());
            axisValuesX.add(axisValue);
        }

        Line lineLate = new Line(pointLateVal).setColor(Color.YELLOW);
        Line lineAbsent = new Line(pointAbsentVal).setColor(Color.RED);
        Line linePresent = new Line(pointPresentVal).setColor(Color.GREEN);
        lines.add(lineAbsent);
        lines.add(lineLate);
        lines.add(linePresent);
        Axis xAxis = new Axis(axisValuesX);

        data.setLines(lines);
        data.setAxisXBottom(xAxis);
        chart.setLineChartData(data);
    }

    /**
     * Finds the analysis entry whose getMonthandYear equals the label's month as yyyy-MM and shows
     * its present, absent and holiday counts; if no entry matches, the three views keep their
     * previous text.
     */
    void updateMonthlyOverallAttendance() {
        int p = 0;
        Date date = null;

        String str_date = tvDateSelector.getText().toString();
        String[] split = str_date.split(" ");
        try {
            // Only the month name is parsed, with an English locale to match the names the label
            // was built from; the year is taken from the second word unchanged.
            date = new SimpleDateFormat("MMMM", Locale.ENGLISH).parse(split[0]);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Calendar.MONTH counts from 0, so March parses to 2 and becomes 3, then is padded to "03"
        // to give year-03 for the comparison below.
        int month = cal.get(Calendar.MONTH) + 1;
        String year = split[1];
        String mon = month < 10 ? "0" + month : month + "";
        String month_year_calendar = year + "-" + mon;
        Log.v(TAG, "month year " + month_year_calendar);
        for (int i = 0; i < listAttendanceAnalysis.size(); i++) {
            if (listAttendanceAnalysis.get(i).getMonthandYear().equalsIgnoreCase(month_year_calendar)) {
                // Same rule as the chart: 20 taken days with 3 absent shows 17 present.
                p = listAttendanceAnalysis.get(i).getAttendanceTakenDays() - Integer.parseInt(listAttendanceAnalysis.get(i).getAbsentCount());
                tvMonthlyPresent.setText(p + "");
                tvMonthlyAbsent.setText(listAttendanceAnalysis.get(i).getAbsentCount());
                // Holidays are days of the month that are not working days, e.g. 30 total and 24
                // working shows 6.
                int holidays = listAttendanceAnalysis.get(i).getTotalDays() - listAttendanceAnalysis.get(i).getWorkingDays();
                tvMonthlyHolidays.setText(String.valueOf(holidays));
            }
        }

    }

    /**
     * Opens the leave request screen for the same student by passing studentId on.
     */
    @OnClick(R.id.tv_leaveRequest)
    public void onViewClicked() {
        Intent i = new Intent(StudentAttendance.this, StudentLeaveRequest.class);
        i.putExtra("studentId", studentId);
        startActivity(i);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Makes the toolbar's up arrow behave exactly like the back button.
        onBackPressed();
        return true;
    }

    /**
     * Shows the list it is given, one row per day; it keeps the caller's list reference, and a new
     * adapter is built for every download rather than updating this one.
     */
    class AdapterClass extends RecyclerView.Adapter<AdapterClass.ViewHolder> {
        List<StudentMonthlyAttendance> list_months = new ArrayList<>();

        public AdapterClass(List<StudentMonthlyAttendance> list) {
            list_months = list;
        }


        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(StudentAttendance.this).inflate(R.layout.layout_attendance_detail, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Row text is the date and day name joined by a comma.
            holder.tv_date.setText(list_months.get(position).getDate() + "," + list_months.get(position).getDayName());

            // Maps each attendance type code to its icon; a code not listed sets no image in this
            // method.
            switch (list_months.get(position).getAttendanceType()) {
                case "L":
                    holder.iv_attendance.setImageResource(R.drawable.ic_att_late);
                    break;
                case "A":
                    holder.iv_attendance.setImageResource(R.drawable.ic_att_absent);
                    break;
                case "LR":
                    holder.iv_attendance.setImageResource(R.drawable.ic_att_leaverequest);
                    break;
                case "ALR":
                    holder.iv_attendance.setImageResource(R.drawable.ic_att_absentinfo);
                    break;
                case "RLR":
                    holder.iv_attendance.setImageResource(R.drawable.ic_att_absentcross);
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return list_months.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView tv_date;
            ImageView iv_attendance;

            public ViewHolder(View itemView) {
                super(itemView);
                tv_date = itemView.findViewById(R.id.tv_date);
                iv_attendance = itemView.findViewById(R.id.iv_attendance);
            }
        }
    }

    /**
     * Downloads the day entries for the month in date_request, filters them by the spinner choice
     * and shows them in rvDetails.
     */
    private class GetStudentMonthWiseAttendanceDetails extends AsyncTask<String, Void, String> {

        ProgressDialog loading;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loading = new ProgressDialog(StudentAttendance.this);
            loading.setMessage("Please wait...");
            loading.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            loading.setCancelable(false);
            loading.show();
        }

        @Override
        protected String doInBackground(String... params) {
            String attendanceUrl;
            // Stays the text "null" if the call fails; that is not a Java null, so onPostExecute
            // still parses it, JSONException is caught, and the dialog is still dismissed.
            String responseString = "null";
            // A fresh client is built for each task run, each with 30-second connect, write and
            // read limits.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();

            // date_request is sent as date so the server can pick the month; any day within it is
            // accepted by this code.
            attendanceUrl = "http://school-api.example/getStudentMonthWiseAttendanceDetails?" +
                    "schemaName=" + sh_Pref.getString("schema", "") +
                    "&studentId=" + studentId +
                    "&date=" + date_request;
            Log.v(TAG, "URL - " + attendanceUrl);

            Request request = new Request.Builder()
                    .url(attendanceUrl)
                    .build();
            Response response;
            try {
                response = client.newCall(request).execute();
                // An HTTP error status does not throw here; its body text is returned and judged
                // by StatusCode in onPostExecute.
                responseString = response.body().string();
                Log.v(TAG, "Month Wise Attendance analysis- " + responseString);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return responseString;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            if (s != null) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // Only a StatusCode of "200" inside the JSON body counts as success; otherwise
                    // the list is hidden.
                    if (jsonObject.getString("StatusCode").equalsIgnoreCase("200")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("studentAttendance");
                        Gson gson = new Gson();
                        Type listType = new TypeToken<List<StudentMonthlyAttendance>>() {
                        }.getType();
                        // Cleared before addAll so repeated loads replace rather than accumulate
                        // entries.
                        listMonthlyAttendance.clear();
                        rvDetails.setVisibility(View.VISIBLE);
                        listMonthlyAttendance.addAll(gson.fromJson(jsonArray.toString(), listType));
                        List<StudentMonthlyAttendance> list = new ArrayList<>();
                        list.clear();
                        // "Only Late" keeps exact code "L" and "Only Absent" keeps exact code "A",
                        // so entries coded "LR", "ALR" or "RLR" appear only under "All".
                        if (spView.getSelectedItem().toString().equalsIgnoreCase("All")) {
                            list.addAll(listMonthlyAttendance);
                        } else if (spView.getSelectedItem().toString().equalsIgnoreCase("Only Late")) {
                            for (int i = 0; i < listMonthlyAttendance.size(); i++) {
                                if (listMonthlyAttendance.get(i).getAttendanceType().equals("L")) {
                                    list.add(listMonthlyAttendance.get(i));
                                }
                            }
                        } else if (spView.getSelectedItem().toString().equalsIgnoreCase("Only Absent")) {
                            for (int i = 0; i < listMonthlyAttendance.size(); i++) {
                                if (listMonthlyAttendance.get(i).getAttendanceType().equals("A")) {
                                    list.add(listMonthlyAttendance.get(i));
                                }
                            }
                        }
                        rvDetails.setAdapter(new AdapterClass(list));
                    } else {
                        rvDetails.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Reached after success, failure status or a caught JSONException, so the blocking
            // dialog closes in each of those cases.
            loading.dismiss();
        }
    }

    /**
     * Downloads per-month summaries for the student, then drives the monthly figures, the chart
     * and a reload of the day list.
     */
    private class GetStudentAttendanceAnalysis extends AsyncTask<String, Void, String> {

        ProgressDialog loading;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loading = new ProgressDialog(StudentAttendance.this);
            loading.setMessage("Please wait...");
            loading.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            loading.setCancelable(false);
            loading.show();
        }

        @Override
        protected String doInBackground(String... params) {
            String attendanceUrl;
            // Same failure path as the day-detail task: the text "null" makes the JSON parse throw
            // and the catch lets the dialog close.
            String responseString = "null";
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();

            attendanceUrl = "http://school-api.example/getStudentAttendanceForAnalysis?" +
                    "schemaName=" + sh_Pref.getString("schema", "") +
                    "&studentId=" + studentId;
            Log.v(TAG, "URL - " + attendanceUrl);

            Request request = new Request.Builder()
                    .url(attendanceUrl)
                    .build();
            Response response;
            try {
                response = client.newCall(request).execute();
                responseString = response.body().string();
                Log.v(TAG, "Attendance analysis- " + responseString);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return responseString;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            if (s != null) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getString("StatusCode").equalsIgnoreCase("200")) {
                        // The day list reloads after each successful analysis; it is started
                        // first, but its result is handled on the main thread only after this
                        // method returns and the list below is filled.
                        new GetStudentMonthWiseAttendanceDetails().execute();
                        JSONArray jsonArray = jsonObject.getJSONArray("studentAttendance");
                        Gson gson = new Gson();
                        Type listType = new TypeToken<List<AttendaceAnalysis>>() {
                        }.getType();
                        listAttendanceAnalysis.clear();
                        // String.valueOf on the array yields its JSON text, the same as toString
                        // in the other task.
                        listAttendanceAnalysis.addAll(gson.fromJson(String.valueOf(jsonArray), listType));
                        Log.v(TAG, "Analysis size " + listAttendanceAnalysis.size());
                        // Both calls read the list just filled; each rebuilds its views from
                        // scratch, so repeat runs leave no stale points.
                        updateMonthlyOverallAttendance();
                        setupChart();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            loading.dismiss();
        }
    }

    /**
     * Fetches the student's totals; only when attendance has been taken does it fill the summary
     * views and start the analysis chain.
     */
    private class GetOverallAttendance extends AsyncTask<String, Void, String> {

        ProgressDialog loading;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loading = new ProgressDialog(StudentAttendance.this);
            loading.setMessage("Please wait...");
            loading.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            loading.setCancelable(false);
            loading.show();
        }

        @Override
        protected String doInBackground(String... params) {
            String attendanceUrl;
            String responseString = "null";
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
            attendanceUrl = "http://school-api.example/getStudentOverallAttendance?" +
                    "schemaName=" + sh_Pref.getString("schema", "") +
                    "&studentId=" + studentId;
            Log.v(TAG, "URL - " + attendanceUrl);

            Request request = new Request.Builder()
                    .url(attendanceUrl)
                    .build();
            Response response;
            try {
                response = client.newCall(request).execute();
                responseString = response.body().string();
                Log.v(TAG, "Overall attendance - " + responseString);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return responseString;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            if (s != null) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getString("StatusCode").equalsIgnoreCase("200")) {
                        // With zero taken days the chart is hidden and the not-taken message
                        // shown; the analysis and day-list tasks never start.
                        if (Integer.parseInt(jsonObject.get("attendanceTakenDays").toString()) == 0) {
                            chart.setVisibility(View.GONE);
                            findViewById(R.id.tv_att_not_taken).setVisibility(View.VISIBLE);
                        } else {
                            new GetStudentAttendanceAnalysis().execute();
                            tvTotalAbsentDays.setText(jsonObject.get("studentLeaves").toString());
                            tvTotalWorkingDays.setText(jsonObject.get("attendanceTakenDays").toString() + "/"
                                    + jsonObject.get("wokingDays").toString());
                            tvTotalLateDays.setText(jsonObject.get("studentLates").toString());
                            // Present days are taken days minus leaves; late days are shown
                            // separately and not subtracted.
                            int present = (jsonObject.getInt("attendanceTakenDays") - jsonObject.getInt("studentLeaves"));
                            tvTotalPresentDays.setText(present + "");
                            // The float cast keeps the fraction: 17 present of 30 taken gives
                            // 56.666… before rounding, where integer division would give 56; 17 of
                            // 20 gives 85.0.
                            Float fl = (float) (present * 100) / jsonObject.getInt("attendanceTakenDays");
                            tvTotalAttendancePercentage.setText(new Utils().roundTwoDecimals(fl) + " %");
                        }

                    }else {
                        // A non-200 status gets the same hidden chart and message as zero taken
                        // days.
                        chart.setVisibility(View.GONE);
                        findViewById(R.id.tv_att_not_taken).setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            loading.dismiss();
        }
    }

}
