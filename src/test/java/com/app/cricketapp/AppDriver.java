package com.app.cricketapp;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the host for the app under Robolectric: starts the replacement server, launches the
 * launcher activity, starts the activities and services the app asks for, lets time pass, taps
 * views as a user would and reads back what the screen shows. As a test rule it closes the app's
 * screens after each test, so that no page of one test goes on listening in the next.
 */
public class AppDriver extends ExternalResource {

    private static BackendServer server;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    // The screen the host draws each frame on; drawing moves on scrolls such as the drawer's.
    private final Bitmap frame = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
    public final List<Intent> outsideIntents = new ArrayList<>();

    /** The replacement server, started once per run on a free port; the app's setting points at it. */
    public static synchronized BackendServer server() {
        if (server == null) {
            server = BackendServer.start(0, new File("stubs/backend/data"));
            System.setProperty("cricket.server", server.baseUrl());
        }
        return server;
    }

    /** Installs the app as the system would, signed, and points it at the server. */
    public AppDriver() {
        server();
        shadowOf(context().getPackageManager()).getInternalMutablePackageInfo(context().getPackageName())
                .signatures = new Signature[]{new Signature("0123456789abcdef")};
    }

    public Activity launch() {
        start(new Intent(context(), com.app.cricketapp.activity.SplashActivity.class));
        settle(4000);
        // Home fills its pages from the realtime server's threads: wait for them as a user would.
        try {
            settleUntil(() -> {
                View pager = find("pager");
                return pager == null || ((ViewPager) pager).getAdapter() != null;
            }, 3000);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return current();
    }

    public Activity start(Intent intent) {
        if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).pause().stop();
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) classOf(intent);
        // While it starts, the system already reports the new screen as the task's top.
        showOnTop(cls);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        stack.add(controller);
        showOnTop();
        return current();
    }

    @Override
    protected void after() {
        closeAll();
    }

    /** Finishes every screen of the app, as leaving it would. */
    public void closeAll() {
        while (current() != null) {
            current().finish();
            settle(100);
        }
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Lets fake time pass in small slices while the server answers, and follows what the app starts. */
    public void settle(long millis) {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            if (!stack.isEmpty()) {
                frame.eraseColor(0);
                current().getWindow().getDecorView().draw(new Canvas(frame));
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            follow();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets time pass until the condition holds (or maxMillis have passed); returns whether it holds. */
    public boolean settleUntil(java.util.concurrent.Callable<Boolean> condition, long maxMillis) throws Exception {
        for (long t = 0; t < maxMillis; t += 100) {
            if (condition.call()) {
                return true;
            }
            settle(100);
            // The server answers on its own threads in real time: give it more of that than a slice takes.
            Thread.sleep(80);
        }
        return condition.call();
    }

    private void follow() {
        Intent service;
        while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            startService(service);
        }
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (classOf(next) != null) {
                start(next);
            } else {
                outsideIntents.add(next);
            }
        }
        boolean topFinished = !stack.isEmpty() && current().isFinishing();
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).get().isFinishing()) {
                ActivityController<? extends Activity> done = stack.remove(i);
                if (i == stack.size()) {
                    done.pause();
                }
                done.stop().destroy();
            }
        }
        if (topFinished && !stack.isEmpty()) {
            stack.get(stack.size() - 1).restart().resume();
            showOnTop();
        }
    }

    public void startService(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Service> cls = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            Robolectric.buildService(cls, intent).create().startCommand(0, 1);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Class<?> classOf(Intent intent) {
        ComponentName component = intent.getComponent();
        if (component == null || !component.getPackageName().equals(context().getPackageName())) {
            return null;
        }
        try {
            Class<?> cls = Class.forName(component.getClassName());
            return Activity.class.isAssignableFrom(cls) ? cls : null;
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /** The system reports the shown activity as the top of the app's task. */
    private void showOnTop() {
        showOnTop(current().getClass());
    }

    private void showOnTop(Class<?> top) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(context(), top);
        task.baseActivity = task.topActivity;
        ActivityManager manager = (ActivityManager) context().getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(manager).setTasks(Collections.singletonList(task));
    }

    public void back() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            dialog.onBackPressed();
        } else {
            current().onBackPressed();
        }
        settle(1500);
    }

    /** Taps the shown view with this id name ("card:2" = the second one), as a finger would. */
    public void tap(String step) {
        String name = step;
        int nth = 1;
        int colon = step.indexOf(':');
        if (colon > 0) {
            name = step.substring(0, colon);
            nth = Integer.parseInt(step.substring(colon + 1));
        }
        // A screen still filling from the server gets the wait a user would give it.
        String wanted = name;
        int count = nth;
        try {
            settleUntil(() -> findAll(wanted).size() >= count, 5000);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        List<View> found = findAll(name);
        if (found.size() < nth) {
            throw new IllegalArgumentException("no view '" + step + "' on " + current().getClass().getSimpleName());
        }
        View view = found.get(nth - 1);
        while (!view.hasOnClickListeners() && !(view instanceof android.widget.Checkable) && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle(3000);
    }

    public List<View> findAll(String idName) {
        int id = context().getResources().getIdentifier(idName, "id", context().getPackageName());
        List<View> found = new ArrayList<>();
        for (View root : roots()) {
            collect(root, id, found);
        }
        return found;
    }

    public View find(String idName) {
        List<View> found = findAll(idName);
        return found.isEmpty() ? null : found.get(0);
    }

    private static void collect(View view, int id, List<View> found) {
        if (!view.isShown()) {
            return;
        }
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), id, found);
            }
        }
    }

    /** The windows in front: a showing dialog over the current activity. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            roots.add(dialog.getWindow().getDecorView());
        }
        roots.add(current().getWindow().getDecorView());
        return roots;
    }

    /** The texts a user sees, top window first. */
    public List<String> screenTexts() {
        List<String> texts = new ArrayList<>();
        for (View root : roots()) {
            texts(root, texts);
        }
        return texts;
    }

    private static void texts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().trim();
            if (!text.isEmpty()) {
                texts.add(text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), texts);
            }
        }
    }

    public void savePng(File file) throws IOException {
        settle(100);
        Bitmap bitmap = frame.copy(Bitmap.Config.ARGB_8888, true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            View dialogView = dialog.getWindow().getDecorView();
            Canvas canvas = new Canvas(bitmap);
            canvas.drawARGB(128, 0, 0, 0);
            canvas.translate((bitmap.getWidth() - dialogView.getWidth()) / 2f, (bitmap.getHeight() - dialogView.getHeight()) / 2f);
            dialogView.draw(canvas);
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Starts a screen that no line of the app opens, by its intent: "open:ActivityName,key=value". */
    public Activity open(String spec) {
        String[] parts = spec.split(",");
        Intent intent = new Intent();
        intent.setClassName(context(), "com.app.cricketapp.activity." + parts[0]);
        Bundle extras = new Bundle();
        for (int i = 1; i < parts.length; i++) {
            String[] pair = parts[i].split("=", 2);
            extras.putString(pair[0], pair[1]);
        }
        intent.putExtras(extras);
        start(intent);
        settle(3000);
        return current();
    }
}
