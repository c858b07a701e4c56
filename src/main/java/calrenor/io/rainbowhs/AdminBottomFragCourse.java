/*
 * Fragment for the course tab of the staff home: it inflates its layout, binds the course, class
 * and content spinners and the subject list with ButterKnife, and unbinds them in onDestroyView.
 * It loads no data into these views.
 */
package calrenor.io.rainbowhs;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

public class AdminBottomFragCourse extends Fragment {
    @BindView(R.id.sp_course)
    Spinner spCourse;
    @BindView(R.id.sp_class)
    Spinner spClass;
    @BindView(R.id.sp_content)
    Spinner spContent;
    @BindView(R.id.rv_sub_list)
    RecyclerView rvSubList;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_admin_bottom_frag_course, container, false);
        // Kept for onDestroyView, because the fragment can live on after its view is destroyed.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
