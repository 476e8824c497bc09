// Stand-in for the Unity engine's activity: the engine is not part of this project,
// so this is a plain, empty Activity that lets the app start.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}
