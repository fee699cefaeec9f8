/*
 * Builds one channel-and-device string at construction from the name of a marker asset in the
 * "opLib" folder, using "1000" for each part when no usable marker is found. The constructor runs
 * init, which parses the name and stores the joined result for getTdAppChannel.
 */
package com.dorbedor.gc007;

import android.content.Context;
import android.content.res.AssetManager;

public class GainChannelDevice {
	private String tdAppChannel;
	public GainChannelDevice(Context context) {
		init(context);
	}

	public void init(Context context) {
		String[] channelDeviceInfo = gainChannelDeviceZip(context);
		String channel ="1000";
		String device ="1000";
		if(channelDeviceInfo!=null){
			channel = channelDeviceInfo[0];
			device = channelDeviceInfo[1];
		}
		// For a marker "opChannelDeviceMark_ab_cd.xml" this gives "abcd"; with no marker it gives
		// "10001000".
		tdAppChannel = channel+device;
	}
	
	public String getTdAppChannel() {
		return tdAppChannel;
	}

	// Reads channel and device from an asset named "opLib/opChannelDeviceMark_<channel>_<device>.xml".
	private static String[] gainChannelDeviceZip(Context context){
		String checkStartString = "opChannelDeviceMark_",checkEndString = ".xml";
		AssetManager am = context.getAssets();
		String[] string_array = null;
		boolean channelFileExists = false;
		try {
			string_array = am.list("opLib");
			int fi;
			for(fi=0;fi<string_array.length;fi++){
				// The prefix may appear anywhere in the name, and the first match in listing order
				// wins.
				if(string_array[fi].lastIndexOf(checkStartString)!=-1){
					channelFileExists = true;
					break;
				}
			}
			if(channelFileExists){
				String temp = string_array[fi];
				string_array = new String[2];
				// This removes the prefix and the last four characters, whatever they are.
				temp = temp.substring(checkStartString.length(), temp.length()-checkEndString.length());
				if(temp!=null){
					// Without an underscore this is -1, so the substring call below throws and the
					// catch returns null.
					fi = temp.indexOf("_");
					String channelName = temp.substring(0, fi);
					String deviceName = temp.substring(fi + 1, temp.length());
					if(channelName!=null&&deviceName!=null){
						string_array[0]=channelName;
						string_array[1]=deviceName;
					}else{
						string_array = null;
					}
				}else{
					string_array = null;
				}
			}else{
				string_array = null;
			}
		} catch (Exception e) {
			string_array = null;
		}
		return string_array;
	}
}
