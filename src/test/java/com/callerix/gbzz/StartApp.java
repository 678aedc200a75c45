package com.callerix.gbzz;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.callerix.gbzz.activity.home.HomeActivity;
import com.callerix.gbzz.activity.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start, not a test: `mvn -B test -Dtest=StartApp` starts the stub server and the app from its launcher
 * activity under Robolectric, prints the first screen's visible texts and writes target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        System.out.println("stub server: " + baseUrl());
        Robolectric.buildActivity(SplashActivity.class).setup();
        HomeActivity home = startNext(HomeActivity.class);
        View root = home.getWindow().getDecorView();
        // the goods tab shows its categories once the server has answered
        waitUntil(() -> visibleTexts(root).size() > 4);
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        System.out.println("first screen: " + home.getClass().getSimpleName() + " " + visibleTexts(root));
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("window: " + png.getAbsolutePath());
    }
}
