/*
 * Shows a teacher's past tests grouped by calendar period. init loads the stored teacher and the
 * layout containers, then a first request fetches a tree of test categories, years, months and
 * weeks, and setLayout turns it into a strip of month chips plus up to three sections: this week,
 * the previous week and earlier weeks of this month. Each section, and each week of a month chosen
 * from the strip, starts its own GetAllTestsForTeacherByCalendarDetails request, which fills a
 * horizontal RecyclerView when its answer arrives. The tasks share the test lists, the testCount
 * counter, the highlighted chip and the loadings dialog list with the fragment.
 */
package calrenor.io.rainbowhs.Fragments;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import calrenor.io.rainbowhs.Model.TeacherObj;
import calrenor.io.rainbowhs.Model.TeacherTestMonth;
import calrenor.io.rainbowhs.Model.TeacherTestWeek;
import calrenor.io.rainbowhs.Model.TeacherTestYear;
import calrenor.io.rainbowhs.Model.Test;
import calrenor.io.rainbowhs.Model.TestCategory;
import calrenor.io.rainbowhs.R;

public class TeacherHistoryTests extends Fragment {
    private static final String TAG = TeacherHistoryTests.class.getName();
    View view;
    List<TestCategory> testCategoriesList;
    SharedPreferences sh_Pref;
    TeacherObj teacherObj;
    /**
     * Years gathered from every category; both the chip strip and the three section lookups walk
     * this list.
     */
    List<TeacherTestYear> list_year = new ArrayList<>();
    List<TeacherTestMonth> list_months = new ArrayList<>();
    LinearLayout sv_months_history, ll_test_history, ll_tests_month_history;
    /**
     * The chip currently drawn as selected; each chip click restyles it back to the plain look
     * before taking its place.
     */
    TextView onClicked;
    /**
     * Counts the week requests started for the section being built; setLayout checks it and resets
     * it to zero after each section.
     */
    int testCount = 0;
    /**
     * list_test_details is scratch space that each response clears and refills; the other three
     * lists keep growing across responses and back the three section adapters.
     */
    List<Test> list_test_details, list_recent_this_week, list_previous_week, list_this_month;
    /**
     * Every progress dialog either task type has shown, kept so onDestroy can dismiss those whose
     * task returned early.
     */
    List<ProgressDialog> loadings = new ArrayList<>();
    /**
     * Reassigned for each section and each week row; a task keeps the instance passed to its
     * constructor, so later reassignment does not change which list a response fills.
     */
    RecyclerView rv_list_test;
    /**
     * Full month name and year joined by a dash, the same shape as a chip label, so a click can
     * tell whether the chip is the current month.
     */
    String selected = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_teacher_history_tests, container, false);
        // Must run before the request below, since it loads teacherObj, whose user id the request
        // needs.
        init();
        // The user id travels as the task's only parameter and is read back as urls[0].
        new GetTestByCalendarForTeacherDetails().execute(teacherObj.getUserId() + "");
        return view;
    }

    // A request's answer dismisses its dialog only while the fragment is added
    @Override
    public void onDestroy() {
        super.onDestroy();
        for (ProgressDialog loading : loadings)
            loading.dismiss();
    }

    void init() {
        testCategoriesList = new ArrayList<>();
        sh_Pref = getActivity().getSharedPreferences("calrenorPlus", getActivity().MODE_PRIVATE);
        Gson gson = new Gson();
        // The teacher is stored as JSON under teacherObj; the user and branch ids used in every
        // request URL come from it.
        String teacherStr = sh_Pref.getString("teacherObj", "");
        teacherObj = gson.fromJson(teacherStr, TeacherObj.class);

        list_test_details = new ArrayList<>();
        list_recent_this_week = new ArrayList<>();
        list_previous_week = new ArrayList<>();
        list_this_month = new ArrayList<>();

        sv_months_history = view.findViewById(R.id.sv_months_history);
        ll_test_history = view.findViewById(R.id.ll_tests_history);
        ll_tests_month_history = view.findViewById(R.id.ll_tests_month_history);

        // Uses the device's default locale for the month name, so it matches chip labels only when
        // the server's month names are spelled the same way.
        selected = getCurrentMonthName() + "-" + getCurrentYear();
    }

    private class GetTestByCalendarForTeacherDetails extends AsyncTask<String, Void, String> {
        ProgressDialog loading;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog cannot be cancelled by the user, so onPostExecute or onDestroy has to
            // dismiss it.
            loading = new ProgressDialog(getActivity());
            loading.setMessage("Please wait...");
            loading.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            loading.setCancelable(false);
            loading.show();
            loadings.add(loading);
        }

        @Override
        protected String doInBackground(String... urls) {
            // If the call throws IOException this literal text reaches onPostExecute, where
            // building a JSONObject from it throws JSONException, which is caught, so nothing is
            // drawn and the dialog is still dismissed.
            String responseBody = "null";
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
            // The schema name is read from the same preferences file as the teacher and goes into
            // the query string as is.
            Log.v(TAG, "URL - http://school-api.example/getTestByCalendarForTeacher?schemaName="+sh_Pref.getString("schema","")+"&userId=" + urls[0]);
            Request request = new Request.Builder()
                    .url("http://school-api.example/getTestByCalendarForTeacher?schemaName="+sh_Pref.getString("schema","")+"&userId=" + urls[0])
                    .build();
            try {
                Response response = client.newCall(request).execute();
                responseBody = response.body().string();
                Log.v(TAG, "Teacher test - " + responseBody);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return responseBody;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // A response that arrives after the fragment is detached is dropped before touching
            // views; its dialog is left to onDestroy.
            if (getActivity() == null || !isAdded())
                return;


            if (result != null) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // StatusCode is a field in the response body compared as text, not the HTTP
                    // status; any other value leaves the screen without chips or sections.
                    if (jsonObject.getString("StatusCode").equalsIgnoreCase("200")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("TestCategories");
                        Gson gson = new Gson();
                        Type listType = new TypeToken<List<TestCategory>>() {
                        }.getType();
                        // Appends rather than replaces, so the list holds every category the
                        // response returned before setLayout reads it.
                        testCategoriesList.addAll(gson.fromJson(jsonArray.toString(), listType));
                        Log.v(TAG, "Test Categories size " + testCategoriesList.size());

                        setLayout();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            // Runs whether or not parsing succeeded, as long as the guard above did not return.
            loading.dismiss();
        }
    }

    /**
     * Builds the month chip strip first, then the three current-month sections; every lookup
     * compares ids as strings against getCurrentYear, getCurrentMonth and getCurrentWeek.
     */
    void setLayout() {
        LinearLayout.LayoutParams params_layout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins here and below are raw pixel values, not density-independent units.
        params_layout.setMargins(0, 54, 0, 0);
        LinearLayout.LayoutParams params_layout_tv = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Lets only the first chip drawn for the current year take the selected style.
        int flag = 0;
        for (int i = 0; i < testCategoriesList.size(); i++) {
            // Each category's years are appended to the same list, and the inner loop walks
            // everything gathered so far.
            list_year.addAll(testCategoriesList.get(i).getTeacherTestYears());
            for (int j = 0; j < list_year.size(); j++) {
                list_months.addAll(list_year.get(j).getTeacherTestMonths());
                // Current year: chips only for months up to and including today's month.
                if (list_year.get(j).getYearId().equals(getCurrentYear())) {
                    final List<TeacherTestMonth> teacherTestMonths = new ArrayList<>();
                    teacherTestMonths.addAll(list_year.get(j).getTeacherTestMonths());
                    // A copy is reversed so chips appear in the opposite of the server's order
                    // while the year's own month list stays untouched.
                    Collections.reverse(teacherTestMonths);
                    for (int k = 0; k < teacherTestMonths.size(); k++) {
                        // Example: if today's month id is 5, months 5, 4, 3 and so on get chips,
                        // while a listed month 6 is skipped.
                        if (teacherTestMonths.get(k).getMonthId().equals(getCurrentMonth()) || Integer.parseInt(teacherTestMonths.get(k).getMonthId()) < Integer.parseInt(getCurrentMonth())) {
                            LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
                            // Inflated with no parent; only the inner TextView is added to the
                            // strip.
                            View view = layoutInflater.inflate(R.layout.tv_tests_header, null, false);
                            TextView tv_header = view.findViewById(R.id.tv_header);
                            tv_header.setGravity(Gravity.CENTER);
                            tv_header.setText(teacherTestMonths.get(k).getMonthName() + "-" + list_year.get(j).getYearId());
                            if (flag == 0) {
                                flag++;
                                tv_header.setTextColor(Color.WHITE);
                                tv_header.setBackgroundResource(R.drawable.bg_selected);
                                onClicked = tv_header;
                            } else {
                                tv_header.setBackgroundResource(R.drawable.rounded_corners_white14_p2015);
                            }
                            LinearLayout.LayoutParams params_layout_tv_header = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params_layout_tv_header.setMargins(0, 12, 24, 32);
                            sv_months_history.addView(tv_header, params_layout_tv_header);
                            // Copies of the loop indexes so the click listener can look up this
                            // chip's month and year later.
                            final int finalJ = j;
                            final int finalK = k;
                            tv_header.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Unstyles the previously selected chip before the tapped one
                                    // becomes onClicked.
                                    onClicked.setBackgroundResource(R.drawable.rounded_corners_white14_p2015);
                                    onClicked.setTextColor(Color.rgb(34, 34, 34));
                                    TextView textView = (TextView) v;
                                    onClicked = (TextView) v;
                                    onClicked.setBackgroundResource(R.drawable.bg_selected);
                                    onClicked.setTextColor(Color.WHITE);
                                    Log.v(TAG, "Onclick " + textView.getText().toString() + selected);
                                    // The current month's chip shows the three-section view built
                                    // by setLayout; any other chip hides it and shows a rebuilt
                                    // week-by-week view.
                                    if (textView.getText().toString().contains(selected)) {
                                        ll_test_history.setVisibility(View.VISIBLE);
                                        ll_tests_month_history.setVisibility(View.GONE);
                                        // Passes the chip up the parent chain as the focused
                                        // child, so an enclosing scroll container can bring it
                                        // into view.
                                        onClicked.getParent().requestChildFocus(onClicked, onClicked);
                                    } else {
                                        ll_test_history.setVisibility(View.GONE);
                                        ll_tests_month_history.setVisibility(View.VISIBLE);
                                        onClicked.getParent().requestChildFocus(onClicked, onClicked);
                                        // Month and year come from the captured indexes, not from
                                        // the chip label.
                                        setSecondLayout(teacherTestMonths.get(finalK).getMonthId(), list_year.get(finalJ).getYearId());
                                    }
                                }
                            });

                        }
                    }
                } else if (Integer.parseInt(list_year.get(j).getYearId()) < Integer.parseInt(getCurrentYear())) {
                    // An earlier year: all of its listed months get chips, with no month cut-off.
                    final List<TeacherTestMonth> teacherTestMonths = new ArrayList<>();
                    teacherTestMonths.addAll(list_year.get(j).getTeacherTestMonths());
                    Collections.reverse(teacherTestMonths);
                    for (int k = 0; k < teacherTestMonths.size(); k++) {
                        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
                        View view = layoutInflater.inflate(R.layout.tv_tests_header, null, false);
                        TextView tv_header = view.findViewById(R.id.tv_header);
                        tv_header.setGravity(Gravity.CENTER);
                        tv_header.setText(teacherTestMonths.get(k).getMonthName() + "-" + list_year.get(j).getYearId());
                        // The first chip of each earlier year is drawn selected and becomes
                        // onClicked.
                        if (k == 0) {
                            tv_header.setTextColor(Color.WHITE);
                            tv_header.setBackgroundResource(R.drawable.bg_selected);
                            onClicked = tv_header;
                        } else {
                            tv_header.setBackgroundResource(R.drawable.rounded_corners_white14_p2015);
                        }
                        LinearLayout.LayoutParams params_layout_tv_header = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params_layout_tv_header.setMargins(0, 12, 32, 32);
                        sv_months_history.addView(tv_header, params_layout_tv_header);
                        final int finalJ1 = j;
                        final int finalK1 = k;
                        tv_header.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onClicked.setBackgroundResource(R.drawable.rounded_corners_white14_p2015);
                                onClicked.setTextColor(Color.rgb(34, 34, 34));
                                TextView textView = (TextView) v;
                                onClicked = (TextView) v;
                                onClicked.setBackgroundResource(R.drawable.bg_selected);
                                onClicked.setTextColor(Color.WHITE);
                                Log.v(TAG, "Onclick " + textView.getText().toString() + selected);
                                if (textView.getText().toString().contains(selected)) {
                                    ll_test_history.setVisibility(View.VISIBLE);
                                    ll_tests_month_history.setVisibility(View.GONE);
                                    onClicked.getParent().requestChildFocus(onClicked, onClicked);
                                } else {
                                    ll_test_history.setVisibility(View.GONE);
                                    ll_tests_month_history.setVisibility(View.VISIBLE);
                                    onClicked.getParent().requestChildFocus(onClicked, onClicked);
                                    setSecondLayout(teacherTestMonths.get(finalK1).getMonthId(), list_year.get(finalJ1).getYearId());
                                }
                            }
                        });
                    }
                }
            }
        }
        // One pass per section, in screen order: this week, previous week, earlier weeks of this
        // month.
        for (int i = 0; i < 3; i++) {
            if (i == 0) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.rv_recyclerview, null, false);
                // Each section gets its own RecyclerView; the tasks started below capture it
                // before the next section reassigns the field.
                rv_list_test = view.findViewById(R.id.recycler);
                rv_list_test.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                View view1 = LayoutInflater.from(getActivity()).inflate(R.layout.tv_tests_header, null, false);
                final TextView tv_header = view1.findViewById(R.id.tv_header);
                tv_header.setText("RECENT THIS WEEK");
                for (int j = 0; j < list_year.size(); j++) {
                    if (list_year.get(j).getYearId().equalsIgnoreCase(getCurrentYear())) {
                        final List<TeacherTestMonth> teacherTestMonths = new ArrayList<>();
                        teacherTestMonths.addAll(list_year.get(j).getTeacherTestMonths());
                        for (int k = 0; k < teacherTestMonths.size(); k++) {
                            if (teacherTestMonths.get(k).getMonthId().equalsIgnoreCase(getCurrentMonth())) {
                                final List<TeacherTestWeek> teacherTestWeeks = new ArrayList<>();
                                teacherTestWeeks.addAll(teacherTestMonths.get(k).getTeacherTestWeeks());
                                for (int l = 0; l < teacherTestWeeks.size(); l++) {
                                    // Week ids are matched as text against today's week-of-month
                                    // number.
                                    if (teacherTestWeeks.get(l).getWeekOfMonth().equalsIgnoreCase(getCurrentWeek())) {
                                        Log.v(TAG, "recent this week " + teacherTestWeeks.get(l).getWeekOfMonth());
                                        // Passes the header view so the response can hide it when
                                        // no test falls in this week.
                                        new GetAllTestsForTeacherByCalendarDetails("" + teacherObj.getUserId(), "" + teacherObj.getBranchId(), view1, rv_list_test, "recent this week", list_year.get(j).getYearId(), teacherTestMonths.get(k).getMonthId(), teacherTestWeeks.get(l).getWeekOfMonth()).execute();
                                        testCount++;
                                    }
                                }

                            }

                        }
                    }
                }
                // A section's header and list are added only if at least one week request started
                // for it; the counter is reset for the next section.
                if (testCount > 0) {
                    ll_test_history.addView(view1, params_layout);
                    ll_test_history.addView(view, params_layout_tv);
                    testCount = 0;
                }
            }
            if (i == 1) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.rv_recyclerview, null, false);
                rv_list_test = view.findViewById(R.id.recycler);
                rv_list_test.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                View view1 = LayoutInflater.from(getActivity()).inflate(R.layout.tv_tests_header, null, false);
                final TextView tv_header = view1.findViewById(R.id.tv_header);
                tv_header.setText("PREVIOUS WEEK");
                for (int j = 0; j < list_year.size(); j++) {
                    if (list_year.get(j).getYearId().equalsIgnoreCase(getCurrentYear())) {
                        final List<TeacherTestMonth> teacherTestMonths = new ArrayList<>();
                        teacherTestMonths.addAll(list_year.get(j).getTeacherTestMonths());
                        for (int k = 0; k < teacherTestMonths.size(); k++) {
                            if (teacherTestMonths.get(k).getMonthId().equalsIgnoreCase(getCurrentMonth())) {
                                final List<TeacherTestWeek> teacherTestWeeks = new ArrayList<>();
                                teacherTestWeeks.addAll(teacherTestMonths.get(k).getTeacherTestWeeks());
                                for (int l = 0; l < teacherTestWeeks.size(); l++) {
                                    Log.v(TAG, "Week -1 " + (Integer.parseInt(getCurrentWeek()) - 1));
                                    // Example: in week 3 this looks for week id "2"; in week 1 it
                                    // looks for "0", so no request starts and the section is not
                                    // shown.
                                    if (teacherTestWeeks.get(l).getWeekOfMonth().equalsIgnoreCase(String.valueOf(Integer.parseInt(getCurrentWeek()) - 1))) {
                                        new GetAllTestsForTeacherByCalendarDetails("" + teacherObj.getUserId(), "" + teacherObj.getBranchId(), view1, rv_list_test, "previous week", list_year.get(j).getYearId(), teacherTestMonths.get(k).getMonthId(), teacherTestWeeks.get(l).getWeekOfMonth()).execute();
                                        testCount++;
                                    }
                                }

                            }

                        }
                    }
                }
                if (testCount > 0) {
                    ll_test_history.addView(view1, params_layout);
                    ll_test_history.addView(view, params_layout_tv);
                    testCount=0;
                }
            }
            if (i == 2) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.rv_recyclerview, null, false);
                rv_list_test = view.findViewById(R.id.recycler);
                rv_list_test.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                View view1 = LayoutInflater.from(getActivity()).inflate(R.layout.tv_tests_header, null, false);
                final TextView tv_header = view1.findViewById(R.id.tv_header);
                tv_header.setText("THIS MONTHS");
                for (int j = 0; j < list_year.size(); j++) {
                    if (list_year.get(j).getYearId().equalsIgnoreCase(getCurrentYear())) {
                        final List<TeacherTestMonth> teacherTestMonths = new ArrayList<>();
                        teacherTestMonths.addAll(list_year.get(j).getTeacherTestMonths());
                        for (int k = 0; k < teacherTestMonths.size(); k++) {
                            if (teacherTestMonths.get(k).getMonthId().equalsIgnoreCase(getCurrentMonth())) {
                                final List<TeacherTestWeek> teacherTestWeeks = new ArrayList<>();
                                teacherTestWeeks.addAll(teacherTestMonths.get(k).getTeacherTestWeeks());
                                for (int l = 0; l < teacherTestWeeks.size(); l++) {
                                    // Example: in week 4 weeks 1 and 2 qualify, so two requests
                                    // start and both add to list_this_month.
                                    if (Integer.parseInt(teacherTestWeeks.get(l).getWeekOfMonth()) < (Integer.parseInt(getCurrentWeek()) - 1)) {
                                        new GetAllTestsForTeacherByCalendarDetails("" + teacherObj.getUserId(), "" + teacherObj.getBranchId(), view1, rv_list_test, "this month", list_year.get(j).getYearId(), teacherTestMonths.get(k).getMonthId(), teacherTestWeeks.get(l).getWeekOfMonth()).execute();
                                        testCount++;

                                    }
                                }

                            }

                        }
                    }
                }
                if (testCount>0) {
                    ll_test_history.addView(view1, params_layout);
                    ll_test_history.addView(view, params_layout_tv);
                    testCount=0;
                }
            }
        }
    }

    void setSecondLayout(String monthId, String yearId) {
        // The week view is rebuilt from scratch on every tap of a non-current month chip.
        ll_tests_month_history.removeAllViews();
        Log.v(TAG, "second layout " + monthId + " " + yearId);
        // One header and one RecyclerView per week of the chosen month, each filled by its own
        // request.
        int weeksInMonth = getNumberOfWeeks(monthId, yearId);
        for (int i = 0; i < weeksInMonth; i++) {
            LinearLayout.LayoutParams params_layout_tv = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params_layout_tv.setMargins(0, 54, 0, 0);
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.tv_tests_header, null, false);
            final TextView tv_header = view.findViewById(R.id.tv_header);
            tv_header.setText("Week " + (i + 1));
            View view1 = LayoutInflater.from(getActivity()).inflate(R.layout.rv_recyclerview, null, false);
            rv_list_test = view1.findViewById(R.id.recycler);
            rv_list_test.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            LinearLayout.LayoutParams params_layout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params_layout.setMargins(0, 12, 32, 0);
            // Week numbers sent to the server run from 1 to weeksInMonth.
            new GetAllTestsForTeacherByCalendarDetails("" + teacherObj.getUserId(), "" + teacherObj.getBranchId(), view, rv_list_test, "week", yearId, monthId, String.valueOf(i + 1)).execute();
            // Stays hidden until that week's response carries StatusCode 200; a 300 response keeps
            // it hidden.
            view.setVisibility(View.GONE);
            ll_tests_month_history.addView(view, params_layout_tv);
            ll_tests_month_history.addView(view1, params_layout);
        }
    }

    // The week count of the given month of the given year
    int getNumberOfWeeks(String monthId, String yearId) {
        Calendar calendar = Calendar.getInstance();
        // Starts on the first day of the year so that setting each month below lands on that
        // month's first day.
        calendar.set(Integer.parseInt(yearId), Calendar.JANUARY, 1);
        int max_week = 0;
        for (int i = 0; i < 12; i++) {
            calendar.set(Calendar.MONTH, i);
            // WEEK_OF_MONTH depends on the locale's first day of the week; a 31-day month starting
            // on the last day of the week spans six weeks.
            max_week = calendar.getActualMaximum(Calendar.WEEK_OF_MONTH);
            // monthId is 1-based while the loop index is 0-based, hence the +1.
            if (Integer.parseInt(monthId) == (i + 1)) {
                return max_week;
            }
            Log.v("LOG", "max week number" + max_week);
        }
        return 13;
    }

    String getCurrentMonthName() {
        Calendar calendar = Calendar.getInstance();
        // Full month name in the default locale.
        SimpleDateFormat month_date = new SimpleDateFormat("MMMM");
        return month_date.format(calendar.getTime());
    }

    /**
     * Fetches the tests of one week and routes them by type_list: "recent this week", "previous
     * week" and "this month" add to the shared section lists, and "week" fills one row of the
     * month view.
     */
    private class GetAllTestsForTeacherByCalendarDetails extends AsyncTask<String, Void, String> {
        ProgressDialog loading;
        RecyclerView rv_tests;
        String userId, year, month, week, type_list, branchId;
        View view_tv_header;

        /**
         * Each instance keeps its own header view and RecyclerView, so many of these can run at
         * once without mixing targets.
         */
        GetAllTestsForTeacherByCalendarDetails(String userId, String branchId, View view_tv_header, RecyclerView rv_tests, String type_list, String year, String month, String week) {
            this.rv_tests = rv_tests;
            this.type_list = type_list;
            this.month = month;
            this.week = week;
            this.view_tv_header = view_tv_header;
            this.year = year;
            this.userId = userId;
            this.branchId = branchId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loading = new ProgressDialog(getActivity());
            loading.setMessage("Please wait...");
            loading.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            loading.setCancelable(false);
            loading.show();
            loadings.add(loading);
        }

        @Override
        protected String doInBackground(String... urls) {
            // As in the category task, a failed call returns this text, which fails JSON parsing
            // in onPostExecute and is swallowed by the catch there.
            String responseBody = "null";
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
            // Year, month and week narrow the query to a single week of a single month.
            Log.v(TAG, "URL - http://school-api.example/getAllTestsForTeacherByCalendar?schemaName="+sh_Pref.getString("schema","")+"&userId=" + userId + "&branchId=" + branchId + "&year=" + year + "&monthId=" + month + "&week=" + week);
            Request request = new Request.Builder()
                    .url("http://school-api.example/getAllTestsForTeacherByCalendar?schemaName="+sh_Pref.getString("schema","")+"&userId=" + userId + "&branchId=" + branchId + "&year=" + year + "&monthId=" + month + "&week=" + week)
                    .build();
            try {
                Response response = client.newCall(request).execute();
                responseBody = response.body().string();
                Log.v(TAG, "Test Details - " + responseBody);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return responseBody;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (getActivity() == null || !isAdded())
                return;

            if (result != null) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getString("StatusCode").equalsIgnoreCase("200")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("TestCategories");
                        Gson gson = new Gson();
                        Type listType = new TypeToken<List<Test>>() {
                        }.getType();
                        // Safe to reuse between tasks because onPostExecute runs on the main
                        // thread, one response at a time.
                        list_test_details.clear();
                        list_test_details.addAll(gson.fromJson(jsonArray.toString(), listType));
                        Log.v(TAG, "Test List size " + list_test_details.size());
                        // The this-week answer is filtered again on the device by each test's
                        // start date.
                        if (type_list.equalsIgnoreCase("recent this week")) {
                            Log.v("TAG", "Recent this week " + list_recent_this_week);

                            for (int i = 0; i < list_test_details.size(); i++) {
                                SimpleDateFormat sdfOutput = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                Calendar calendar = Calendar.getInstance();
                                // Start dates must match yyyy-MM-dd HH:mm:ss; a ParseException
                                // falls to the catch below, dropping the rest of that response.
                                calendar.setTime(sdfOutput.parse(list_test_details.get(i).getTestStartDate()));
                                // Same WEEK_OF_MONTH rule as getCurrentWeek, so both sides count
                                // weeks the same way.
                                int week = calendar.get(Calendar.WEEK_OF_MONTH);
                                if (week == Integer.parseInt(getCurrentWeek())) {
                                    list_recent_this_week.add(list_test_details.get(i));
                                    Log.v("TAG", "Recent this week " + list_recent_this_week);
                                }
                            }
                            setRecentThisWeekRecycler(view_tv_header, rv_tests);
                        }
                        if (type_list.equalsIgnoreCase("previous week")) {
                            // The previous-week and this-month responses are appended without
                            // filtering; several this-month responses accumulate in one list.
                            list_previous_week.addAll(list_test_details);
                            setPreviousWeekRecycler(view_tv_header, rv_tests);
                        }
                        if (type_list.equalsIgnoreCase("this month")) {
                            list_this_month.addAll(list_test_details);
                            setThisMonthRecycler(view_tv_header, rv_tests);
                        }
                        if (type_list.equalsIgnoreCase("week")) {
                            rv_tests.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                            Log.v(TAG, "second list " + list_test_details.size());
                            // Copies the scratch list, since the next response clears
                            // list_test_details.
                            rv_tests.setAdapter(new AdapterClass(new ArrayList<>(list_test_details)));
                            view_tv_header.setVisibility(View.VISIBLE);
                        }
                    } else if (jsonObject.getString("StatusCode").equalsIgnoreCase("300")) {
                        if (type_list.equalsIgnoreCase("week")) {
                            view_tv_header.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {

                }

            }

            // Reached after any parse outcome because every exception is caught above.
            loading.dismiss();
        }
    }

    /**
     * Week-of-month by the default locale's first day of the week, returned as text to compare
     * with server week ids.
     */
    String getCurrentWeek() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        Log.v("Current Week:", "" + cal.get(Calendar.WEEK_OF_MONTH));
        return "" + cal.get(Calendar.WEEK_OF_MONTH);
    }

    String getCurrentMonth() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        Log.v("Current Month:", "" + cal.get(Calendar.MONTH));
        // Calendar.MONTH counts from 0, so the third month gives 2 and the method returns "3",
        // matching the 1-based month ids from the server.
        return "" + (cal.get(Calendar.MONTH) + 1);
    }

    String getCurrentYear() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        Log.v("Current Year:", "" + cal.get(Calendar.YEAR));
        return "" + cal.get(Calendar.YEAR);
    }

    /**
     * Binds test name, start date, category, section and created date into one card per test.
     */
    private class AdapterClass extends RecyclerView.Adapter<AdapterClass.ViewHolder> {
        List<Test> testList;

        AdapterClass(List<Test> list) {
            // Keeps the list it is given; for the three sections that list is the fragment's
            // shared accumulating list.
            this.testList = list;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Log.v(TAG, "onCreateViewHolder");
            LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
            View view = layoutInflater.inflate(R.layout.cv_testcard, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            Log.v(TAG, "Test Name " + testList.get(position).getTestName());
            holder.tv_test_name.setText(testList.get(position).getTestName());
            holder.tv_schedule_date.setText(testList.get(position).getTestStartDate());
            holder.tv_test_category.setText("Test Category: " + testList.get(position).getTestCategory());
            holder.tv_assigned_to.setText(testList.get(position).getSectionName());
            // Dates are shown exactly as the server sent them.
            holder.tv_last_edited.setText(testList.get(position).getTestCreatedDate());
        }

        @Override
        public int getItemCount() {
            Log.v(TAG, "size " + testList.size());
            return testList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView tv_test_name, tv_schedule_date, tv_assigned_to, tv_test_category, tv_last_edited;

            public ViewHolder(View itemView) {
                super(itemView);
                tv_test_name = itemView.findViewById(R.id.tv_test_name);
                tv_schedule_date = itemView.findViewById(R.id.tv_schedule_date);
                tv_test_category = itemView.findViewById(R.id.tv_test_category);
                tv_assigned_to = itemView.findViewById(R.id.tv_assigned_to);
                tv_last_edited = itemView.findViewById(R.id.tv_last_edited);
            }
        }
    }

    /**
     * Each of these three methods hides the section header when its list is empty and sets a fresh
     * adapter on every response, so the list shows everything collected so far.
     */
    void setRecentThisWeekRecycler(View view, RecyclerView rv_tests) {
        Log.v(TAG, "This week " + list_recent_this_week.size());
        // Only hides the header; an empty adapter is still attached below.
        if (list_recent_this_week.size() == 0) {
            view.setVisibility(View.GONE);
        }
        rv_tests.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rv_tests.setAdapter(new AdapterClass(list_recent_this_week));
    }

    void setPreviousWeekRecycler(View view, RecyclerView rv_tests) {
        Log.v(TAG, "This week " + list_recent_this_week.size());
        if (list_previous_week.size() == 0) {
            view.setVisibility(View.GONE);
        }
        rv_tests.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // Like the other two, a new adapter is built over the shared list rather than notifying an
        // existing one.
        rv_tests.setAdapter(new AdapterClass(list_previous_week));
    }

    void setThisMonthRecycler(View view, RecyclerView rv_tests) {
        Log.v(TAG, "This week " + list_recent_this_week.size());
        if (list_this_month.size() == 0) {
            view.setVisibility(View.GONE);
        }
        rv_tests.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rv_tests.setAdapter(new AdapterClass(list_this_month));
    }
}
