/*
 * Checks the main list screen: its header text and shared typeface, one row per entry of QUIZES,
 * the banner slot, and that tapping an ordinary row starts TakeQuiz with the title, category and
 * position. A second test turns the device to landscape and expects the screen to ask for
 * portrait.
 */
package com.cyvonix.lovequizzes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LoveQuizzesListTest {

    @Test
    public void listShowsTheQuizzesAndTapOpensTheQuiz() {
        ActivityController<LoveQuizzesList> controller = Robolectric.buildActivity(LoveQuizzesList.class).setup();
        LoveQuizzesList list = controller.get();

        TextView header = list.findViewById(R.id.txtheader);
        assertEquals("Love Quizzes", header.getText().toString());
        // face is static, so it must be set by setup and be the very object the header uses.
        assertNotNull(LoveQuizzesList.face);
        assertSame(LoveQuizzesList.face, header.getTypeface());

        ListView rows = list.findViewById(R.id.listView1);
        assertEquals(177, rows.getAdapter().getCount());
        for (int i = 0; i < 177; i++) {
            TextView row = (TextView) rows.getAdapter().getView(i, null, rows);
            // Each of the 177 rows must show the title at its own index.
            assertEquals(LoveQuizzesList.QUIZES[i], row.getText().toString());
        }

        LinearLayout banner = list.findViewById(R.id.layout01);
        // Here AdView is an empty View, so only the child's type is checked.
        assertTrue(banner.getChildAt(0) instanceof AdView);

        rows.performItemClick(rows.getAdapter().getView(3, null, rows), 3, 3);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(TakeQuiz.class.getName(), next.getComponent().getClassName());
        Bundle extras = next.getExtras();
        assertEquals("Are You a Committed Boyfriend", extras.getString("quizes"));
        // The category passed on is the same text as the list's header.
        assertEquals("Love Quizzes", extras.getString("category"));
        assertEquals(3, extras.getInt("pos"));

        // the banner and interstitial stand-ins follow the screen to its end
        controller.pause().stop().destroy();
    }

    @Test
    public void configurationChangeRequestsPortrait() {
        ActivityController<LoveQuizzesList> controller = Robolectric.buildActivity(LoveQuizzesList.class).setup();
        // Landscape is applied to the resources, then a copy of that configuration is delivered to
        // the running activity as a change.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange(new Configuration(RuntimeEnvironment.getApplication().getResources().getConfiguration()));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, controller.get().getRequestedOrientation());
    }
}
