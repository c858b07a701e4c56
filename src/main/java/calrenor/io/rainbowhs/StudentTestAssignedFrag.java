/*
 * Shows a start-test panel whose button opens the screen named by testScreen(), which here is
 * StudentOnlineTestActivity. The method is package-private, so a subclass can send the button
 * elsewhere.
 */
package calrenor.io.rainbowhs;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class StudentTestAssignedFrag extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_start_test, container, false);
        view.findViewById(R.id.btn_start_test).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // testScreen() is read on each tap, not when the view is made.
                startActivity(new Intent(getActivity(), testScreen()));
            }
        });
        return view;
    }

    Class<?> testScreen() {
        return StudentOnlineTestActivity.class;
    }
}
