/*
 * Inflates the notifications layout without attaching it to the parent and returns it; it keeps no
 * state and binds no views or handlers.
 */
package calrenor.io.rainbowhs;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class StudentBottomFragNotifications extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bottom_frag_notifications, container, false);
    }
}
