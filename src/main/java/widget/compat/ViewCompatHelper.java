/*
 * Forwards menu item, view and text view settings to the matching platform setter, one call per
 * method, and holds no state. Arguments pass through unchanged, except that the TextView auto-size
 * helpers fix the size unit and the autofill helper fixes the mode.
 */
package widget.compat;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

/**
 * Calls the native MenuItem, View and TextView APIs directly.
 */
public abstract class ViewCompatHelper {

  /**
   * alphaModifiers takes KeyEvent meta-state flags combined by bitwise OR.
   */
  public static void setMenuItemAlphabeticShortcut(MenuItem item, char alphaShortcut, int alphaModifiers) {
    item.setAlphabeticShortcut(alphaShortcut, alphaModifiers);
  }

  public static void setMenuItemTooltip(MenuItem item, CharSequence tooltip) {
    item.setTooltipText(tooltip);
  }

  /**
   * numericModifiers uses the same KeyEvent meta-state flags as the alphabetic variant.
   */
  public static void setMenuItemNumericShortcut(MenuItem item, char numericShortcut, int numericModifiers) {
    item.setNumericShortcut(numericShortcut, numericModifiers);
  }

  public static void setMenuItemIconTintList(MenuItem item, ColorStateList stateList) {
    item.setIconTintList(stateList);
  }

  public static void setMenuItemIconTintMode(MenuItem item, PorterDuff.Mode mode) {
    item.setIconTintMode(mode);
  }

  public static void setMenuItemContentDescription(MenuItem item, CharSequence contentDescription) {
    item.setContentDescription(contentDescription);
  }

  public static void excludeViewFromAutofill(View view) {
    // mode=8 = IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
    view.setImportantForAutofill(8);
  }

  // unit 0 = TypedValue.COMPLEX_UNIT_PX
  public static void setTextAutoSizeUniform(TextView textView, int min, int max, int step) {
    // For example, min 12, max 24 and step 2 yield the candidate sizes 12, 14 and so on up to 24
    // pixels.
    textView.setAutoSizeTextTypeUniformWithConfiguration(min, max, step, 0);
  }

  public static void setTextFontVariationSettings(TextView textView, String fontVariationSettings) {
    textView.setFontVariationSettings(fontVariationSettings);
  }

  // unit 0 = TypedValue.COMPLEX_UNIT_PX
  public static void setTextAutoSizePresetSizes(TextView textView, int[] sizes) {
    // Each entry of sizes is read as a pixel value.
    textView.setAutoSizeTextTypeUniformWithPresetSizes(sizes, 0);
  }

  /**
   * Takes the text before the view, the reverse of the argument order used by the other helpers.
   */
  public static void setViewTooltipText(CharSequence tooltipText, View anchor) {
    anchor.setTooltipText(tooltipText);
  }

}
