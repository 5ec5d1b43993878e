// Stand-in for the Cocos engine's activity (the engine is a host, not rebuilt): a plain Activity, no game view.
package com.cocos.lib;

import android.app.Activity;

public class CocosActivity extends Activity {
}
