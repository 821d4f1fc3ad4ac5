/*
 * Describes an OpenRTB-style ad bid request as plain public fields that fastjson maps to JSON
 * through each @JSONField name, so the JSON key, not the Java field name, is what gets sent or
 * parsed. Nested static classes build the tree: one request holds impressions, app, device and SDK
 * extension data, and the device holds geo and extension data. Fields marked @Nullable may be left
 * unset, and fastjson by default leaves null fields out of its output. Primitive int fields have
 * no null state, so an unset one is written as 0.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;
import com.obraren.step_obraren.StringCipher;

import java.util.List;

public class BidRequest {

    /**
     * Serialized as "id", the identifier of the whole request, separate from each impression's own
     * "id".
     */
    @JSONField(name = "id")
    public String requestId;

    @JSONField(name = "imp")
    public List<Impression> impressions;

    @JSONField(name = "cur")
    @Nullable
    public List<String> currencies;

    @JSONField(name = "app")
    public App app;

    @JSONField(name = "device")
    public Device device;


    /**
     * Serialized under the key "ext", so the SDK-specific flags in SdkExt sit outside the standard
     * request fields.
     */
    @JSONField(name = "ext")
    public SdkExt extension;

    public static class SdkExt {

        @JSONField(name = "buyer_id")
        public String buyerId;

        /**
         * Boxed Boolean rather than boolean, so "unknown" can stay null and be left out instead of
         * being sent as false.
         */
        @JSONField(name = "wx_installed")
        @Nullable
        public Boolean wxInstalled;

        @JSONField(name = "support_splash_zoomout")
        @Nullable
        public Boolean supportSplashZoomout;

        @JSONField(name = "support_h265")
        @Nullable
        public Boolean supportH265;

        @JSONField(name = "opensdk_ver")
        @Nullable
        public String opensdkVer;

    }

    /**
     * One ad slot being bid on; tagId links it to a placement, and video is set only for video
     * slots.
     */
    public static class Impression {

        @JSONField(name = "id")
        public String id;

        @JSONField(name = "tagid")
        public String tagId;

        @JSONField(name = "video")
        @Nullable
        public VideoSlot video;

        @JSONField(name = "bidfloorcur")
        public String bidFloorCur;

        /**
         * Width and height are always written, as 0 if unset, while the duration limits are boxed
         * and can be absent.
         */
        public static class VideoSlot {

            @JSONField(name = "w")
            public int width;

            @JSONField(name = "h")
            public int height;

            @JSONField(name = "minduration")
            @Nullable
            public Integer minDuration;

            @JSONField(name = "maxduration")
            @Nullable
            public Integer maxDuration;
        }

    }

    public static class App {

        @JSONField(name = "id")
        public String id;

        @JSONField(name = "name")
        @Nullable
        public String name;

        @JSONField(name = "bundle")
        public String bundle;
    }

    public static class Device {

        /**
         * An int with no null state, so a Device built without setting it reports 0.
         */
        @JSONField(name = "connectiontype")
        public int connectionType;

        @JSONField(name = "didmd5")
        public String didMd5;

        @JSONField(name = "ifa")
        public String ifa;

        @JSONField(name = "ipv6")
        public String ipv6;

        @JSONField(name = "ip")
        public String ip;

        @JSONField(name = "ua")
        public String userAgent;

        @JSONField(name = "geo")
        @Nullable
        public Geo geo;

        @JSONField(name = "devicetype")
        @Nullable
        public String deviceType;

        @JSONField(name = "make")
        @Nullable
        public String make;

        @JSONField(name = "model")
        @Nullable
        public String model;

        /**
         * Unlike the other device fields, os is filled in when the object is constructed, with a
         * value from StringCipher, so a new Device carries it unless a caller overwrites it.
         */
        @JSONField(name = "os")
        @Nullable
        public String os = StringCipher.decrypt("");

        @JSONField(name = "osv")
        @Nullable
        public String osVersion;

        @JSONField(name = "w")
        public int width;

        @JSONField(name = "h")
        public int height;

        @JSONField(name = "language")
        @Nullable
        public String language;

        @JSONField(name = "ext")
        public DeviceExt deviceExt;

        public static class Geo {

            /**
             * Coordinates are kept as strings and written as given, with no numeric formatting
             * applied.
             */
            @JSONField(name = "long")
            public String longitude;

            @JSONField(name = "lat")
            public String latitude;

            @JSONField(name = "country")
            public String country;
        }

        /**
         * Serialized as the device's "ext" object, holding Android-specific identifiers and an
         * optional time zone.
         */
        public static class DeviceExt {

            @JSONField(name = "oaid")
            public String oaid;

            @JSONField(name = "android_id")
            public String androidId;

            @JSONField(name = "time_zone")
            @Nullable
            public String timeZone;
        }
    }

}
