/*
 * Shows the student's own subjects and the default courses for their branch as rows of subject
 * cards, with a shimmer placeholder while loading. onCreateView inflates the layout, reads the
 * saved student from shared preferences, shows the skeleton and, if online, starts
 * GetStudentSubjects. Its onPostExecute fills the top row and then starts
 * GetDefaultStudentSubjects, whose results setDefaultCourseLayout turns into one inflated card per
 * course. Both requests build their URLs from the same StudentObj and schema preference, so init
 * must run first. The skeleton is hidden two seconds after the second response is handled.
 */
package calrenor.io.rainbowhs;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import calrenor.io.rainbowhs.Model.Course;
import calrenor.io.rainbowhs.Model.CourseClass;
import calrenor.io.rainbowhs.Model.StudentObj;
import calrenor.io.rainbowhs.Model.StudentSub;
import calrenor.io.rainbowhs.Utils.NetworkConnectivity;
import calrenor.io.rainbowhs.Utils.Utils;

public class StudentBottomFragCourse extends Fragment {
    /**
     * Log tag combining a fixed prefix with the fully qualified class name.
     */
    private static final String TAG = "Alex -" + StudentBottomFragCourse.class.getName();
    View view;
    Unbinder unbinder;
    LinearLayout llBaseLayout,skeletonLayout;
    RecyclerView rvCoursesList;

    /* Shared preferences*/
    SharedPreferences sh_Pref;

