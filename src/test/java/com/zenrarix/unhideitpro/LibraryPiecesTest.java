/*
 * Robolectric tests of smaller pieces: the material-themed button's tint, the clear and
 * password-toggle end icons, Glide's typed request classes with ImageLoadTask, and both
 * SortComparator modes. Each test starts its own activity through AppHost.start, so the real theme
 * and layout apply.
 */
package com.zenrarix.unhideitpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.res.ColorStateList;
import android.graphics.drawable.BitmapDrawable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.CompoundButtonCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.color.MaterialColors;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import app.ads.GlideRequestBuilder;
import app.ads.GlideRequestManager;
import app.ads.GlideRequestOptions;
import app.ads.ImageLoadTask;
import app.ads.SortComparator;
import app.ads.ViewClickListener;
import app.material.MaterialThemeButton;
import endicon.ClearTextIcon;
import endicon.PasswordToggleIcon;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {
    @Test
    public void materialThemeButtonTintsWithTheThemeLayers() throws Exception {
        FullscreenActivity activity = AppHost.start();
        MaterialThemeButton button = new MaterialThemeButton(activity, null);
        button.setUseMaterialThemeColors(true);
        int surface = MaterialColors.getColor(button, R.attr.colorSurface);
        int onSurface = MaterialColors.getColor(button, R.attr.colorOnSurface);
        // State 0 lays colorControlActivated fully over colorSurface, state 1 lays colorOnSurface
        // at 54%, and states 2 and 3 lay it at 38%; the order must match
        // MaterialThemeButton.tintStates.
        int[] expected = {MaterialColors.layer(surface, MaterialColors.getColor(button, R.attr.colorControlActivated), 1f),
                MaterialColors.layer(surface, onSurface, 0.54f), MaterialColors.layer(surface, onSurface, 0.38f),
                MaterialColors.layer(surface, onSurface, 0.38f)};
        ColorStateList tint = CompoundButtonCompat.getButtonTintList(button);
        for (int i = 0; i < 4; i++) {
            assertEquals(expected[i], tint.getColorForState(MaterialThemeButton.tintStates[i], 0));
        }
        // Turning the flag off clears the tint to null instead of leaving the theme tint.
        button.setUseMaterialThemeColors(false);
        assertNull(CompoundButtonCompat.getButtonTintList(button));

        // Setting the field directly and then attaching to the layout checks the attach path:
        // assertSame needs the very ColorStateList built earlier, not an equal new one.
        button.useMaterialThemeColors = true;
        LinearLayout grid = activity.findViewById(R.id.mediaview);
        grid.addView(button);
        assertSame(tint, CompoundButtonCompat.getButtonTintList(button));
        // A button that already has its own tint keeps it on attach even with the flag set.
        MaterialThemeButton tinted = new MaterialThemeButton(activity, null);
        ColorStateList own = ColorStateList.valueOf(0xFF00FF00);
        CompoundButtonCompat.setButtonTintList(tinted, own);
        tinted.useMaterialThemeColors = true;
        grid.addView(tinted);
        assertSame(own, CompoundButtonCompat.getButtonTintList(tinted));
    }

    @Test
    public void endIconsClearToggleAndCallTheirHandler() throws Exception {
        FullscreenActivity activity = AppHost.start();
        EditText field = new EditText(activity);
        field.setText("secret");
        View clear = new View(activity);
        new ClearTextIcon(field, clear);
        // With text present the icon shows; a click empties the field, and the refresh hides the
        // icon.
        assertEquals(View.VISIBLE, clear.getVisibility());
        clear.performClick();
        assertEquals("", field.getText().toString());
        assertEquals(View.GONE, clear.getVisibility());

        boolean[] called = {false};
        // Kind 2 calls the EndIconHandler's onIconClicked; passing a null view shows this branch
        // never reads the view.
        new ViewClickListener((endicon.EndIconHandler) () -> called[0] = true, 2).onClick(null);
        assertTrue(called[0]);

        field.setText("secret");
        field.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // The caret is put at 3 so the test can check that toggling keeps the selection.
        field.setSelection(3);
        View toggle = new View(activity);
        new PasswordToggleIcon(field, toggle);
        toggle.performClick();
        // The first click removes the transformation, keeps the caret at 3 and activates the icon;
        // the second click restores password mode and deactivates it.
        assertNull(field.getTransformationMethod());
        assertEquals(3, field.getSelectionEnd());
        assertTrue(toggle.isActivated());
        toggle.performClick();
        assertTrue(field.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(false, toggle.isActivated());
    }

    @Test
    public void glideServesTheTypedApiAndImageLoadTaskFillsItsView() throws Exception {
        FullscreenActivity activity = AppHost.start();
        RequestManager manager = Glide.with(activity);
        assertTrue(manager instanceof GlideRequestManager);
        File png = new File(activity.getFilesDir(), "p.png");
        // A real PNG is copied so decoding yields a bitmap; the path is relative, so the tests
        // must run from the project root.
        Files.copy(new File("src/main/res/drawable/ic_exit.png").toPath(), png.toPath());
        // The chained thumbnail call must still return GlideRequestBuilder, so the typed builder
        // survives chaining.
        assertTrue(manager.load(png).thumbnail(0.5f) instanceof GlideRequestBuilder);
        manager.setDefaultRequestOptions(new RequestOptions());
        // The options are read back from the private requestOptions field by reflection; they must
        // have been turned into GlideRequestOptions.
        assertTrue(ReflectionHelpers.getField(manager, "requestOptions") instanceof GlideRequestOptions);

        ImageView view = new ImageView(activity);
        ((LinearLayout) activity.findViewById(R.id.mediaview)).addView(view, 100, 100);
        new ImageLoadTask(activity, "Videos", view, png).run();
        // Idling lets Glide deliver; the tag must then hold the file's absolute path and the
        // drawable a bitmap.
        AppHost.idle();
        assertEquals(png.getAbsolutePath(), view.getTag());
        assertTrue(view.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void sortComparatorOrdersKeysByNumberAndBytesByLengthThenSign() {
        // Mode 0 compares the number before the underscore: 12 against 2 is positive, although
        // string order would put "12" first. Equal numbers give 0 whatever follows.
        SortComparator keys = new SortComparator(0);
        assertTrue(keys.compare("12_a", "2_b") > 0);
        assertEquals(0, keys.compare("2_a", "2_b"));
        try {
            keys.compare("x_a", "2_b");
            throw new AssertionError("a non-numeric prefix must throw");
        } catch (NumberFormatException expected) {
        }
        // Mode 1 orders by length first, so {9} is before {1, 1}. Equal lengths compare signed
        // bytes, where 0x80 is -128 and sorts below 1.
        SortComparator bytes = new SortComparator(1);
        assertTrue(bytes.compare(new byte[] {9}, new byte[] {1, 1}) < 0);
        assertTrue(bytes.compare(new byte[] {1, (byte) 0x80}, new byte[] {1, 1}) < 0);
        assertEquals(0, bytes.compare(new byte[] {1, 2}, new byte[] {1, 2}));
    }
}
