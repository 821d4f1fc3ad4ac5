package unnamed;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class RotationAnimationLoader extends PausableTimer {
    private AnimatedView target;
    private int axis;
    private float lastValue;
    private ArrayList<Keyframe> keyframes;
    private long maxTime;

    public RotationAnimationLoader(AnimatedView target) {
        this.target = target;
        this.keyframes = new ArrayList<>();
        this.lastValue = 0.0F;
    }

    private void addKeyframe(Property property, long time) {
        Keyframe keyframe = new Keyframe(property, time);
        this.keyframes.add(keyframe);
    }

    @Override
    public boolean restore(XmlPullParser xmlPullParser) {
        try {
            int eventType = xmlPullParser.next();
            while (true) {
                if (eventType == XmlPullParser.END_DOCUMENT)
                    return false;

                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        if (xmlPullParser.getName().equals("Rotation")) {
                            this.axis = 0;
                        } else if (xmlPullParser.getName().equals("RotationX")) {
                            this.axis = 1;
                        } else if (xmlPullParser.getName().equals("RotationY")) {
                            this.axis = 2;
                        }
                        Property property = new Property(target.getEngineUtil(), null, xmlPullParser.getAttributeValue(null, "angle"), 0.0F, null, false);
                        long time = Long.parseLong(xmlPullParser.getAttributeValue(null, "time"));
                        if (time > this.maxTime) {
                            this.maxTime = time;
                        }
                        this.addKeyframe(property, time);
                        break;
                    case XmlPullParser.END_TAG:
                        if (xmlPullParser.getName().equals("RotationAnimation"))
                            return true;
                        break;
                }
                eventType = xmlPullParser.next();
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
        return maxTime;
    }

    @Override
    public void onTick(long currentTime) {
        float target = 0.0F;
        long lastTime = 0;
        int keyframeCount = keyframes.size();
        for (int i = 0; i < keyframeCount; i++) {
            Keyframe keyframe = keyframes.get(i);
            if (currentTime > keyframe.time && i < keyframeCount - 1) {
                target = keyframe.value.getValue();
                lastTime = keyframe.time;
                continue;
            } else if (currentTime >= keyframe.time) {
                float value = keyframe.value.getValue();
                if (!Float.valueOf(value).equals(this.lastValue)) {
                    switch (axis) {
                        case 0:
                            this.target.setExtraRotation(keyframe.value.getValue());
                            break;
                        case 1:
                            this.target.setExtraRotationX(keyframe.value.getValue());
                            break;
                        case 2:
                            this.target.setExtraRotationY(keyframe.value.getValue());
                            break;
                    }
                    lastValue = keyframe.value.getValue();
                }
                break;
            } else {
                target += (keyframe.value.getValue() - target) * ((float) (currentTime - lastTime) / (float) (keyframe.time - lastTime));
                if (!Float.valueOf(target).equals(this.lastValue)) {
                    switch (axis) {
                        case 0:
                            this.target.setExtraRotation(target);
                            break;
                        case 1:
                            this.target.setExtraRotationX(target);
                            break;
                        case 2:
                            this.target.setExtraRotationY(target);
                            break;
                    }
                    lastValue = target;
                }
                break;
            }
        }
    }

    private static class Keyframe {
        long time;
        Property value;

        public Keyframe(Property value, long time) {
            this.value = value;
            this.time = time;
        }
    }
}
