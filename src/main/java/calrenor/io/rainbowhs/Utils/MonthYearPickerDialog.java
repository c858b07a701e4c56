/*
 * Dialog fragment that lets the user choose a month and a year on two side-by-side number pickers,
 * both starting at the current month and year. Nothing is reported until OK is pressed, which
 * reads both pickers at that moment and passes them to the listener set beforehand. Cancel closes
 * the dialog without calling the listener.
 */
package calrenor.io.rainbowhs.Utils;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;

/* Picks a month and a year; OK hands the listener (null, year, month 1-12, 0) */
public class MonthYearPickerDialog extends DialogFragment {
    /**
     * Must be set through setListener before the user can press OK, because the OK handler calls
     * it directly.
     */
    private DatePickerDialog.OnDateSetListener listener;

    public void setListener(DatePickerDialog.OnDateSetListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar cal = Calendar.getInstance();
        final NumberPicker monthPicker = new NumberPicker(getActivity());
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        // Java's short month names can hold a thirteenth entry for calendars that have one, so the
        // array is cut to 12 to match the picker's 12 values.
        monthPicker.setDisplayedValues(Arrays.copyOf(new DateFormatSymbols().getShortMonths(), 12));
        // Calendar.MONTH counts from 0, so adding 1 moves it into the picker's 1-12 range; for
        // example, January is 0 in Calendar and 1 here.
        monthPicker.setValue(cal.get(Calendar.MONTH) + 1);
        final NumberPicker yearPicker = new NumberPicker(getActivity());
        // The year range is centred on the current year: for a current year Y, the picker offers
        // Y-10 through Y+10.
        yearPicker.setMinValue(cal.get(Calendar.YEAR) - 10);
        yearPicker.setMaxValue(cal.get(Calendar.YEAR) + 10);
        yearPicker.setValue(cal.get(Calendar.YEAR));
        LinearLayout layout = new LinearLayout(getActivity());
        layout.addView(monthPicker);
        layout.addView(yearPicker);
        return new AlertDialog.Builder(getActivity())
                .setView(layout)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Month is read after the year here but is passed in the month slot, still
                        // as 1-12, and the day slot is fixed at 0.
                        listener.onDateSet(null, yearPicker.getValue(), monthPicker.getValue(), 0);
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // cancel() rather than dismiss(), so any cancel listener on the dialog
                        // also runs.
                        dialog.cancel();
                    }
                })
                .create();
    }
}
