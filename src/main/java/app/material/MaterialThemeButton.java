package app.material;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.CompoundButtonCompat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;

/**
 * Check box whose button tint can come from the theme colors, built once per instance and reused.
 */
public final class MaterialThemeButton extends AppCompatCheckBox {
  /**
   * Row order must match the colors array in getMaterialThemeColorsTintList: enabled checked,
   * enabled unchecked, disabled checked, disabled unchecked.
   */
  public static final int[][] tintStates = {
    new int[]{android.R.attr.state_enabled, android.R.attr.state_checked},
    new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked},
    new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked},
    new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked},
  };

  /**
   * Set by setUseMaterialThemeColors and read again in onAttachedToWindow.
   */
  public boolean useMaterialThemeColors;

  /**
   * Built lazily and kept, so theme changes after the first build are not picked up.
   */
  public ColorStateList tintList;

  public MaterialThemeButton(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  private ColorStateList getMaterialThemeColorsTintList() {
    if (tintList == null) {
      // Generate the list the first time required and cache it

      // Enabled states layer the activated or on-surface color over the surface color,
      // disabled states use a fixed reduced opacity.
      int[] colors = new int[tintStates.length];
      // Each theme color is read from this view's context.
      int colorControlActivated = MaterialColors.getColor(this, R.attr.colorControlActivated);
      int colorOnSurface = MaterialColors.getColor(this, R.attr.colorOnSurface);
      int colorSurface = MaterialColors.getColor(this, R.attr.colorSurface);
      // The checked state takes the activated color at full opacity, so the surface is fully
      // covered.
      colors[0] = MaterialColors.layer(colorSurface, colorControlActivated, 1f);
      // The unchecked state uses 54 percent of the on-surface color over the surface.
      colors[1] = MaterialColors.layer(colorSurface, colorOnSurface, 0.54f);
      // This is the disabled color
      colors[2] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);
      // Disabled looks the same whether checked or not.
      colors[3] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);

      tintList = new ColorStateList(tintStates, colors);
    }

    return tintList;
  }

  @Override
  public final void onAttachedToWindow() {
    // The tint is applied only after attach, and only when nothing else has set one, so an
    // explicit tint is never overridden here.
    super.onAttachedToWindow();

    if (useMaterialThemeColors) {
      if (CompoundButtonCompat.getButtonTintList(this) == null) {
        // If we're using the theme colors, and no other button tint has been set,
        // apply our tint list
        setUseMaterialThemeColors(true);
      }
    }
  }

  /**
   * Passing false clears the button tint to null instead of restoring any earlier one.
   */
  public void setUseMaterialThemeColors(boolean useMaterialThemeColor) {
    this.useMaterialThemeColors = useMaterialThemeColor;
    CompoundButtonCompat.setButtonTintList(this,
        useMaterialThemeColor ? getMaterialThemeColorsTintList() : null);
  }
}
