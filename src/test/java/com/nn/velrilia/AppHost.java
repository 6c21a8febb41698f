package com.nn.velrilia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's start as its host would run it (README): Robolectric creates the Application, launches the manifest's
 * launcher activity and lets the main looper run; activities the app starts are launched in turn. After the start and
 * after each tap it prints the activity in front, the texts of the visible views of every window (activity, dialogs,
 * popups) and saves a PNG of the screen under target/screens. The taps come from -Dtaps="text or id,text or id,...".
 * Not part of the test run: surefire runs it only when asked with -Dtest=AppHost.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private int step;

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().queryIntentActivities(main, 0).get(0);
        launch(new Intent(main).setClassName(app, launcher.activityInfo.name));
        settle();
        show("start");
        String taps = System.getProperty("taps", "");
        for (String tap : taps.split(",")) {
            if (tap.trim().isEmpty()) continue;
            View target = find(tap.trim());
            if (target == null) {
                System.out.println("== tap '" + tap.trim() + "': no such view on screen");
                continue;
            }
            clickable(target).performClick();
            settle();
            show("tap " + tap.trim());
        }
    }

    private void launch(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        stack.add(controller);
        controller.setup();
    }

    /** Lets time pass on the main looper, launching what the app starts and dropping what finishes. */
    private void settle() throws Exception {
        for (int round = 0; round < 10; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
            boolean changed = false;
            for (ActivityController<? extends Activity> c : new ArrayList<>(stack)) {
                Intent next = shadowOf(c.get()).getNextStartedActivity();
                if (next != null && next.getComponent() != null) {
                    launch(next);
                    changed = true;
                }
            }
            for (ActivityController<? extends Activity> c : new ArrayList<>(stack)) {
                if (c.get().isFinishing()) {
                    c.pause().stop().destroy();
                    stack.remove(c);
                    changed = true;
                }
            }
            if (!changed && round > 0) break;
        }
        if (!stack.isEmpty()) {
            ActivityController<? extends Activity> top = stack.get(stack.size() - 1);
            if (!top.get().hasWindowFocus()) top.visible();
        }
    }

    @SuppressWarnings("unchecked")
    private static List<View> windows() throws Exception {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        List<View> result = new ArrayList<>();
        for (View v : (List<View>) views.get(instance)) if (v.getVisibility() == View.VISIBLE) result.add(v);
        return result;
    }

    private void show(String what) throws Exception {
        System.out.println("== " + what + ": in front " + (stack.isEmpty() ? "(nothing: the app closed)" : stack.get(stack.size() - 1).get().getClass().getName()));
        List<View> roots = windows();
        for (View root : roots) {
            System.out.println("  window " + root.getClass().getSimpleName() + " " + ((WindowManager.LayoutParams) root.getLayoutParams()).getTitle());
            printTexts(root, "    ");
        }
        if (roots.isEmpty()) return;
        View base = roots.get(0);
        int width = Math.max(base.getWidth(), 1), height = Math.max(base.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View root : roots) {
            int[] at = new int[2];
            root.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            root.draw(canvas);
            canvas.restore();
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        File png = new File(dir, String.format("%02d.png", step++));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  screen saved to " + png.getPath());
    }

    private static void printTexts(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + "[" + idName(view) + "] " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i), indent);
        }
    }

    private static String idName(View view) {
        try {
            return view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        } catch (Exception e) {
            return "";
        }
    }

    /** The topmost window's view whose text or id name is the given one. */
    private static View find(String key) throws Exception {
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = find(roots.get(i), key);
            if (found != null) return found;
        }
        return null;
    }

    private static View find(View view, String key) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (key.equals(idName(view))) return view;
        if (view instanceof TextView && key.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), key);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A tap lands on the view or on the nearest clickable parent that holds it. */
    private static View clickable(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.hasOnClickListeners()) return v;
        }
        return view;
    }
}
