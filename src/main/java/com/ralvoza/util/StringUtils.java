package com.ralvoza.util;

/**
 * 在commons-lang的基础上添加新方法
 */
public class StringUtils extends org.apache.commons.lang.StringUtils {

}
