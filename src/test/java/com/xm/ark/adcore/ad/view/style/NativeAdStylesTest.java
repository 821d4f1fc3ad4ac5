/*
 * Renders native ads through NativeAdLayFactory and checks which render class comes back for a
 * style number and an ad's image count, and what the rendered views do. TestAd returns fixed texts
 * and the image list it was built with, and keeps every view handed to registerView so a test can
 * count them. The activity and container are fields, so JUnit's new instance per test gives each
 * test fresh ones.
 */
package com.xm.ark.adcore.ad.view.style;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.xm.ark.R;
import com.xm.ark.adcore.ad.data.result.NativeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Which style lays out a native ad, and what its views do. */
@RunWith(RobolectricTestRunner.class)
public class NativeAdStylesTest {

    /**
     * Built for each test instance; renders need an activity and a parent view.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final FrameLayout container = new FrameLayout(activity);

    @Test
    public void styleNumberAndImagesPickTheLayout() {
        // Only the number of image URLs differs between these three ads.
        NativeAd<?> oneImage = ad(Collections.singletonList("a"));
        NativeAd<?> twoImages = ad(Arrays.asList("a", "b"));
        NativeAd<?> noImage = ad(Collections.emptyList());

        // Style 10 with one image gives style 5.
        assertEquals(NativeAdStyle5.class, render(10, oneImage).getClass());
        // An unlisted style number, 999, falls back to style 1.
        assertEquals(NativeAdStyle1.class, render(999, oneImage).getClass());
        // Style 4 with two images keeps style 4; with one image it becomes style 3.
        assertEquals(NativeAdStyle4.class, render(4, twoImages).getClass());
        assertEquals(NativeAdStyle3.class, render(4, oneImage).getClass());
        // Style 10 with no image gives the no-banner layout.
        assertEquals(NativeAdStyleNoneBanner.class, render(10, noImage).getClass());
        // The overload with false keeps style 5 for the same imageless ad.
        assertEquals(NativeAdStyle5.class,
                NativeAdLayFactory.getNativeAdRender(10, activity, container, noImage, false).getClass());
        // Interaction style 6: no image gives the no-banner layout, one image gives style 2.
        assertEquals(InteractionStyleNoBanner.class,
                NativeAdLayFactory.getInteractionRender(6, activity, container, noImage).getClass());
        assertEquals(InteractionStyle2.class,
                NativeAdLayFactory.getInteractionRender(6, activity, container, oneImage).getClass());
    }

    @Test
    public void renderedAdTakesItsTextsAndItsCloseMarkRemovesIt() {
        TestAd ad = ad(Collections.emptyList());
        INativeAdRender render = render(1, ad);
        // The render's container is attached so the lookups below find its views and the close
        // mark has a parent to leave.
        container.addView(render.getAdContainer());
        // Fills the texts and registers the clickable views with the ad.
        render.setNativeDate(ad);

        assertEquals("title", ((android.widget.TextView) container.findViewById(R.id.sceneadsdk_default_ad_title))
                .getText().toString());
        // Style 1 registers five views.
        assertEquals(5, ad.clickViews.size());
        container.findViewById(R.id.close_btn).performClick();
        // Closing detaches the render's container from its parent.
        assertNull(render.getAdContainer().getParent());
    }

    @Test
    public void theMarqueeShowsOnlyWhenAskedFor() {
        // Each of these styles has a marquee view.
        for (int style : new int[]{21, 23, 56}) {
            INativeAdRender render = render(style, ad(Collections.singletonList("a")));
            View marquee = render.getAdContainer().findViewById(R.id.adMarqueeView);
            // Set both ways, off first, so each state is shown to be applied rather than left at
            // its default.
            render.setDisplayMarquee(false);
            assertEquals(View.GONE, marquee.getVisibility());
            render.setDisplayMarquee(true);
            assertEquals(View.VISIBLE, marquee.getVisibility());
        }
    }

    /**
     * The four-argument factory call; the first test shows how it differs from the five-argument
     * one with false.
     */
    private INativeAdRender render(int style, NativeAd<?> ad) {
        return NativeAdLayFactory.getNativeAdRender(style, activity, container, ad);
    }

    /**
     * TestAd is returned so tests can read clickViews.
     */
    private static TestAd ad(List<String> images) {
        return new TestAd(images);
    }

    static class TestAd extends NativeAd<Object> {
        /**
         * Returned as is by getImageUrlList; its size picks the layout in the first test.
         */
        final List<String> images;
        /**
         * Every view the render registers, in order.
         */
        final List<View> clickViews = new ArrayList<>();

        TestAd(List<String> images) {
            super(null, null);
            this.images = images;
        }

        @Override
        public String getSource() {
            return "test";
        }

        @Override
        public String getTitle() {
            return "title";
        }

        @Override
        public String getDescription() {
            return "description";
        }

        @Override
        public String getIconUrl() {
            return null;
        }

        @Override
        public List<String> getImageUrlList() {
            return images;
        }

        @Override
        public boolean isIsApp() {
            return false;
        }

        @Override
        public void unRegisterView() {
        }

        @Override
        public void registerView(ViewGroup adContainer, List<View> views) {
            // Collects instead of registering, so the test can count the views.
            clickViews.addAll(views);
        }
    }
}
