/*
 * Regex matching, extraction and removal built on jregex. Each public method first calls prepare,
 * which rejects blank input and compiles the pattern into an iterator over all matches. The method
 * then reads whole matches, match positions or named groups from that iterator.
 */
package com.ralvoza.util;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jregex.MatchIterator;
import jregex.MatchResult;
import jregex.Matcher;
import jregex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 正则工具类<br>
 * 
 * 此工具类基于jregex实现。<br>
 * 
 *
 */
public class RegexUtil {

	private static final Logger log = LoggerFactory.getLogger(RegexUtil.class);

	/**
	 * 准备工作，根据{@code pattern}正则，中对{@code content}内匹配到所有内容，<br>
	 * 这些内容存放在{@link MatchIterator}中，可以查看是以{@link java.util.Collection}<br>
	 * 来理解的。
	 * 
	 * @param content 正则母体
	 * @return {@link MatchIterator}迭代器<br>
	 */
	private static MatchIterator prepare(String content, String pattern) {
		// Blank content or pattern throws IllegalArgumentException instead of giving no match, so
		// isMatch on blank text throws rather than returning false.
		if (StringUtils.isBlank(content) || StringUtils.isBlank(pattern)) {
			throw new IllegalArgumentException("参数错误");
		}

		// The pattern is compiled anew on every call.
		Pattern pat = new Pattern(pattern);

		Matcher m = pat.matcher(content);
		if (m == null) {
			String errorText = MessageFormat.format("无法取到正则  {0}  下的遍历指针", pattern);
			throw new UnsupportedOperationException(errorText);
		}

		return m.findAll();
	}
	
	/**
	 * 是否匹配指定的正则表达式
	 * 
	 * @param content 匹配的母体
	 * @param pattern 正则表达式
	 */
	public static boolean isMatch(String content, String pattern) {

		List<String> results = RegexUtil.matches(content, pattern);

		// True when there is at least one match, a zero-length one included.
		return results.size() > 0;
	}

	/**
	 * 进行正则匹配
	 * 
	 * @param content 匹配的母体
	 * @param pattern 正则表达式
	 * @return 所有匹配到的内容，没有匹配到结果时返回空集合
	 */
	public static List<String> matches(String content, String pattern) {
		List<String> results = new ArrayList<String>();
		MatchIterator miFather = RegexUtil.prepare(content, pattern);
		while (miFather.hasMore()) {
			MatchResult mr = miFather.nextMatch();
			// group(0) is the whole match, not a capture group.
			results.add(mr.group(0));
		}

		return results;

	}

	/**
	 * 第一次匹配<br>
	 * 
	 * 没有匹配到结果时返回空字符串
	 * 
	 */
	public static String match(String content, String pattern) {
		MatchIterator miFather = RegexUtil.prepare(content, pattern);
		if (miFather.hasMore()) {
			MatchResult mr = miFather.nextMatch();
			return mr.group(0);
		}

		// No match gives an empty string, whereas matches gives an empty list.
		return "";
	}

	/**
	 * 删除此正则下所有匹配到的内容
	 */
	public static String replace(String content, String pattern) {
		StringBuilder sb = new StringBuilder();
		MatchIterator miFather = RegexUtil.prepare(content, pattern);
		int lastStartIndex = 0;
		// Copies the text between matches. Example: "a1b22c" with \d+ appends "a" and "b", then
		// the tail "c", giving "abc".
		while (miFather.hasMore()) {
			MatchResult mr = miFather.nextMatch();

			String freePart = content.substring(lastStartIndex, mr.start());
			lastStartIndex = mr.end();
			sb.append(freePart);
		}

		String tailFreePart = content.substring(lastStartIndex, content.length());
		sb.append(tailFreePart);

		return sb.toString();
	}

	/**
	 * 在正则表达式下，在{@code content}匹配，在所有group下分组的子匹配命名为{@code groupName}<br>
	 * 目前只支持匹配第一次
	 * 
	 * @param content 匹配母体
	 * @param pattern 匹配正则
	 * @param groupNames 子匹配命名(可变参数)
	 * 
	 * @see MatchIterator
	 */
	public static Map<String, String> match(String content, String pattern, String ... groupNames) {
		// Only the first match is read, and with no match the map is empty. Each groupName refers
		// to a jregex named group in the pattern.
		Map<String, String> resultMap = new HashMap<String, String>();
		MatchIterator miFather = RegexUtil.prepare(content, pattern);
		if (!miFather.hasMore()) {
			log.debug("没有捕获到子组");
			return resultMap;
		}

		MatchResult mrChild = miFather.nextMatch();
		for (String groupName : groupNames) {
			resultMap.put(groupName, mrChild.group(groupName));
		}

		return resultMap;
	}

}
