/*
 * Checks that the launcher opens Menu1, that Menu1 fills Data.language and Data.resources, and
 * that it leads to the three screens. It also checks that every field of the generated R classes
 * equals the id the resource table gives for that name.
 */
package com.quabevio.campusAPP;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.widget.Button;

import java.lang.reflect.Field;

import org.junit.Test;

/** The start: run alone, mvn test -Dtest=StartTest shows what the launcher opens. */
public class StartTest extends AppTestBase {

	@Test
	public void launcherLeadsToSpeakersSponsorsAndMap() {
		Activity menu = start();
		System.out.println("Opened " + menu.getClass().getSimpleName() + " with the buttons "
				+ ((Button) menu.findViewById(R.id.speakersButton)).getText() + ", "
				+ ((Button) menu.findViewById(R.id.sponsorsButton)).getText() + ", "
				+ ((Button) menu.findViewById(R.id.mapButton)).getText());
		assertSame(Menu1.class, menu.getClass());
		// "en" because freshProcess sets the default locale to US before the start.
		assertEquals("en", Data.language);
		assertSame(menu.getResources(), Data.resources);

		assertSame(SpeakersStagesTopics.class, click(menu, R.id.speakersButton).getClass());
		assertSame(Sponsors.class, click(menu, R.id.sponsorsButton).getClass());

		assertSame(Map.class, openMap(menu, 0).getClass());
	}

	@Test
	public void everyRJavaIdIsTheCompiledId() throws Exception {
		int found = 0;
		for (Class<?> type : R.class.getClasses()) {
			for (Field field : type.getFields()) {
				// getIdentifier returns 0 for names the resource table does not know, and those
				// fields are skipped rather than failed.
				int compiled = context.getResources().getIdentifier(field.getName(), type.getSimpleName(), context.getPackageName());
				if (compiled != 0) {
					assertEquals(type.getSimpleName() + "/" + field.getName(), field.getInt(null), compiled);
					found++;
				}
			}
		}
		// Guards against passing with nothing compared, which would happen if no name resolved.
		assertNotEquals(0, found);
	}
}
