/*
 * Robolectric tests that the generated R ids resolve to resources that load, and that each
 * AdsAttrs styleable offset reads back its own attribute.
 */
package com.BravaTec.killerdash;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
    @Test
    public void idsNameResourcesThatLoad() throws Exception {
        var context = RuntimeEnvironment.getApplication();
        for (var type : R.class.getClasses()) {
            // Styleable holds int arrays such as AdsAttrs as well as offsets, which are not
            // resource ids, so getInt on its fields would throw or fail the lookup.
            if (type == R.styleable.class) continue;
            for (var field : type.getFields()) {
                // The fields are static, so no instance is needed.
                int id = field.getInt(null);
                assertEquals(id, context.getResources().getIdentifier(field.getName(), type.getSimpleName(), context.getPackageName()));
                // Types without a case are only checked by the name lookup above; the loads throw
                // if an id resolves to nothing.
                switch (type.getSimpleName()) {
                    case "drawable" -> context.getDrawable(id);
                    case "integer" -> context.getResources().getInteger(id);
                    case "string" -> context.getString(id);
                    case "style" -> context.getTheme().applyStyle(id, true);
                }
            }
        }
    }

    @Test
    public void adsAttrsReadsEachOffset() {
        // Distinct values make a swapped offset fail an assertion.
        var attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.adSize, "a").addAttribute(R.attr.adSizes, "b")
                .addAttribute(R.attr.adUnitId, "c").build();
        var values = RuntimeEnvironment.getApplication().obtainStyledAttributes(attrs, R.styleable.AdsAttrs);
        assertEquals("a", values.getString(R.styleable.AdsAttrs_adSize));
        assertEquals("b", values.getString(R.styleable.AdsAttrs_adSizes));
        assertEquals("c", values.getString(R.styleable.AdsAttrs_adUnitId));
    }
}
