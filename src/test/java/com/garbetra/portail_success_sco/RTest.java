/*
 * Robolectric tests on SDK 29 that load the app and check the label and theme its application info
 * reports. They also check that every field of each generated R nested class maps back to the
 * resource name it was generated from, then spot-check a string, a color, an integer and the
 * splash theme's window background.
 */
package com.garbetra.portail_success_sco;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.res.Resources;
import android.content.res.TypedArray;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 29)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class RTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private final Resources res = app.getResources();

  @Test
  public void appLoadsWithItsLabelAndTheme() {
    assertEquals("Portail Success Sco", app.getApplicationInfo().loadLabel(app.getPackageManager()).toString());
    assertEquals(R.style.AppTheme, app.getApplicationInfo().theme);
  }

  @Test
  public void everyIdResolvesToItsOwnResource() throws Exception {
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getDeclaredFields()) {
        // Style names contain dots that R field names turn into underscores, so
        // Theme_App_SplashScreen is compared as style/Theme.App.SplashScreen.
        String name = type.getSimpleName().equals("style") ? field.getName().replace('_', '.') : field.getName();
        // getInt(null) reads the static id value.
        assertEquals("com.garbetra.portail_success_sco:" + type.getSimpleName() + "/" + name,
            res.getResourceName(field.getInt(null)));
      }
    }
    assertEquals("Portail Success Sco", res.getString(R.string.app_name));
    // getColor returns ARGB, so the leading ff is full opacity.
    assertEquals(0xff023c69, res.getColor(R.color.colorPrimary, null));
    assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
    TypedArray splash = res.newTheme().obtainStyledAttributes(
        R.style.Theme_App_SplashScreen, new int[] {android.R.attr.windowBackground});
    // Index 0 is the single requested attribute; the 0 default makes an unset background fail.
    assertEquals(R.drawable.splashscreen, splash.getResourceId(0, 0));
  }
}
