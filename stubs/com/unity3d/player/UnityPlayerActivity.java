// Stand-in for the Unity engine's player activity: the engine is not part of this project,
// so this plain Activity only lets the game's launch intent open a screen.
package com.unity3d.player;

import android.app.Activity;

/**
 * The body is empty here, while Unity's real class creates and shows its player view.
 */
public class UnityPlayerActivity extends Activity {
}
