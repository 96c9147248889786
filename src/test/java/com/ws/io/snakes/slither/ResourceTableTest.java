/*
 * Reads the app's resources back through one shared application Context under Robolectric: every
 * constant in three generated R classes must map to its qualified resource name, the ad video
 * layouts must inflate with the expected views, texts and backgrounds, and the bool, string,
 * integer and xml values must read back with their types.
 */
package com.ws.io.snakes.slither;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.VideoView;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 33)
public class ResourceTableTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources res = context.getResources();

    @Test
    public void everyConstantOfTheThreeRClassesNamesItsResource() throws Exception {
        int count = 0;
        // All three classes are checked against the app's own package prefix, so their constants
        // must resolve to resources of this package.
        for (Class<?> r : new Class<?>[] {R.class, com.google.android.gms.plus.R.class,
                com.google.android.gms.ads.impl.R.class}) {
            for (Class<?> type : r.getClasses()) {
                for (Field field : type.getFields()) {
                    // Style resource names contain dots that the field names write as underscores,
                    // so a field Theme_A is compared as Theme.A.
                    String name = type.getSimpleName().equals("style")
                            ? field.getName().replace('_', '.') : field.getName();
                    assertEquals("com.ws.io.snakes.slither:" + type.getSimpleName() + "/" + name,
                            res.getResourceName(field.getInt(null)));
                    count++;
                }
            }
        }
        // The total of 162 (3 × 54) fails as soon as any class gains or loses a constant.
        assertEquals(3 * 54, count);
    }

    @Test
    public void unityAdsVideoScreensInflateWithTheirViews() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View play = inflater.inflate(R.layout.unityads_view_video_play, null);
        assertTrue(play.findViewById(R.id.unityAdsVideoView) instanceof VideoView);
        assertTrue(play.findViewById(R.id.unityAdsVideoSkipText) instanceof TextView);
        assertTrue(play.findViewById(R.id.unityAdsVideoBufferingText) instanceof TextView);
        // The three time-left views are looked up inside the count-down group, so they must be its
        // descendants.
        ViewGroup countDown = play.findViewById(R.id.unityAdsVideoCountDown);
        TextView prefix = countDown.findViewById(R.id.unityAdsVideoTimeLeftPrefix);
        assertEquals(res.getString(R.string.unityads_video_end_prefix), prefix.getText().toString());
        assertTrue(countDown.findViewById(R.id.unityAdsVideoTimeLeftText) instanceof TextView);
        assertTrue(countDown.findViewById(R.id.unityAdsVideoTimeLeftSuffix) instanceof TextView);
        View toggle = play.findViewById(R.id.unityAdsAudioToggleView);
        assertNotNull(toggle.findViewById(R.id.unityAdsMuteButtonSpeakerWaves));
        TextView mute = toggle.findViewById(R.id.unityAdsMuteButtonSpeakerX);
        assertEquals(res.getString(R.string.unityads_mute_character), mute.getText().toString());

        // The pause layout's root must itself be the Button, or this cast throws.
        Button pause = (Button) inflater.inflate(R.layout.unityads_button_pause, null);
        assertEquals(R.id.unityAdsPauseButton, pause.getId());
        // The shadow records which drawable resource the background was created from.
        assertEquals(R.drawable.unityads_background_button_pause,
                shadowOf(pause.getBackground()).getCreatedFromResId());
        // The paused screen's root must be a single view rather than a container.
        assertFalse(inflater.inflate(R.layout.unityads_view_video_paused, null) instanceof ViewGroup);
    }

    @Test
    public void configurationValuesReadBackWithTheirTypes() throws Exception {
        assertTrue(res.getBoolean(R.bool.ga_autoActivityTracking));
        assertTrue(res.getBoolean(R.bool.ga_reportUncaughtExceptions));
        assertEquals(context.getPackageName(), res.getString(R.string.package_name));
        assertEquals(0, res.getInteger(R.integer.google_play_services_version));
        XmlResourceParser paths = res.getXml(R.xml.file_paths);
        // Skips the document-start event and any other events up to the first element.
        while (paths.next() != XmlPullParser.START_TAG) { }
        assertEquals("paths", paths.getName());
        // The event right after the paths element must be a child start tag, which has to carry a
        // path attribute.
        assertEquals(XmlPullParser.START_TAG, paths.next());
        assertNotNull(paths.getAttributeValue(null, "path"));
    }
}
