package calrenor.io.rainbowhs;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Notifications fragment of the admin bottom navigation
 * */
public class AdminBottomFragNotifications extends Fragment {

  /**
   * Passes false so the fragment manager, not the inflater, adds the view to container.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    return inflater.inflate(R.layout.fragment_admin_bottom_frag_notifications, container, false);
  }
}
