/*
 * Stand-in for the date-time picker library's time picker, which no registry reachable here
 * serves. The framework's TimePicker does the picking.
 */
package datetimepicker.time;

import android.content.Context;
import android.widget.TimePicker;

public class RadialPickerLayout extends TimePicker {
    public RadialPickerLayout(Context context) {
        super(context);
    }
}
