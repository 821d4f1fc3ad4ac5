/*
 * A view group holding one VideoLayer child that takes the layer's measured size and lays it out
 * to fill the container. Playback control and position or size queries go straight to the layer.
 * While the layer is not playing and an image path is set, drawing decodes that image once and
 * stretches it over the view. The BitmapRecycler given to the layer frees the decoded bitmap and
 * asks for a redraw, so the next draw decodes the file again.
 */
package com.zk.adengine.lk_view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.ViewGroup;

import org.xmlpull.v1.XmlPullParser;

import unnamed.Controllable;
import unnamed.Engine;

public class AdVideoContainer extends ViewGroup implements Controllable {
	private Engine adEnvironment;
	private VideoLayer videoLayer;
	/**
	 * Decoded lazily in dispatchDraw; null means the next draw decodes it again.
	 */
	private Bitmap cachedBitmap;
	private String imagePath;

	@Override
	public void a(String textValue) {
		
	}

	/**
	 * Of the three text setters only this one acts: it hands the text to the layer as its video
	 * path.
	 */
	@Override
	public void d(String textValue) {
		videoLayer.setVideoPath(textValue);
	}

	@Override
	public void e(String textValue) {
		
	}
	
	class BitmapRecycler implements VideoLayer.RecycleListener{

		@Override
		public void onRecycle() {
			// Recycling frees the pixel memory, and clearing the field is what makes dispatchDraw
			// decode the file again.
			if(cachedBitmap != null && !cachedBitmap.isRecycled()){
				cachedBitmap.recycle();
				cachedBitmap = null;
			}
			// getHandler is null while the view is detached, so the redraw is skipped then;
			// otherwise invalidate runs on the view's UI thread.
			Handler handler = getHandler();
			if(handler != null){
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						invalidate();
					}
				}, 0);
			}
		}
		
	}

	public AdVideoContainer(Engine environment) {
		super(environment.context);
		adEnvironment = environment;
		videoLayer = new VideoLayer(adEnvironment, new BitmapRecycler());
		addView(videoLayer);
	}

	public boolean parseXml(XmlPullParser xmlPullParser, String xml) {
		// The layer does all the parsing, and its result is returned unchanged.
		return videoLayer.parseXml(xmlPullParser);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		videoLayer.measure(widthMeasureSpec, heightMeasureSpec);
		setMeasuredDimension(videoLayer.getMeasuredWidth(),
				videoLayer.getMeasuredHeight());
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// The child is placed at the origin and given the container's full measured size.
		videoLayer.layout(0, 0, getMeasuredWidth(),
				getMeasuredHeight());
	}
	
	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		// Show the still image over the view while the video layer is not playing
		if (videoLayer != null && !videoLayer.playing && imagePath != null) {
			if(cachedBitmap == null){
				// decodeFile returns null when the file cannot be decoded, so nothing is drawn and
				// the decode is tried again on every draw.
				cachedBitmap = BitmapFactory.decodeFile(imagePath);
			}
			if (cachedBitmap != null) {
				// A null source rect takes the whole bitmap, and it is scaled to fill the view
				// without keeping its aspect ratio.
				canvas.drawBitmap(cachedBitmap, null, new Rect(0, 0,
						getMeasuredWidth(), getMeasuredHeight()), null);
			}
		}
	}

	public void playVideo(String id, int cycleType, String force24, String hardwareAccelerate, String startTranspTime) {
		videoLayer.playVideo(id,cycleType,force24,hardwareAccelerate,startTranspTime);
	}
	
	public float getCurProcess(){
		return videoLayer.getCurProcess();
	}
	
	public int getCurPlayCount(){
		return videoLayer.getCurPlayCount();
	}
	
	public float getHeightValue(){
		return videoLayer.getHeightValue();
	}
	
	@Override
	public String getName(){
		return videoLayer.getName();
	}
	
	public float getWidthValue(){
		return videoLayer.getWidthValue();
	}
	
	public float getXValue(){
		return videoLayer.getXValue();
	}
	
	public float getYValue(){
		return videoLayer.getYValue();
	}
	
	public MediaPlayer getCurMediaplay(){
		return videoLayer.getmMediaPlayer();
	}
	
	public void setImagePath(String path){
		// The two strings are joined with no separator, so a base of "/ads/" and "img.png" give
		// "/ads/img.png".
		imagePath = adEnvironment.basePath + path;
	}

	public void release() {
		if(videoLayer != null){
        	videoLayer.release();
        	// After release the layer is null, so the other calls that go through it, apart from
        	// drawing, will throw.
        	videoLayer = null;
        }
	}

	public void play() {
		videoLayer.play();
	}

	public void stop() {
		videoLayer.stop();
	}

	public void setSound(float valueofSound) {
		videoLayer.setSound(valueofSound);
	}

	public void setVideoMute(boolean ismute) {
		videoLayer.setVideoMute(ismute);
	}

	public void setPlaybackFlags(boolean isForce24, boolean isHardwareAccelerate) {
		videoLayer.setPlaybackFlags(isForce24,isHardwareAccelerate);
	}

}
