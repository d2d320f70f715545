/*
 * Holds app-wide state as static fields: the current language, a resources handle, and the
 * selections the screens below read when they open (page to load, map to show, and stage, topic
 * and speaker indexes). It also holds fixed tables of stage, topic and sponsor-type labels. Each
 * table comes in a tab-indented display form and a plain Raw form with the same order and lengths.
 * getTopicID turns a stage and topic pair into one running index.
 */
package com.quabevio.campusAPP;

import android.content.Context;
import android.content.res.Resources;

import com.quabevio.campusAPP.speakers.Speaker;
import com.quabevio.campusAPP.sponsors.Sponsor;

import java.util.ArrayList;

import junit.framework.Assert;

public class Data {
	
	/**
	 * Shared Resources handle; Map reads its title strings through it, so it must be set before a
	 * Map screen opens.
	 */
	public static Resources resources;
	/**
	 * Current language code; the screens compare it with "es" through equals, so it must be
	 * non-null before any of them is created, and any other value falls back to English.
	 */
	public static String language;
	
	/**
	 * Looks up a drawable resource id by name in this app's package. The JUnit asserts fail at
	 * once on a null context or name, and Android's getIdentifier returns 0 when no drawable has
	 * that name.
	 */
	public static int getDrawable(Context context, String name)
    {
        Assert.assertNotNull(context);
        Assert.assertNotNull(name);

        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }


	//Send variables
	public static String toLoad;
	/**
	 * HtmlLoader shows this as its title and builds its asset file name from toLoad plus a
	 * language suffix.
	 */
	public static String toLoadTitle;
	/**
	 * Selects the Map image: 0, 1 or 2. The default -1 matches none of Map's branches, so the
	 * layout keeps its own title and image.
	 */
	public static int map = -1;
	/**
	 * Index of the shown speaker within speakers[stageSelected][topicSelected]; SpeakersDetails
	 * keeps it between 0 and speakerCount - 1.
	 */
	public static int speakerID;
	
	//Speakers
	public static Speaker[][][] speakers = new Speaker[8][22][];
	/**
	 * stageSelected and topicSelected pick the first two indexes into speakers. The third-level
	 * arrays start null, so the chosen one must be assigned before SpeakersDetails opens.
	 */
	public static int stageSelected = 0;
	public static int topicSelected = 0;
	public static int speakerCount = 0;
	public static ArrayList<ArrayList<Sponsor>> sponsors = new ArrayList<ArrayList<Sponsor>>();
	public static int sponsorsCount = -1;
	public static int sponsorsSize = 0;
	

	/**
	 * Nine tab-indented stage labels; their order must match topics and stagesRaw, since one stage
	 * index is used across all three.
	 */
	public static String[] stages = new String[] {
		"\t\tArchimedes Stage",
		"\t\tGalileo Stage",
		"\t\tGutenberg Stage",
		"\t\tHypatia Stage",
		"\t\tLeonardo Stage",
		"\t\tMichelangelo Stage",
		"\t\tPythagoras Stage",
		"\t\tO2 Main Stage",
		"\t\tActivities"
	};
	
	public static String[] archimedes = new String[]{
		"\t\t\tFree Software",
		"\t\t\tNetworks",
		"\t\t\tSecurity"
	};
	
	public static String[] galileo = new String[]{
		"\t\t\tAstronomy",
		"\t\t\tModding",
		"\t\t\tRobotics",
		"\t\t\tSci-Tech"
	};
			               
	public static String[] gutenberg = new String[]{
	    "\t\t\tStart-Ups"
	};
	    
	public static String[] hypatia = new String[]{
		"\t\t\tBig Data",
		"\t\t\tE-commerce",
		"\t\t\tEducation 2.0",
		"\t\t\tSocial Media"
	};
	
	public static String[] leonardo = new String[]{
		"\t\t\tE-Health",
		"\t\t\tE-Sports",
		"\t\t\tGreenTech"
	};
	
	public static String[] michelangelo = new String[]{
		"\t\t\tDesign",
		"\t\t\tMusic",
		"\t\t\tPhotography",
		"\t\t\tVideo"
	};
	
	public static String[] pythagoras = new String[]{
		"\t\t\tDevelopers"
	};
	
