/*
 * Robolectric tests that check the packaged Android resources and manifest against the generated R
 * classes. One test maps every generated id back to its type and field name. Another checks that
 * the application entry carries the expected label, icon, banner, theme and metadata, and the last
 * checks that typed values load. All of them read from one Resources object taken from the
 * Robolectric application.
 */
package com.obdario.fruitsgame.fruitsplashmania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    /**
     * Set once per test instance, after the runner has set up the application, so both fields see
     * that test's resources.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources resources = context.getResources();

    @Test
    public void everyIdOfBothRClassesResolvesToItsName() throws Exception {
        // Each nested class of an R class, such as drawable, is one resource type, and its simple
        // name must equal the type name the resources report.
        for (Class<?> r : new Class<?>[] {R.class, com.obdario.fruitsgame.fruitsplashmania.resources.R.class}) {
            for (Class<?> type : r.getClasses()) {
                for (Field field : type.getFields()) {
                    // Fields are static ints, so they are read with a null receiver.
                    int id = field.getInt(null);
                    assertEquals(type.getSimpleName(), resources.getResourceTypeName(id));
                    assertEquals(field.getName(), resources.getResourceEntryName(id));
                }
            }
        }
    }

    @Test
    public void manifestTakesLabelIconBannerThemeAndMetaData() throws Exception {
        ApplicationInfo info = context.getPackageManager()
                .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        assertEquals("Game", info.loadLabel(context.getPackageManager()).toString());
        assertEquals(R.drawable.app_icon, info.icon);
        assertEquals(R.drawable.app_banner, info.banner);
        assertEquals(R.style.UnityThemeSelector, info.theme);
        // Ties the manifest metadata values to the string and integer resources.
        assertEquals(resources.getString(R.string.app_id), info.metaData.getString("com.google.android.gms.games.APP_ID"));
        assertEquals(resources.getInteger(R.integer.google_play_services_version), info.metaData.getInt("com.google.android.gms.version"));
    }

    @Test
    public void typedValuesLoad() throws Exception {
        assertTrue(resources.getBoolean(R.bool.ga_autoActivityTracking));
        assertTrue(resources.getBoolean(R.bool.ga_reportUncaughtExceptions));
        assertTrue(resources.getInteger(R.integer.google_play_services_version) > 0);
        XmlResourceParser paths = resources.getXml(R.xml.file_paths);
        // Advances past the document-start events to the root element.
        while (paths.next() != XmlResourceParser.START_TAG) { }
        assertEquals("paths", paths.getName());
        // A null theme loads the drawable without theme attributes.
        assertNotNull(resources.getDrawable(R.drawable.app_icon, null));
        assertNotNull(resources.getDrawable(R.drawable.app_banner, null));
        assertNotNull(resources.getDrawable(R.mipmap.ic_ad_choices, null));
    }
}
