/*
 * Runs the app as a scripted session: a stack of controllers stands for the back stack, each tap
 * acts on the top screen, and a screen a tap starts is built from its Intent and pushed over the
 * paused, stopped one. After each step the top screen's visible views print depth first.
 */
package com.cyvonix.lovequizzes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayDeque;
import java.util.Deque;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app under Robolectric and plays the host's part: prints each screen and applies the
 * taps given in -Dtaps (a row number of listView1, a, b or c for button1 to button3, or back).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();

    @Test
    public void run() throws Exception {
        screens.push(Robolectric.buildActivity(LoveQuizzesList.class).setup());
        print();
        // With no taps the split gives one empty string, which is skipped, so only the first
        // screen prints.
        for (String tap : System.getProperty("taps", "").trim().split("\\s+")) {
            if (tap.isEmpty()) continue;
            System.out.println("> " + tap);
            Activity current = screens.peek().get();
            if (tap.equals("back")) {
                screens.pop().pause().stop().destroy();
                // Leaving the last screen ends the run with nothing more printed.
                if (screens.isEmpty()) return;
                screens.peek().restart().start().resume();
            } else if (tap.matches("[abc]")) {
                int[] buttons = {R.id.button1, R.id.button2, R.id.button3};
                // 'a' - 'a' is 0, so a, b and c pick button1 to button3.
                current.findViewById(buttons[tap.charAt(0) - 'a']).performClick();
            } else {
                ListView list = current.findViewById(R.id.listView1);
                // Any other word must be a row number; else parseInt throws and the run fails.
                int row = Integer.parseInt(tap);
                list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
            }
            // The Intent is removed as it is returned, so each start is handled once.
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next != null) {
                screens.peek().pause().stop();
                Class<? extends Activity> type =
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                screens.push(Robolectric.buildActivity(type, next).setup());
            }
            print();
        }
    }

    private void print() {
        System.out.println("=== " + screens.peek().get().getClass().getSimpleName());
        print(screens.peek().get().getWindow().getDecorView());
    }

    private void print(View view) {
        // Hidden views and all under them print nothing, such as an answer pane before a tap.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof ListView) {
            ListView list = (ListView) view;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                TextView row = (TextView) list.getAdapter().getView(i, null, list);
                System.out.println(i + ". " + row.getText());
            }
        } else if (view instanceof Button) {
            int id = view.getId();
            // Any button other than button1 and button2 is marked c.
            String mark = id == R.id.button1 ? "a" : id == R.id.button2 ? "b" : "c";
            System.out.println("[" + mark + "] " + ((Button) view).getText());
        } else if (view instanceof TextView) {
            // Reached only for TextViews that are not buttons, since Button, a TextView subclass,
            // is matched first.
            CharSequence text = ((TextView) view).getText();
            if (text.length() > 0) System.out.println(text);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i));
        }
    }
}
