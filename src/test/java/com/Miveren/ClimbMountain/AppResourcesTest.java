/*
 * Robolectric tests that check the app's compiled resources resolve as the app expects: the window
 * attributes of three themes, RecyclerView layout attributes read from a synthetic attribute set,
 * the ItemTouchHelper dimensions and tag id, and that every id in the app's R class and two
 * ExoPlayer library R classes maps back to a resource of the same type and name. Each test reads
 * from the Application that the Robolectric runtime provides, and no state passes between tests.
 */
package com.Miveren.ClimbMountain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppResourcesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void themesAreFullscreenWithoutTitleAndOnlyTheTranslucentOneIsTransparent() {
        for (int style : new int[] {R.style.BaseUnityTheme, R.style.UnityThemeSelector, R.style.UnityThemeSelector_Translucent}) {
            // A new theme is made for each style, so an attribute forced by an earlier style
            // cannot carry into the next one.
            Resources.Theme theme = app.getResources().newTheme();
            theme.applyStyle(style, true);
            // Values are read back by position in this array: 0 background, 1 no-title, 2
            // fullscreen, 3 translucent.
            TypedArray window = theme.obtainStyledAttributes(new int[] {android.R.attr.windowBackground,
                    android.R.attr.windowNoTitle, android.R.attr.windowFullscreen, android.R.attr.windowIsTranslucent});
            boolean translucent = style == R.style.UnityThemeSelector_Translucent;
            assertTrue(window.getBoolean(1, false));
            assertTrue(window.getBoolean(2, false));
            assertEquals(translucent, window.getBoolean(3, false));
            // A color of 0 is fully transparent black. The default of -1 is opaque white, so a
            // missing background counts as not transparent.
            assertEquals(translucent, window.getColor(0, -1) == 0);
        }
    }

    @Test
    public void recyclerViewAttributesAndItemTouchHelperResourcesResolve() {
        // Values are given as strings, as XML inflation would give them: "vertical" resolves to
        // the enum value LinearLayout.VERTICAL, and "3" resolves to an integer.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.layoutManager, "GridLayoutManager")
                .addAttribute(android.R.attr.orientation, "vertical")
                .addAttribute(R.attr.spanCount, "3")
                .addAttribute(R.attr.reverseLayout, "true")
                .build();
        TypedArray a = app.obtainStyledAttributes(attrs, R.styleable.RecyclerView);
        assertEquals("GridLayoutManager", a.getString(R.styleable.RecyclerView_layoutManager));
        assertEquals(LinearLayout.VERTICAL, a.getInt(R.styleable.RecyclerView_android_orientation, -1));
        assertEquals(3, a.getInt(R.styleable.RecyclerView_spanCount, 1));
        assertTrue(a.getBoolean(R.styleable.RecyclerView_reverseLayout, false));
        // stackFromEnd is never set, so this checks that an unset attribute falls back to the
        // default.
        assertFalse(a.getBoolean(R.styleable.RecyclerView_stackFromEnd, false));

        Resources res = app.getResources();
        // getDimensionPixelSize returns pixels after density scaling, so these numbers depend on
        // the test display density.
        assertEquals(20, res.getDimensionPixelSize(R.dimen.item_touch_helper_max_drag_scroll_per_frame));
        assertEquals(800, res.getDimensionPixelSize(R.dimen.item_touch_helper_swipe_escape_max_velocity));
        assertEquals(120, res.getDimensionPixelSize(R.dimen.item_touch_helper_swipe_escape_velocity));
        View view = new View(app);
        view.setTag(R.id.item_touch_helper_previous_elevation, 4f);
        // The 4f is boxed to a Float on both sides, so the two values compare by equals.
        assertEquals(4f, view.getTag(R.id.item_touch_helper_previous_elevation));
    }

    @Test
    public void everyIdOfTheAppAndLibraryRClassesNamesItsResource() throws Exception {
        Resources res = app.getResources();
        for (Class<?> r : new Class<?>[] {R.class, com.google.android.exoplayer2.core.R.class,
                com.google.android.exoplayer2.source.dash.R.class}) {
            for (Class<?> type : r.getClasses()) {
                // Styleable fields are int arrays and attribute indices, not resource ids, so
                // getInt or the name lookup would fail on them.
                if (type.getSimpleName().equals("styleable")) continue;
                for (Field field : type.getFields()) {
                    int id = field.getInt(null);
                    assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
                    // R field names replace dots with underscores, so
                    // UnityThemeSelector.Translucent must compare equal to
                    // UnityThemeSelector_Translucent.
                    assertEquals(field.getName(), res.getResourceEntryName(id).replace('.', '_'));
                }
            }
        }
    }
}
