// Stand-in for Material's date picker calendar (minified l): j() switches between the day grid and the year list.
package com.google.android.material.datepicker;

public class l_2 {
    public boolean showingYears;

    public void j() {
        showingYears = !showingYears;
    }
}
