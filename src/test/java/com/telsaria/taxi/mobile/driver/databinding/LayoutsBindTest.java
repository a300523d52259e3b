/*
 * Lists the top-level classes in this package's classpath directories whose names end in Binding,
 * and checks that each one yields a binding over a real inflated layout. A class with a static
 * inflate(LayoutInflater) is driven through it. Otherwise layoutName derives the layout name from
 * the class name, the layout is inflated, and the static bind(View) is called on it. Failures are
 * collected instead of thrown, so one run reports every broken binding. The test also fails if no
 * binding class was found at all.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.app.AppCompatActivity;
import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Every binding class finds each view its bind() looks up when its layout is inflated: the ones with an
 * inflate(LayoutInflater) through it, the others (the views that inflate their own layout) by inflating
 * the layout named after the class and calling bind().
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsBindTest {
    @Test
    public void everyLayoutBindsThroughItsBindingClass() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<String> files = new ArrayList<>();
        // getResources returns each classpath root that holds the package's path; only file: roots
        // can be listed, so bindings inside a jar give null names and are skipped.
        for (URL url : Collections.list(LayoutsBindTest.class.getClassLoader()
                .getResources(LayoutsBindTest.class.getPackage().getName().replace('.', '/')))) {
            String[] names = "file".equals(url.getProtocol()) ? new File(url.toURI()).list() : null;
            if (names != null) files.addAll(List.of(names));
        }
        List<String> failures = new ArrayList<>();
        int bound = 0;
        for (String file : files) {
            // Skips every file that is not a binding class, and nested or synthetic classes, whose
            // names contain '$'.
            if (!file.endsWith("Binding.class") || file.contains("$")) continue;
            Class<?> cls = Class.forName(LayoutsBindTest.class.getPackage().getName() + "." + file.replace(".class", ""));
            try {
                Object binding;
                try {
                    Method inflate = cls.getMethod("inflate", LayoutInflater.class);
                    // The receiver is null because inflate is static.
                    binding = inflate.invoke(null, inflater);
                } catch (NoSuchMethodException e) {
                    int layout = activity.getResources().getIdentifier(layoutName(cls.getSimpleName()), "layout", activity.getPackageName());
                    View view;
                    try {
                        // The first try uses attachToRoot false. A layout whose root is <merge>
                        // throws InflateException this way, so it is inflated again attached to a
                        // throwaway FrameLayout, and that FrameLayout is what bind receives.
                        view = inflater.inflate(layout, new FrameLayout(activity), false);
                    } catch (android.view.InflateException merge) {   // a <merge> layout binds its parent
                        view = inflater.inflate(layout, new FrameLayout(activity), true);
                    }
                    binding = cls.getMethod("bind", View.class).invoke(null, view);
                }
                assertTrue(binding != null);
                bound++;
            } catch (Throwable t) {
                // Errors thrown inside inflate or bind come wrapped by reflection, so the cause is
                // reported when there is one.
                Throwable c = t.getCause() != null ? t.getCause() : t;
                failures.add(cls.getSimpleName() + ": " + c);
            }
        }
        // Comparing with an empty list puts every failed class and its error in the assertion
        // message.
        assertEquals("bindings that failed: " + failures, List.of(), failures);
        assertTrue("no binding class found", bound > 0);
    }

    /** ViewButtonBinding -> view__button, LayoutProgressBinding -> layout__progress. */
    static String layoutName(String bindingClass) {
        // This class's layout does not follow the naming rule, so it is mapped by hand.
        if (bindingClass.equals("LayoutPriteLorWidgetViewBinding")) return "layout__relate_to_area_widget_view";
        // For LayoutProgressBinding: dropping "Binding" leaves LayoutProgress, and splitting
        // before each capital gives Layout and Progress. These are lower-cased, with two
        // underscores after the first word and one before each later word, so
        // ViewButtonLargeBinding becomes view__button_large.
        String[] words = bindingClass.substring(0, bindingClass.length() - "Binding".length()).split("(?=[A-Z])");
        StringBuilder sb = new StringBuilder(words[0].toLowerCase(Locale.ROOT)).append("_");
        for (int i = 1; i < words.length; i++) sb.append('_').append(words[i].toLowerCase(Locale.ROOT));
        return sb.toString().replace("___", "__");
    }
}
