/*
 * Groups fixed integer constants, one per named indicator default, holding five consecutive
 * values.
 */
package unnamed;

public final class IndicatorIntegers {

    public final static int default_circle_indicator_centered = 2131034115;
    public final static int default_circle_indicator_snap = 2131034116;
    public final static int default_line_indicator_centered = 2131034117;
    public final static int default_title_indicator_selected_bold = 2131034118;
    public final static int default_underline_indicator_fades= 2131034119;


}
