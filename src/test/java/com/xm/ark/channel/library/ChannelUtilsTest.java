/*
 * Checks ChannelUtils against package files the test writes itself, by pointing the application's
 * sourceDir at a temp zip. The zip carries a signing block with a JSON channel pair, or no block
 * at all, and a path with no file behind it is also tried. apkWithChannelBlock inserts the block
 * just before the central directory and patches the end record's offset to match.
 */
package com.xm.ark.channel.library;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ChannelUtilsTest {

    @Test
    public void readsTheChannelFromThePackageFile() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File apk = File.createTempFile("app", ".apk");
        Files.write(apk.toPath(), apkWithChannelBlock("{\"channel\":\"1\",\"campaign\":\"spring\"}"));
        // The package file is taken from the application's sourceDir, so setting it points the
        // lookup at this test file.
        context.getApplicationInfo().sourceDir = apk.getPath();

        assertEquals("1", ChannelUtils.getChannel(context));
        assertEquals("spring", ChannelUtils.getChannelValue(context, "campaign"));
    }

    @Test
    public void aPackageWithoutChannelGivesBlank() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File apk = File.createTempFile("app", ".apk");
        Files.write(apk.toPath(), zip());
        context.getApplicationInfo().sourceDir = apk.getPath();
        assertEquals("", ChannelUtils.getChannel(context));

        // A path with no file behind it must also give blank rather than throw.
        context.getApplicationInfo().sourceDir = apk.getPath() + ".missing";
        assertEquals("", ChannelUtils.getChannel(context));
    }

    private static byte[] zip() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write(new byte[]{1, 2, 3});
            zip.closeEntry();
        }
        return out.toByteArray();
    }

    /** A zip with an APK Signing Block holding the channel pair, before its central directory, as a packer writes it. */
    private static byte[] apkWithChannelBlock(String json) throws Exception {
        byte[] zip = zip();
        ByteBuffer in = ByteBuffer.wrap(zip).order(ByteOrder.LITTLE_ENDIAN);
        // The zip written here has no comment, so its end-of-central-directory record is the last
        // 22 bytes; offset 16 in that record holds where the central directory starts.
        int eocd = zip.length - 22;
        int centralDirectory = in.getInt(eocd + 16);
        byte[] value = json.getBytes(StandardCharsets.UTF_8);
        // The size field counts everything after itself: pair length (8), pair ID (4), value,
        // trailing size (8) and the 16-byte magic. For the 35-byte JSON above that is 71, and the
        // buffer adds 8 for the leading size field, 79 bytes in all.
        long size = 8 + 4 + value.length + 8 + 16;
        ByteBuffer block = ByteBuffer.allocate((int) size + 8).order(ByteOrder.LITTLE_ENDIAN);
        block.putLong(size).putLong(4 + value.length).putInt(0x71777777).put(value)
                .putLong(size).put("APK Sig Block 42".getBytes(StandardCharsets.US_ASCII));
        ByteBuffer apk = ByteBuffer.allocate(zip.length + block.capacity()).order(ByteOrder.LITTLE_ENDIAN);
        // Local entries, then the block, then the central directory and end record, now shifted by
        // the block's length.
        apk.put(zip, 0, centralDirectory).put(block.array()).put(zip, centralDirectory, zip.length - centralDirectory);
        // Rewrites the end record's central directory offset, 79 bytes later in the example, so
        // the directory is found with the block right before it.
        apk.putInt(eocd + block.capacity() + 16, centralDirectory + block.capacity());
        return apk.array();
    }
}
