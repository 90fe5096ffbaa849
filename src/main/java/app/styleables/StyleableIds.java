/*
 * Gathers int arrays of resource ids under one class: six are literal arrays and three refer to
 * styleable arrays of another R class. Values keep the order in which they are written.
 */
package app.styleables;

public final class StyleableIds {
    public static final int[] styleableFirst = { 2130968809, 2130969771 };

    public static final int[] styleableSecond = { 2130968715, 2130969233, 2130969737 };

    public static final int[] styleableThird = { 2130969543, 2130969569, 2130969570, 2130969571, 2130969572 };

    public static final int[] styleableFourth = { 2130969542, 2130969565, 2130969568, 2130969575, 2130969576 };

    public static final int[] styleableFifth = { 2130969134, 2130969135 };

    public static final int[] styleableSixth = { 2130969573 };

    /** The custom views' own attributes, as src/main/res/values/attrs.xml declares them. */
    public static final int[] FibeCirProgressBar = com.obdetra.android.R.styleable.FibeCirProgressBar;

    /**
     * Holds the same array object as the R field, not a copy, so a write through either name shows
     * through both.
     */
    public static final int[] StoriesProgressView = com.obdetra.android.R.styleable.StoriesProgressView;

    public static final int[] swipeToRightButton = com.obdetra.android.R.styleable.SwipeToRightButton;
}
