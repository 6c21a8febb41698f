package com.nn.velrilia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Plays the app's host under Robolectric: launches the manifest's launcher activity, starts the activities the app
 * asks for, finishes the ones it closes, lets the main looper run, reads the screen and taps views as a user would.
 */
public class Host {
    public final Application app = RuntimeEnvironment.getApplication();
    /**
     * The app's activities, oldest first; the last is the front one and the only one resumed.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * Requests already answered, compared by identity: a request stays the last one asked after it
     * is answered, and must not be answered twice.
     */
    private final Set<ShadowActivity.PermissionsRequest> allowed = Collections.newSetFromMap(new IdentityHashMap<>());
    private boolean user;
    private File photo;

    /**
     * From now on the host also plays the user and the other apps: it taps Allow on every permission request, answers
     * a gallery or camera request with photo (or backs out of it when photo is null), and prints each other intent
     * that leaves the app.
     */
    public Host asUser(File photo) {
        this.user = true;
        this.photo = photo;
        return this;
    }

    public Host launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        start(intent);
        return this;
    }

    private void start(Intent intent) {
        try {
            // A class missing from the classpath is a setup error and is rethrown unchecked.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            if (!stack.isEmpty()) stack.get(stack.size() - 1).pause().stop();
            stack.add(Robolectric.buildActivity(type, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets background timers and the main looper run for the given time, in 50 ms steps. */
    public Host settle(long millis) {
        // The last step rounds up: 120 ms runs three 50 ms steps, 150 ms in all.
        for (long t = 0; t < millis; t += 50) {
            try {
                // The real sleep gives background threads time, and idling the main looper for the
                // same 50 ms runs its posted tasks and moves its clock.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Intent next;
            List<Intent> outside = new ArrayList<>();
            // An implicit intent is resolved against the app's own activities, and an explicit one
            // is kept only if it names this package; any other leaves the app and is kept for the
            // user, or dropped.
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                Intent own = next.getComponent() == null ? resolve(next)
                        : app.getPackageName().equals(next.getComponent().getPackageName()) ? next : null;
                if (own != null) start(own);
                else if (user) outside.add(next);
            }
            // Walks from the top, so removing an entry does not shift the ones still to be
            // visited.
            for (int i = stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> controller = stack.get(i);
                if (controller.get().isFinishing()) {
                    boolean wasFront = i == stack.size() - 1;
                    stack.remove(i);
                    // Only the front one is resumed, so only it is paused before the stop.
                    if (wasFront) controller.pause();
                    controller.stop().destroy();
                    // The result goes back before the one below restarts, so that activity has it
                    // by the time it resumes, as on a device.
                    if (wasFront && !stack.isEmpty()) returnResult(controller.get(), stack.get(stack.size() - 1).get());
                    if (wasFront && !stack.isEmpty()) stack.get(stack.size() - 1).restart().start().resume();
                }
            }
            // Permissions and outside requests are answered after the stack has settled, so the
            // answers reach the activity that is now in front.
            if (user && !stack.isEmpty()) {
                allowPermissions();
                for (Intent request : outside) answerOutside(request);
            }
        }
        return this;
    }

    /** Taps Allow on each permission request not yet answered: grants the permissions and hands the result back. */
    private void allowPermissions() {
        for (ActivityController<? extends Activity> controller : new ArrayList<>(stack)) {
            ShadowActivity.PermissionsRequest asked = shadowOf(controller.get()).getLastRequestedPermission();
            // add returns false for a request already answered, so each is answered only once.
            if (asked == null || !allowed.add(asked)) continue;
            System.out.println("allow " + String.join(", ", asked.requestedPermissions));
            shadowOf(app).grantPermissions(asked.requestedPermissions);
            // A new int array is all zeros, which is PERMISSION_GRANTED for each permission.
            controller.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        }
    }

    /** Plays the app that a request leaving this app goes to: a gallery or camera answers with the photo. */
    private void answerOutside(Intent request) {
        // valueOf turns a null action into the text "null", so none of the comparisons below can
        // throw.
        String action = String.valueOf(request.getAction());
        // the permission controller's screen: allowPermissions answers it
        if (action.equals(PackageManager.ACTION_REQUEST_PERMISSIONS)) return;
        boolean gallery = action.equals(Intent.ACTION_GET_CONTENT) || action.equals(Intent.ACTION_PICK);
        if (!gallery && !action.equals(MediaStore.ACTION_IMAGE_CAPTURE)) {
            System.out.println("sent " + request);
            return;
        }
        if (photo == null) {
            System.out.println("back out of " + request);
            answer(request, Activity.RESULT_CANCELED, null);
        } else if (gallery) {
            System.out.println("pick " + photo + " for " + request);
            answer(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo.getAbsoluteFile())));
        } else {
            Uri output = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            System.out.println("take " + photo + " as " + output);
            // A file URI is written straight to its path; any other goes through the content
            // resolver.
            try (OutputStream out = "file".equals(output.getScheme()) ? new FileOutputStream(output.getPath())
                    : app.getContentResolver().openOutputStream(output)) {
                Files.copy(photo.toPath(), out);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            answer(request, Activity.RESULT_OK, null);
        }
    }

    /** Hands a finished activity's result to the one below, if that one started it for a result. */
    private void returnResult(Activity finished, Activity below) {
        try {
            // Robolectric matches the result to a request by the finished activity's intent.
            shadowOf(below).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        } catch (NullPointerException e) {
            // Robolectric knows no request code for this intent: it was not started for a result
            if (e.getMessage() == null || !e.getMessage().startsWith("No intent matches")) throw e;
        }
    }

    /** Plays the app that would answer request (a camera, a gallery): hands its result to the front activity. */
    public Host answer(Intent request, int resultCode, Intent data) {
        // The request must be the intent the front activity started for a result, or Robolectric
        // finds no request code for it.
        shadowOf(front()).receiveResult(request, resultCode, data);
        return this;
    }

    private Intent resolve(Intent intent) {
        android.content.pm.ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        // Null when no activity of the app answers the intent; the copy keeps the extras and names
        // the resolved class.
        return info == null ? null : new Intent(intent).setClassName(app, info.activityInfo.name);
    }

    public Activity front() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** The shown windows (the front activity, dialogs, popups) in drawing order. */
    @SuppressWarnings("unchecked")
    public List<View> windows() {
        List<View> shown = new ArrayList<>();
        try {
            // WindowManagerGlobal is hidden, so its view list is read by reflection; it holds
            // every attached window, including the activities under the front.
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            List<View> behind = new ArrayList<>();
            // Activities under the front keep their attached decor views, which a user would not
            // see.
            for (int i = 0; i < stack.size() - 1; i++) behind.add(stack.get(i).get().getWindow().getDecorView());
            for (View v : new ArrayList<>((List<View>) views.get(instance))) {
                if (v.isShown() && !behind.contains(v)) shown.add(v);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return shown;
    }

    public static void texts(View view, List<String> out) {
        texts(view, out, false);
    }

    /** Texts of the shown views under view, or of all of them (a toast's view is never attached). */
    private static void texts(View view, List<String> out, boolean all) {
        if (!all && !view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) out.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i), out, all);
        }
    }

    /** The front activity and the texts of every shown window, the topmost last. */
    public String screen() {
        StringBuilder sb = new StringBuilder("front: ").append(front() == null ? "-" : front().getClass().getName()).append('\n');
        for (View window : windows()) {
            List<String> out = new ArrayList<>();
            texts(window, out);
            sb.append("  [").append(window.getLayoutParams() instanceof WindowManager.LayoutParams
                    ? ((WindowManager.LayoutParams) window.getLayoutParams()).getTitle() : "window").append("] ").append(out).append('\n');
        }
        if (ShadowToast.getLatestToast() != null) sb.append("  toast: ").append(toast()).append('\n');
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification shown : shadowOf(manager).getAllNotifications()) {
            sb.append("  notification: ").append(shadowOf(shown).getContentTitle()).append(" | ").append(shadowOf(shown).getContentText()).append('\n');
        }
        return sb.toString();
    }

    public String toast() {
        if (ShadowToast.getLatestToast() == null) return null;
        String text = ShadowToast.getTextOfLatestToast();
        // A toast with its own view gives no text through the shadow, so the texts of its view are
        // read instead, all of them, since that view is never attached.
        if (text != null && !text.isEmpty()) return text;
        List<String> out = new ArrayList<>();
        View view = ShadowToast.getLatestToast().getView();
        if (view != null) texts(view, out, true);
        return String.join(" ", out);
    }

    /** Taps the topmost shown view whose text or id name is target (its clickable ancestor takes the click). */
    public Host tap(String target) {
        List<View> windows = windows();
        // Searches from the topmost window down, so a dialog's view wins over one of the same name
        // behind it.
        for (int i = windows.size() - 1; i >= 0; i--) {
            View found = find(windows.get(i), target);
            if (found != null) {
                View clickable = found;
                while (!clickable.isClickable() && clickable.getParent() instanceof View) clickable = (View) clickable.getParent();
                clickable.performClick();
                return this;
            }
        }
        throw new IllegalArgumentException("no shown view with text or id " + target + "\n" + screen());
    }

    /** Types text into the topmost shown field whose id name is id, in place of what it held. */
    public Host type(String id, String text) {
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View found = find(windows.get(i), id);
            if (found instanceof TextView) {
                // Focus comes first, as a user's typing would give it, so focus listeners run
                // before the text changes.
                found.requestFocus();
                ((TextView) found).setText(text);
                return this;
            }
        }
        throw new IllegalArgumentException("no shown field with id " + id + "\n" + screen());
    }

    /** Presses back on the topmost window: a dialog or popup closes before the activity under it. */
    public Host back() {
        List<View> windows = windows();
        // With no shown window this throws; both down and up are sent, as a real press delivers
        // both.
        View top = windows.get(windows.size() - 1);
        top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        return this;
    }

    private View find(View view, String target) {
        if (!view.isShown()) return null;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are searched last to first, so the one drawn on top wins among siblings,
            // and a matching child wins over its parent.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = find(group.getChildAt(i), target);
                if (found != null) return found;
            }
        }
        if (view instanceof TextView && target.contentEquals(((TextView) view).getText())) return view;
        // Ids of 0 or below are not resources, and even a positive id may have no entry name,
        // hence the catch.
        if (view.getId() > 0) {
            try {
                if (target.equals(view.getResources().getResourceEntryName(view.getId()))) return view;
            } catch (RuntimeException ignored) {
                // an id that is not a resource
            }
        }
        return null;
    }

    /** Draws the shown windows, each at its window position, into a PNG. */
    public File png(File file) {
        View base = front().getWindow().getDecorView();
        // At least 1 x 1, because createBitmap rejects a zero size, as a window has before layout.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, base.getWidth()), Math.max(1, base.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View window : windows()) {
            int[] at = new int[2];
            window.getLocationOnScreen(at);
            if (window != base && at[0] == 0 && at[1] == 0) {
                // Robolectric does not place dialog windows: draw them centred, as the window manager would
                at[0] = (base.getWidth() - window.getWidth()) / 2;
                at[1] = (base.getHeight() - window.getHeight()) / 2;
            }
            canvas.save();
            canvas.translate(at[0], at[1]);
            window.draw(canvas);
            canvas.restore();
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return file;
    }
}
