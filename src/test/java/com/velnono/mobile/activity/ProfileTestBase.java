package com.velnono.mobile.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnono.mobile.AppTest;
import com.velnono.mobile.PhoneContent;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the profile tests: screens kept as controllers so they can be returned
 * to, the device's gallery, and the rows and boxes the screens show.
 */
abstract class ProfileTestBase extends AppTest {

    /** Puts PNG images of these names in the device's gallery. */
    protected List<File> gallery(String... names) throws Exception {
        File[] images = new File[names.length];
        for (int i = 0; i < names.length; i++) {
            images[i] = photo(new File(app.getCacheDir(), names[i]), Color.GRAY);
        }
        return PhoneContent.gallery(images);
    }

    /** Opens the screen the app started last, as a controller to return to later. */
    protected <A extends Activity> ActivityController<A> go(Class<A> screen) {
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("no screen was started", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        ActivityController<A> c = Robolectric.buildActivity(screen, next).setup();
        idle();
        return c;
    }

    /** Comes back to a screen from the one it started (its onResume runs again). */
    protected void back(ActivityController<?> c) {
        c.pause().resume();
        idle();
    }

    /** Lays the list out and taps the row that shows the text. */
    protected void clickRow(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                list.getChildAt(i).performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString().equals(text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The labels of the checked boxes under the group, in order. */
    static List<String> checked(View group) {
        List<String> out = new ArrayList<>();
        if (group instanceof CheckBox) {
            if (((CheckBox) group).isChecked()) {
                out.add(((CheckBox) group).getText().toString());
            }
        } else if (group instanceof LinearLayout) {
            for (int i = 0; i < ((LinearLayout) group).getChildCount(); i++) {
                out.addAll(checked(((LinearLayout) group).getChildAt(i)));
            }
        }
        return out;
    }

    /** Taps the boxes with these labels under the group. */
    static void check(View group, String... labels) {
        if (group instanceof CheckBox && Arrays.asList(labels).contains(((CheckBox) group).getText().toString())) {
            group.performClick();
        } else if (group instanceof LinearLayout) {
            for (int i = 0; i < ((LinearLayout) group).getChildCount(); i++) {
                check(((LinearLayout) group).getChildAt(i), labels);
            }
        }
    }
}
