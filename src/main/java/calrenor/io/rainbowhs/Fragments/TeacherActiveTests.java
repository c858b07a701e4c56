/*
 * Shows a teacher's upcoming tests, grouped by calendar month, using data fetched from a school
 * web service. When the view is created, one background request loads the test categories with
 * their years, months and weeks. Its answer drives setLayout, which adds a selectable header for
 * each current or future month and three horizontal lists: tests today, later this week, and in
 * later weeks of the current month. Each list is filled by its own background request. Tapping any
 * month other than the current one swaps those lists for setSecondLayout's one list per week of
 * that month. Every request shows a blocking progress dialog kept in a shared list, and results
 * land in shared list fields on the main thread.
 */
package calrenor.io.rainbowhs.Fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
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
import calrenor.io.rainbowhs.AdminTestInfo;

/**
 * The fragment's state lives in its fields. The model lists are filled once by the category
 * request and read again later by the month header click handlers, while the per-section test
 * lists grow as each section request answers.
 */
public class TeacherActiveTests extends Fragment {

    private static final String TAG = "Alex -" + TeacherActiveTests.class.getName();

    View view;
    LinearLayout parent_tests, sv_months;
    LinearLayout ll_tests, ll_test_months;
    TeacherObj teacherObj;
    /**
     * The month header currently styled as selected. Each header click restyles this one back to
     * the plain look before taking its place. It stays null until setLayout pre-selects the first
     * header.
     */
    TextView onClicked;
    RecyclerView rv_list_test;
    SharedPreferences sh_Pref;
    /**
     * Filled by GetTestByCalendarForTeacherDetails and then walked by setLayout to build the month
     * headers and sections.
     */
    List<TestCategory> testCategoriesList = new ArrayList<>();
    /**
     * Flattened years and months from every category, built in setLayout. Header click listeners
     * look entries up by index long after setLayout returns, so entries must keep their positions.
     */
    List<TeacherTestYear> list_year = new ArrayList<>();
    List<TeacherTestMonth> list_months = new ArrayList<>();
    /**
     * Scratch list reused by every section request: each answer clears and refills it. Answers are
     * handled one at a time on the main thread, and the per-week branch copies it before handing
     * it to an adapter.
     */
    List<Test> list_test_details = new ArrayList<>();

    /**
     * These three lists back the adapters of the today, this week and upcoming sections and are
     * passed to them directly, so anything appended shows once the adapter is reset.
     */
    List<Test> list_test_details_today = new ArrayList<>();
    List<Test> list_test_details_this_week = new ArrayList<>();
    List<Test> list_test_details_upcoming_week = new ArrayList<>();
    /**
     * Every progress dialog shown by either request type, so onDestroy can close those whose
     * answers come after the fragment is gone.
     */
    List<ProgressDialog> loadings = new ArrayList<>();

    /**
     * Label of the current month in the same "MonthName-year" shape as the header texts, set in
     * init. A header whose text contains it is treated as the current month.
     */
    String selected = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // init must run first, because the request started next reads the preferences and the
        // teacher set there.
        init();
        // execute runs onPreExecute at once on this thread, so the dialog appears now.
        // onPostExecute is posted to the main thread, so it cannot run before this method returns
        // and the layout fields below are assigned.
        new GetTestByCalendarForTeacherDetails().execute(teacherObj.getUserId() + "");
        view = inflater.inflate(R.layout.fragment_teacher_active_tests, container, false);
        parent_tests = view.findViewById(R.id.parent_tests);
        sv_months = view.findViewById(R.id.sv_months);
        ll_tests = view.findViewById(R.id.ll_tests);
        ll_test_months = view.findViewById(R.id.ll_test_months);

