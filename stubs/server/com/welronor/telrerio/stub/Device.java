// Stand-in for the phone: boots the app under Robolectric from the manifest's launcher activity beside the stand-in
// backend, prints the visible screen and plays the user's part (and the outside world's: SMS, push) from stdin.
// Run: mvn -q test-compile exec:exec@run -Drun.main=com.welronor.telrerio.stub.Device
package com.welronor.telrerio.stub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.OverScroller;
import android.widget.RatingBar;
import android.widget.Scroller;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.customview.widget.ViewDragHelper;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.Timepoint;
import com.welronor.telrerio.main.service.FirebaseMessageReceivingService;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.WeakHashMap;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(org.robolectric.RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi", shadows = RuntimePermissions.class) // a common phone screen, not Robolectric's 320x470dp mdpi
public class Device {

    public static void main(String[] args) {
        boolean ok = JUnitCore.runClasses(Device.class).wasSuccessful();
        System.exit(ok ? 0 : 1);
    }

    /** The activity stack, top first, and the request code each was started for (-1: none). */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Map<Activity, Integer> requestCodes = new HashMap<>();
    private int toasts, shownNotifications;
    /** Notifications in the order posted (a re-post of an id is a new one); running services; unanswered permission requests, newest first. */
    private final List<StatusBarNotification> posted = new ArrayList<>();
    private final List<ServiceController<? extends android.app.Service>> services = new ArrayList<>();
    private final Deque<PermissionRequest> permissionRequests = new ArrayDeque<>();
    /** Each WebView's last load the phone has made (its url, data, data with base URL) and the text of its page. */
    private static final Map<WebView, Object[]> loads = new WeakHashMap<>();
    private static final Map<WebView, String> pages = new WeakHashMap<>();
    /** Intents started for a result that no app activity takes (a picker, the camera, the contacts), newest first. */
    private final Deque<ResultRequest> resultRequests = new ArrayDeque<>();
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
        Storage.install();
        installViewer(app);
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
                    case "notification": notification(w[1], w.length > 2 ? w[2] : null); break;
                    case "allow": answerPermissions(true); break;
                    case "deny": answerPermissions(false); break;
                    case "pick": pick(rest); break;
                    case "scroll": scroll(find(rest)); break;
                    case "refresh": refresh(find(rest)); break;
                    case "start": start(intent(w[1], w.length > 2 ? w[2] : null), -1); break;
                    case "done": ((TextView) find(rest)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE); break;
                    case "server": System.out.println("server: " + backend.act(w[1], w.length > 2 ? w[2].split("\\s+") : new String[0])); break;
                    default: System.out.println("commands: tap <id or text> | type <id> <text> | back | wait <seconds> | screen"
                            + " | done <id> | otp <number> | push <json> | notification <n> [action] | allow | deny | pick <file or phone number>"
                            + " | scroll <id> | refresh <id>"
                            + " | start <activity class> [json] | server <action> <args> | quit; actions: " + backend.actions.keySet());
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
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction()) && !stack.isEmpty()) {
            requestPermissions(stack.peek().get(), intent, requestCode);
            return;
        }
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        if (info == null || !info.activityInfo.packageName.equals(RuntimeEnvironment.getApplication().getPackageName())) {
            outside(intent, requestCode);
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
            shadowOf(c.get()).setIsTaskRoot(stack.size() == 1); // only the bottom of the stack is the task's root
            requestCodes.put(c.get(), requestCode);
            System.out.println("-> " + type.getSimpleName());
            c.setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** An intent that no app activity takes: one started for a result waits for the user's answer (`pick`, `back`),
     *  as the system's picker, camera or contacts do; others leave the app (a file's VIEW opens in the viewer). */
    private void outside(Intent intent, int requestCode) {
        if (requestCode >= 0 && !stack.isEmpty()) {
            ResultRequest request = new ResultRequest(stack.peek().get(), intent);
            if (resultRequests.stream().noneMatch(r -> r.activity == request.activity)) stack.peek().pause().stop(); // covered
            resultRequests.push(request);
            System.out.println("-> waiting for " + request.kind() + ": " + request);
        } else if (Intent.ACTION_VIEW.equals(intent.getAction()) && intent.getData() != null
                && List.of("content", "file").contains(intent.getData().getScheme())) {
            System.out.println("-> outside the app: the viewer opens " + intent.getData() + " (" + viewed(intent) + ")");
        } else {
            System.out.println("-> outside the app: " + intent);
        }
    }

    /** A phone's viewer app: it takes a VIEW of a file of any type (a PDF, an image); links find none. */
    private static void installViewer(Application app) throws android.content.IntentFilter.MalformedMimeTypeException {
        android.content.ComponentName viewer = new android.content.ComponentName("com.android.viewer", "com.android.viewer.ViewerActivity");
        android.content.IntentFilter filter = new android.content.IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("*/*");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(viewer);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(viewer, filter);
    }

    /** What the viewer shows of the file: its type and, as its provider tells, its size. */
    private static String viewed(Intent intent) {
        android.content.ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        try (android.database.Cursor c = resolver.query(intent.getData(), new String[]{android.provider.OpenableColumns.SIZE}, null, null, null)) {
            return intent.resolveType(resolver) + (c != null && c.moveToFirst() ? ", " + c.getLong(0) + " bytes" : "");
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
            for (ActivityController<? extends Activity> c : new ArrayList<>(stack)) { // finished beneath the top, e.g. the splash
                if (c == stack.peek() || !c.get().isFinishing()) continue;
                stack.remove(c);
                requestCodes.remove(c.get());
                try {
                    c.destroy();
                } catch (RuntimeException ignored) {
                    // already past that state
                }
                System.out.println("<- " + c.get().getClass().getSimpleName() + " finished");
                shadowOf(stack.peekLast().get()).setIsTaskRoot(true);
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
                phone();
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
        long wall = System.currentTimeMillis();
        for (long ms = 0; ms < time.toMillis(); ms += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            fireAlarms();
            follow();
            phone();
            Thread.sleep(5);
            keepPace(wall, ms + 100, wall + time.toMillis());
        }
    }

    /** The app reads the machine's wall clock, so while an alarm set against it falls due within the wait, the wait
     *  runs in real time (until that alarm has fired), as the clocks do on a phone. */
    private static void keepPace(long wallStart, long waited, long wallEnd) throws InterruptedException {
        ShadowAlarmManager alarms = shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class));
        boolean rtcDue = alarms.getScheduledAlarms().stream().anyMatch(a -> rtc(a) && a.triggerAtTime <= wallEnd);
        while (rtcDue && System.currentTimeMillis() < wallStart + waited) Thread.sleep(10);
    }

    /** What the phone does between the app's turns: runs started services and the frames of a slide under way, and
     *  lists new notifications. */
    private void phone() {
        runServices();
        animate();
        for (View root : roots()) {
            frame(root);
            loadPages(root);
        }
        collectNotifications();
    }

    /** Fires each alarm whose time has come (RTC against the wall clock, ELAPSED against the time since boot), one by
     *  one, so that what each posts is listed in turn. */
    private void fireAlarms() {
        ShadowAlarmManager alarms = shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class));
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            if (alarm.triggerAtTime <= (rtc(alarm) ? System.currentTimeMillis() : SystemClock.elapsedRealtime())
                    && alarms.getScheduledAlarms().contains(alarm)) {
                alarms.fireAlarm(alarm); // sends its PendingIntent; a repeating one is set again an interval on
                shadowOf(Looper.getMainLooper()).idle();
                collectNotifications();
            }
        }
    }

    /** An alarm set against the wall clock, not the time since boot. */
    private static boolean rtc(ShadowAlarmManager.ScheduledAlarm alarm) {
        return alarm.type == AlarmManager.RTC || alarm.type == AlarmManager.RTC_WAKEUP;
    }

    /** Starts each service the app started (the system's part: create, then onStartCommand) and ends those that stopped themselves. */
    private void runServices() {
        Application app = RuntimeEnvironment.getApplication();
        services.removeIf(s -> {
            if (!shadowOf(s.get()).isStoppedBySelf()) return false;
            s.destroy();
            return true;
        });
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            ResolveInfo info = app.getPackageManager().resolveService(intent, 0);
            if (info == null) {
                System.out.println("-> outside the app: " + intent);
                continue;
            }
            try {
                @SuppressWarnings("unchecked")
                Class<android.app.Service> type = (Class<android.app.Service>) Class.forName(info.serviceInfo.name);
                ServiceController<android.app.Service> s = services.stream().filter(c -> c.get().getClass() == type).findFirst()
                        .map(c -> (ServiceController<android.app.Service>) c).orElse(null);
                if (s == null) {
                    services.add(s = Robolectric.buildService(type, intent).create());
                }
                s.withIntent(intent).startCommand(0, services.size());
            } catch (ClassNotFoundException | RuntimeException e) {
                System.out.println("!! the service failed: " + e);
            }
        }
    }

    /** Draw passes, which Robolectric does not make: while a scroller-driven slide (a drawer opening, a pager turning)
     *  is under way, each frame lets the clock on 16 ms and has every shown view compute its scroll, until it ends. */
    private void animate() {
        for (int frame = 0; frame < 120 && roots().stream().anyMatch(Device::sliding); frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            roots().forEach(Device::frame);
        }
    }

    private static boolean sliding(View v) {
        if (v.getVisibility() != View.VISIBLE) return false;
        for (Class<?> c = v.getClass(); c != View.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (!ViewDragHelper.class.equals(f.getType()) && !OverScroller.class.equals(f.getType()) && !Scroller.class.equals(f.getType())) continue;
                Object s = ReflectionHelpers.getField(v, f.getName());
                if (s instanceof ViewDragHelper ? ((ViewDragHelper) s).getViewDragState() == ViewDragHelper.STATE_SETTLING
                        : s instanceof OverScroller ? !((OverScroller) s).isFinished() : s != null && !((Scroller) s).isFinished()) return true;
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (sliding(((ViewGroup) v).getChildAt(i))) return true;
        }
        return false;
    }

    /** What a draw pass does to the view: its scroll computed. A pull-to-refresh spinner that has scaled away (Robolectric
     *  plays the animation but never tells the view it ended) is put away, as the end of its animation does. */
    private static void frame(View v) {
        if (v.getVisibility() != View.VISIBLE) return;
        v.computeScroll();
        if (v instanceof SwipeRefreshLayout && !((SwipeRefreshLayout) v).isRefreshing()) {
            View spinner = ReflectionHelpers.getField(v, "mCircleView");
            if (spinner.getVisibility() == View.VISIBLE && spinner.getAnimation() == null) ReflectionHelpers.callInstanceMethod(View.class, spinner, "onAnimationEnd");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) frame(((ViewGroup) v).getChildAt(i));
        }
    }

    /** What a WebView does with what the app gave it (loadUrl, loadData, loadDataWithBaseURL): loads the page, an
     *  http one from this machine only (any other address is outside the app and not fetched), keeps its text and
     *  tells the WebViewClient that the page started and finished. */
    private static void loadPages(View v) {
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) loadPages(((ViewGroup) v).getChildAt(i));
        if (!(v instanceof WebView)) return;
        WebView web = (WebView) v;
        ShadowWebView shadow = shadowOf(web);
        Object[] now = {shadow.getLastLoadedUrl(), shadow.getLastLoadData(), shadow.getLastLoadDataWithBaseURL()};
        Object[] before = loads.getOrDefault(web, new Object[3]);
        loads.put(web, now);
        String url, html;
        if (now[0] != before[0]) {
            url = (String) now[0];
            android.net.Uri uri = android.net.Uri.parse(url);
            if (!"http".equals(uri.getScheme()) || !"127.0.0.1".equals(uri.getHost()) && !"localhost".equals(uri.getHost())) {
                System.out.println("-> outside the app: " + url);
                pages.remove(web);
                return;
            }
            html = fetch(url);
        } else if (now[1] != before[1]) {
            ShadowWebView.LoadData d = (ShadowWebView.LoadData) now[1];
            url = "data:" + d.mimeType + "," + d.data;
            html = "base64".equals(d.encoding) ? new String(android.util.Base64.decode(d.data, 0), java.nio.charset.StandardCharsets.UTF_8) : d.data;
        } else if (now[2] != before[2]) {
            ShadowWebView.LoadDataWithBaseURL d = (ShadowWebView.LoadDataWithBaseURL) now[2];
            url = d.baseUrl == null ? "about:blank" : d.baseUrl;
            html = d.data;
        } else {
            return;
        }
        pages.put(web, android.text.Html.fromHtml(html == null ? "" : html, android.text.Html.FROM_HTML_MODE_COMPACT).toString()
                .replace('\uFFFC', ' ').replaceAll("\\s+", " ").trim());
        android.webkit.WebViewClient client = shadow.getWebViewClient();
        if (client != null) {
            client.onPageStarted(web, url, null);
            client.onPageFinished(web, url);
        }
    }

    /** A page of the stand-in backend, as the WebView's network stack gets it (an error page's body too). */
    private static String fetch(String url) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
            java.io.InputStream body = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
            return body == null ? "" : new String(body.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            return "Webpage not available: " + e.getMessage();
        }
    }

    // ---- the screen

    /** The shown dialogs, latest first: an activity's own show only while it is on top (one started over it hides them). */
    private List<Dialog> dialogs() {
        List<Dialog> shown = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            android.content.Context c = d.getContext();
            while (c instanceof android.content.ContextWrapper && !(c instanceof Activity)) c = ((android.content.ContextWrapper) c).getBaseContext();
            if (d.isShowing() && (!(c instanceof Activity) || (!stack.isEmpty() && c == stack.peek().get()))) shown.add(0, d);
        }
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
        permissionRequests.removeIf(r -> r.activity.isFinishing() || r.activity.isDestroyed()); // its dialog went with it
        for (PermissionRequest r : permissionRequests) System.out.println("(permission request) " + r + ": allow | deny");
        resultRequests.removeIf(r -> r.activity.isFinishing() || r.activity.isDestroyed());
        for (ResultRequest r : resultRequests) System.out.println("(waiting for " + r.kind() + ") " + r + ": " + r.answers());
        collectNotifications();
        for (; shownNotifications < posted.size(); shownNotifications++) {
            Bundle n = posted.get(shownNotifications).getNotification().extras;
            System.out.println("(notification " + (shownNotifications + 1) + ") " + n.get(Notification.EXTRA_TITLE) + ": " + n.get(Notification.EXTRA_TEXT));
        }
        System.out.println("> ");
    }

    /** Adds the notifications posted since the last look, in the order posted. */
    private void collectNotifications() {
        List<StatusBarNotification> fresh = new ArrayList<>();
        for (StatusBarNotification n : shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).getActiveNotifications()) {
            if (posted.stream().noneMatch(p -> p.getNotification() == n.getNotification())) fresh.add(n);
        }
        fresh.sort(Comparator.comparingLong(StatusBarNotification::getPostTime));
        posted.addAll(fresh);
    }

    private static void describe(View v, int depth, StringBuilder s) {
        if (!v.isShown()) return;
        String id = idName(v);
        CharSequence text = v instanceof TextView ? ((TextView) v).getText() : v instanceof WebView ? pages.get(v) : null;
        CharSequence error = v instanceof TextView ? ((TextView) v).getError() : null; // shown beside the field
        if (id != null || text != null && text.length() > 0 || !(v instanceof ViewGroup)) {
            s.append("  ".repeat(depth)).append(v.getClass().getSimpleName());
            if (id != null) s.append(" #").append(id);
            if (text != null && text.length() > 0) {
                String line = text.toString().replace("\n", "\\n");
                s.append(" \"").append(line.length() > 160 ? line.substring(0, 160) + "..." : line).append('"');
            }
            if (error != null) s.append(" (error: ").append(error).append(')');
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

    /** `<id>#n`: the n-th shown view with this id (rows that repeat one), else with this text (a fragment laid over
     *  its activity's views repeats them), dialogs first. */
    private View nth(String key, int n) {
        List<View> all = new ArrayList<>();
        for (View root : roots()) named(root, key, true, all);
        if (all.isEmpty()) for (View root : roots()) named(root, key, false, all);
        if (n < 1 || n > all.size()) throw new IllegalArgumentException(all.size() + " shown views are called " + key);
        return all.get(n - 1);
    }

    private static void named(View v, String key, boolean byId, List<View> found) {
        if (!v.isShown()) return;
        if (matches(v, key, byId)) found.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) named(((ViewGroup) v).getChildAt(i), key, byId, found);
    }

    private static View find(View v, String key, boolean byId) {
        if (!v.isShown()) return null;
        if (matches(v, key, byId)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), key, byId);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static boolean matches(View v, String key, boolean byId) {
        return byId ? key.equals(idName(v)) : v instanceof TextView && key.equalsIgnoreCase(((TextView) v).getText().toString());
    }

    /** Clicks the view or its nearest clickable parent, unless that one is disabled; a row of a list is clicked as its item. */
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
                if (!t.isEnabled()) throw new IllegalArgumentException("it is disabled, nothing happens");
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

    /** Types into a text field, picks a spinner entry by its text, sets a date picker (yyyy-m-d; the material one's year
     *  and day are tapped), a time picker's dial (H:mm) or a rating bar's stars. */
    private static void type(View v, String text) {
        DatePickerDialog materialPicker = materialDatePicker(v);
        if (materialPicker != null) {
            pickDate(materialPicker, text);
        } else if (v instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v;
            for (int i = 0; i < list.getCount(); i++) if (text.equals(String.valueOf(list.getItemAtPosition(i)))) list.setSelection(i);
        } else if (v instanceof DatePicker) {
            String[] d = text.split("-");
            ((DatePicker) v).updateDate(Integer.parseInt(d[0]), Integer.parseInt(d[1]) - 1, Integer.parseInt(d[2]));
        } else if (v instanceof RatingBar) {
            ((RatingBar) v).setRating(Float.parseFloat(text));
        } else if (v instanceof RadialPickerLayout) {
            String[] t = text.split(":");
            ((RadialPickerLayout) v).setTime(new Timepoint(Integer.parseInt(t[0]), Integer.parseInt(t[1])));
        } else {
            ((TextView) v).setText(text);
        }
    }

    /** The material date picker dialog (com.wdullaer) that shows the view, else null. */
    private static DatePickerDialog materialDatePicker(View v) {
        try {
            androidx.fragment.app.Fragment f = androidx.fragment.app.FragmentManager.findFragment(v);
            return f instanceof DatePickerDialog ? (DatePickerDialog) f : null;
        } catch (IllegalStateException e) {
            return null; // in no fragment
        }
    }

    /** A user's taps on the material date picker (yyyy-m-d): the year in its year list, then the day in its month pages. */
    private static void pickDate(DatePickerDialog dialog, String date) {
        String[] d = date.split("-");
        int year = Integer.parseInt(d[0]), month = Integer.parseInt(d[1]) - 1, day = Integer.parseInt(d[2]);
        if (dialog.isOutOfRange(year, month, day)) throw new IllegalArgumentException(date + " cannot be picked there");
        dialog.onYearSelected(year);
        dialog.onDayOfMonthSelected(year, month, day);
    }

    private void back() {
        List<Dialog> shown = dialogs();
        if (!resultRequests.isEmpty()) answer(resultRequests.poll(), Activity.RESULT_CANCELED, null);
        else if (!popups().isEmpty()) backKey(popups().get(0));
        else if (!shown.isEmpty()) shown.get(0).onBackPressed();
        else if (!closeDrawer(stack.peek().get().findViewById(android.R.id.content))) stack.peek().get().onBackPressed();
    }

    /** Back while a drawer is out closes it (DrawerLayout takes the back key then). */
    private static boolean closeDrawer(View v) {
        if (v instanceof DrawerLayout && (((DrawerLayout) v).isDrawerVisible(GravityCompat.START) || ((DrawerLayout) v).isDrawerVisible(GravityCompat.END))) {
            ((DrawerLayout) v).closeDrawers();
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (closeDrawer(((ViewGroup) v).getChildAt(i))) return true;
        }
        return false;
    }

    /** Taps the n-th notification printed (its content), or presses one of its action buttons by its title;
     *  `swipe` swipes it away (its delete intent). Tapping an auto-cancel notification, or swiping it, removes it. */
    private void notification(String n, String action) throws Exception {
        collectNotifications();
        StatusBarNotification posting = posted.get(Integer.parseInt(n) - 1);
        Notification shown = posting.getNotification();
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        if (Arrays.stream(manager.getActiveNotifications()).noneMatch(a -> a.getNotification() == shown)) {
            throw new IllegalArgumentException("notification " + n + " is no longer shown");
        }
        if (action == null) {
            shown.contentIntent.send();
            if ((shown.flags & Notification.FLAG_AUTO_CANCEL) != 0) manager.cancel(posting.getTag(), posting.getId());
        } else if (action.equalsIgnoreCase("swipe")) {
            manager.cancel(posting.getTag(), posting.getId());
            if (shown.deleteIntent != null) shown.deleteIntent.send();
        } else {
            Notification.Action[] buttons = shown.actions == null ? new Notification.Action[0] : shown.actions;
            Notification.Action pressed = Arrays.stream(buttons).filter(a -> action.equalsIgnoreCase(String.valueOf(a.title))).findFirst()
                    .orElseThrow(() -> new IllegalArgumentException("notification " + n + " has no button " + action + " (buttons: "
                            + Arrays.stream(buttons).map(a -> String.valueOf(a.title))
                            .collect(java.util.stream.Collectors.joining(", ")) + "; `swipe` swipes it away)"));
            pressed.actionIntent.send();
        }
    }

    /** A runtime permission request of an activity, waiting for the user's answer. */
    private static final class PermissionRequest {
        final Activity activity;
        final int requestCode;
        final String[] permissions;

        PermissionRequest(Activity activity, int requestCode, String[] permissions) {
            this.activity = activity;
            this.requestCode = requestCode;
            this.permissions = permissions;
        }

        @Override
        public String toString() {
            return activity.getClass().getSimpleName() + " asks for " + String.join(", ", permissions);
        }
    }

    /** The system's permission dialog: permissions already granted are answered at once, others wait for `allow` / `deny`. */
    private void requestPermissions(Activity activity, Intent intent, int requestCode) {
        PermissionRequest request = new PermissionRequest(activity, requestCode,
                intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES));
        if (Arrays.stream(request.permissions).allMatch(p -> activity.checkSelfPermission(p) == PackageManager.PERMISSION_GRANTED)) {
            deliverPermissions(request, true);
            return;
        }
        permissionRequests.push(request);
        System.out.println("-> permission request: " + request);
    }

    /** The user's answer to the newest request (its dialog is on top): allow grants every permission it names, deny refuses them. */
    private void answerPermissions(boolean allow) {
        if (permissionRequests.isEmpty()) throw new IllegalStateException("no permission request is shown");
        PermissionRequest request = permissionRequests.poll();
        if (allow) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.permissions);
        } else {
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(request.permissions);
            for (String p : request.permissions) shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(p, true);
        }
        deliverPermissions(request, allow);
    }

    /** An intent the app started for a result that the system answers (a picker, the camera, the contacts, settings). */
    private static final class ResultRequest {
        final Activity activity;
        final Intent intent;

        ResultRequest(Activity activity, Intent intent) {
            this.activity = activity;
            this.intent = intent;
        }

        /** What the user gives back: a photo (the camera), a contact (a phone pick), a file (a pick), else nothing. */
        String kind() {
            String action = String.valueOf(intent.getAction());
            if (action.equals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE)) return "a photo";
            if (!List.of(Intent.ACTION_PICK, Intent.ACTION_GET_CONTENT, Intent.ACTION_OPEN_DOCUMENT).contains(action)) return "an answer";
            String what = intent.getType() + " " + intent.getData();
            return what.contains("phone") || what.contains("contacts") ? "a contact" : "a file";
        }

        String answers() {
            return kind().equals("an answer") ? "back" : kind().equals("a contact") ? "pick <phone number> | back" : "pick <file> | back";
        }

        @Override
        public String toString() {
            String action = String.valueOf(intent.getAction());
            return activity.getClass().getSimpleName() + ": " + action.substring(action.lastIndexOf('.') + 1)
                    + (intent.getType() != null ? " " + intent.getType() : intent.getData() != null ? " " + intent.getData() : "");
        }
    }

    /** `pick <file>`: the file goes onto the phone's storage (where file pickers list it) and answers the newest wait
     *  for a file (its media row) or a photo (the camera saves it into the app's EXTRA_OUTPUT row); `pick <phone
     *  number>` answers a wait for a contact with a contact's number. */
    private void pick(String what) throws java.io.IOException {
        ResultRequest request = resultRequests.peek();
        if (request != null && request.kind().equals("a contact")) {
            answer(resultRequests.poll(), Activity.RESULT_OK, new Intent().setData(Storage.addNumber(what)));
            return;
        }
        if (request != null && request.kind().equals("an answer")) throw new IllegalStateException("the waiting " + request + " takes no file: back");
        java.io.File file = Storage.copy(new java.io.File(what));
        System.out.println("(on the phone's storage) " + file);
        if (request == null) return;
        resultRequests.poll();
        android.net.Uri output = request.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        if (request.kind().equals("a photo") && output != null) {
            Storage.write(output, file);
            answer(request, Activity.RESULT_OK, null);
        } else {
            answer(request, Activity.RESULT_OK, new Intent().setData(Storage.add(file)).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
        }
    }

    /** The system's answer to a waiting request: the app's activity comes back (onRestart, onStart), gets the result,
     *  then resumes, once nothing else of the app waits over it. */
    private void answer(ResultRequest request, int resultCode, Intent data) {
        boolean back = !stack.isEmpty() && stack.peek().get() == request.activity
                && resultRequests.stream().noneMatch(r -> r.activity == request.activity);
        if (back) stack.peek().restart();
        shadowOf(request.activity).receiveResult(request.intent, resultCode, data);
        if (back) stack.peek().resume();
    }

    /** Hands the result to the activity the way Android does (its permission result, then onRequestPermissionsResult). */
    private static void deliverPermissions(PermissionRequest request, boolean allow) {
        int[] results = new int[request.permissions.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        Intent data = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.permissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        ReflectionHelpers.callInstanceMethod(Activity.class, request.activity, "dispatchActivityResult",
                ClassParameter.from(String.class, "@android:requestPermissions:"), ClassParameter.from(int.class, request.requestCode),
                ClassParameter.from(int.class, Activity.RESULT_OK), ClassParameter.from(Intent.class, data),
                ClassParameter.from(String.class, "permission"));
    }

    /** Swipes on by a screen: the view, or the nearest parent that can still scroll down (a list or a scroll view). */
    private static void scroll(View v) {
        View t = v;
        while (!t.canScrollVertically(1) && t.getParent() instanceof View) t = (View) t.getParent();
        if (!t.canScrollVertically(1)) throw new IllegalArgumentException("nothing more to scroll there");
        if (t instanceof AbsListView) ((AbsListView) t).scrollListBy(t.getHeight());
        else t.scrollBy(0, t.getHeight());
    }

    /** Pulls down the SwipeRefreshLayout that holds the view, as a user's pull does: the spinner shows and its
     *  OnRefreshListener runs. */
    private static void refresh(View v) {
        View t = v;
        while (!(t instanceof SwipeRefreshLayout) && t.getParent() instanceof View) t = (View) t.getParent();
        if (!(t instanceof SwipeRefreshLayout) || !t.isEnabled()) throw new IllegalArgumentException("nothing to pull down there");
        SwipeRefreshLayout layout = (SwipeRefreshLayout) t;
        layout.setRefreshing(true);
        SwipeRefreshLayout.OnRefreshListener listener = ReflectionHelpers.getField(layout, "mListener");
        if (listener != null) listener.onRefresh();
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
