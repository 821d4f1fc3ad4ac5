/*
 * Builds one node of a tree of animated views from an XML layout and keeps that node's state up to
 * date. parseElement reads the node's attributes into Property objects. It then walks the XML and
 * hands each known child tag to a parser in elementParsers, which creates images, text, frames,
 * nested groups, buttons, sliders and animations and registers them with the Engine. After the
 * closing tag the group listens to its own properties, and each change is passed on to children
 * through setLabel, to buttons, and for visibility to animations and sliders. Absolute position,
 * rotation, visibility and alpha are worked out by walking up the parentGroup links.
 */
package com.zk.adengine.lk_view;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;

import unnamed.AnimatedView;
import unnamed.AlphaAnimation;
import unnamed.Button;
import unnamed.Controllable;
import unnamed.Engine;
import unnamed.PausableTimer;
import unnamed.PositionAnimation;
import unnamed.Property;
import unnamed.RotationAnimationLoader;
import unnamed.Slider;
import unnamed.Transformer;

/**
 * Acts both as a property listener and as a child view, so a group nested in a group receives its
 * parent's changes through setLabel and passes them further down.
 */
public class Group2 implements Property.PropertyListener, AnimatedView, Controllable {
protected Engine engineUtil;
protected Property x;
protected Property y;
protected Property width;
protected Property height, alpha;
protected ArrayList<AnimatedView> children;
private Group2 parentGroup;
protected Object tag;
protected Property clip;
protected Property visibility;
/**
 * Set by setScale and added into getAbsoluteX and getAbsoluteY, on top of the x and y properties.
 */
private float offsetX;
private float offsetY;
private Property rotation;
private Property rotationX;
private Property rotationY;
private Property layered;
/**
 * Starts at 255 so that getDisplayAlpha leaves the alpha property unscaled until setExtraAlpha is
 * called.
 */
private float extraAlpha;
private float extraRotation;
private float extraRotationX;
private float extraRotationY;
private ArrayList<PausableTimer> animations;
/**
 * Read once in parseElement and afterwards changed only through setActive; it stays 0 until then,
 * so getAbsoluteVisibility returns 0 before parsing.
 */
private float active;
private ArrayList<Slider> sliders;
private ArrayList<Button> buttons;
/**
 * Holds only the images that parseImage keeps out of the child tree; they get no parent, tag or
 * registered name.
 */
protected ArrayList<Image> images;
protected float layoutY;
private float layoutX;
protected String name;
/**
 * Maps a child tag name to the routine that parses it; tags without an entry are skipped.
 */
protected HashMap<String, Transformer<XmlPullParser,Void>>
    elementParsers;

/**
 * initParsers must run here so that elementParsers exists before parseElement uses it.
 */
public Group2(Engine engineUtil) {
this.engineUtil = engineUtil;
children = new ArrayList<AnimatedView>();
extraAlpha = 255;
animations = new ArrayList<PausableTimer>();
sliders = new ArrayList<Slider>();
buttons = new ArrayList<Button>();
images = new ArrayList<Image>();
initParsers();
}

@Override
public void setExtraAlpha(float alpha) {
extraAlpha = alpha;
for (AnimatedView child : children) {
// Children are only told that "alpha" changed, and they read the new value back through
// getDisplayAlpha.
child.setLabel("alpha");
}
}

@Override
public void setActive(float active) {
this.active = active;
// Handled as a visibility change, so animations and sliders follow the new active factor at once.
onPropertyChanged("visibility", 0);
}

@Override
public void onPropertyChanged(String label, float value) {
// Each child gets the label; a child Group2 turns setLabel back into onPropertyChanged, so a
// change passes down through the whole subtree.
for (AnimatedView child : children) {
child.setLabel(label);
}
if (label.equals("x")) {
for (Button button : buttons) {
button.update();
}
}
if (label.equals("y")) {
for (Button button : buttons) {
button.update();
}
}
if (label.equals("visibility")) {
// Uses the product over the parent chain, so a group hidden by an ancestor also pauses its
// animations.
if (getAbsoluteVisibility() != 0) {
show();
for (Slider slider: sliders) {
slider.setVisible("true");
}
} else {
hide();
for (Slider slider: sliders) {
slider.setVisible("false");
}
}
if (name != null) {
// Publishes the float as text, for example "1.0" or "0.0", under the group's name so other parts
// of the Engine can read it.
engineUtil.setVariable(name + ".visibility",
"" + getAbsoluteVisibility());
}
}
}

@Override
public void reset() {
for (PausableTimer animation : animations) {
animation.stop();
}
}

@Override
public void performAction(String action) {
if (action.equals("play")) {
show();
} else if (action.equals("stop")) {
hide();
}
}

public void setTag(Object tag) {
this.tag = tag;
}

@Override
public void hide() {
for (PausableTimer animation : animations) {
animation.pause();
}
}

@Override
public void show() {
for (PausableTimer animation : animations) {
animation.resume();
}
}

@Override
public Engine getEngineUtil() {
return engineUtil;
}

@Override
public void setScale(float x, float y) {
// Stored as offsets rather than as a scale factor; children are then told that x and y changed so
// they recompute.
offsetX = x;
offsetY = y;
for (AnimatedView child : children) {
child.setLabel("x");
child.setLabel("y");
}
for (Button button : buttons) {
button.update();
}
}

@Override
public void setSize(float width, float height) {
layoutX = width;
layoutY = height;
for (AnimatedView child : children) {
child.setLabel("x");
child.setLabel("y");
}
for (Button button : buttons) {
button.update();
}
}

@Override
public String getName() {
return name;
}

/**
 * Both getters depend on properties created in parseElement and must not be called before it.
 */
public float getHeight() {
return height.getValue();
}

public float getWidth() {
return width.getValue();
}

/**
 * Adds up rotation along the parent chain; for example a parent at 30 plus a local 15 plus an
 * extra 5 gives 50.
 */
public float getAbsoluteRotation() {
float result = 0;
if (parentGroup != null) {
result += parentGroup.getAbsoluteRotation();
}
result += rotation.getValue();
result += extraRotation;
return result;
}

public float getAbsoluteRotationX() {
float result = 0;
if (parentGroup != null) {
result += parentGroup.getAbsoluteRotationX();
}
result += rotationX.getValue();
result += extraRotationX;
return result;
}
@Override
public void setExtraRotation(float rotation) {
extraRotation = rotation;
for (AnimatedView child : children) {
child.setLabel("rotation");
}
}

@Override
public void setExtraRotationX(float rotation) {
extraRotationX = rotation;
for (AnimatedView child : children) {
child.setLabel("rotationX");
}
}

@Override
public void setVisibility(float value) {
visibility.setValue(value);
}

// Accepts "true", "false" or "toggle"; anything else is ignored.
@Override
public void setVisible(String value) {
if (value.equals("false")) {
visibility.setValue(0);
} else if (value.equals("toggle")) {
// Only an exact 1 toggles to 0; any other value, such as 0.5, becomes 1.
visibility.setValue(visibility.getValue() == 1 ? 0 : 1);
} else if (value.equals("true")) {
visibility.setValue(1);
}
}

public ArrayList<AnimatedView> getChildren() {
return children;
}

@Override
public void setTranslation(float x, float y) {

}

@Override
public void setLabel(String label) {
// Lets a parent group pass a change into this group as if one of its own properties had changed.
onPropertyChanged(label, 0);
}

@Override
public void sendCommand(String command) {
// Only children that implement Controllable receive the command; the other children are left
// alone.
for (AnimatedView child : children) {
if (child instanceof Controllable) {
((Controllable) child).sendCommand(command);
}
}
}

public float getAbsoluteVisibility() {
// Multiplies factors down the chain; for example parent 1, own visibility 1 and active 0 give 0,
// and any zero anywhere hides the subtree.
float result = 1;
if (parentGroup != null) {
result *= parentGroup.getAbsoluteVisibility();
}
result *= visibility.getValue();
result *= active;
return result;
}

public void addChild(AnimatedView view) {
children.add(view);
}

public void setParentGroup(Group2 parent) {
// Links both ways; calling it twice adds this group to the parent's children twice.
this.parentGroup = parent;
parent.addChild(this);
}

public boolean isClipped() {
// clip is null until parseElement runs, so the group reports that it is not clipped before then.
return clip != null && clip.getValue()==1;
}

public float getAbsoluteX() {
// Example: parent absolute X 10, x 5, offsetX 2 and layoutX 0 give 17.
float result = 0;
if (parentGroup != null) {
result += parentGroup.getAbsoluteX();
}
result += x.getValue();
result += offsetX;
result += layoutX;
return result;
}

public float getDisplayAlpha() {
float parentAlpha = 1;
if (parentGroup != null) {
// The parent's result is turned into a 0 to 1 factor; with alpha 255, parent 128 and extraAlpha
// 255 the sum is 255*(128/255)*255/255 + 0.5 = 128.5, which is truncated to 128.
parentAlpha = parentGroup.getDisplayAlpha()/255;
}
return (int)(alpha.getValue() * parentAlpha * extraAlpha / 255 + 0.5f);
}

public float getAbsoluteRotationY() {
float result = 0;
if (parentGroup != null) {
result += parentGroup.getAbsoluteRotationY();
}
result += rotationY.getValue();
result += extraRotationY;
return result;
}
@Override
public void setExtraRotationY(float rotation) {
extraRotationY = rotation;
for (AnimatedView child : children) {
child.setLabel("rotationY");
}
}

public float getAbsoluteY() {
float result = 0;
if (parentGroup != null) {
result += parentGroup.getAbsoluteY();
}
result += y.getValue();
result += offsetY;
result += layoutY;
return result;
}

public boolean parseElement(XmlPullParser parser, String endTag) {
try {
// All attributes are read before any child is parsed, so layered is known when parseImage decides
// where each image goes.
name = parser.getAttributeValue(null, "name");
x = new Property(engineUtil, "x", parser.getAttributeValue(null, "x"),
0, null, true);
y = new Property(engineUtil, "y", parser.getAttributeValue(null, "y"),
0, null, true);
// The short name "w" wins, and "width" is used only when "w" is absent; "h" and "rotation" take
// precedence over their fallbacks in the same way.
String widthString = parser.getAttributeValue(null, "w");
if (widthString == null) {
widthString = parser.getAttributeValue(null, "width");
}
width = new Property(engineUtil, "width", widthString, 0, null, true);

String heightString = parser.getAttributeValue(null, "h");
if (heightString == null) {
heightString = parser.getAttributeValue(null, "height");
}
height = new Property(engineUtil, "height", heightString, 0, null,
true);
alpha = new Property(engineUtil, "alpha", parser.getAttributeValue(null,
"alpha"), 255, null, false);
String rotationString = parser.getAttributeValue(null, "rotation");
if (rotationString == null) {
rotationString = parser.getAttributeValue(null, "angle");
}
rotation = new Property(engineUtil, "rotation", rotationString,
0, null, false);
rotationX = new Property(engineUtil, "rotationX",
parser.getAttributeValue(null, "rotationX"), 0, null, false);
rotationY = new Property(engineUtil, "rotationY",
parser.getAttributeValue(null, "rotationY"), 0, null, false);

active = new Property(engineUtil, "active",
parser.getAttributeValue(null, "active"), 1, null, false).getValue();
visibility = new Property(engineUtil, "visibility",
parser.getAttributeValue(null, "visibility"), 1, null, false);
layered = new Property(engineUtil, "layered",
parser.getAttributeValue(null, "layered"), 0, null, false);
clip = new Property(engineUtil, "clip",
parser.getAttributeValue(null, "clip"), 0, null, false);
int eventType;
// Nested parsers read on past their own closing tags, so this loop sees only the tags that follow
// them; start tags without a parser are skipped while their contents are still scanned.
while ((eventType = parser.next()) != XmlPullParser.END_DOCUMENT) {
boolean isStartTagEvent =
eventType == XmlPullParser.START_TAG;
boolean isEndTagEvent =
eventType == XmlPullParser.END_TAG;
if (isStartTagEvent) {
Transformer<XmlPullParser,Void> transformer =
elementParsers.get(parser.getName());
if (transformer != null) {
transformer.transform(parser);
}
} else if (isEndTagEvent) {
// Only the given end tag finishes the group; a nested group's closing tag is consumed by that
// group's own parseElement.
if (parser.getName().equals(endTag)) {
bindProperties();
return true;
}
}
}
// document ended before the closing tag
return false;
} catch (Throwable e) {
// Any failure during parsing is printed and reported as false, and properties are then left
// unbound.
e.printStackTrace();
}
return false;
}

/**
 * Runs only after parsing finishes, so changes made while children are built are not passed on;
 * layered and clip are not listened to.
 */
public void bindProperties() {
x.addListener(this);
y.addListener(this);
width.addListener(this);
height.addListener(this);
alpha.addListener(this);
rotation.addListener(this);
rotationX.addListener(this);
rotationY.addListener(this);
visibility.addListener(this);
}

/**
 * It is protected and called from the constructor, so an override that changes the tag table takes
 * effect before any parsing.
 */
protected void initParsers() {
elementParsers =
new HashMap<String, Transformer<XmlPullParser, Void>>();
elementParsers.put("Image", new
Transformer<XmlPullParser, Void>() {
public Void transform(XmlPullParser parser) {
parseImage(parser);
return null;
}
});
elementParsers.put("Frame", new
Transformer<XmlPullParser, Void>() {
public Void transform(XmlPullParser parser) {
parseFrame(parser);
return null;
}
});
elementParsers.put("Text", new
Transformer<XmlPullParser, Void>() {
public Void transform(XmlPullParser parser) {
parseText(parser);
return null;
}
});
elementParsers.put("ImageNumber", new
Transformer<XmlPullParser, Void>() {
public Void transform(XmlPullParser parser) {
parseImageNumber(parser);
return null;
}
});
elementParsers.put("Slider", new
Transformer<XmlPullParser, Void>() {
public Void transform(XmlPullParser parser) {
parseSlider(parser);
return null;
}
});
elementParsers.put("Button", new
Transformer<XmlPullParser, Void>() {
public Void transform(XmlPullParser parser) {
parseButton(parser);
return null;
}
});
elementParsers.put("Group", new
Transformer<XmlPullParser, Void>() {
public Void transform(XmlPullParser parser) {
parseGroup(parser);
return null;
}
});
elementParsers.put("PositionAnimation", new
Transformer<XmlPullParser, Void>() {
public Void transform(XmlPullParser parser) {
parseAnimation(parser);
return null;
}
});
elementParsers.put("AlphaAnimation", new
Transformer<XmlPullParser, Void>() {
public Void transform(XmlPullParser parser) {
parseAlphaAnimation(parser);
return null;
}
});
elementParsers.put("RotationAnimation", new
Transformer<XmlPullParser, Void>() {
public Void transform(XmlPullParser parser) {
parseRotationAnimation(parser);
return null;
}
});
}

private void parseAnimation(XmlPullParser parser) {
PositionAnimation animation = new PositionAnimation(this);
// An animation that fails to restore is dropped and is neither run by the Engine nor paused or
// resumed by this group.
if (animation.restore(parser)) {
engineUtil.addAnimation(animation);
animations.add(animation);
}
}

private void parseGroup(XmlPullParser parser) {
Group2 group = new Group2(engineUtil);
// The tag is copied before parsing, so the nested group's own children inherit the same tag.
group.setTag(tag);
if (group.parseElement(parser, "Group")) {
// Parenting happens only on success, and that also adds the group to this.children.
group.setParentGroup(this);
if (group.getName() != null) {
engineUtil.namedElements.put(group.getName(), group);
}
}
}

private void parseRotationAnimation(XmlPullParser parser) {
RotationAnimationLoader animationLoader = new RotationAnimationLoader(this);
if (animationLoader.restore(parser)) {
engineUtil.addAnimation(animationLoader);
animations.add(animationLoader);
}
}
private void parseAlphaAnimation(XmlPullParser parser) {
AlphaAnimation animation = new AlphaAnimation(this);
if (animation.restore(parser)) {
engineUtil.addAnimation(animation);
animations.add(animation);
}
}
private void parseImageNumber(XmlPullParser parser) {
ImageNumber imageNumber = new ImageNumber(engineUtil);
if (imageNumber.parse(parser, "ImageNumber")) {
imageNumber.setTag(tag);
imageNumber.setParentGroup(this);
if (imageNumber.getName() != null) {
engineUtil.namedElements.put(imageNumber.getName(), imageNumber);
}
}
}
private void parseText(XmlPullParser parser) {
Text text = new Text(engineUtil);
if (text.parse(parser, "Text")) {
text.setTag(tag);
text.setParentGroup(this);
if (text.getName() != null) {
engineUtil.namedElements.put(text.getName(), text);
}
}
}
private void parseFrame(XmlPullParser parser) {
Frame frame = new Frame(engineUtil);
if (frame.parse(parser, "Frame")) {
frame.setTag(tag);
frame.setParentGroup(this);
if (frame.getName() != null) {
engineUtil.namedElements.put(frame.getName(), frame);
}
}
}
private void parseImage(XmlPullParser parser) {
Image image = new Image(engineUtil);
if (image.parse(parser, "Image")) {
// An image joins the tree unless the group is layered (value 1) and the image has no xfermode; in
// that case it only goes into images.
if (layered.getValue() != 1 || !TextUtils.isEmpty(
image.getXfermode())) {
attachImage(image);
} else {
addPlainImage(image);
}
}
}

private void addPlainImage(Image image) {
images.add(image);
}

private void attachImage(Image image) {
image.setTag(tag);
image.setParentGroup(this);

if (image.getName() != null) {
engineUtil.namedElements.put(image.getName(), image);
}
}
private void parseButton(XmlPullParser parser) {
Button button = new Button(engineUtil);
// Unlike the other children, a button gets its parent before parsing, so setParentGroup has run
// even when parse then fails.
button.setParentGroup(this);
if (button.parse(parser, "Button")) {
engineUtil.elements.add(button);
if (button.getName() != null) {
engineUtil.namedElements.put(button.getName(), button);
}
}
}
private void parseSlider(XmlPullParser parser) {
Slider slider = new Slider(engineUtil);
// Sliders are never parented; they are kept in sliders only so that visibility changes can show or
// hide them.
if (slider.parse(parser, "Slider")) {
engineUtil.elements.add(slider);
if (slider.getName() != null) {
engineUtil.namedElements.put(slider.getName(), slider);
}
sliders.add(slider);
}
}
public ArrayList<Image> getImages() {
return images;
}

/**
 * Buttons registered here are updated whenever x, y, scale offsets or size change.
 */
public void addButton(Button button) {
buttons.add(button);
}
}
