/*
 * Application class whose startup is MultiDexApplication's, with nothing added.
 */
package com.talravan.batak;

import androidx.multidex.MultiDexApplication;

public class MainApplication extends MultiDexApplication {

	@Override
	public void onCreate() {
		super.onCreate();

	}

}
