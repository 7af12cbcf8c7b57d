/*
 * Application subclass whose onCreate registers the Material and FontAwesome icon modules with
 * Iconify; it runs before any activity is created.
 */
package com.allania.recipes;

import android.app.Application;

import com.joanzapata.iconify.Iconify;
import com.joanzapata.iconify.fonts.FontAwesomeModule;
import com.joanzapata.iconify.fonts.MaterialModule;

/**
 * Registers the icon fonts that the list adapters draw with, once, before any screen starts.
 */
public class RecipesApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Iconify.with(new MaterialModule()).with(new FontAwesomeModule());
    }
}
