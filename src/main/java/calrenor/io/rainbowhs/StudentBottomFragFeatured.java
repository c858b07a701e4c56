/*
 * Featured tab of the student home. When its view is created, it rebuilds the signed-in student
 * from JSON kept in the calrenorPlus preferences and shows the student's name. Taps open analytics
 * or hand the checklist work to AdminBottomFragFeatured's static helpers.
 */
package calrenor.io.rainbowhs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;

import calrenor.io.rainbowhs.Model.StudentObj;

public class StudentBottomFragFeatured extends Fragment {
    @BindView(R.id.username_featured)
    TextView usernameFeatured;
    @BindView(R.id.et_add_checklist_student)
    EditText etAddChecklist;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_frag_featured, container, false);
        // The Unbinder is kept so that onDestroyView can drop the view references while the
        // fragment itself lives on.
        unbinder = ButterKnife.bind(this, view);
        // Requires studentObj to have been saved: if the key is absent, the empty default makes
        // Gson return null, and the next line needs an object.
        StudentObj sObj = new Gson().fromJson(getActivity().getSharedPreferences("calrenorPlus", Context.MODE_PRIVATE).getString("studentObj", ""), StudentObj.class);
        usernameFeatured.setText(sObj.getStudentName());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.cv_analytics, R.id.img_addCheckList_student, R.id.tv_todo_view_more_student})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cv_analytics:
                startActivity(new Intent(getActivity(), StudentAnalytics.class));
                break;
            case R.id.img_addCheckList_student:
                // Reuses the admin screen's checklist logic, passing it the host activity and this
                // tab's input field.
                AdminBottomFragFeatured.addCheckListItem(getActivity(), etAddChecklist);
                break;
            case R.id.tv_todo_view_more_student:
                AdminBottomFragFeatured.showCheckList(getActivity());
                break;
        }
    }
}
