/*
 * Launches the manifest's launcher activity under Robolectric with native graphics, prints the
 * text of each visible text view, then lays the window out at 1080x1920 and writes a PNG of it to
 * target/launch.png. Before start runs, the inherited @Before methods start and reset the stub
 * server and clear the static database helper. print walks the view tree depth-first from the
 * decor view, so output follows the layout's nesting order.
 */
package com.prisazo.stxaviers;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/** The host's part of a start: the stub school server (AppTest), then the manifest's launcher activity. Run: mvn test -Dtest=LaunchApp */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp extends AppTest {

    @Test
    public void start() throws Exception {
        Activity activity = launch();
        System.out.println("Launcher activity: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        print(root);
        // Exact specs give the decor view a fixed phone-sized frame. Without measure and layout
        // every view stays at zero size and the bitmap would be drawn empty.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap shot = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // The path is relative to the working directory, so the target folder must already exist
        // or the stream throws before anything is written.
        try (FileOutputStream out = new FileOutputStream("target/launch.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/launch.png");
    }

    private static void print(View view) {
        // A view that is not VISIBLE cuts off its whole subtree, even children whose own
        // visibility is VISIBLE.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Only an EditText reports a hint. Any other TextView with empty text prints nothing,
            // because its hint string stays empty.
            String hint = text instanceof EditText && text.getHint() != null ? " (hint: " + text.getHint() + ")" : "";
            if (text.getText().length() > 0 || hint.length() > 0) {
                System.out.println("  " + view.getClass().getSimpleName() + ": " + text.getText() + hint);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
