/*
 * Shows the student's school menu. On view creation it inflates the layout, binds click handlers
 * through ButterKnife and restores the saved student record from shared preferences. Each tile
 * click then opens a matching screen, passing the student's identifiers where that screen needs
 * them. Unbinding in onDestroyView releases the view references held between view lifecycles.
 */
package calrenor.io.rainbowhs;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;

import calrenor.io.rainbowhs.Model.StudentObj;

public class StudentBottomFragMySchool extends Fragment {
    private static final String TAG = "Jordan -" + StudentBottomFragMySchool.class.getName();
    View stdSchoolView;
    Unbinder unbinder;
    StudentObj sObj;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        stdSchoolView = inflater.inflate(R.layout.bottom_frag_my_school, container, false);
        // Binding must happen before init and before the view is returned, since it attaches the
        // click handlers; the returned Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, stdSchoolView);
        init();
        return stdSchoolView;
    }

    private void init() {
        SharedPreferences sh_Pref = getActivity().getSharedPreferences("calrenorPlus", Context.MODE_PRIVATE);
        // The student record must already be saved under "studentObj". With the key missing, the
        // empty default makes Gson return null, and the clicks that read sObj would then fail.
        sObj = new Gson().fromJson(sh_Pref.getString("studentObj", ""), StudentObj.class);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * One handler serves all seven tiles and branches on the clicked view's id; tiles without
     * extras open their screen bare.
     */
    @OnClick({R.id.ll_attendance, R.id.ll_diary, R.id.ll_timetable, R.id.ll_calendar, R.id.ll_reportcard, R.id.ll_gallery, R.id.ll_circular})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_attendance:
                Intent intent = new Intent(getActivity(), StudentAttendance.class);
                intent.putExtra("studentId", sObj.getStudentId());

                startActivity(intent);
                break;
            case R.id.ll_diary:
                Intent diaryIntent = new Intent(getActivity(), StudentDiary.class);
                diaryIntent.putExtra("studentId", sObj.getStudentId());
                startActivity(diaryIntent);
                break;
            case R.id.ll_timetable:
                startActivity(new Intent(getActivity(), StudentTimeTable.class));
                break;
            case R.id.ll_calendar:
                startActivity(new Intent(getActivity(), CalendarAndEvents.class));
                break;

            case R.id.ll_reportcard:
                Intent reportCardIntent = new Intent(getActivity(), StudentReportCard.class);
                // Appending "" turns each ID into a String extra whatever its declared type, so
                // the report card screen reads all four as strings. Attendance and diary receive
                // studentId with its own type.
                reportCardIntent.putExtra("studentId", sObj.getStudentId() + "");
                reportCardIntent.putExtra("courseId", sObj.getCourseId() + "");
                reportCardIntent.putExtra("classId", sObj.getClassId() + "");
                reportCardIntent.putExtra("sectionId", sObj.getClassCourseSectionId() + "");
                startActivity(reportCardIntent);

                break;
            case R.id.ll_gallery:
                startActivity(new Intent(getActivity(), GalleryView.class));
                break;
            case R.id.ll_circular:
                startActivity(new Intent(getActivity(), StudentCirculars.class));
                break;
        }
    }
}
