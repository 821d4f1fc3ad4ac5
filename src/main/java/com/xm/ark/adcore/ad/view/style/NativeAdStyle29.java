/*
 * Binds a native feed ad to the style-29 layout and adds optional app-detail rows for version,
 * author, permissions and privacy policy. For each slot the base renderer asks for, it returns the
 * matching view looked up in mAdContainer. No view is cached, so a view missing from the layout
 * simply comes back null. Media is drawn into the banner container by an AdvancedBannerRender. The
 * version and author views are also registered as click targets. The permission and privacy
 * setters attach listeners that build a string around the given URL and hand it to LaunchHandler.
 */
package com.xm.ark.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.R;
import com.xm.ark.adcore.ad.view.banner_render.AdvancedBannerRender;
import com.obraren.step_obraren.StringCipher;

import java.util.ArrayList;
import java.util.List;

public class NativeAdStyle29 extends BaseFeedRender {

    public NativeAdStyle29(Context context, ViewGroup contentContainer) {
        super(context, contentContainer);
    }

    @Override
    public int getAdContainerLayout() {
        return R.layout.sceneadsdk_native_ad_style_29;
    }

    @Override
    public View getCloseBtn() {
        return mAdContainer.findViewById(R.id.close_btn);
    }

    @Override
    public ImageView getIconIV() {
        return mAdContainer.findViewById(R.id.ad_icon);
    }

    @Override
    public TextView getAdTitleTV() {
        return mAdContainer.findViewById(R.id.sceneadsdk_default_ad_title);
    }

    @Override
    public TextView getDesTV() {
        return mAdContainer.findViewById(R.id.ad_subtitle);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return mAdContainer.findViewById(R.id.advanced_view_container);
    }

    @Override
    public ImageView getAdTagIV() {
        return mAdContainer.findViewById(R.id.ad_tag);
    }

    @Override
    public TextView getBtnTV() {
        return mAdContainer.findViewById(R.id.default_btn);
    }

    /**
     * There is no single banner ImageView; media is rendered into the banner container set up in
     * initBannerRender.
     */
    @Override
    public ImageView getBannerIV() {
        return null;
    }

    @Override
    protected void initBannerRender() {
        // Wraps the banner container in an AdvancedBannerRender, so ad media is drawn inside that
        // ViewGroup.
        setBannerRender(new AdvancedBannerRender(getBannerContainer()));
    }

    @NonNull
    @Override
    public View getClickView() {
        // The action button doubles as the primary click view, and the NonNull contract means the
        // layout must contain default_btn.
        return getBtnTV();
    }

    @Override
    protected List<View> getClickViews() {
        // Candidates are handed to checkAndSetView one by one instead of being added directly,
        // because several lookups can return null for views this layout lacks.
        List<View> clickViews = new ArrayList<>();
        checkAndSetView(clickViews, getBtnTV());
        checkAndSetView(clickViews, getBannerContainer());
        checkAndSetView(clickViews, getIconIV());
        checkAndSetView(clickViews, getAdTitleTV());
        checkAndSetView(clickViews, getDesTV());
        checkAndSetView(clickViews, getClickView());
        checkAndSetView(clickViews, getAdAppVersionName());
        checkAndSetView(clickViews, getAdAppAuthorName());
        return clickViews;
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        return mAdContainer.findViewById(R.id.fl_shake_group);
    }

    /**
     * Returned as a plain View; the setter below casts it to TextView before writing text.
     */
    public View getAdAppVersionName() {
        return mAdContainer.findViewById(R.id.sceneadsdk_app_version_name);
    }

    public View getAdAppAuthorName() {
        return mAdContainer.findViewById(R.id.sceneadsdk_default_ad_app_author_name);
    }

    public void setAdAppVersionName(String version) {
        // Keeps the layout's existing text when the version is null or empty, and does nothing
        // when the view is absent.
        if (getAdAppVersionName() != null && !StringUtils.isEmpty(version)) {
            ((TextView) getAdAppVersionName()).setText(version);
        }
    }

    public void setAdAppAuthorName(String authorName) {
        // Same guard as the version setter: an absent view or a null or empty name leaves the row
        // unchanged.
        if (getAdAppAuthorName() != null && !StringUtils.isEmpty(authorName)) {
            ((TextView) getAdAppAuthorName()).setText(authorName);
        }
    }

    /**
     * The permissions row gets its label and becomes clickable only for a non-empty URL. With an
     * empty URL the row keeps whatever the layout defines.
     */
    public void setAdAppPermissions(final String url) {
        if (!StringUtils.isEmpty(url)) {
            TextView permissionsAgreement = mAdContainer.findViewById(R.id.sceneadsdk_default_ad_app_permissions);
            // The label text comes from StringCipher.decrypt of a fixed string.
            permissionsAgreement.setText(StringCipher.decrypt("iVPKZmlQHAwXuyRtUMKAvA=="));
            permissionsAgreement.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    // The URL captured from the setter call sits between two fixed decrypted
                    // strings. The joined result goes, with the container's context, to
                    // LaunchHandler.launch.
                    com.xm.ark.adcore.core.launch.LaunchHandler.launch(mAdContainer.getContext(), StringCipher.decrypt("Do2/TXt9cmb+YDIcNHAvb7SMfbVStx9crpfsnxVy2ZnkLQuhrWlo1ckCu66TD5hT") + url + StringCipher.decrypt("kMcTzwgXVIODZtZksTMGfFqBLWrUU4um/HHM/A00JKcLPz5IvBU5gTvcHl7g6nHp"));

                    // Reports the click to the analytics auto-track helper after the launch,
                    // matching the SensorsDataInstrumented marker on this method.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }

    /**
     * Same flow as setAdAppPermissions, but on the policy view, with a different label and closing
     * string. The opening string is identical.
     */
    public void setAdAppPrivacyAgreement(final String url) {
        if (!StringUtils.isEmpty(url)) {
            TextView permissionsAgreement = mAdContainer.findViewById(R.id.sceneadsdk_default_ad_app_policy);
            permissionsAgreement.setText(StringCipher.decrypt("jyBDgi9UvNMX+jRdfyjErg=="));
            permissionsAgreement.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    com.xm.ark.adcore.core.launch.LaunchHandler.launch(mAdContainer.getContext(), StringCipher.decrypt("Do2/TXt9cmb+YDIcNHAvb7SMfbVStx9crpfsnxVy2ZnkLQuhrWlo1ckCu66TD5hT") + url + StringCipher.decrypt("kMcTzwgXVIODZtZksTMGfNw+bJYpqIDy7KhfSeY52W/ZmsZQL98qY+ZpXXV7l00U"));

                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }

}
