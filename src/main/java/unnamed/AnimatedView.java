package unnamed;

public interface AnimatedView {
    void setTranslation(float x, float y);

    void reset();

    void setLabel(String text);

    void show();

    void hide();

    EngineUtil getEngineUtil();

    void setScale(float scaleX, float scaleY);

    void setSize(float width, float height);

    void setActive(float active);

    void setExtraAlpha(float alpha);

    void setExtraRotation(float rotation);

    void setExtraRotationX(float rotationX);

    void setExtraRotationY(float rotationY);

    void setVisibility(float visibility);
}
