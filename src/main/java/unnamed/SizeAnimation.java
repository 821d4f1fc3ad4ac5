package unnamed;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SizeAnimation extends PausableTimer {
    private ArrayList<Keyframe> keyframes;
    private long totalDuration;
    private AnimatedView animatedView;
    // Used to avoid unnecessary updates
    private float lastWidth, lastHeight;

    public SizeAnimation(AnimatedView animatedView) {
        this.animatedView = animatedView;
        keyframes = new ArrayList<>();
        lastWidth = lastHeight = -1;
    }

    private void addKeyframe(Property w, Property h, long time) {
        keyframes.add(new Keyframe(w, h, time));
    }

    @Override
    public boolean restore(XmlPullParser xpp) {
        try {
            int event;
            while ((event = xpp.next()) != XmlPullParser.END_DOCUMENT) {
                switch (event) {
                    case XmlPullParser.START_TAG:
                        if (xpp.getName().equals("Size")) {
                            // Get the values
                            Property w = new Property(animatedView.getEngineUtil(), null, xpp.getAttributeValue(null, "w"), 0, null, true);
                            Property h = new Property(animatedView.getEngineUtil(), null, xpp.getAttributeValue(null, "h"), 0, null, true);
                            long time = Long.parseLong(xpp.getAttributeValue(null, "time"));

                            if (time > totalDuration) {
                                // Override current duration
                                totalDuration = time;
                            }
                            addKeyframe(w, h, time);
                        }
                        break;
                    case XmlPullParser.END_TAG:

                        if(xpp.getName().equals("SizeAnimation"))
                            return true;
                        break;
                }
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public long getDuration() {
        return totalDuration;
    }

    @Override
    public void onTick(long tick) {
        float latestWidth, latestHeight, newWidth, newHeight;
        long latestTime;
        latestWidth = latestHeight = latestTime = 0;

        int size = keyframes.size();
        for (int i = 0; i < size; i++) {
            Keyframe frame = keyframes.get(i);
            if (tick > frame.time) {
                latestWidth = frame.width.getValue();
                latestHeight = frame.height.getValue();
                latestTime = frame.time;
            } else if (tick == frame.time) {
                if (!Float.valueOf(frame.width.getValue()).equals(lastWidth) ||
                        !Float.valueOf(frame.height.getValue()).equals(lastHeight)) {
                    // Only process for updates
                    animatedView.setSize(frame.width.getValue(), frame.height.getValue());
                    lastWidth = frame.width.getValue();
                    lastHeight = frame.height.getValue();
                }
                return;
            } else {
                // Calculate what value should be
                float delta = (float) (tick - latestTime) / (frame.time - latestTime);
                newWidth = latestWidth + (frame.width.getValue() - latestWidth) * delta;
                newHeight = latestHeight + (frame.height.getValue() - latestHeight) * delta;
                if (!Float.valueOf(newWidth).equals(lastWidth) || !Float.valueOf(newHeight).equals(lastHeight)) {
                    // Only process for updates
                    animatedView.setSize(newWidth, newHeight);
                    lastWidth = newWidth;
                    lastHeight = newHeight;
                }
                return;
            }
        }
    }

    private static class Keyframe {
        Keyframe(Property w, Property h, long time) {
            this.width = w;
            this.height = h;
            this.time = time;
        }

        Property width;
        Property height;
        long time;
    }
}
