/*
 * Holds small helpers: a two-button alert dialog whose positive action opens the system settings
 * screen, and rounding of a float to two decimal places.
 */
package calrenor.io.rainbowhs.Utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

public class Utils {

    /* The positive button opens the system settings, the negative one closes the dialog */
    public void alertDialog(int type, final Activity activity, String title, String message, String positive, String negative) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positive, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
                    }
                })
                .setNegativeButton(negative, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    public float roundTwoDecimals(float value) {
        // Scales by 100, rounds to the nearest int and scales back; for example, 12.346f gives
        // 1234.6, then 1235, then 12.35.
        return Math.round(value * 100) / 100f;
    }
}
