/*
 * Fragment for a grid of tiles that each open another screen: staff attendance register, calendar,
 * gallery, messages, the signed-in user's staff profile, or the new-circular form. ButterKnife
 * binds the views in onCreateView, and the Unbinder it returns is released in onDestroyView. The
 * profile tile first reads the user saved at sign-in.
 */
package calrenor.io.rainbowhs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;

import calrenor.io.rainbowhs.Model.AdminObj;

public class AdminBottomFragCalrenorPlus extends Fragment {
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_admin_bottom_frag_calrenor_plus, container, false);
        // Kept so onDestroyView can release the bound views, since the fragment can outlive its
        // view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without unbind the fragment would keep references to the destroyed view hierarchy.
        unbinder.unbind();
    }

    @OnClick({R.id.ll_manageMembers, R.id.ll_staffAttendance, R.id.ll_transport, R.id.ll_calendar, R.id.ll_gallery, R.id.ll_messg, R.id.set, R.id.ll_circular})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_staffAttendance:
                startActivity(new Intent(getActivity(), StaffAttendanceRegister.class));
                break;
            case R.id.ll_calendar:
                startActivity(new Intent(getActivity(), CalendarAndEvents.class));
                break;
            case R.id.ll_gallery:
                startActivity(new Intent(getActivity(), GalleryView.class));
                break;
            case R.id.ll_messg:
                startActivity(new Intent(getActivity(), AdminMessages.class));
                break;
            case R.id.set:
                // Parses the user JSON that Login writes under "adminObj" in the "calrenorPlus"
                // preferences for every non-student sign-in.
                AdminObj aObj = new Gson().fromJson(getActivity().getSharedPreferences("calrenorPlus", Context.MODE_PRIVATE).getString("adminObj", ""), AdminObj.class);
                Intent intent = new Intent(getActivity(), StaffProfile.class);
                // The profile screen receives the user and role ids as the "userId" and "roleId"
                // extras.
                intent.putExtra("userId", aObj.getUserId());
                intent.putExtra("roleId", aObj.getRoleId());
                startActivity(intent);
                break;
            case R.id.ll_circular:
                startActivity(new Intent(getActivity(), AddNewCircular.class));
                break;
        }
    }
}
