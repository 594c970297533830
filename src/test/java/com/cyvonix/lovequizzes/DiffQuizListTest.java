/*
 * Follows a tap on row 50 of the main list into DiffQuizList and checks that the started screen
 * lists the twelve signs in order and shows a sign's answer only once its row is tapped.
 */
package com.cyvonix.lovequizzes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DiffQuizListTest {

    @Test
    public void zodiacRowListsTheSignsAndTapShowsThatSignsAnswer() {
        LoveQuizzesList list = Robolectric.buildActivity(LoveQuizzesList.class).setup().get();
        ListView rows = list.findViewById(R.id.listView1);
        // The row view comes from the adapter, since no layout pass runs before the click.
        rows.performItemClick(rows.getAdapter().getView(50, null, rows), 50, 50);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(DiffQuizList.class.getName(), next.getComponent().getClassName());
        // A count of 25 makes 25/2 = 12 pairs, the twelve rows checked below.
        assertEquals(25, next.getExtras().getInt("nooflines"));

        // Built from the started Intent, so onCreate reads the extras the list actually put in.
        DiffQuizList zodiac = Robolectric.buildActivity(DiffQuizList.class, next).setup().get();
        assertEquals(LoveQuizzesList.QUIZES[50], ((TextView) zodiac.findViewById(R.id.quizhead)).getText().toString());
        ListView signs = zodiac.findViewById(R.id.listView1);
        String[] names = {"Aries", "Taurus", "Gemini", "Cancer", "Leo", "Virgo", "Libra", "Scorpio",
                "Sagittarius", "Capricorn", "Aquarius", "Pisces"};
        assertEquals(names.length, signs.getAdapter().getCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], signs.getAdapter().getItem(i));
        }
        assertEquals(View.GONE, zodiac.findViewById(R.id.ScrlView1).getVisibility());

        signs.performItemClick(signs.getAdapter().getView(4, null, signs), 4, 4);
        assertEquals(View.VISIBLE, zodiac.findViewById(R.id.ScrlView1).getVisibility());
        assertEquals("Your kisses are dramatic and confident, made to be remembered.",
                ((TextView) zodiac.findViewById(R.id.textanswer)).getText().toString());
    }
}
