package com.ralvoza.util;

import com.google.common.base.Strings;

public class UrlUtil {  
  
    public static String getParam(String param, String url) {  
        if(Strings.isNullOrEmpty(param) || Strings.isNullOrEmpty(url))return null;  
        param = param.toLowerCase();  
        // Both the name and the URL are lowercased, so the returned value is lowercased too.
        url = url.toLowerCase();
        String firstPositionFlag = "?"+param+"="; 
        String notFirstPositonFlag = "&"+param+"=";
        if(!StringUtils.containsIgnoreCase(url,firstPositionFlag) && !StringUtils.containsIgnoreCase(url,notFirstPositonFlag))return null;
        // A value that ends at the next "&" is tried first. The tail after the last flag is the
        // fallback for when the parameter comes last.
        String paramValue = StringUtils.substringBetween(url, firstPositionFlag,"&");
		if(StringUtils.isNotBlank(paramValue)){
			return paramValue;
		}
		paramValue = StringUtils.substringBetween(url, notFirstPositonFlag,"&");
		if(StringUtils.isNotBlank(paramValue)){
			return paramValue;
		}
		paramValue = StringUtils.substringAfterLast(url, firstPositionFlag);
		if(StringUtils.isNotBlank(paramValue)){
			return paramValue;
		}
		return StringUtils.substringAfterLast(url, notFirstPositonFlag);
    }  
  
}
