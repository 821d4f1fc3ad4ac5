package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;

import java.util.Map;

public interface StatsReporter {
	void setDuration(long dur);

	void setPageName(String name);

	void reportEvent(String event, String[] labels, String h, String
		[] vules, String nValues, String vStr, String[] edges, String[] props);

	void reportStat(String mod, int rev, int beh, int val, Map filters);

	void reportTimed(String mod, int act, int tid, Map filters);

	void reportCount(String mod, int act, int tid, int ind, Map filters);

	void reportValue(String mod, float val, boolean error, boolean important);

	void reportList(String mod, String[] events);

	void reportMetric(String mod, int act, int ts, int tid, Map filters);

	void reportError(String maj, int mina, String extra);

	void trackView(View view, Map filters);

	void onTouchStart(MotionEvent evt, int x, int y);

	void onTouchMove(MotionEvent evt, int x, int y);

	void onScroll(MotionEvent evt1, MotionEvent evt2, float xSpeed, float ySpeed);

	void onTouchEnd(MotionEvent evt, int x, int y);

	/**
	 * Creates a bitmap source of the given size and config.
	 */
	BitmapSource createBitmapHolder(int width, int height, Bitmap.Config config);

	BitmapSource createTexture(String src, float density, int options);

	void handleIntent(Intent intent);

	void onStart();

	void onPause();

	void onStop();

	void onDestroy();
}