	public static String[] main = new String[]{
		"\t\t\tKeynote Speakers",
		"\t\t\tEntrepreneurs"
	};
	
	public static String[] activities = new String[]{
		"\t\t\tWorkshops",
		"\t\t\tBar Camp",
		"\t\t\tPanels"
	};
	
	/**
	 * Topic labels for each stage, indexed by the same stage number as stages; getTopicID depends
	 * on the length of each row.
	 */
	public static String[][] topics = new String[][]{
		archimedes,
		galileo,
		gutenberg,
		hypatia,
		leonardo,
		michelangelo,
		pythagoras,
		main,
		activities
	};
	
	/**
	 * Adds the topic counts of all earlier stages to the topic. For stage 3, topic 1: the 3 + 4 +
	 * 1 topics before it give 8, plus 1 is 9. Stage must be at most topics.length or the loop runs
	 * past the table; topic is not checked.
	 */
	public static int getTopicID(int stage, int topic){
		int count = 0;

		for (int i = 0; i < stage; i++){
			count += topics[i].length;
		}
		
		return (count + topic);
	}
	
	public static String[] archimedesRaw = new String[]{
		"Free Software",
		"Networks",
		"Security"
	};
	
	public static String[] galileoRaw = new String[]{
		"Astronomy",
		"Modding",
		"Robotics",
		"Sci-Tech"
	};
			               
	public static String[] gutenbergRaw = new String[]{
	    "Start-Ups"
	};
	    
	public static String[] hypatiaRaw = new String[]{
		"Big Data",
		"E-commerce",
		"Education 2.0",
		"Social Media"
	};
	
	public static String[] leonardoRaw = new String[]{
		"E-Health",
		"E-Sports",
		"GreenTech"
	};
	
	public static String[] michelangeloRaw = new String[]{
		"Design",
		"Music",
		"Photography",
		"Video"
	};
	
	public static String[] pythagorasRaw = new String[]{
		"Developers"
	};
	
	public static String[] mainRaw = new String[]{
		"Keynote Speakers",
		"Entrepreneurs"
	};
	
	public static String[] activitiesRaw = new String[]{
		"Workshops",
		"Bar Camp",
		"Panels"
	};
	
	public static String[] stagesRaw = new String[] {
		"Archimedes Stage",
		"Galileo Stage",
		"Gutenberg Stage",
		"Hypatia Stage",
		"Leonardo Stage",
		"Michelangelo Stage",
		"Pythagoras Stage",
		"O2 Main Stage",
		"Activities"
	};
	
	/**
	 * Counterpart of topics without tabs, with the same order and lengths, so the same stage and
	 * topic indexes apply.
	 */
	public static String[][] topicsRaw = new String[][]{
		archimedesRaw,
		galileoRaw,
		gutenbergRaw,
		hypatiaRaw,
		leonardoRaw,
		michelangeloRaw,
		pythagorasRaw,
		mainRaw,
		activitiesRaw
	};
	
	/**
	 * Six tab-indented sponsor category labels; sponsorTypesRaw holds the same names in the same
	 * order without tabs.
	 */
	public static String[] sponsorTypes = new String[]{
	    "\t\tMain",
		"\t\tPlatinum",
		"\t\tPartners",
		"\t\tEvent Partners",
		"\t\tUniversities",
		"\t\tStaff"
	};
	
	public static String[] sponsorTypesRaw = new String[]{
		"Main",
		"Platinum",
		"Partners",
		"Event Partners",
		"Universities",
		"Staff"
	};
	
	/**
	 * Ten short links in a fixed order, one more entry than there are stages.
	 */
	public static String[] agenda = new String[]{
		"http://tinyurl.com/q7llh9j",
		"http://tinyurl.com/o8stwt2",
		"http://tinyurl.com/q8wse93",
		"http://tinyurl.com/oq378qq",
		"http://tinyurl.com/pqmwmvq",
		"http://tinyurl.com/pec8o9s",
		"http://tinyurl.com/q3jnyxg",
		"http://tinyurl.com/q9sjnsj",
		"http://tinyurl.com/qdy376w",
		"http://tinyurl.com/p9j5ac8"
	};

	/**
	 * Only swaps the shared language code; callers refresh their own views if they need to.
	 */
	public static void changeTo(String tolang) {
		language = tolang;
	}
	
}
