// Stand-in for the phone: boots the app under Robolectric from the manifest's launcher activity beside the stand-in
// backend, prints the visible screen and plays the user's part (and the outside world's: SMS, push) from stdin.
// Run: mvn -q test-compile exec:exec@run -Drun.main=com.welronor.telrerio.stub.Device
package com.welronor.telrerio.stub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.welronor.telrerio.main.service.FirebaseMessageReceivingService;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(org.robolectric.RobolectricTestRunner.class)
public class Device {

    public static void main(String[] args) {
        boolean ok = JUnitCore.runClasses(Device.class).wasSuccessful();
        System.exit(ok ? 0 : 1);
    }

    /** The activity stack, top first, and the request code each was started for (-1: none). */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Map<Activity, Integer> requestCodes = new HashMap<>();
    private int toasts, shownNotifications;
    private static Backend backend;

    /** Before the app is created, so that its addresses point at the stand-in backend. */
    @BeforeClass
    public static void startBackend() {
        backend = Backend.shared();
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Host.boot(app);
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), -1);
        settle();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] w = line.trim().split("\\s+", 3);
            String rest = line.trim().contains(" ") ? line.trim().substring(w[0].length()).trim() : "";
            try {
                switch (w[0]) {
                    case "": continue;
                    case "quit": return;
                    case "screen": show(); continue;
                    case "otp": System.out.println("SMS to " + rest + ": " + backend.otp(rest)); continue;
                    case "tap": tap(find(rest)); break;
                    case "type": type(find(w[1]), w.length > 2 ? w[2] : ""); break;
                    case "back": back(); break;
                    case "wait": advance(Duration.ofMillis((long) (Double.parseDouble(rest) * 1000))); break;
                    case "push": push(rest); break;
                    case "notification": notifications().get(Integer.parseInt(rest) - 1).contentIntent.send(); break;
                    case "start": start(intent(w[1], w.length > 2 ? w[2] : null), -1); break;
                    case "done": ((TextView) find(rest)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE); break;
                    case "server": System.out.println("server: " + backend.act(w[1], w.length > 2 ? w[2].split("\\s+") : new String[0])); break;
                    default: System.out.println("commands: tap <id or text> | type <id> <text> | back | wait <seconds> | screen"
                            + " | done <id> | otp <number> | push <json> | notification <n> | start <activity class> [json] | server <action> <args> | quit; actions: " + backend.actions.keySet());
                        continue;
                }
                settle();
            } catch (Throwable e) {
                System.out.println("!! " + e);
                show();
            }
        }
    }

    // ---- activities

    private void start(Intent intent, int requestCode) {
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        if (info == null) {
            System.out.println("-> outside the app: " + intent);
            return;
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) while (!stack.isEmpty()) close(stack.pop());
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0
                && stack.stream().anyMatch(c -> c.get().getClass().getName().equals(info.activityInfo.name))) {
            while (!stack.peek().get().getClass().getName().equals(info.activityInfo.name)) close(stack.pop());
            close(stack.pop());
        }
        leaveIfNoHistory();
        if (!stack.isEmpty()) stack.peek().pause().stop();
        try {
            @SuppressWarnings("unchecked")
            Class<Activity> type = (Class<Activity>) Class.forName(info.activityInfo.name);
            ActivityController<Activity> c = Robolectric.buildActivity(type, intent);
            stack.push(c);
            requestCodes.put(c.get(), requestCode);
            System.out.println("-> " + type.getSimpleName());
            c.setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The intent of `start`: the JSON's fields as extras and its "data" as the URI, as a tapped notification or a link gives them. */
    private static Intent intent(String activity, String json) {
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), activity);
        if (json == null) return intent;
        for (Map.Entry<String, JsonElement> e : JsonParser.parseString(json).getAsJsonObject().entrySet()) {
            JsonElement v = e.getValue();
            if (e.getKey().equals("data")) intent.setAction(Intent.ACTION_VIEW).setData(android.net.Uri.parse(v.getAsString()));
            else if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isBoolean()) intent.putExtra(e.getKey(), v.getAsBoolean());
            else if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber() && v.getAsString().matches("-?\\d{1,9}")) intent.putExtra(e.getKey(), v.getAsInt());
            else intent.putExtra(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
        }
        return intent;
    }

    /** An activity started with FLAG_ACTIVITY_NO_HISTORY (or the manifest's noHistory) finishes when another starts over it. */
    private void leaveIfNoHistory() {
        if (stack.isEmpty()) return;
        Activity top = stack.peek().get();
        if ((top.getIntent().getFlags() & Intent.FLAG_ACTIVITY_NO_HISTORY) == 0 && (top.getPackageManager()
                .resolveActivity(top.getIntent(), 0).activityInfo.flags & android.content.pm.ActivityInfo.FLAG_NO_HISTORY) == 0) return;
        top.finish();
        close(stack.pop());
        requestCodes.remove(top);
        System.out.println("<- " + top.getClass().getSimpleName() + " finished (no history)");
    }

    private static void close(ActivityController<? extends Activity> c) {
        try {
            c.pause().stop().destroy();
        } catch (RuntimeException ignored) {
            // already past that state
        }
    }

    /** Starts what the app asked for and drops what finished, until nothing changes. */
    private void follow() {
        Application app = RuntimeEnvironment.getApplication();
        for (boolean changed = true; changed; ) {
            changed = false;
            List<ShadowActivity.IntentForResult> started = new ArrayList<>();
            for (ShadowActivity.IntentForResult r; (r = shadowOf(app).getNextStartedActivityForResult()) != null; ) started.add(0, r);
            shadowOf(app).clearNextStartedActivities();
            for (ShadowActivity.IntentForResult r : started) {
                start(r.intent, r.requestCode);
                changed = true;
            }
            if (!stack.isEmpty() && stack.peek().get().isFinishing()) {
                ActivityController<? extends Activity> done = stack.pop();
                Activity finished = done.get();
                close(done);
                System.out.println("<- " + finished.getClass().getSimpleName() + " finished");
                if (!stack.isEmpty()) {
                    stack.peek().restart();
                    if (requestCodes.remove(finished) >= 0) {
                        shadowOf(stack.peek().get()).receiveResult(finished.getIntent(),
                                shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
                    }
                    stack.peek().resume();
                }
                changed = true;
            }
        }
    }

    /** Lets background work (okhttp, Rx io) answer: runs the main looper in real time until the screen holds still. */
    private void settle() throws InterruptedException {
        String last = null;
        long still = System.currentTimeMillis(), end = still + 8000;
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - still < 700) {
            try {
                shadowOf(Looper.getMainLooper()).idle();
                follow();
            } catch (RuntimeException e) {
                System.out.println("!! the app failed: " + e);
            }
            String now = screen();
            if (!now.equals(last)) {
                last = now;
                still = System.currentTimeMillis();
            }
            Thread.sleep(25);
        }
        show();
    }

    private void advance(Duration time) throws InterruptedException {
        for (long ms = 0; ms < time.toMillis(); ms += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            follow();
            Thread.sleep(5);
        }
    }

    // ---- the screen

    private List<Dialog> dialogs() {
        List<Dialog> shown = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) shown.add(0, d);
        return shown;
    }

    /** The shown pop-up windows (a PopupWindow, a PopupMenu's list) over the top activity or its dialogs, latest first. */
    private List<View> popups() {
        List<View> shown = new ArrayList<>();
        if (stack.isEmpty()) return shown;
        List<android.os.IBinder> owners = new ArrayList<>();
        owners.add(stack.peek().get().getWindow().getDecorView().getWindowToken());
        for (Dialog d : dialogs()) owners.add(d.getWindow().getDecorView().getWindowToken());
        org.robolectric.shadows.ShadowWindowManagerImpl windows = org.robolectric.shadow.api.Shadow.extract(stack.peek().get().getWindowManager());
        for (View v : windows.getViews()) {
            if (v.getLayoutParams() instanceof android.view.WindowManager.LayoutParams && v.isShown()
                    && owners.contains(((android.view.WindowManager.LayoutParams) v.getLayoutParams()).token)) shown.add(0, v);
        }
        return shown;
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        roots.addAll(popups());
        for (Dialog d : dialogs()) roots.add(d.getWindow().getDecorView());
        if (!stack.isEmpty()) roots.add(stack.peek().get().findViewById(android.R.id.content));
        return roots;
    }

    private String screen() {
        StringBuilder s = new StringBuilder(stack.isEmpty() ? "(no activity)\n" : "[" + stack.peek().get().getClass().getSimpleName() + "]\n");
        for (View p : popups()) describe(p, 1, s.append("(popup)\n"));
        for (Dialog d : dialogs()) describe(d.getWindow().getDecorView(), 1, s.append("(dialog)\n"));
        if (!stack.isEmpty()) describe(stack.peek().get().findViewById(android.R.id.content), 1, s);
        return s.toString();
    }

    private void show() {
        System.out.print(screen());
        if (ShadowToast.shownToastCount() > toasts) System.out.println("(toast) " + ShadowToast.getTextOfLatestToast());
        toasts = ShadowToast.shownToastCount();
        List<Notification> all = notifications();
        for (; shownNotifications < all.size(); shownNotifications++) {
            Bundle n = all.get(shownNotifications).extras;
            System.out.println("(notification " + (shownNotifications + 1) + ") " + n.get(Notification.EXTRA_TITLE) + ": " + n.get(Notification.EXTRA_TEXT));
        }
        System.out.println("> ");
    }

    private static List<Notification> notifications() {
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).getAllNotifications();
    }

    private static void describe(View v, int depth, StringBuilder s) {
        if (!v.isShown()) return;
        String id = idName(v);
        CharSequence text = v instanceof TextView ? ((TextView) v).getText() : null;
        if (id != null || text != null && text.length() > 0 || !(v instanceof ViewGroup)) {
            s.append("  ".repeat(depth)).append(v.getClass().getSimpleName());
            if (id != null) s.append(" #").append(id);
            if (text != null && text.length() > 0) {
                String line = text.toString().replace("\n", "\\n");
                s.append(" \"").append(line.length() > 160 ? line.substring(0, 160) + "..." : line).append('"');
            }
            if (v instanceof AdapterView && ((AdapterView<?>) v).getSelectedItem() != null) {
                s.append(" [").append(((AdapterView<?>) v).getSelectedItem()).append(']');
            }
            s.append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) describe(((ViewGroup) v).getChildAt(i), depth + 1, s);
        }
    }

    private static String idName(View v) {
        if (v.getId() == View.NO_ID || (v.getId() >>> 24) == 0) return null; // no id, or a generated one
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    // ---- the user

    /** The shown view with this id name, else with this text; pop-ups and dialogs first. */
    private View find(String key) {
        if (key.matches(".+#\\d+")) return nth(key.substring(0, key.lastIndexOf('#')), Integer.parseInt(key.substring(key.lastIndexOf('#') + 1)));
        for (View root : roots()) {
            View v = find(root, key, true);
            if (v == null) v = find(root, key, false);
            if (v != null) return v;
        }
        throw new IllegalArgumentException("nothing shown is called " + key);
    }

    /** `<id>#n`: the n-th shown view with this id (rows that repeat one), dialogs first. */
    private View nth(String id, int n) {
        List<View> all = new ArrayList<>();
        for (View root : roots()) withId(root, id, all);
        if (n < 1 || n > all.size()) throw new IllegalArgumentException(all.size() + " shown views are called " + id);
        return all.get(n - 1);
    }

    private static void withId(View v, String id, List<View> found) {
        if (!v.isShown()) return;
        if (id.equals(idName(v))) found.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) withId(((ViewGroup) v).getChildAt(i), id, found);
    }

    private static View find(View v, String key, boolean byId) {
        if (!v.isShown()) return null;
        if (byId ? key.equals(idName(v)) : v instanceof TextView && key.equalsIgnoreCase(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), key, byId);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the view or its nearest clickable parent; a row of a list is clicked as its item. */
    private static void tap(View v) {
        for (View t = v; t != null; t = t.getParent() instanceof View ? (View) t.getParent() : null) {
            if (t instanceof com.github.clans.fab.FloatingActionMenu) {
                toggleMenu((com.github.clans.fab.FloatingActionMenu) t);
                return;
            }
            if (t.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) t.getParent();
                int position = list.getPositionForView(t);
                list.performItemClick(t, position, list.getItemIdAtPosition(position));
                return;
            }
            if (t.isClickable()) {
                t.performClick();
                return;
            }
        }
        throw new IllegalArgumentException("nothing to tap there");
    }

    /** A tap on a FloatingActionMenu's button: the menu opens (or closes), its items coming out one by one. */
    private static void toggleMenu(com.github.clans.fab.FloatingActionMenu menu) {
        menu.toggle(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(menu.getAnimationDelayPerItem() * (menu.getChildCount() + 1L)));
    }

    /** Types into a text field, picks a spinner entry by its text, or sets a date picker (yyyy-m-d). */
    private static void type(View v, String text) {
        if (v instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v;
            for (int i = 0; i < list.getCount(); i++) if (text.equals(String.valueOf(list.getItemAtPosition(i)))) list.setSelection(i);
        } else if (v instanceof DatePicker) {
            String[] d = text.split("-");
            ((DatePicker) v).updateDate(Integer.parseInt(d[0]), Integer.parseInt(d[1]) - 1, Integer.parseInt(d[2]));
        } else {
            ((TextView) v).setText(text);
        }
    }

    private void back() {
        List<Dialog> shown = dialogs();
        if (!popups().isEmpty()) backKey(popups().get(0));
        else if (!shown.isEmpty()) shown.get(0).onBackPressed();
        else stack.peek().get().onBackPressed();
    }

    private static void backKey(View window) {
        window.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        window.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
    }

    // ---- the outside world

    /** Delivers an FCM data message to the app's messaging service, as the host does. */
    private static void push(String json) {
        Map<String, String> data = new TreeMap<>();
        for (Map.Entry<String, JsonElement> e : JsonParser.parseString(json).getAsJsonObject().entrySet()) {
            data.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
        }
        FirebaseMessageReceivingService service = Robolectric.buildService(FirebaseMessageReceivingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("device@fcm.googleapis.com").setData(data).build());
    }
}
