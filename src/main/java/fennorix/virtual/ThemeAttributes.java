/*
 * Fixed list of theme attribute ids: one numeric id followed by the app's own attrs. Any code that
 * reads a styled-attribute set from this array finds each value at the same index it has here.
 */
package fennorix.virtual;

public abstract class ThemeAttributes {
    public static final int[] themeAttributes;

    static {
        themeAttributes = new int[]{16843840, R.attr.fennorixActionBarAttribute, R.attr.fennorixHeaderAttribute, R.attr.fennorixMainColorAttribute, R.attr.fennorixTitleAttribute, R.attr.fennorixTitle2Attribute, R.attr.fennorixLinkAttribute, R.attr.fennorixMenuAttribute, R.attr.fennorixSubmenuAttribute, R.attr.fennorixStepTitleAttribute, R.attr.lightTheme, R.attr.segoeUi_regular, R.attr.segoeUi_semibold};
    }
}
