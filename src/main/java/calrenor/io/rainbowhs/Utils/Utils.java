package calrenor.io.rainbowhs.Utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.provider.Settings;

public class Utils {

    /* type 1: no internet, the positive button opens the wireless settings; else the system settings */
    public void alertDialog(int type, final Activity activity, String title, String message, String positive, String negative) {
        final String action = type == 1 ? Settings.ACTION_WIRELESS_SETTINGS : Settings.ACTION_SETTINGS;
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positive, (dialog, which) -> activity.startActivity(new Intent(action)))
                .setNegativeButton(negative, (dialog, which) -> dialog.dismiss())
                .show();
    }

    public float roundTwoDecimals(float value) {
        return Math.round(value * 100) / 100f;
    }
}
