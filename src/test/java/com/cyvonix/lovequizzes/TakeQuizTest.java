/*
 * Checks TakeQuiz by starting it from a row of the real list and tapping its answer buttons, then
 * comparing the shown text with lines of the same quiz file read straight from the source tree.
 * The expected results follow from the tap counts: a strict majority picks that option's result
 * line, a tie picks the tie line, and a tie line of Blank falls back to result b.
 */
package com.cyvonix.lovequizzes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TakeQuizTest {

    /** Opens a row of the list screen and creates the screen that the tap started. */
    private static ActivityController<TakeQuiz> open(int row) {
        LoveQuizzesList list = Robolectric.buildActivity(LoveQuizzesList.class).setup().get();
        ListView rows = list.findViewById(R.id.listView1);
        rows.performItemClick(rows.getAdapter().getView(row, null, rows), row, row);
        // The quiz gets the Intent the tap queued, with the extras the list really sends.
        return Robolectric.buildActivity(TakeQuiz.class, shadowOf(list).getNextStartedActivity()).setup();
    }

    /** Opens the quiz of a row, taps its buttons in turn and returns the text shown as result. */
    private static String answer(int row, String taps) {
        TakeQuiz quiz = open(row).get();
        int[] buttons = {R.id.button1, R.id.button2, R.id.button3};
        // Each letter picks a button by its distance from 'a'.
        for (char tap : taps.toCharArray()) {
            quiz.findViewById(buttons[tap - 'a']).performClick();
        }
        return ((TextView) quiz.findViewById(R.id.textView2)).getText().toString();
    }

    /** Line n (from 1) of the quiz file of a row. */
    private static String line(int row, int n) throws Exception {
        // Drops '?' as the app does, so this is the file the screen reads.
        String name = LoveQuizzesList.QUIZES[row].replaceAll("\\?", "");
        // The path is relative, so the test must run with the module root as working directory.
        List<String> lines = Files.readAllLines(Paths.get("src/main/assets/Love", name + ".txt"), StandardCharsets.UTF_8);
        return lines.get(n - 1);
    }

    @Test
    public void twoOptionQuizShowsTheMajoritysResultAndHidesTheQuestion() throws Exception {
        TakeQuiz quiz = open(0).get();
        assertEquals(line(0, 4), ((TextView) quiz.findViewById(R.id.textView1)).getText().toString());
        assertEquals(View.GONE, quiz.findViewById(R.id.button3).getVisibility());
        for (int id : new int[] {R.id.button1, R.id.button1, R.id.button1, R.id.button2}) {
            quiz.findViewById(id).performClick();
        }
        assertEquals(line(0, 1), ((TextView) quiz.findViewById(R.id.textView2)).getText().toString());
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.ScrlView).getVisibility());
        assertEquals(View.GONE, quiz.findViewById(R.id.textView1).getVisibility());
        assertEquals(View.GONE, quiz.findViewById(R.id.button1).getVisibility());
        assertEquals(View.GONE, quiz.findViewById(R.id.button2).getVisibility());

        assertEquals(line(0, 2), answer(0, "abbb"));
    }

    @Test
    public void twoOptionTieShowsLineThreeOrResultBWhenBlank() throws Exception {
        assertEquals(line(0, 3), answer(0, "abab"));
        assertEquals("Blank", line(1, 3));
        assertEquals(line(1, 2), answer(1, "abab"));
    }

    @Test
    public void threeOptionQuizShowsAStrictWinnerOrTheTieText() throws Exception {
        TakeQuiz quiz = open(149).get();
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.button3).getVisibility());
        assertEquals(line(149, 8), ((TextView) quiz.findViewById(R.id.button3)).getText().toString());

        assertEquals(line(149, 1), answer(149, "abca"));
        assertEquals(line(176, 2), answer(176, "bacb"));
        assertEquals(line(176, 3), answer(176, "ccba"));
        // a tie: line 4 where it is text, result b where it is Blank
        assertEquals(line(176, 4), answer(176, "aabb"));
        assertEquals(line(149, 2), answer(149, "aabb"));
    }

    @Test
    public void quizWithoutFileShowsItsTitleOnly() {
        // Row 2 is a quiz whose screen opens with only its title: no question text and no result
        // pane.
        TakeQuiz quiz = open(2).get();
        assertEquals(LoveQuizzesList.QUIZES[2], ((TextView) quiz.findViewById(R.id.quizhead)).getText().toString());
        assertEquals("", ((TextView) quiz.findViewById(R.id.textView1)).getText().toString());
        assertEquals(View.GONE, quiz.findViewById(R.id.ScrlView).getVisibility());
    }

    @Test
    public void configurationChangeRequestsPortrait() {
        ActivityController<TakeQuiz> controller = open(0);
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange(new Configuration(RuntimeEnvironment.getApplication().getResources().getConfiguration()));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, controller.get().getRequestedOrientation());
        // The controller is run to destroy so the screen ends its life cycle inside the test.
        controller.pause().stop().destroy();
    }
}
