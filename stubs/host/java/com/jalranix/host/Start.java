/*
 * Drives the app with one command a line from stdin, keeping its own stack of screens in place of
 * Android's task handling, so the order of lifecycle calls and the handling of intent flags differ
 * from a device in the places noted below.
 */
package com.jalranix.host;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The device's part of the app's start (stand-in for a phone): starts the stand-in hospital server, launches the
 * manifest's launcher activity under Robolectric and relays one action a line from stdin, printing the screen after
 * each. It holds no app logic. Commands: show, tap &lt;id&gt; [row], tap "&lt;text&gt;", type &lt;id&gt; &lt;text&gt;,
 * enter &lt;id&gt;, back, menu &lt;id&gt;, wait &lt;ms&gt;, start &lt;Activity&gt; [key=value ...], pick &lt;image&gt;, cancel,
 * shot &lt;file.png&gt;, quit.
 */
public class Start {

    public static void main(String[] args) {
        Result r = JUnitCore.runClasses(Boolean.getBoolean("start.native") ? NativeSession.class : Session.class);
        for (Failure f : r.getFailures()) System.out.println("host failure: " + f.getTrace());
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    /**
     * Draws for real (shot), but Robolectric's native graphics can abort the JVM when the app decodes pictures on
     * its loader threads ("JniConstants: Class not found"), so it runs only with -Dstart.native=true.
     */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class NativeSession extends Session {
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Session {
        private final Deque<Entry> stack = new ArrayDeque<>();
        private Intent pendingExternal;
        private int toastCount;

        static class Entry {
            ActivityController<? extends Activity> controller;
            int requestCode = -1;
            Entry caller;
        }

        @Test
        public void run() throws Exception {
            Object server = startServer();
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            if (launch != null) push(launch, -1, null);
            settle();
            show();
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
            String line;
            while ((line = in.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                System.out.println("> " + line);
                if (line.equals("quit")) break;
                try {
                    if (act(line)) {
                        settle();
                        show();
                    }
                } catch (Throwable t) {
                    System.out.println("! " + t);
                    for (StackTraceElement e : t.getStackTrace()) {
                        if (e.getClassName().startsWith("com.jalranix.foryou") || e.getClassName().startsWith("com.tool")
                                || e.getClassName().startsWith("com.ui")) System.out.println("    at " + e);
                    }
                }
            }
            if (server != null) server.getClass().getMethod("stop").invoke(server);
        }

        private Object startServer() {
            try {
                Object s = Class.forName("com.jalranix.stubserver.HospitalServer").getConstructor().newInstance();
                s.getClass().getMethod("start").invoke(s);
                return s;
            } catch (Throwable t) {
                System.out.println("(stand-in server not started: " + t + ")");
                return null;
            }
        }

        private Activity top() {
            return stack.isEmpty() ? null : stack.peek().controller.get();
        }

        private void push(Intent intent, int requestCode, Entry caller) throws Exception {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Entry e = new Entry();
            e.requestCode = requestCode;
            e.caller = caller;
            // The screen below is paused and stopped before the new one is even created. Android
            // pauses it, creates and resumes the new screen, and only then stops the old one, and
            // only when the new screen covers it.
            if (!stack.isEmpty()) stack.peek().controller.pause().stop();
            stack.push(e);
            e.controller = Robolectric.buildActivity(cls, intent);
            e.controller.setup();
        }

        private boolean act(String line) throws Exception {
            List<String> a = split(line);
            String cmd = a.get(0);
            if (cmd.equals("show")) return true;
            if (cmd.equals("wait")) {
                ShadowLooper.idleMainLooper(Long.parseLong(a.get(1)), java.util.concurrent.TimeUnit.MILLISECONDS);
                return true;
            }
            if (cmd.equals("start")) {
                String name = a.get(1).contains(".") ? a.get(1) : "com.jalranix.foryou." + a.get(1);
                Intent i = new Intent().setComponent(new ComponentName(RuntimeEnvironment.getApplication(), name));
                for (String kv : a.subList(2, a.size())) {
                    int eq = kv.indexOf('=');
                    String key = kv.substring(0, eq);
                    if (key.endsWith(":int")) i.putExtra(key.substring(0, key.length() - 4), Integer.parseInt(kv.substring(eq + 1)));
                    else i.putExtra(key, kv.substring(eq + 1));
                }
                push(i, -1, null);
                return true;
            }
            if (top() == null) throw new IllegalStateException("the app has closed: start <Activity> opens it again");
            if (cmd.equals("shot")) {
                View root = root();
                Bitmap b = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(b));
                try (FileOutputStream out = new FileOutputStream(a.get(1))) {
                    b.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("saved " + new File(a.get(1)).getAbsolutePath());
                return false;
            }
            if (cmd.equals("pick") || cmd.equals("cancel")) {
                if (pendingExternal == null) throw new IllegalStateException("no app was asked for a result");
                Intent data = null;
                int code = Activity.RESULT_CANCELED;
                if (cmd.equals("pick")) {
                    data = new Intent().setData(Uri.fromFile(new File(a.get(1)).getAbsoluteFile()));
                    code = Activity.RESULT_OK;
                }
                Shadows.shadowOf(top()).receiveResult(pendingExternal, code, data);
                pendingExternal = null;
                return true;
            }
            Dialog dialog = dialog();
            if (cmd.equals("back")) {
                for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
                    KeyEvent key = new KeyEvent(action, KeyEvent.KEYCODE_BACK);
                    if (dialog != null) dialog.dispatchKeyEvent(key);
                    else top().dispatchKeyEvent(key);
                }
                return true;
            }
            if (cmd.equals("menu")) {
                Shadows.shadowOf(top()).clickMenuItem(idOf(a.get(1)));
                return true;
            }
            if (cmd.equals("type")) {
                field(a.get(1)).setText(join(a.subList(2, a.size())));
                return true;
            }
            if (cmd.equals("enter")) {
                // The keyboard's action key: its editor action, or an enter key where the field has none.
                EditorInfo info = new EditorInfo();
                InputConnection ic = field(a.get(1)).onCreateInputConnection(info);
                int action = info.imeOptions & EditorInfo.IME_MASK_ACTION;
                if (action == EditorInfo.IME_ACTION_NONE || (info.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0) {
                    ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
                    ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
                } else {
                    ic.performEditorAction(action);
                }
                return true;
            }
            if (cmd.equals("tap")) {
                if (line.matches("tap\\s+\".*\"")) {
                    String text = line.substring(line.indexOf('"') + 1, line.lastIndexOf('"'));
                    View v = byText(root(), text);
                    if (v == null) throw new IllegalArgumentException("no visible view shows \"" + text + "\"");
                    click(v);
                    return true;
                }
                int row = a.size() > 2 ? Integer.parseInt(a.get(2)) : -1;
                View v = find(a.get(1), row < 0 ? 0 : row);
                if (row >= 0 && list(v) != null) v = list(v);
                if (row >= 0 && v instanceof AdapterView) {
                    AdapterView<?> av = (AdapterView<?>) v;
                    av.performItemClick(av.getChildAt(row - av.getFirstVisiblePosition()), row, av.getItemIdAtPosition(row));
                } else if (row >= 0 && v instanceof RecyclerView) {
                    RecyclerView rv = (RecyclerView) v;
                    rv.scrollToPosition(row);
                    rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
                    rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
                    click(rv.findViewHolderForAdapterPosition(row).itemView);
                } else if (row >= 0 && v instanceof ViewPager) {
                    ((ViewPager) v).setCurrentItem(row);
                } else if (v instanceof ViewPager) {
                    ViewGroup pager = (ViewGroup) v;
                    for (int i = 0; i < pager.getChildCount(); i++) {
                        if (onScreen(pager.getChildAt(i), v)) click(pager.getChildAt(i));
                    }
                } else {
                    click(v);
                }
                return true;
            }
            throw new IllegalArgumentException("unknown action: " + cmd);
        }

        private static void click(View v) {
            while (v != null && !v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
            if (v != null) v.performClick();
        }

        /**
         * Runs the main looper, a frame at a time where something moves, until the loads that the last action started,
         * and the loads that their answers start in turn, have answered and the screen has settled: a loader thread, a
         * new screen, dialog or popup counts as work, and the clock stops 1.2 s after the last of it (so that repeating
         * work such as a banner's slide does not keep it going), or where no task is due within 1 s.
         */
        private void settle() throws Exception {
            long end = System.currentTimeMillis() + 30000;
            long quiet = android.os.SystemClock.uptimeMillis();
            long threads = new Thread().getId();
            Object shown = shownWindow();
            while (System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper();
                boolean changed = follow();
                if (stack.isEmpty()) break;
                long probe = new Thread().getId();
                boolean started = probe != threads + 1;
                threads = probe;
                if (shownWindow() != shown) {
                    shown = shownWindow();
                    changed = true;
                }
                long now = android.os.SystemClock.uptimeMillis();
                if (changed || started) quiet = now;
                if (busyThreads()) {
                    quiet = now;
                    Thread.sleep(20);
                    continue;
                }
                frame();
                long next = Shadows.shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis();
                if (next == 0 || next - now > 1000 || now - quiet > 1200) break;
                ShadowLooper.idleMainLooper(Math.max(16, next - now), java.util.concurrent.TimeUnit.MILLISECONDS);
            }
            if (ShadowToast.shownToastCount() > toastCount) System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            toastCount = ShadowToast.shownToastCount();
        }

        /** Draws the screen as a display would, so that scrolling pages and lists move on. */
        private void frame() {
            View root = root();
            if (root.getWidth() == 0 || root.getHeight() == 0) return;
            if (frame == null || frame.getWidth() != root.getWidth() || frame.getHeight() != root.getHeight()) {
                frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            }
            root.draw(new Canvas(frame));
        }

        private Bitmap frame;

        private Object shownWindow() {
            Dialog d = dialog();
            return d != null ? d : popup();
        }

        private boolean follow() throws Exception {
            boolean changed = false;
            ShadowActivity.IntentForResult next;
            while (!stack.isEmpty() && (next = Shadows.shadowOf(top()).getNextStartedActivityForResult()) != null) {
                Shadows.shadowOf(top()).getNextStartedActivity();
                changed = true;
                Intent i = next.intent;
                // An intent for another package is only printed and never resolved. Android would
                // start a matching app instead, or make startActivity throw
                // ActivityNotFoundException when no app matches.
                if (i.getComponent() == null || !i.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                    System.out.println("intent for another app: " + i + (next.requestCode >= 0 ? " (waits for a result: pick <image> | cancel)" : ""));
                    if (next.requestCode >= 0) pendingExternal = i;
                    continue;
                }
                // FLAG_ACTIVITY_CLEAR_TOP is the only intent flag read here. Launch modes and
                // flags such as FLAG_ACTIVITY_SINGLE_TOP or FLAG_ACTIVITY_NEW_TASK are ignored,
                // and every other start pushes a new instance.
                Entry existing = null;
                for (Entry e : stack) {
                    if (e.controller.get().getClass().getName().equals(i.getComponent().getClassName())) existing = e;
                }
                if (existing != null && (i.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
                    boolean wasTop = stack.peek() == existing;
                    while (stack.peek() != existing) stack.pop().controller.pause().stop().destroy();
                    if (wasTop) existing.controller.pause();
                    // The screen that is kept always gets the intent through newIntent. On
                    // Android, a standard-mode activity reached by CLEAR_TOP without
                    // FLAG_ACTIVITY_SINGLE_TOP is finished and created again instead.
                    existing.controller.newIntent(i);
                    if (!wasTop) existing.controller.restart();
                    existing.controller.resume();
                    continue;
                }
                push(i, next.requestCode, stack.peek());
            }
            while (!stack.isEmpty() && top().isFinishing()) {
                Entry done = stack.pop();
                Activity act = done.controller.get();
                // The finished screen is stopped and destroyed before the one below restarts. On
                // Android the screen below resumes first, and the finished one is stopped and
                // destroyed after that.
                done.controller.pause().stop().destroy();
                changed = true;
                if (!stack.isEmpty()) {
                    Entry below = stack.peek();
                    if (done.requestCode >= 0 && below == done.caller) {
                        Shadows.shadowOf(below.controller.get()).receiveResult(
                                act.getIntent(), Shadows.shadowOf(act).getResultCode(),
                                Shadows.shadowOf(act).getResultIntent());
                    }
                    below.controller.restart().resume();
                }
            }
            return changed;
        }

        private static Set<Thread> baseline;

        private boolean busyThreads() {
            if (baseline == null) baseline = new HashSet<>(Thread.getAllStackTraces().keySet());
            for (Thread t : Thread.getAllStackTraces().keySet()) {
                if (baseline.contains(t) || t == Thread.currentThread() || !t.isAlive()) continue;
                Thread.State s = t.getState();
                if (s == Thread.State.RUNNABLE || s == Thread.State.BLOCKED) return true;
            }
            return false;
        }

        private View root() {
            Dialog d = dialog();
            if (d != null) return d.getWindow().getDecorView();
            PopupWindow p = popup();
            if (p != null) return p.getContentView().getRootView();
            return top().getWindow().getDecorView();
        }

        /** The showing popup, other than a field's error (printed with its field). */
        private static PopupWindow popup() {
            PopupWindow p = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && p.isShowing() && !p.getClass().getName().endsWith("ErrorPopup") ? p : null;
        }

        /** The showing dialog of the screen on top (one left by a screen below stays with that screen). */
        private Dialog dialog() {
            Dialog d = ShadowDialog.getLatestDialog();
            if (d == null || !d.isShowing()) return null;
            android.content.Context c = d.getContext();
            while (c instanceof android.content.ContextWrapper && !(c instanceof Activity)) {
                c = ((android.content.ContextWrapper) c).getBaseContext();
            }
            return c == top() || !(c instanceof Activity) ? d : null;
        }

        private int idOf(String name) {
            int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", RuntimeEnvironment.getApplication().getPackageName());
            if (id == 0) throw new IllegalArgumentException("no id " + name);
            return id;
        }

        private View find(String path, int nth) {
            View scope = root();
            String[] parts = path.split("/");
            for (int p = 0; p < parts.length; p++) {
                List<View> found = new ArrayList<>();
                collect(scope, idOf(parts[p]), found);
                if (found.isEmpty()) throw new IllegalArgumentException("no visible view " + parts[p]);
                int k = p == parts.length - 1 && list(found.get(0)) == null ? nth : 0;
                if (k >= found.size()) throw new IllegalArgumentException(parts[p] + " has only " + found.size() + " rows");
                scope = found.get(k);
            }
            return scope;
        }

        private static void collect(View v, int id, List<View> out) {
            if (v.getVisibility() != View.VISIBLE) return;
            if (v.getId() == id) out.add(v);
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), id, out);
            }
        }

        /** The visible list (or pager) that v is or holds, or null. */
        private static View list(View v) {
            if (v.getVisibility() != View.VISIBLE) return null;
            if (v instanceof AdapterView || v instanceof RecyclerView || v instanceof ViewPager) return v;
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    View l = list(((ViewGroup) v).getChildAt(i));
                    if (l != null) return l;
                }
            }
            return null;
        }

        private EditText field(String path) {
            View v = find(path, 0);
            return (EditText) (v instanceof EditText ? v : firstOf(v, EditText.class));
        }

        private static <T> View firstOf(View v, Class<T> c) {
            if (c.isInstance(v)) return v;
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) {
                    View r = firstOf(g.getChildAt(i), c);
                    if (r != null) return r;
                }
            }
            return null;
        }

        private static View byText(View v, String text) {
            if (v.getVisibility() != View.VISIBLE) return null;
            if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()).trim())) return v;
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) {
                    View r = byText(g.getChildAt(i), text);
                    if (r != null) return r;
                }
            }
            return null;
        }

        private void show() {
            Activity a = top();
            if (a == null) {
                System.out.println("(the app has closed)");
                return;
            }
            System.out.println("== " + a.getClass().getSimpleName() + " \"" + a.getTitle() + "\"");
            Dialog d = dialog();
            PopupWindow p = popup();
            dump(a.getWindow().getDecorView(), "  ");
            if (p != null) {
                System.out.println("-- popup");
                dump(p.getContentView(), "  ");
            }
            if (d != null) {
                System.out.println("-- dialog");
                dump(d.getWindow().getDecorView(), "  ");
            }
        }

        private void dump(View v, String indent) {
            if (v.getVisibility() != View.VISIBLE) return;
            String id = "";
            if (v.getId() != View.NO_ID) {
                try {
                    id = v.getResources().getResourceEntryName(v.getId());
                } catch (Exception ignored) {
                }
            }
            StringBuilder s = new StringBuilder();
            if (v instanceof TextView) {
                TextView t = (TextView) v;
                if (t.getText().length() > 0) s.append(" \"").append(t.getText().toString().replace('\n', ' ')).append('"');
                else if (t.getHint() != null) s.append(" hint=\"").append(t.getHint()).append('"');
                if (t.getError() != null) s.append(" error=\"").append(t.getError()).append('"');
            }
            if (v instanceof Checkable && ((Checkable) v).isChecked()) s.append(" checked");
            if (!v.isEnabled()) s.append(" disabled");
            boolean list = v instanceof AdapterView || v instanceof RecyclerView || v instanceof ViewPager;
            if (!id.isEmpty() || s.length() > 0 || list) {
                System.out.println(indent + (id.isEmpty() ? "" : id + " ") + v.getClass().getSimpleName() + s);
            }
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                String in = indent + (id.isEmpty() && s.length() == 0 && !list ? "" : "  ");
                for (int i = 0; i < g.getChildCount(); i++) {
                    if (list && !(v instanceof ViewPager)) System.out.println(in + "[" + rowIndex(v, i) + "]");
                    if (v instanceof ViewPager) {
                        if (!onScreen(g.getChildAt(i), v)) continue;
                        System.out.println(in + "[page " + ((ViewPager) v).getCurrentItem() + "]");
                    }
                    dump(g.getChildAt(i), in + (list ? "  " : ""));
                }
            }
        }

        private static boolean onScreen(View page, View pager) {
            return page.getLeft() <= pager.getScrollX() && pager.getScrollX() < page.getRight();
        }

        private static int rowIndex(View list, int child) {
            if (list instanceof AdapterView) return ((AdapterView<?>) list).getFirstVisiblePosition() + child;
            if (list instanceof RecyclerView) return ((RecyclerView) list).getChildAdapterPosition(((RecyclerView) list).getChildAt(child));
            return child;
        }

        private static List<String> split(String line) {
            List<String> out = new ArrayList<>();
            Matcher m = Pattern.compile("\"([^\"]*)\"|(\\S+)").matcher(line);
            while (m.find()) out.add(m.group(1) != null ? m.group(1) : m.group(2));
            return out;
        }

        private static String join(List<String> parts) {
            StringBuilder b = new StringBuilder();
            for (String p : parts) b.append(b.length() > 0 ? " " : "").append(p);
            return b.toString();
        }
    }
}
