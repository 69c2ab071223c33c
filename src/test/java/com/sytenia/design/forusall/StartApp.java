package com.sytenia.design.forusall;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * Starts the app in Robolectric from the manifest's launcher activity, as a phone does: it answers
 * the permission request with "Allow", follows every screen the app opens by itself, writes a PNG
 * of each to target/screens/ and prints its activity and visible texts.
 * Run: mvn -B -q test -Dtest=StartApp   (the README's start command)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Phone.setUp();
        System.out.println("server stand-in: " + Phone.server().baseUrl());
        Intent launch = Phone.app().getPackageManager().getLaunchIntentForPackage(Phone.app().getPackageName());
        Activity screen = Phone.start(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch);
        for (int n = 1; screen != null; n++) {
            Phone.allowPermissions(screen);
            File png = new File("target/screens/" + n + "-" + screen.getClass().getSimpleName() + ".png");
            Phone.screenshot(screen, png);
            System.out.println(n + ". " + screen.getClass().getName() + "  (" + png + ")");
            for (String text : Phone.texts(screen)) {
                System.out.println("     " + text.replace('\n', ' '));
            }
            screen = Phone.next(screen);
        }
    }
}
