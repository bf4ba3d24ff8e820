/*
 * Checks, under Robolectric, that the generated R constants match the resources the app actually
 * loads: ids map back to their names, the manifest label and icon, the splash theme's attributes,
 * the dev server address, and that a drawable and a raw font open. Every test reads through the
 * shared application and its resources.
 */
package com.calrodor.senvariummobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.ContextThemeWrapper;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private final Resources res = app.getResources();

  @Test
  public void everyIdResolvesToTheResourceItNames() throws Exception {
    // Walks each nested resource class of R, such as string or drawable, so any newly added
    // resource is covered without editing the test.
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getDeclaredFields()) {
        // Fields are static, so no instance is passed.
        int id = field.getInt(null);
        assertEquals(R.class.getPackage().getName(), res.getResourcePackageName(id));
        assertEquals(type.getSimpleName() + "/" + field.getName(),
            res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id).replace('.', '_'));
      }
    }
  }

  @Test
  public void manifestGivesTheAppItsLabelAndIcon() {
    ApplicationInfo info = app.getApplicationInfo();
    assertEquals(app.getString(R.string.app_name), info.loadLabel(app.getPackageManager()).toString());
    assertEquals(R.mipmap.ic_launcher, info.icon);
  }

  @Test
  public void splashThemeKeepsAppThemeAndItsBackground() {
    // Values come back in this array's order, so indexes 0 to 2 below depend on it.
    TypedArray theme = new ContextThemeWrapper(app, R.style.Theme_App_SplashScreen).obtainStyledAttributes(
        new int[] {android.R.attr.windowBackground, android.R.attr.editTextBackground, android.R.attr.colorPrimary});
    // Default 0 makes a missing attribute fail against the real color.
    assertEquals(app.getColor(R.color.splashscreen_background), theme.getColor(0, 0));
    assertEquals(R.drawable.rn_edit_text_material, theme.getResourceId(1, 0));
    assertEquals(app.getColor(R.color.colorPrimary), theme.getColor(2, 0));
    // Recycled only after every read, since the array is unusable afterwards.
    theme.recycle();
  }

  @Test
  public void devServerIsOnThisMachine() {
    // Joins the string and integer resources into one host:port value.
    assertEquals("localhost:8081", app.getString(R.string.react_native_dev_server_ip) + ":"
        + res.getInteger(R.integer.react_native_dev_server_port));
  }

  @Test
  public void drawableAndFontLoad() throws Exception {
    assertNotNull(app.getDrawable(R.drawable.splashscreen_logo));
    // Try-with-resources closes the font stream even when the assertion fails.
    try (InputStream font = res.openRawResource(R.raw.node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_ionicons)) {
      assertNotNull(font);
    }
  }
}