    /**
     * Filled by the first request and shown in rvCourses; entries are only appended, never
     * cleared, so each successful response adds to it.
     */
    List<StudentSub> subject_list = new ArrayList<>();
    /**
     * Default courses from the second request; the subject click handler also reads it to map a
     * card's course name back to its id.
     */
    List<Course> courses_list = new ArrayList<>();
    /**
     * Student record parsed in init; it supplies every id used in both request URLs and the
     * fallback class and course on non-"NA" subject clicks.
     */
    StudentObj sObj;
    TextView tvRegular;
    RecyclerView rvCourses;
    ShimmerLayout shimmerSkeleton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.bottom_frag_course, container, false);
        // ButterKnife binds the annotated fields of this fragment; the remaining views are looked
        // up by hand below.
        unbinder = ButterKnife.bind(this, view);
        rvCourses = view.findViewById(R.id.rv_courses);

        /* ShimmerLayout */
        shimmerSkeleton= view.findViewById(R.id.shimmerSkeleton);
        skeletonLayout= view.findViewById(R.id.skeletonLayout);
        tvRegular = view.findViewById(R.id.tv_regular);
        // Must follow the lookups above, because init configures rvCourses.
        init();

        /* Loading placeholder */
        showSkeleton();

        // When offline the dialog is shown instead, and the skeleton stays up, since only the
        // second task's delayed Runnable hides it.
        if (NetworkConnectivity.isConnected(getActivity())) {
            new GetStudentSubjects().execute();
        } else {
            /* Alert Dialog */
            new Utils().alertDialog(1, getActivity(), getString(R.string.error_connect), getString(R.string.error_internet),
                    getString(R.string.action_settings), getString(R.string.action_close));
        }
        return view;
    }

    private void init() {
        sh_Pref = getActivity().getSharedPreferences("calrenorPlus", Context.MODE_PRIVATE);
        /* GSON CONVERTER */
        sObj= new Gson().fromJson(sh_Pref.getString("studentObj",""),StudentObj.class);

        /* Courses List */
        rvCourses.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false));
    }

    /* Shimmer Layout */
    void showSkeleton(){
        // Hides the content and shows a shimmering placeholder; the reverse steps run in the
        // delayed Runnable after the second request.
        tvRegular.setVisibility(View.GONE);
        shimmerSkeleton.setVisibility(View.VISIBLE);
        // Clearing first keeps repeated calls from stacking several placeholders.
        skeletonLayout.removeAllViews();

        /* Inflate skeleton placeholder */
        View v= LayoutInflater.from(getActivity()).inflate(R.layout.skeleton_courses,null, false);
        skeletonLayout.addView(v);

        rvCourses.setVisibility(View.GONE);

        shimmerSkeleton.startShimmerAnimation();
        skeletonLayout.setVisibility(View.VISIBLE);
        // Raises the placeholder above its siblings in drawing order, so it covers the content
        // while loading.
        skeletonLayout.bringToFront();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings; both tasks' onPostExecute check isAdded before
        // touching views.
        unbinder.unbind();
    }

    private class GetStudentSubjects extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            // A new client is built for each request, with 30-second connect, write and read
            // timeouts.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();

            MediaType.parse("application/json; charset=utf-8");

            // The query joins the schema preference with the student's section, class, course and
            // student ids; the same string is logged and then requested.
            Log.v(TAG,"URL - "+"http://school.example/"+"getStudentSubjects?schemaName="+sh_Pref.getString("schema", "")
            +"&sectionId="+sObj.getClassCourseSectionId()+"&classId="+sObj.getClassId()+"&courseId="+sObj.getCourseId()
            +"&studentId="+sObj.getStudentId());
            Request request = new Request.Builder()
                    .url("http://school.example/"+"getStudentSubjects?schemaName="+sh_Pref.getString("schema", "")
                            +"&sectionId="+sObj.getClassCourseSectionId()+"&classId="+sObj.getClassId()+"&courseId="+sObj.getCourseId()
                            +"&studentId="+sObj.getStudentId())
                    .build();
            // Stays as the text "null" when the call throws, and that text then fails JSON object
            // parsing in onPostExecute, landing in the catch.
            String responseData = "null";
            try {
                Response response = client.newCall(request).execute();
                responseData = response.body().string();
                Log.v(TAG,"Student Subjects - "+responseData);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return responseData;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The task can finish after the fragment is detached; this check then skips all UI
            // work, including starting the second request.
            if (getActivity()!=null && isAdded()) {
                if (result != null) {
                    try {
                        JSONObject studentSubObj = new JSONObject(result);
                        // getString throws JSONException if StatusCode is absent, and the catch
                        // below absorbs it.
                        String status_code = studentSubObj.getString("StatusCode");
                        if (status_code.equalsIgnoreCase("200")) {
                            JSONArray subArray = studentSubObj.getJSONArray("studentSub");
                            Gson g = new Gson();
                            // The anonymous TypeToken subclass keeps the generic List<StudentSub>
                            // type, so Gson builds StudentSub elements.
                            Type type = new TypeToken<List<StudentSub>>() {
                            }.getType();
                            subject_list.addAll(g.fromJson(subArray.toString(), type));
                            // An empty array leaves rvCourses without an adapter.
                            if (subject_list.size()>0){
                                /* Student's subject List */
                                rvCourses.setAdapter(new AdapterClassCourse(subject_list));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // Runs after parsing whatever the outcome, so the default courses and the skeleton
                // teardown do not depend on the first response.
                new GetDefaultStudentSubjects().execute();
            }
        }
    }

    /* Get Default Student Subjects */
    private class GetDefaultStudentSubjects extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();

            MediaType.parse("application/json; charset=utf-8");
            // Same host as the first request but a different endpoint, keyed by branch, course and
            // class ids instead of section and student.
            Log.v(TAG,"URL - "+"http://school.example/"+"getDefaultCourseClassByInstType?schemaName="+getActivity().getSharedPreferences("calrenorPlus", Context.MODE_PRIVATE).getString("schema","")
            +"&branchId="+sObj.getBranchId()+"&courseId="+sObj.getCourseId()+"&classId="+sObj.getClassId());
            Request request = new Request.Builder()
                    .url("http://school.example/"+"getDefaultCourseClassByInstType?schemaName="+getActivity().getSharedPreferences("calrenorPlus", Context.MODE_PRIVATE).getString("schema","")
                            +"&branchId="+sObj.getBranchId()+"&courseId="+sObj.getCourseId()+"&classId="+sObj.getClassId())
                    .build();
            String responseData = "null";
            try {
                Response response = client.newCall(request).execute();
                responseData = response.body().string();
                Log.v(TAG,"Default Student Subjects - "+responseData);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return responseData;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (getActivity()!=null && isAdded()) {
                if (result != null) {
                    try {
                        JSONObject defaultCourseObj = new JSONObject(result);
                        String status_code = defaultCourseObj.getString("StatusCode");
                        if (status_code.equalsIgnoreCase("200")) {
                            JSONArray defaultCourseArray = defaultCourseObj.getJSONArray("defaultCourseClasses");
                            Gson g = new Gson();
                            Type type = new TypeToken<List<Course>>() {
                            }.getType();
                            // Appends to courses_list; setDefaultCourseLayout then builds one card
                            // for each entry in it.
                            courses_list.addAll(g.fromJson(defaultCourseArray.toString(), type));
                            Log.v(TAG,"Course List size "+courses_list.size());
                            /* Courses List */
                            setDefaultCourseLayout();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // The Handler is created here on the main thread, so after 2000 ms the Runnable
                // runs there and swaps the shimmer for the content, even when parsing failed.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        shimmerSkeleton.stopShimmerAnimation();
                        shimmerSkeleton.setVisibility(View.GONE);
                        rvCourses.setVisibility(View.VISIBLE);
                        tvRegular.setVisibility(View.VISIBLE);
                    }
                },2000);
            }
        }
    }

    /* Courses List */
    private void setDefaultCourseLayout() {
        // Holds the card views at the same indexes as courses_list, so each spinner listener can
        // find its own card by index.
        final View[] views = new View[courses_list.size()];
        for (int i = 0 ; i <courses_list.size();i++){
            /* Inflate one course card */
            View v= LayoutInflater.from(getActivity()).inflate(R.layout.layout_courses,null, false);
            final TextView tvCourseName= v.findViewById(R.id.tv_courseName);
            final TextView tvCourseId= v.findViewById(R.id.tv_courseId);
            final TextView tvClassId= v.findViewById(R.id.tv_classId);
            final TextView tvClassName= v.findViewById(R.id.tv_className);
            // This shared field is overwritten for every card; the spinner listener looks the row
            // up again from its own card instead of relying on it.
            rvCoursesList= v.findViewById(R.id.rv_coursesList);

            tvCourseName.setText(courses_list.get(i).getCourseName());
            Log.v(TAG,"CourseId "+courses_list.get(i).getCourseId());
            tvCourseId.setText(courses_list.get(i).getCourseId());
            Log.v(TAG,"CourseId "+tvCourseId.getText().toString());
            // Each course gets its own copy, so each card's listener works on its own classes.
            final List<CourseClass> class_list= new ArrayList<>();
            class_list.addAll(courses_list.get(i).getClasses());

            final List<String> classes= new ArrayList<String>();
            final List<String> classesId= new ArrayList<String>();
            final List<StudentSub> list_subjects= new ArrayList<>();
            // classes and classesId are parallel: index j holds the name and id of class j,
            // matching the spinner positions.
            for (int j = 0;j<class_list.size();j++){
                classes.add(class_list.get(j).getClassName());
                classesId.add(class_list.get(j).getClassId());
                // The first class is shown before any selection, filling the card's class labels
                // and subject row.
                if (j==0){
                    /* Set Class Id and Class Name */
                    tvClassId.setText(class_list.get(j).getClassId());
                    tvClassName.setText(class_list.get(j).getClassName());
                    // A class without a subject list leaves the row without an adapter.
                    if (class_list.get(j).getSubjects()!=null){
                        list_subjects.addAll(class_list.get(j).getSubjects());
                        rvCoursesList.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false));
                        rvCoursesList.setAdapter(new AdapterClassCourse(list_subjects));
                    }
                }
            }

            final Spinner spinner= v.findViewById(R.id.sp_classes);
            // Spinner entries are class names in class_list order, so a selected position indexes
            // all three lists directly.
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, classes);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(dataAdapter);

            // Copy of the loop index, because the anonymous listener can only capture a final
            // variable.
            final int finalI = i;
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Reuses the same list object for the card's subjects, clearing it and then
                    // refilling it from the chosen class.
                    list_subjects.clear();
                    if (class_list.get(position).getSubjects()!=null){
                        list_subjects.addAll(class_list.get(position).getSubjects());

                        Log.v(TAG,"position "+id);
                        // views[finalI] is set after addView in this loop, and the loop finishes
                        // before any selection callback, since both run on the main thread.
                        rvCoursesList = views[finalI].findViewById(R.id.rv_coursesList);
                        rvCoursesList.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false));
                        rvCoursesList.setAdapter(new AdapterClassCourse(list_subjects));
                    }

                    // The class labels are updated even when the chosen class has no subjects.
                    TextView tvClassName = views[finalI].findViewById(R.id.tv_className);
                    tvClassName.setText(classes.get(position));

                    TextView tvClassId =  views[finalI].findViewById(R.id.tv_classId);
                    tvClassId.setText(classesId.get(position));
                }
                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // llBaseLayout receives the cards in courses_list order.
            llBaseLayout.addView(v);
            views[i]= v;
        }
    }

    /**
     * Shows subject cards for one list; it serves both the student's own subjects and each course
     * card's class subjects. It keeps the caller's list by reference, so later changes to that
     * list show on the next bind.
     */
    class AdapterClassCourse extends RecyclerView.Adapter<AdapterClassCourse.ViewHolder> {
        List<StudentSub> list;
        AdapterClassCourse(List<StudentSub> sub_list) {
            this.list = sub_list;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v= LayoutInflater.from(getActivity()).inflate(R.layout.cv_course_subject,parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            holder.tvSubName.setText(list.get(position).getSubjectName());
            // Maps the subject group to a background image; matching is exact and case-sensitive,
            // and any other value gets the generic image.
            switch (list.get(position).getSubjectGroup()){
                case "Maths":
                    holder.imgSub.setImageResource(R.drawable.ic_bg_maths);
                    break;
                case "Science":
                    holder.imgSub.setImageResource(R.drawable.ic_bg_science);
                    break;
                case "English":
                    holder.imgSub.setImageResource(R.drawable.ic_bg_english);
                    break;
                case "GeneralKnowledge":
                    holder.imgSub.setImageResource(R.drawable.ic_bg_gk);
                    break;
                case "SocialScience":
                    holder.imgSub.setImageResource(R.drawable.ic_bg_social);
                    break;
                case "Hindi":
                    holder.imgSub.setImageResource(R.drawable.ic_bg_hindi);
                    break;
                case "Telugu":
                    holder.imgSub.setImageResource(R.drawable.ic_bg_telugu);
                    break;
                case "Physics":
                    holder.imgSub.setImageResource(R.drawable.ic_bg_physics);
                    break;
                case "Chemistry":
                    holder.imgSub.setImageResource(R.drawable.ic_bg_chemistry);
                    break;
                case "Biology":
                    holder.imgSub.setImageResource(R.drawable.ic_bg_biology);
                    break;
                default:
                    holder.imgSub.setImageResource(R.drawable.ic_bg_generic);
                    break;
            }


            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // An elective group of "NA", ignoring case, takes the course and class
                        // from the card; any other value falls back to the student's own class and
                        // course from sObj.
                        if (list.get(position).getElectiveGroupId().equalsIgnoreCase("NA")){
                            Log.v(TAG,"Inside If");
                            Intent intent = new Intent(getActivity(), StudentCourseSubChapListing.class);
                            intent.putExtra("subjectId", list.get(position).getSubjectId());
                            intent.putExtra("subjectName", list.get(position).getSubjectName());
                            intent.putExtra("subjectGroup", list.get(position).getSubjectGroup());
                            intent.putExtra("contentType", list.get(position).getContentType());
                            /* The course card holding this subject list */
                            TextView tvClassName = ((View) holder.itemView.getParent()
                                    .getParent()).findViewById(R.id.tv_className);
                            TextView tvCourseName = ((View) holder.itemView.getParent()
                                    .getParent()).findViewById(R.id.tv_courseName);
                            TextView tvClassId = ((View) holder.itemView.getParent()
                                    .getParent()).findViewById(R.id.tv_classId);

                            // Looks the course id up by the card's course name, ignoring case;
                            // with several matches the last one wins, and with none the empty id
                            // is sent.
                            String courseid="";

                            for (int i=0;i<courses_list.size();i++){
                                if (tvCourseName.getText().toString().equalsIgnoreCase(courses_list.get(i).getCourseName())){
                                    courseid=courses_list.get(i).getCourseId();
                                }
                            }

                            intent.putExtra("courseId", courseid);
                            Log.v(TAG,"TestGetQue CourseId - "+courseid);
                            // Class id and name come from the card's labels, so they follow the
                            // spinner's current choice.
                            intent.putExtra("classId", tvClassId.getText().toString());
                            intent.putExtra("className", tvClassName.getText().toString());

                            startActivity(intent);
                        }else {
                            Intent intent = new Intent(getActivity(), StudentCourseSubChapListing.class);
                            intent.putExtra("subjectId", list.get(position).getSubjectId());
                            intent.putExtra("subjectName", list.get(position).getSubjectName());
                            intent.putExtra("subjectGroup", list.get(position).getSubjectGroup());

                            // Appending "" turns the ids into strings for the extras.
                            intent.putExtra("classId", sObj.getClassId()+"");
                            intent.putExtra("className", sObj.getClassName());
                            intent.putExtra("courseId", sObj.getCourseId()+"");
                            Log.v(TAG,"TestGetQue CourseId - "+sObj.getCourseId());
                            intent.putExtra("contentType", list.get(position).getContentType());

                            startActivity(intent);
                        }
                    }catch (Exception e){
                        // Any exception in either branch is logged, and the click then does
                        // nothing further.
                        Log.v(TAG,"error "+e.getMessage());
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder{
            TextView tvSubName;
            ImageView imgSub;
            public ViewHolder(View itemView) {
                super(itemView);
                tvSubName=itemView.findViewById(R.id.tv_subName);
                imgSub=itemView.findViewById(R.id.img_sub);
            }
        }

    }

}