        // The return values are dropped; these calls only log the current week and month.
        getCurrentWeek();
        getCurrentMonth();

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
        // The same preferences file holds the teacher JSON and the schema name used in every
        // request URL.
        sh_Pref = getActivity().getSharedPreferences("calrenorPlus", Context.MODE_PRIVATE);
        // The teacher must have been saved as JSON under "teacherObj" before this fragment opens,
        // since its user and branch ids go into every request.
        teacherObj = new Gson().fromJson(sh_Pref.getString("teacherObj", ""), TeacherObj.class);
        // Joins the full month name and the year string with a hyphen; for example, a month name
        // of March gives "March-" followed by the value from getCurrentYear.
        selected = getCurrentMonthName() + "-" + getCurrentYear();
    }

    /**
     * Loads the teacher's test calendar (categories, each with years, months and weeks) for the
     * user id passed as the only parameter, then builds the month headers and sections from it.
     */
    private class GetTestByCalendarForTeacherDetails extends AsyncTask<String, Void, String> {
        ProgressDialog loading;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // This non-cancelable spinner blocks the screen until the answer is handled. It is
            // added to loadings so onDestroy can close it too.
            loading = new ProgressDialog(getActivity());
            loading.setMessage("Please wait...");
            loading.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            loading.setCancelable(false);
            loading.show();
            loadings.add(loading);

        }

        @Override
        protected String doInBackground(String... params) {
            // Stays the text "null", not a null reference, when the call fails. onPostExecute then
            // gets a JSONException from parsing it, which is only logged, and no layout is built.
            String responseString = "null";
            // A new client is built per request, with each phase limited to 30 seconds, so a
            // stalled server ends in an IOException after at most about that long in one phase.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();


            Log.v(TAG, "URL - http://school.example/getTestByCalendarForTeacher?schemaName=" + sh_Pref.getString("schema", "") + "&userId=" + params[0]);
            // The query carries the stored schema name and the user id; a missing schema gives an
            // empty value.
            Request request = new Request.Builder().url("http://school.example/getTestByCalendarForTeacher?schemaName=" + sh_Pref.getString("schema", "") + "&userId=" + params[0]).build();
            try {
                Response response = client.newCall(request).execute();
                // Reads the whole body as a string on this background thread. Success is judged
                // later from the JSON "StatusCode", not from the HTTP status.
                responseString = response.body().string();
                Log.v(TAG, "Teacher test - " + responseString);
            } catch (IOException e) {
                e.printStackTrace();
            }

            return responseString;
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            // Both checks cover an answer arriving after the fragment has left its activity. In
            // that case the dialog is left for onDestroy to close.
            if (getActivity() != null)
                if (isAdded()) {
                    if (response != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Only a "StatusCode" of "200" (in any case) builds the layout; any
                            // other code leaves the screen empty. A missing key throws
                            // JSONException, which is caught below.
                            if (jsonObject.getString("StatusCode").equalsIgnoreCase("200")) {
                                JSONArray jsonArray = jsonObject.getJSONArray("TestCategories");

                                Gson gson = new Gson();
                                // The anonymous TypeToken subclass keeps the generic element type,
                                // so Gson builds TestCategory objects rather than maps.
                                Type listType = new TypeToken<List<TestCategory>>() {
                                }.getType();
                                testCategoriesList.addAll(gson.fromJson(jsonArray.toString(), listType));

                                Log.v(TAG, "Test Categories size " + testCategoriesList.size());
                                // This runs on the main thread, so setLayout may add views and
                                // start further requests directly.
                                setLayout();

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // Reached after success or a caught parse error, but only while the fragment
                    // is still added.
                    loading.dismiss();
                }
        }
    }

    /**
     * Counts pre-selected headers. As a field it is not reset between setLayout calls, so only the
     * first qualifying header of this fragment instance is styled selected.
     */
    int x = 0;

    /**
     * Builds both parts of the main screen from the parsed categories. It adds a header for every
     * year and month that is not in the past, plus three section headers with horizontal
     * recyclers. Their contents arrive later from one GetAllTestsForTeacherByCalendarDetails
     * request per matching week. It must run on the main thread after testCategoriesList is
     * filled.
     */
    void setLayout() {
        TextView tv_header1 = null;
        View view_header1;

        final LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // setMargins takes raw pixel values, so these margins do not scale with screen density.
        layoutParams1.setMargins(0, 54, 0, 0);

        final LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams2.setMargins(0, 12, 32, 0);

        for (int i = 0; i < testCategoriesList.size(); i++) {
            Log.v(TAG, "Size - " + testCategoriesList.get(i).getTeacherTestYears().size());
            // Years are appended, not replaced, so list_year accumulates the years of all
            // categories in the order they arrive.
            list_year.addAll(testCategoriesList.get(i).getTeacherTestYears());


            for (int j = 0; j < list_year.size(); j++) {
                list_months.addAll(list_year.get(j).getTeacherTestMonths());

                // Only the months just appended for year j are visited. With 4 months already in
                // list_months and 3 added for this year, k runs from 4 to 6.
                for (int k = list_months.size() - list_year.get(j).getTeacherTestMonths().size(); k < list_months.size(); k++) {
                    // Because && binds tighter than ||, a header is added when the year is later
                    // than the current one, or when it is the current year and the month id is the
                    // current month or later. For example, with current month "4", month ids "4"
                    // and "5" of the current year qualify and "3" does not. Ids must be numeric
                    // strings or parseInt throws.
                    if (Integer.parseInt(list_year.get(j).getYearId()) > Integer.parseInt(getCurrentYear()) || list_year.get(j).getYearId().equals(getCurrentYear()) && (Integer.parseInt(list_months.get(k).getMonthId()) > Integer.parseInt(getCurrentMonth()) || Integer.parseInt(list_months.get(k).getMonthId()) == Integer.parseInt(getCurrentMonth()))) {
                        view_header1 = LayoutInflater.from(getActivity()).inflate(R.layout.tv_tests_header, null, false);
                        tv_header1 = view_header1.findViewById(R.id.tv_header);

                        tv_header1.setGravity(Gravity.CENTER);

                        tv_header1.setText(list_months.get(k).getMonthName() + "-" + list_year.get(j).getYearId());

                        // The first month header starts out selected
                        if (x == 0) {
                            x++;
                            tv_header1.setTextColor(Color.WHITE);
                            tv_header1.setBackgroundResource(R.drawable.bg_selected);
                            onClicked = tv_header1;
                        } else
                            tv_header1.setBackgroundResource(R.drawable.rounded_corners_white14_p2015);


                        final LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams3.setMargins(0, 12, 24, 32);

                        // Headers go into sv_months in the order the server lists years and
                        // months.
                        sv_months.addView(tv_header1, layoutParams3);

                        // Copies of the loop indexes for the listener, which looks the month and
                        // year up again in the shared lists when tapped.
                        final int finalJ = j;
                        final int finalK = k;
                        tv_header1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Restores the plain look of the previously selected header before
                                // marking the tapped one.
                                onClicked.setBackgroundResource(R.drawable.rounded_corners_white14_p2015);
                                onClicked.setTextColor(Color.rgb(34, 34, 34));

                                final TextView tv = (TextView) v;
                                onClicked = tv;
                                onClicked.setBackgroundResource(R.drawable.bg_selected);
                                onClicked.setTextColor(Color.WHITE);

                                Log.v(TAG, "Onclick " + tv.getText().toString() + selected);
                                // The contains check against selected decides the view. The
                                // current month shows the three sections built in setLayout; any
                                // other month hides them and builds its own week lists.
                                if (tv.getText().toString().contains(selected)) {
                                    ll_tests.setVisibility(View.VISIBLE);
                                    ll_test_months.setVisibility(View.GONE);
                                    // Passes the tapped header up its parents as the focused
                                    // child, so an enclosing scroll container can bring it into
                                    // view.
                                    onClicked.getParent().requestChildFocus(onClicked, onClicked);
                                } else {
                                    ll_tests.setVisibility(View.GONE);
                                    ll_test_months.setVisibility(View.VISIBLE);
                                    onClicked.getParent().requestChildFocus(onClicked, onClicked);
                                    // Rebuilt on every tap; setSecondLayout first removes the
                                    // previous month's rows.
                                    setSecondLayout(list_months.get(finalK).getMonthId(), list_year.get(finalJ).getYearId());
                                }
                            }
                        });
                    }
                }
            }


        }

        // One pass per section: 0 is tests today, 1 is the rest of this week, and 2 is later weeks
        // of the current month. Each pass makes its own header and recycler and starts zero or
        // more requests for it.
        for (int i = 0; i < 3; i++) {
            View view_tv_header = LayoutInflater.from(getActivity()).inflate(R.layout.tv_tests_header, null, false);
            View view_rv_cards = LayoutInflater.from(getActivity()).inflate(R.layout.rv_recyclerview, null, false);

            // rv_list_test is reassigned on each pass. Each request receives this pass's recycler
            // as an argument, so its answer fills the right section.
            rv_list_test = view_rv_cards.findViewById(R.id.recycler);
            rv_list_test.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

            if (i == 0) {
                TextView tv_header_inside = view_tv_header.findViewById(R.id.tv_header);
                tv_header_inside.setText("EXAMS LIVE NOW");

                // The today and this week sections request the same week: the current year, month
                // and week of month, compared as strings. The server's ids must therefore match
                // the plain numbers produced by getCurrentYear, getCurrentMonth and getCurrentWeek
                // (for example "3", not "03").
                for (int j = 0; j < list_year.size(); j++) {
                    if (list_year.get(j).getYearId().equalsIgnoreCase(getCurrentYear())) {
                        List<TeacherTestMonth> testMonthList = new ArrayList<>();
                        testMonthList.addAll(list_year.get(j).getTeacherTestMonths());

                        for (int k = 0; k < testMonthList.size(); k++) {
                            if (testMonthList.get(k).getMonthId().equalsIgnoreCase(getCurrentMonth())) {
                                List<TeacherTestWeek> testWeekList = new ArrayList<>();
                                testWeekList.addAll(testMonthList.get(k).getTeacherTestWeeks());

                                for (int l = 0; l < testWeekList.size(); l++) {
                                    if (testWeekList.get(l).getWeekOfMonth().equalsIgnoreCase(getCurrentWeek())) {
                                        // The "today" type makes the answer keep only tests that
                                        // start on the current date.
                                        new GetAllTestsForTeacherByCalendarDetails(teacherObj.getUserId() + "", teacherObj.getBranchId() + "", view_tv_header, rv_list_test, "today", list_year.get(j).getYearId(), testMonthList.get(k).getMonthId(), testWeekList.get(l).getWeekOfMonth()).execute();
                                    }
                                }
                            }
                        }
                    }
                }
            }

            if (i == 1) {
                TextView tv_header_inside = view_tv_header.findViewById(R.id.tv_header);
                tv_header_inside.setText("THIS WEEK");

                for (int j = 0; j < list_year.size(); j++) {
                    if (list_year.get(j).getYearId().equalsIgnoreCase(getCurrentYear())) {
                        List<TeacherTestMonth> testMonthList = new ArrayList<>();
                        testMonthList.addAll(list_year.get(j).getTeacherTestMonths());

                        for (int k = 0; k < testMonthList.size(); k++) {
                            if (testMonthList.get(k).getMonthId().equalsIgnoreCase(getCurrentMonth())) {
                                List<TeacherTestWeek> testWeekList = new ArrayList<>();
                                testWeekList.addAll(testMonthList.get(k).getTeacherTestWeeks());

                                for (int l = 0; l < testWeekList.size(); l++) {
                                    if (testWeekList.get(l).getWeekOfMonth().equalsIgnoreCase(getCurrentWeek())) {
                                        Log.v(TAG, "Current week " + testWeekList.get(l).getWeekOfMonth());
                                        // The "this week" type keeps tests of the current week
                                        // that do not start today, so no test appears in both
                                        // sections.
                                        new GetAllTestsForTeacherByCalendarDetails(teacherObj.getUserId() + "", teacherObj.getBranchId() + "", view_tv_header, rv_list_test, "this week", list_year.get(j).getYearId(), testMonthList.get(k).getMonthId(), testWeekList.get(l).getWeekOfMonth()).execute();
                                    }
                                }
                            }
                        }
                    }
                }

            }
            if (i == 2) {
                TextView tv_header_inside = view_tv_header.findViewById(R.id.tv_header);
                tv_header_inside.setText("UPCOMING NEXT WEEK");

                for (int j = 0; j < list_year.size(); j++) {
                    if (list_year.get(j).getYearId().equalsIgnoreCase(getCurrentYear())) {
                        List<TeacherTestMonth> testMonthList = new ArrayList<>();
                        testMonthList.addAll(list_year.get(j).getTeacherTestMonths());

                        for (int k = 0; k < testMonthList.size(); k++) {
                            if (testMonthList.get(k).getMonthId().equalsIgnoreCase(getCurrentMonth())) {
                                List<TeacherTestWeek> testWeekList = new ArrayList<>();
                                testWeekList.addAll(testMonthList.get(k).getTeacherTestWeeks());

                                for (int l = 0; l < testWeekList.size(); l++) {
                                    // Every later week of the current month gets its own request.
                                    // All of them share this recycler and append to the same
                                    // upcoming list, so the section grows as answers arrive. For
                                    // example, current week "2" in a month with weeks "1" to "5"
                                    // starts three requests, for weeks 3, 4 and 5. Weeks of later
                                    // months are not requested here.
                                    if (Integer.parseInt(testWeekList.get(l).getWeekOfMonth()) > Integer.parseInt(getCurrentWeek())) {
                                        new GetAllTestsForTeacherByCalendarDetails(teacherObj.getUserId() + "", teacherObj.getBranchId() + "", view_tv_header, rv_list_test, "upcoming week", list_year.get(j).getYearId(), testMonthList.get(k).getMonthId(), testWeekList.get(l).getWeekOfMonth()).execute();
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Hidden until an answer with tests makes it visible, so sections with no tests show
            // no title.
            view_tv_header.setVisibility(View.GONE);

            // Both views are added whether or not any request was started for this section.
            ll_tests.addView(view_tv_header, layoutParams1);
            ll_tests.addView(view_rv_cards, layoutParams2);

        }

    }

    /**
     * Gives the week of the month using the default Calendar's locale rules (first day of the week
     * and minimal days in the first week), as a string such as "2".
     */
    String getCurrentWeek() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        int weekOfMonth = cal.get(Calendar.WEEK_OF_MONTH);

        Log.v(TAG, "Current TeacherTestWeek: " + weekOfMonth);
        return weekOfMonth + "";
    }

    String getCurrentMonth() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        int month = cal.get(Calendar.MONTH);

        Log.v(TAG, "Current TeacherTestMonth: " + month);
        // Calendar.MONTH counts from 0, so adding 1 gives the 1 to 12 form used by month ids; for
        // example, 0 becomes "1".
        return (month + 1) + "";
    }

    /**
     * Returns the year as a plain decimal string, which is compared with year ids both as text and
     * as a parsed number.
     */
    String getCurrentYear() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        int year = cal.get(Calendar.YEAR);

        Log.v(TAG, "Current TeacherTestYear:" + year);

        return year + "";
    }

    String getCurrentMonthName() {

        Calendar c = Calendar.getInstance();
        // "MMMM" gives the full month name in the device's default locale, so selected matches a
        // header only if the server names months the same way.
        SimpleDateFormat month_date = new SimpleDateFormat("MMMM");
        return month_date.format(c.getTime());
    }

    /**
     * Returns how many weeks the given month (1 to 12) has in the given year, by the calendar's
     * WEEK_OF_MONTH count. The result sets how many week rows setSecondLayout builds.
     */
    int getNumberOfWeeks(String month, String year) {
        Calendar c = Calendar.getInstance();
        // Day 1 stays set for every month chosen below, so stepping month by month never rolls
        // over from a long month's last day.
        c.set(Integer.parseInt(year), Calendar.JANUARY, 1);
        int weeknumber;
        int j = 0;
        for (int i = 0; i < 12; i++) {
            c.set(Calendar.MONTH, i);
            // getActualMaximum follows the calendar's locale week rules, so a month touching six
            // weeks gives 6.
            weeknumber = c.getActualMaximum(Calendar.WEEK_OF_MONTH);

            // j is incremented before the compare, which makes it the 1-based number of month i.
            // For example, month "3" returns on the pass where i is 2. A non-numeric month throws
            // NumberFormatException.
            if (Integer.parseInt(month) == ++j) {
                return weeknumber;
            } else {
                Log.v("LOG", "max week number" + weeknumber);
            }
        }
        // Reached only when the month is outside 1 to 12, which yields 13 week rows.
        return 13;
    }

    /**
     * Shows one header and horizontal list per week of the given month, each filled by its own
     * "week" request. Each header stays hidden until its week's answer has status 200.
     */
    void setSecondLayout(String monthID, String yearId) {
        // Clears the previous month's rows, so repeated taps do not stack weeks.
        ll_test_months.removeAllViews();

        View view_months, view_rv_months;

        Log.v(TAG, "second layout " + monthID + " " + yearId);

        int maxWeeksNumber = getNumberOfWeeks(monthID, yearId);
        for (int i = 0; i < maxWeeksNumber; i++) {
            final LinearLayout.LayoutParams layoutParams1_inside = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams1_inside.setMargins(0, 54, 0, 0);

            view_months = LayoutInflater.from(getActivity()).inflate(R.layout.tv_tests_header, null, false);
            TextView tv_header_inside2 = view_months.findViewById(R.id.tv_header);
            tv_header_inside2.setText("Week " + (i + 1));

            view_rv_months = LayoutInflater.from(getActivity()).inflate(R.layout.rv_recyclerview, null, false);
            rv_list_test = view_rv_months.findViewById(R.id.recycler);
            rv_list_test.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

            final LinearLayout.LayoutParams layoutParams2_inside = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams2_inside.setMargins(0, 12, 32, 0);

            // Week numbers sent run from 1 to maxWeeksNumber, matching the "Week n" labels. The
            // "week" type makes the answer show every returned test in this recycler.
            GetAllTestsForTeacherByCalendarDetails getAllTestsForTeacherByCalendarDetails = new GetAllTestsForTeacherByCalendarDetails(teacherObj.getUserId() + "", teacherObj.getBranchId() + "", view_months, rv_list_test, "week", yearId, monthID, (i + 1) + "");
            getAllTestsForTeacherByCalendarDetails.execute();
            // Hidden until its request answers with status 200.
            view_months.setVisibility(View.GONE);

            ll_test_months.addView(tv_header_inside2, layoutParams1_inside);
            ll_test_months.addView(view_rv_months, layoutParams2_inside);
        }
    }

    /**
     * Fetches the tests for one year, month and week of month, then routes them by type_list.
     * "today", "this week" and "upcoming week" filter into the section lists and call their
     * setters, while "week" fills the recycler directly. Each instance owns one header and one
     * recycler to show or hide.
     */
    private class GetAllTestsForTeacherByCalendarDetails extends AsyncTask<String, Void, String> {
        ProgressDialog loading;
        RecyclerView rv_tests;
        View view_tv_header;
        String type_list, month, year, week, userId, branchId;

        /**
         * The arguments are kept in fields because execute is called with no parameters, so
         * doInBackground reads them from here.
         */
        GetAllTestsForTeacherByCalendarDetails(String userId, String branchId, View view_tv_header, RecyclerView rv_test, String type_list, String year, String month, String week) {
            this.rv_tests = rv_test;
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
        protected String doInBackground(String... params) {
            // As in the calendar request, a failed call returns the text "null". Parsing it fails
            // in onPostExecute, and the header stays hidden.
            String responseString = "null";
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();


            Log.v(TAG, "URL - http://school.example/getAllTestsForTeacherByCalendar?schemaName=" + sh_Pref.getString("schema", "") + "&userId=" + userId + "&branchId=" + branchId + "&year=" + year + "&monthId=" + month + "&week=" + week);
            // The query carries the schema, user, branch, year, month id and week, all as given.
            Request request = new Request.Builder().url("http://school.example/getAllTestsForTeacherByCalendar?schemaName=" + sh_Pref.getString("schema", "") + "&userId=" + userId + "&branchId=" + branchId + "&year=" + year + "&monthId=" + month + "&week=" + week).build();
            try {
                Response response = client.newCall(request).execute();
                responseString = response.body().string();
                Log.v(TAG, "Test Details - " + responseString);
            } catch (IOException e) {
                e.printStackTrace();
            }

            return responseString;
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            if (getActivity() != null)
                if (isAdded()) {
                    if (response != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getString("StatusCode").equalsIgnoreCase("200")) {
                                JSONArray jsonArray = jsonObject.getJSONArray("TestCategories");

                                Gson gson = new Gson();
                                Type listType = new TypeToken<List<Test>>() {
                                }.getType();

                                // The previous answer's tests are dropped, and only this response
                                // is routed below.
                                list_test_details.clear();
                                list_test_details.addAll(gson.fromJson(jsonArray.toString(), listType));
                                Log.v(TAG, "Test List size " + list_test_details.size());

                                // At most one of the following type checks matches, since each
                                // instance gets exactly one type string.
                                if (type_list.equalsIgnoreCase("today")) {
                                    Date date = new Date();
                                    // Only the date part is compared: a start text such as
                                    // "yyyy-MM-dd HH:mm:ss" contains the formatted current date
                                    // when the test starts today.
                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

                                    for (int i = 0; i < list_test_details.size(); i++) {
                                        Log.v(TAG, "Today " + list_test_details.get(i).getTestStartDate());
                                        Log.v(TAG, "Today sdf " + sdf.format(date));
                                        // Matches are appended to the today list, and the adapter
                                        // is then reset with the whole list.
                                        if (list_test_details.get(i).getTestStartDate().contains(sdf.format(date))) {
                                            list_test_details_today.add(list_test_details.get(i));
                                        }
                                    }

                                    setTodayRecycler(view_tv_header, rv_tests);
                                }
                                if (type_list.equalsIgnoreCase("this week")) {
                                    for (int i = 0; i < list_test_details.size(); i++) {
                                        // Start dates must be in "yyyy-MM-dd HH:mm:ss" form. Any
                                        // other text throws ParseException, which is caught below
                                        // and skips the rest of the tests and the recycler update;
                                        // the dialog is still dismissed.
                                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                        Calendar day = Calendar.getInstance();
                                        // The test's week is computed with the same Calendar rules
                                        // as getCurrentWeek, so both sides count weeks the same
                                        // way.
                                        day.setTime(format.parse(list_test_details.get(i).getTestStartDate()));
                                        if (day.get(Calendar.WEEK_OF_MONTH) == Integer.parseInt(getCurrentWeek())) {

                                            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                                            Date date = day.getTime();
                                            // Tests starting today are left to the today section.
                                            // The comparison uses the formatted day and ignores
                                            // the time.
                                            if (!sdf.format(date).equals(sdf.format(new Date()))) {
                                                list_test_details_this_week.add(list_test_details.get(i));
                                            }
                                        }
                                    }

                                    setThisWeekRecycler(view_tv_header, rv_tests);

                                }
                                if (type_list.equalsIgnoreCase("upcoming week")) {
                                    // No filtering here: the server's answer for a later week is
                                    // taken as is.
                                    list_test_details_upcoming_week.addAll(list_test_details);
                                    setUpcomingWeeksecycler(view_tv_header, rv_tests);
                                }
                                if (type_list.equalsIgnoreCase("week")) {
                                    view_tv_header.setVisibility(View.VISIBLE);
                                    rv_tests.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                                    Log.v(TAG, "second list " + list_test_details.size());
                                    // A copy is passed, so the next answer's clear of
                                    // list_test_details does not empty this week's list.
                                    rv_tests.setAdapter(new AdapterClass(new ArrayList<>(list_test_details)));
                                }


                            } else if (jsonObject.getString("StatusCode").equalsIgnoreCase("300")) {
                                // A status of "300" hides this week's header. The other types need
                                // no action, since their headers start hidden.
                                if (type_list.equalsIgnoreCase("week")) {
                                    view_tv_header.setVisibility(View.GONE);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    loading.dismiss();
                }
        }
    }

    /**
     * Shows the today header only when the list holds tests. The adapter gets the list itself, so
     * it reflects everything appended so far.
     */
    void setTodayRecycler(View view_tv_header, RecyclerView rv_tests) {
        if (list_test_details_today.size() == 0) {
            view_tv_header.setVisibility(View.GONE);
        } else {
            view_tv_header.setVisibility(View.VISIBLE);
        }

        rv_tests.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rv_tests.setAdapter(new AdapterClass(list_test_details_today));
    }

    /**
     * Follows the same pattern as setTodayRecycler, for tests later in the current week.
     */
    void setThisWeekRecycler(View view_tv_header, RecyclerView rv_tests) {
        Log.v(TAG, "This week " + list_test_details_this_week.size());
        if (list_test_details_this_week.size() == 0) {
            view_tv_header.setVisibility(View.GONE);
        } else {
            view_tv_header.setVisibility(View.VISIBLE);
        }


        rv_tests.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rv_tests.setAdapter(new AdapterClass(list_test_details_this_week));
    }

    /**
     * Called once per answering upcoming week, each time replacing the adapter with one over the
     * grown list.
     */
    void setUpcomingWeeksecycler(View view_tv_header, RecyclerView rv_tests) {
        if (list_test_details_upcoming_week.size() == 0) {
            view_tv_header.setVisibility(View.GONE);
        } else {
            view_tv_header.setVisibility(View.VISIBLE);
        }

        rv_tests.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rv_tests.setAdapter(new AdapterClass(list_test_details_upcoming_week));
    }

    /**
     * Binds Test objects to cv_testcard cards and opens AdminTestInfo with the tapped test's
     * fields.
     */
    private class AdapterClass extends RecyclerView.Adapter<AdapterClass.ViewHolder> {
        List<Test> testList;

        AdapterClass(List<Test> testList) {
            this.testList = testList;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Log.v(TAG, "onCreateViewHolder");
            // Inflated with the parent but not attached, so RecyclerView adds the card itself and
            // the parent's layout params apply.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.cv_testcard, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            Log.v(TAG, "Test Name " + testList.get(position).getTestName());
            holder.tv_test_name.setText(testList.get(position).getTestName());
            holder.tv_schedule_date.setText(testList.get(position).getTestStartDate());
            holder.tv_test_category.setText("Test Category: " + testList.get(position).getTestCategory());
            holder.tv_assigned_to.setText(testList.get(position).getSectionName());
            holder.tv_last_edited.setText(testList.get(position).getTestCreatedDate());
            holder.tv_status.setText(testList.get(position).getTestStatus());

            // The listener captures the bind position. A card rebound later gets a new listener
            // with its new position.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(getActivity(), AdminTestInfo.class);
                    i.putExtra("assignedBranchId", testList.get(position).getAssignedBranchId());
                    i.putExtra("branchId", testList.get(position).getBranchId());
                    i.putExtra("wrongMarks", testList.get(position).getWrongMarks());
                    i.putExtra("testCategory", testList.get(position).getTestCategory());
                    i.putExtra("testStartDate", testList.get(position).getTestStartDate());
                    i.putExtra("testType", testList.get(position).getTestType());
                    i.putExtra("numQuestions", testList.get(position).getNumQuestions());
                    i.putExtra("duration", testList.get(position).getDuration());
                    i.putExtra("sectionName", testList.get(position).getSectionName());
                    i.putExtra("testCreatedDate", testList.get(position).getTestCreatedDate());
                    i.putExtra("testStatus", testList.get(position).getTestStatus());
                    i.putExtra("testId", testList.get(position).getTestId());
                    i.putExtra("testName", testList.get(position).getTestName());
                    i.putExtra("correctMarks", testList.get(position).getCorrectMarks());
                    // The whole Test is also passed, which requires Test to be Serializable or
                    // Parcelable for putExtra to accept it.
                    i.putExtra("testDetails", testList.get(position));
                    startActivity(i);
                }
            });
        }

        @Override
        public int getItemCount() {
            Log.v(TAG, "size " + testList.size());
            // Reads the list held by reference, so items appended to the backing list are counted
            // once the adapter is replaced.
            return testList.size();
        }

        /**
         * Looks up the six text fields once per inflated card, so binding does not search the view
         * tree again.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            TextView tv_test_name, tv_schedule_date, tv_test_category, tv_assigned_to, tv_last_edited, tv_status;


            public ViewHolder(View itemView) {
                super(itemView);
                tv_test_name = itemView.findViewById(R.id.tv_test_name);
                tv_schedule_date = itemView.findViewById(R.id.tv_schedule_date);
                tv_test_category = itemView.findViewById(R.id.tv_test_category);
                tv_assigned_to = itemView.findViewById(R.id.tv_assigned_to);
                tv_last_edited = itemView.findViewById(R.id.tv_last_edited);
                tv_status = itemView.findViewById(R.id.tv_status);


            }
        }
    }
}
