/*
 * Shows one staff member's attendance: overall totals, a summary for one chosen month, a chart of
 * absences and lates per month, and a filterable list of days. Three AsyncTask requests run as a
 * chain. The overall-totals request, on a 200 status, starts the per-month analysis request. That
 * request, on a 200 status, queues the day-wise request for date_request and then fills the
 * monthly summary and the chart. The spinner reruns only the day-wise request, while a month
 * picked in the dialog reruns the analysis request and so the day-wise one after it; userId,
 * branchId, date_request and the date selector text are the state each step reads.
 */
package calrenor.io.rainbowhs;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.io.IOException;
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
import calrenor.io.rainbowhs.Model.StaffMonthlyAttendance;
import calrenor.io.rainbowhs.Utils.MonthYearPickerDialog;

public class StaffAttendanceInDetails extends AppCompatActivity {
    private static final String TAG = StaffAttendanceInDetails.class.getName();
    @BindView(R.id.tv_total_attendance_percentage)
    TextView tvTotalAttendancePercentage;
    @BindView(R.id.tv_total_present_days)
    TextView tvTotalPresentDays;
    @BindView(R.id.tv_monthly_present)
    TextView tvMonthlyPresent;
    @BindView(R.id.tv_monthly_absent)
    TextView tvMonthlyAbsent;
    @BindView(R.id.tv_monthly_holidays)
    TextView tvMonthlyHolidays;
    @BindView(R.id.ll_details)
    LinearLayout llDetails;
    @BindView(R.id.tv_total_late_days)
    TextView tvTotalLateDays;
    @BindView(R.id.tv_total_working_days)
    TextView tvTotalWorkingDays;
    @BindView(R.id.tv_total_absent_days)
    TextView tvTotalAbsentDays;
    @BindView(R.id.sp_view)
    Spinner spView;
    @BindView(R.id.rv_details)
    RecyclerView rvDetails;
    @BindView(R.id.tv_date_selector)
    TextView tvDateSelector;
    LinearLayout llAbsent;
    @BindView(R.id.tv_leaveRequest)
    TextView tvLeaveRequest;
    @BindView(R.id.shimmerSkeleton)
    ShimmerLayout shimmerSkeleton;
    @BindView(R.id.skeletonLayout)
    LinearLayout skeletonLayout;
    @BindView(R.id.chart)
    LineChartView chart;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * userId and branchId come from the launching intent and feed every request; date_request is
     * the date sent to the day-wise request, and mon_year holds the month label text last shown in
     * the selector.
     */
    String branchId = "", userId = "", date_request = "", mon_year = "";
    SimpleDateFormat sdf;
    List<String> list_spinner = new ArrayList<>();
    /**
     * Per-month rows from the analysis request; the chart and the monthly summary both read from
     * it, and each successful response replaces its whole contents.
     */
    List<AttendaceAnalysis> list_attendance_analysis = new ArrayList<>();
    /**
     * Unfiltered day rows from the last day-wise response; the spinner filter copies matching rows
     * out of it into a fresh list for the adapter.
     */
    List<StaffMonthlyAttendance> list_monthly_attendance = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_detail);
        // Binding must come before init() and any view access, since the @BindView fields stay
        // null until this call.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        //Enabling back button on toolbar
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Attendance");
        // init() starts the first network request, but its result reaches onPostExecute on the
        // main thread only after onCreate returns, so date_request set below is ready when the
        // chain reaches the day-wise request.
        init();
        // The adapter wraps list_spinner, which init() has already filled, so the three choices
        // are present when it is attached.
        ArrayAdapter dataAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, list_spinner);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spView.setAdapter(dataAdapter);
        // A Spinner reports its initial selection once laid out, so this listener also runs once
        // without user action; every call refetches the day list for the current date_request and
        // filters it by the chosen option.
        spView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                new GetStaffMonthWiseAttendanceDetails().execute(userId, date_request);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        Date c = new Date();
        // The formatter field is reused: first English full month name and year for the label,
        // then year-month-day for the request.
        sdf = new SimpleDateFormat("MMMM yyyy", Locale.ENGLISH);
        String formattedDate = sdf.format(c);
        tvDateSelector.setText(formattedDate);
        mon_year = sdf.format(c);
        // Today's zero-padded year-month-day is what the day-wise request gets until a month is
        // chosen in the dialog.
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        date_request = sdf.format(c);
    }


    /**
     * Fills the spinner choices, shows the skeleton, reads userId and branchId from the intent
     * extras and starts the request chain with the overall totals.
     */
    private void init() {
        list_spinner.add("All");
        list_spinner.add("Only Late");
        list_spinner.add("Only Absent");
        rvDetails.setLayoutManager(new LinearLayoutManager(this));
        showSkeleton();
        userId = getIntent().getStringExtra("userId");
        branchId = getIntent().getStringExtra("branchId");
        new GetOverallAttendance().execute(userId, branchId);

    }

    /* Skeleton Code start */
    void showSkeleton() {
        // Hides the list and swaps any earlier skeleton view for a freshly inflated placeholder,
        // so repeated calls don't stack copies; bringToFront keeps it above the list while the
        // shimmer runs.
        rvDetails.setVisibility(View.GONE);
        shimmerSkeleton.setVisibility(View.VISIBLE);
        skeletonLayout.removeAllViews();
        View skeletonView = LayoutInflater.from(this).inflate(R.layout.skeleton_attend_details, null, false);
        skeletonLayout.addView(skeletonView);
        shimmerSkeleton.startShimmerAnimation();
        skeletonLayout.setVisibility(View.VISIBLE);
        skeletonLayout.bringToFront();
    }
    /* Skeleton Code end */

    public void showDatePicker(View v) {
        MonthYearPickerDialog newDialog = new MonthYearPickerDialog();
        // The switch below expects month as 1 for January through 12 for December and leaves the
        // name empty for any other value.
        newDialog.setListener(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Builds the request date as the first of the chosen month without zero padding,
                // e.g. month 3 gives year-3-1.
                date_request = year + "-" + month + "-1";
                String monthString = "";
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
                    default:
                        break;
                }
                // The label must stay in "month-name year" form, because
                // updateMonthlyOverallAttendance splits it on a space and parses the first word as
                // an English month name.
                tvDateSelector.setText(monthString + " " + year);
                mon_year = monthString + " " + year;
                // Reruns the analysis request rather than only the day list; on success it queues
                // the day-wise request with the new date_request and refreshes the monthly summary
                // and chart.
                new GetStaffAttendanceAnalysis().execute(userId, branchId);
            }
        });
        newDialog.show(getSupportFragmentManager(), "MonthYearPickerDialog");
    }

    //Chart
    void setupChart() {
        LineChartData data;

        // One x position per analysis row, in list order: row i gives an absent point and a late
        // point at x = i, plus an axis label with that row's month name.
        List<AxisValue> axisValuesX = new ArrayList<>();
        List<PointValue> pvAbsent = new ArrayList<>();
        List<PointValue> pvLate = new ArrayList<>();


        for (int i = 0; i < list_attendance_analysis.size(); i++) {
            // Counts arrive as strings and are parsed to ints for the y values.
            pvAbsent.add(new PointValue(i, (Integer.parseInt(list_attendance_analysis.get(i).getAbsentCount()))));
            pvLate.add(new PointValue(i, (Integer.parseInt(list_attendance_analysis.get(i).getLateCount()))));
            AxisValue axisValue = new AxisValue(i);
            axisValue.setLabel(list_attendance_analysis.get(i).getMonthName());
            axisValuesX.add(axisValue);

        }

        // Absences are drawn in red and lates in yellow; only a bottom axis is set, so the y
        // values get no axis labels.
        Line absentLine = new Line(pvAbsent).setColor(Color.RED);
        Line lateLine = new Line(pvLate).setColor(Color.YELLOW);

        List<Line> lineList = new ArrayList<>();
        lineList.add(absentLine);
        lineList.add(lateLine);
        Axis axisX = new Axis(axisValuesX);

        data = new LineChartData();
        data.setLines(lineList);
        data.setAxisXBottom(axisX);


        // Replaces whatever the chart showed before, so a later call after a new month redraws
        // from the current list alone.
        chart.setLineChartData(data);


    }

    /**
     * Finds the analysis row for the month shown in the date selector and fills the monthly
     * present, absent and holiday fields from it.
     */
    void updateMonthlyOverallAttendance() {
        // Splits the label into the month name and the year, e.g. "March" and the year.
        String my[] = tvDateSelector.getText().toString().split(" ");
        Date date = null;
        try {
            date = new SimpleDateFormat("MMMM", Locale.ENGLISH).parse(my[0]);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Calendar months start at 0, so one is added and single digits are padded: March gives 2,
        // then 3, then "03", and the key becomes year-03 to compare with getMonthandYear.
        int month = cal.get(Calendar.MONTH) + 1;
        String month_n = "";
        if (month < 10) {
            month_n = "0" + month;
        } else month_n = month + "";
        String monthYear = my[1] + "-" + month_n;
        Log.v(TAG, "month year " + monthYear);
        // Every row whose key matches writes the fields, so with repeated keys the last one wins;
        // with no match the fields keep their previous text.
        for (int i = 0; i < list_attendance_analysis.size(); i++) {
            if (list_attendance_analysis.get(i).getMonthandYear().equalsIgnoreCase(monthYear)) {
                // Present days are working days minus absences, clamped at zero: 23 working and
                // "5" absent gives 18, shown as 18/23.
                int i1 = list_attendance_analysis.get(i).getWorkingDays() - Integer.parseInt(list_attendance_analysis.get(i).getAbsentCount());
                if (i1 < 0)
                    i1 = 0;
                tvMonthlyPresent.setText(i1 + "/" + list_attendance_analysis.get(i).getWorkingDays());
                tvMonthlyAbsent.setText(list_attendance_analysis.get(i).getAbsentCount());
                // Holidays are total days minus working days, e.g. 31 minus 23 gives 8.
                int i2 = list_attendance_analysis.get(i).getTotalDays() - list_attendance_analysis.get(i).getWorkingDays();
                tvMonthlyHolidays.setText(String.valueOf(i2));

            }
        }
    }

    /**
     * Shows one row per day with date, day name and an icon picked from the attendance type.
     */
    class AdapterClass extends RecyclerView.Adapter<AdapterClass.ViewHolder> {
        List<StaffMonthlyAttendance> list_months = new ArrayList<>();

        AdapterClass(List<StaffMonthlyAttendance> list_months) {
            // Keeps the given list itself; the day-wise response handler builds a new filtered
            // list for each adapter.
            this.list_months = list_months;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(StaffAttendanceInDetails.this).inflate(R.layout.layout_attendance_detail, parent, false);
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.tv_date.setText(list_months.get(position).getDate() + "," + list_months.get(position).getDayName());
            // Only L, A and LR set an icon; any other type leaves the image view as it was.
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
            }

        }

        @Override
        public int getItemCount() {
            return list_months.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView tv_date;
            ImageView iv_attendance;

            public ViewHolder(View view) {
                super(view);
                tv_date = view.findViewById(R.id.tv_date);
                iv_attendance = view.findViewById(R.id.iv_attendance);
            }
        }
    }

    /**
     * Fetches the day rows for one user and date, then applies the spinner filter and shows the
     * result.
     */
    private class GetStaffMonthWiseAttendanceDetails extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... strings) {
            // Runs off the main thread; result stays the text "null" when the call throws
            // IOException, and that text then fails JSON parsing in onPostExecute, where the
            // exception is caught and logged.
            String result = "null";
            // A new client with 30-second connect, write and read limits is built for each
            // request.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
            Log.v(TAG, "Admin Staff GetStaffAttendanceAnalysis request - http://school-api.example/getStaffMonthWiseAttendanceDetails?schemaName=" + getSharedPreferences("calrenorPlus", MODE_PRIVATE).getString("schema", "") + "&userId=" + strings[0] + "&date=" + strings[1]);
            // The schema name saved in shared preferences and both task arguments are joined into
            // the query string as given.
            Request request = new Request.Builder()
                    .url("http://school-api.example/getStaffMonthWiseAttendanceDetails?schemaName=" + getSharedPreferences("calrenorPlus", MODE_PRIVATE).getString("schema", "") + "&userId=" + strings[0] + "&date=" + strings[1])
                    .build();
            try {
                Response response = client.newCall(request).execute();
                // The body is read as a string in one go; the status used afterwards is the
                // StatusCode field inside the JSON, not the HTTP status.
                result = response.body().string();
                Log.v(TAG, "Admin Staff GetStaffMonthWiseAttendanceDetails response- " + result);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            List<StaffMonthlyAttendance> list_month_wise;
            if (s != null) {
                try {
                    JSONObject jo = new JSONObject(s);
                    // Only a StatusCode of "200", compared ignoring case, shows the list; any
                    // other code hides it.
                    if (jo.getString("StatusCode").equalsIgnoreCase("200")) {
                        JSONArray ja = jo.getJSONArray("staffAttendance");
                        Gson gson = new Gson();
                        java.lang.reflect.Type listType = new TypeToken<List<StaffMonthlyAttendance>>() {
                        }.getType();
                        // Clearing before adding keeps list_monthly_attendance to exactly the
                        // latest response.
                        list_monthly_attendance.clear();
                        list_monthly_attendance.addAll(gson.fromJson(ja.toString(), listType));
                        list_month_wise = new ArrayList<>();
                        list_month_wise.clear();
                        // The filter uses the spinner's choice at the time the response arrives,
                        // so a selection made while the request ran is the one applied.
                        if (spView.getSelectedItem().toString().equalsIgnoreCase("All")) {
                            list_month_wise.addAll(list_monthly_attendance);
                        } else if (spView.getSelectedItem().toString().equalsIgnoreCase("Only Late")) {
                            for (int i = 0; i < list_monthly_attendance.size(); i++) {
                                if (list_monthly_attendance.get(i).getAttendanceType().equals("L")) {
                                    list_month_wise.add(list_monthly_attendance.get(i));
                                }
                            }
                        } else if (spView.getSelectedItem().toString().equalsIgnoreCase("Only Absent")) {
                            for (int i = 0; i < list_monthly_attendance.size(); i++) {
                                if (list_monthly_attendance.get(i).getAttendanceType().equals("A")) {
                                    list_month_wise.add(list_monthly_attendance.get(i));
                                }
                            }
                        }
                        Log.v(TAG, "list_month_type - " + list_month_wise.size());
                        // A new adapter is set each time instead of updating the old one, so the
                        // list is rebuilt from the filtered rows.
                        rvDetails.setAdapter((new AdapterClass(list_month_wise)));
                        rvDetails.setVisibility(View.VISIBLE);
                    } else {
                        rvDetails.setVisibility(View.GONE);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The skeleton is hidden two seconds after the response whether or not the status
                // was 200 or parsing threw.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        shimmerSkeleton.stopShimmerAnimation();
                        shimmerSkeleton.setVisibility(View.GONE);
                    }
                }, 2000);


            }
            // A second delayed hide is posted on every path; stopping and hiding again leaves the
            // same end state.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    shimmerSkeleton.stopShimmerAnimation();
                    shimmerSkeleton.setVisibility(View.GONE);
                }
            }, 2000);
        }
    }

    /**
     * Fetches the per-month analysis for the user and branch, then drives the monthly summary, the
     * chart and the day list.
     */
    private class GetStaffAttendanceAnalysis extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... strings) {
            String result = "null";
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
            Log.v(TAG, "Admin Staff GetStaffAttendanceAnalysis request - http://school-api.example/getStaffAttendanceForAnalysis?schemaName=" + getSharedPreferences("calrenorPlus", MODE_PRIVATE).getString("schema", "") + "&userId=" + strings[0] + "&branchId=" + strings[1]);
            // Same client settings and query building as the day-wise request, with branchId as
            // the second argument.
            Request request = new Request.Builder()
                    .url("http://school-api.example/getStaffAttendanceForAnalysis?schemaName=" + getSharedPreferences("calrenorPlus", MODE_PRIVATE).getString("schema", "") + "&userId=" + strings[0] + "&branchId=" + strings[1])
                    .build();
            try {
                Response response = client.newCall(request).execute();
                result = response.body().string();
                Log.v(TAG, "Admin Staff GetStaffAttendanceAnalysis- " + result);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            if (s != null) {
                try {
                    JSONObject jo = new JSONObject(s);
                    if (jo.getString("StatusCode").equalsIgnoreCase("200")) {
                        // Queued before this response is parsed; the new task's onPostExecute also
                        // runs on the main thread, so it can only run after this method finishes.
                        new GetStaffMonthWiseAttendanceDetails().execute(userId, date_request);
                        JSONArray ja = jo.getJSONArray("staffMonthWiseAttendance");
                        Gson gson = new Gson();
                        java.lang.reflect.Type listType = new TypeToken<List<AttendaceAnalysis>>() {
                        }.getType();
                        list_attendance_analysis.clear();
                        // The list is refilled before the summary and chart read it; calling them
                        // earlier would show the previous data.
                        list_attendance_analysis.addAll(gson.fromJson(String.valueOf(ja), listType));
                        Log.v(TAG, "Analysis size " + list_attendance_analysis.size());
                        updateMonthlyOverallAttendance();
                        setupChart();
                    } else {


                        // On a non-200 status the skeleton is hidden and the list shown after two
                        // seconds, while the summary and chart keep their old content.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                shimmerSkeleton.stopShimmerAnimation();
                                shimmerSkeleton.setVisibility(View.GONE);
                                rvDetails.setVisibility(View.VISIBLE);
                            }
                        }, 2000);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
    }


    /**
     * Fetches the overall totals for the user and branch and, on success, starts the analysis
     * request.
     */
    private class GetOverallAttendance extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... strings) {
            String result = "null";
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
            Log.v(TAG, "Admin Staff GetOverallAttendance Request - http://school-api.example/getStaffOverallAttendance?schemaName=" + getSharedPreferences("calrenorPlus", MODE_PRIVATE).getString("schema", "") + "&userId=" + strings[0] + "&branchId=" + strings[1]);
            Request request = new Request.Builder()
                    .url("http://school-api.example/getStaffOverallAttendance?schemaName=" + getSharedPreferences("calrenorPlus", MODE_PRIVATE).getString("schema", "") + "&userId=" + strings[0] + "&branchId=" + strings[1])
                    .build();
            try {
                Response response = client.newCall(request).execute();
                result = response.body().string();
                Log.v(TAG, "Admin Staff GetOverallAttendance response - " + result);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            if (s != null) {
                try {
                    JSONObject jo = new JSONObject(s);
                    if (jo.getString("StatusCode").equalsIgnoreCase("200")) {
                        // Started before the fields are read, so the analysis request runs even if
                        // a later lookup throws JSONException.
                        new GetStaffAttendanceAnalysis().execute(userId, branchId);

                        tvTotalAbsentDays.setText(jo.get("staffLeaves").toString());
                        tvTotalWorkingDays.setText(jo.get("workingDays").toString());
                        tvTotalLateDays.setText(jo.get("staffLates").toString());
                        // Present days are working days minus leaves, e.g. 22 working and 3 leaves
                        // gives 19; getInt also accepts numbers sent as strings.
                        int daysPresent = (jo.getInt("workingDays") - jo.getInt("staffLeaves"));
                        tvTotalPresentDays.setText(String.valueOf(daysPresent));
                        // Attendance percentage is 100 minus the leave percentage, e.g. 12.5 gives
                        // 87.5, shown in the default float text form.
                        float percentage = 100 - Float.parseFloat(jo.get("staffLeavePercentage").toString());
                        tvTotalAttendancePercentage.setText(percentage + "");
                    } else {
                        // On a non-200 status the totals keep their layout text and the skeleton
                        // is hidden after two seconds.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                shimmerSkeleton.stopShimmerAnimation();
                                shimmerSkeleton.setVisibility(View.GONE);
                                rvDetails.setVisibility(View.VISIBLE);
                            }
                        }, 2000);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
    }


    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar up arrow acts as back and closes this screen; returning true marks the event
        // handled.
        onBackPressed();
        return true;
    }
}
