/*
 * Tests that GainChannelDevice builds its channel string from an asset file name under opLib,
 * using a temporary APK that holds one empty asset and is added to the Robolectric application's
 * asset paths.
 */
package com.dorbedor.gc007;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GainChannelDeviceTest {
	/**
	 * Only the entry's name matters, so the entry is left empty.
	 */
	private Context withAsset(String name) throws Exception {
		File apk = File.createTempFile("assets", ".apk");
		apk.deleteOnExit();
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
			zip.putNextEntry(new ZipEntry("assets/opLib/" + name));
			zip.closeEntry();
		}
		Context context = RuntimeEnvironment.getApplication();
		context.getAssets().addAssetPath(apk.getPath());
		return context;
	}

	@Test
	public void joinsChannelAndDeviceFromAssetName() throws Exception {
		// The two underscore-separated parts after the prefix are expected to be joined: 2001 and
		// A7 give 2001A7.
		assertEquals("2001A7", new GainChannelDevice(withAsset("opChannelDeviceMark_2001_A7.xml")).getTdAppChannel());
	}

	@Test
	public void fallsBackWithoutAssetOrUnderscore() throws Exception {
		GainChannelDevice device = new GainChannelDevice(RuntimeEnvironment.getApplication());
		assertEquals("10001000", device.getTdAppChannel());
		// A name with only one part after the prefix must still leave the fallback value after
		// init.
		device.init(withAsset("opChannelDeviceMark_2001.xml"));
		assertEquals("10001000", device.getTdAppChannel());
	}
}
