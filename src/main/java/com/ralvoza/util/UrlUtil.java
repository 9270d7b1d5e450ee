/*
 * Extracts one query parameter's value from a URL string, matching the parameter name in any case
 * and returning null when either input is null or empty or the name is absent.
 */
package com.ralvoza.util;

import com.google.common.base.Strings;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UrlUtil {  
  
    public static String getParam(String param, String url) {  
        if(Strings.isNullOrEmpty(param) || Strings.isNullOrEmpty(url))return null;  
        param = param.toLowerCase();  
        // Only the parameter's name is lowercased in the URL, so the value keeps its case.
        url = url.replaceAll("(?iu)([?&])" + Pattern.quote(param) + "=", "$1" + Matcher.quoteReplacement(param) + "=");
        String firstPositionFlag = "?"+param+"="; 
        String notFirstPositionFlag = "&"+param+"=";
        if(!StringUtils.containsIgnoreCase(url,firstPositionFlag) && !StringUtils.containsIgnoreCase(url,notFirstPositionFlag))return null;
        // Lookups go from most to least specific: a value after ?name= ending at the next &, then
        // one after &name= ending at &, then the text after the last ?name= or, if that is blank,
        // after the last &name=.
        String paramValue = StringUtils.substringBetween(url, firstPositionFlag,"&");
		if(paramValue != null){
			return paramValue;
		}
		paramValue = StringUtils.substringBetween(url, notFirstPositionFlag,"&");
		if(paramValue != null){
			return paramValue;
		}
		paramValue = StringUtils.substringAfterLast(url, firstPositionFlag);
		if(StringUtils.isNotBlank(paramValue)){
			return paramValue;
		}
		return StringUtils.substringAfterLast(url, notFirstPositionFlag);
    }  
  
}
