/*
 * Builds a "language-region" tag from the device's first locale, using the locale list on Android
 * N and later and the legacy locale field before that.
 */
package com.zalnotra.tools;

import android.content.Context;
import android.os.Build;

import java.util.Locale;

public class GetSystenLanguageUtil {

	public static Locale locale ;


	/**
	 * 返回系统语言，格式为 语言-地区，如 zh-CN、zh-TW、en-US
	 * @param context
	 * @return
	 */
	public static String getSysytemLanguage(Context context) {
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
			locale = context.getResources().getConfiguration().getLocales().get(0);
		}else {
			locale = context.getResources().getConfiguration().locale;
		}
		if (null !=locale.getScript()){
			// Scripts Hant and Hans override the country, so Traditional Chinese gives zh-TW;
			// otherwise the country is kept, e.g. en-US.
			return locale.getLanguage()+"-"+(locale.getScript().equals("Hant")?"TW":(locale.getScript().equals("Hans")?"CN":locale.getCountry()));
		}else {
			return locale.getLanguage() + "-" + locale.getCountry();
		}
	}





}
